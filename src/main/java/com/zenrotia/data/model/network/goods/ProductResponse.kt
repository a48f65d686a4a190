/*
 * Wraps a request's status and product; isSuccess is true only when status is exactly "success".
 */
package com.zenrotia.data.model.network.goods

class ProductResponse {
    var status = ""
    var product : ProductModel? = null
    val isSuccess: Boolean get() {
        return status.isNotEmpty() && status == "success"
    }
}
