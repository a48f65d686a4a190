/*
 * suggestions defaults to empty; isSuccess compares status to "success" exactly, case included.
 */
package com.zenrotia.data.model.network.goods

class GoodsKeywordsResponseModel {
    var status: String = ""
    var suggestions: ArrayList<String> = arrayListOf()

    val isSuccess: Boolean get() = status == "success"
}
