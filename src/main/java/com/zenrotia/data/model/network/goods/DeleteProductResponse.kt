/*
 * isSuccess is a case-sensitive match on "success"; processed_ids starts empty.
 */
package com.zenrotia.data.model.network.goods

class DeleteProductResponse {
    var status: String = ""
    var processed_ids: ArrayList<Long> = arrayListOf()

    val isSuccess: Boolean get() = status == "success"
}
