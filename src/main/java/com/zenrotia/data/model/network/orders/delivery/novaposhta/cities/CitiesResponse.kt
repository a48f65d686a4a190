/*
 * Pairs a status string with data, which stays null when the body lacks it.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.cities

class CitiesResponse {
    var status: String? = ""
    var data: CitiesModel? = null
}
