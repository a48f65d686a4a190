/*
 * Carries the reply to an order save; isSuccess holds only when status is exactly "success".
 */
package com.zenrotia.data.model.network.orders

class SaveOrderResponse() {
    var status: String = ""
    var error: String = ""
    var reason: String = ""
    var order_id: Long = 0L
    var form_errors: HashMap<String, ArrayList<String>>? = null

    val isSuccess: Boolean get() {
        return !status.isNullOrEmpty() && status == "success"
    }
}
