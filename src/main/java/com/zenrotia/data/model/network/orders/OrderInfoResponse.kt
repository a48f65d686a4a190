/*
 * Wraps the reply for one order; isSuccess is true only when status is exactly "success".
 */
package com.zenrotia.data.model.network.orders

class OrderInfoResponse {
    private var status: String? = ""
    var error: String = ""
    var reason: String = ""
    var order: OrderInfoModel = OrderInfoModel()

    val isSuccess: Boolean get() {
        return !status.isNullOrEmpty() && status == "success"
    }
}
