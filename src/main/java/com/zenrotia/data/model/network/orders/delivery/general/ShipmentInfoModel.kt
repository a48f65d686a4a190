/*
 * Holds one shipment's details as nullable strings, plus delivery_price and declared_cost, which
 * are floats that start at zero rather than null.
 */
package com.zenrotia.data.model.network.orders.delivery.general

class ShipmentInfoModel {
    var status: String? = null
    var recipient_phone: String? = null
    var send_date: String? = null
    var delivery_payer: String? = null
    var delivery_price: Float = 0.toFloat()
    var declared_cost: Float = 0.toFloat()
    var full_sender_address: String? = null
    var full_recipient_address: String? = null
}
