/*
 * Parameters for a declaration info query; each field is a nullable string defaulting to null.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.info

class TtnNovaPoshtaInfoRequest(
        var declaration_id: String? = null,
        var order_id: String? = null,
        var source: String? = null,
        var signature: String? = null
)
