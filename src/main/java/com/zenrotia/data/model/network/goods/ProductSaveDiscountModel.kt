/*
 * Carries a product discount: its type, the amount as text and a list of date strings.
 */
package com.zenrotia.data.model.network.goods

import com.zenrotia.utils.helpers.ObjectHelper

class ProductSaveDiscountModel : ObjectHelper() {
    var id: Long = -1
    var discount_type: String? = ""
    var discount: String? = ""
    var date_period: ArrayList<String> = arrayListOf()
}
