/*
 * Carries only status and error; error stays null unless the body sets it.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.save

class TtnNovaPoshtaResponse {
    var status: String? = ""
    var error: String? = null
}
