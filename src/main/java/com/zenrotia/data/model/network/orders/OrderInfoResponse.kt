package com.zenrotia.data.model.network.orders

class OrderInfoResponse {
    private var status: String? = ""
    var error: String = ""
    var reason: String = ""
    var order: OrderInfoModel = OrderInfoModel()

    /**
     * True only when status equals "success"; a null or empty status gives false.
     */
    fun isSuccess(): Boolean {
        return !status.isNullOrEmpty() && status == "success"
    }
}
