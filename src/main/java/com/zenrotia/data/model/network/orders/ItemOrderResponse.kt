/*
 * Holds a cart and error text; isSuccess holds only when status is "success".
 */
package com.zenrotia.data.model.network.orders

class ItemOrderResponse {

    private var status: String = ""

    var cart = CartModel()

    var error: String = ""

    val isSuccess: Boolean get() = status?.isNotEmpty() == true && status == "success"

}
