/*
 * Save parameters: both numeric ids default to 0, and the strings default to null.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.save

class TtnNovaPoshtaRequest(
        var order_id: Long = 0,
        var delivery_option_id: Long = 0,
        var declaration_id: String? = null,
        var phone: String? =  null
)
