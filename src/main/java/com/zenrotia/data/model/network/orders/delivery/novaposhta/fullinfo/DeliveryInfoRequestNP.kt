/*
 * Holds an order id and a delivery option id; delivery_fields_id is optional and defaults to null.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo

class DeliveryInfoRequestNP(
    var order_id : Long,
    var delivery_option_id: Long,
    var delivery_fields_id: Long? = null)
