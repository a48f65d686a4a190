/*
 * Every parameter has a default, so callers pass only what they need; only language defaults to a
 * non-null value.
 */
package com.zenrotia.data.model.network.orders.delivery.general

class ShipmentInfoRequest(
        var declaration_id: String? = null,
        var order_id: String? = null,
        var delivery_option_type: String? = null,
        var language: String? = "ru",
        var source: String? = null,
        var delivery_service_signature: String? = null
)
