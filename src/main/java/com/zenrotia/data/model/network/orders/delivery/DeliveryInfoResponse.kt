/*
 * delivery_fields starts null; isSuccess is false unless status is exactly "success".
 */
package com.zenrotia.data.model.network.orders.delivery

class DeliveryInfoResponse {
    var status: String? = ""
    var error: String? = null
    var delivery_fields: DeliveryFieldsModel? = null

    val isSuccess: Boolean get() = status == "success"
}
