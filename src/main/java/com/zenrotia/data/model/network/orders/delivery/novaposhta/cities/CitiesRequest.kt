/*
 * language can be given or left at its default.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.cities

class CitiesRequest(
        var language: String? = "ru"
)
