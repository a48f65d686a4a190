/*
 * Pairs delivery options with a status; isSuccess holds only when status is exactly "success".
 */
package com.zenrotia.data.model.network.orders

class DeliveryOptionsResponse {

    private var status: String = ""

    var options: ArrayList<DeliveryOptionModel> = ArrayList()

    val isSuccess: Boolean get() = status?.isNotEmpty() == true && status == "success"
}
