/*
 * Holds shipment declaration details as mutable fields; the text fields start null, while both
 * cost fields default to 0.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.info

class TtnNovaPoshtaInfoModel {
    var full_recipient_address: String? = null
    var full_sender_address: String? = null
    var declared_cost: Float = 0f
    var delivery_price: Float = 0f
    var delivery_payer: String? = null
    var send_date: String? = null
    var phone: String? = null
    var status: String? = null
}
