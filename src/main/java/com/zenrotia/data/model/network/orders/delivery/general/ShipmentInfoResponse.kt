/*
 * data stays null when the body lacks it, and there is no isSuccess helper.
 */
package com.zenrotia.data.model.network.orders.delivery.general

class ShipmentInfoResponse {
    var status: String? = ""
    var data: ShipmentInfoModel? = null
}
