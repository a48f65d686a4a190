/*
 * error stays null unless set; status is nullable, and a null status makes isSuccess false.
 */
package com.zenrotia.data.model.network.orders

class GetOrderStatusModel {
    var status: String? = ""
    var error: String? = null

    /**
     * True only when status is exactly "success".
     */
    val isSuccess: Boolean get() = status == "success"
}
