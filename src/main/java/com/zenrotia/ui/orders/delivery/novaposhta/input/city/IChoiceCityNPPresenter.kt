/*
 * Operations a city-choice screen calls: load cities, filter them by a typed query, and report a
 * failure.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.city

import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CitiesRequest

interface IChoiceCityNPPresenter {

    fun loadDeliveryCities(citiesRequest: CitiesRequest? = null)

    fun searchCity(query: String)

    fun handleError(throwable: Throwable)
}
