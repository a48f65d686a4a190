/*
 * isSuccess is true only for the exact, case-sensitive status "success"; opinions defaults to
 * empty.
 */
package com.zenrotia.data.model.network.clients

class OpinionsResponse {
    var status: String? = ""
    var opinions: ArrayList<OpinionModel> = arrayListOf()

    val isSuccess: Boolean get() = status == "success"
}
