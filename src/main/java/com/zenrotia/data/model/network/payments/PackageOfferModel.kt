/*
 * One package offer for a service: its texts, icon, the price before and after discount as
 * strings, and a list of features.
 */
package com.zenrotia.data.model.network.payments

import java.util.ArrayList

class PackageOfferModel {

    var service_id: Long = 0L
    var description: String? = ""
    var discount_percentage: String? = ""
    var icon_url: String? = ""
    var price_without_discount: String? = ""
    var discount_price: String? = ""
    var service_title: String? = ""
    var features: ArrayList<FeatureModel>? = arrayListOf()

}
