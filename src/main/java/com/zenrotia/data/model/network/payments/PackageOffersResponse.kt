/*
 * Response listing package offers; isSuccess is true only for status exactly "success".
 */
package com.zenrotia.data.model.network.payments

import java.util.ArrayList

class PackageOffersResponse {

    var status: String? = ""
    var result: ArrayList<PackageOfferModel>? = arrayListOf()

    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
