/*
 * Callbacks that the city-choice presenter uses to show progress, the loaded or filtered city
 * list, and network or other errors.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.city

import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel

interface ChoiceCityNPView {

    fun showProgressBar()

    fun hideProgressBar()

    fun showProgressDialog()

    fun hideProgressDialog()

    fun noNetwork()

    fun showDeliveryCities(data: ArrayList<CityModel>)

    fun showError(resId: Int)

    fun showError(text: String)
}
