/*
 * Contract for the street-search presenter: run a street suggestion request and turn a failure
 * into feedback for the view.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.street

import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.SuggestStreetsRequest

interface IStreetNPPresenter {
    fun searchStreet(suggestStreetsRequest: SuggestStreetsRequest)
    fun handleError(throwable: Throwable)
}
