/*
 * Loads Nova Poshta delivery cities through the delivery interactor, keeps the last result in
 * memory, and filters it locally as the user types. It reports progress, city lists and errors to
 * a bound view. Bind a view before loading, or its callbacks are lost. Unbinding, or clearing the
 * ViewModel, drops the view and cancels pending requests.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.city

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CitiesRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor

import io.reactivex.disposables.CompositeDisposable

class ChoiceCityNPPresenter(private val deliveryInteractor: DeliveryInteractor) : ViewModel(),
    IChoiceCityNPPresenter {
    companion object {
        const val TAG = "ChoiceCityNPPresenter"
    }
    private var view: ChoiceCityNPView? = null
    private val subscriptions = CompositeDisposable()

    /**
     * Last loaded city list. It stays null until a load succeeds, and searchCity does nothing
     * while it is null.
     */
    private var data: ArrayList<CityModel>? = null

    fun bindView(_view: ChoiceCityNPView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // clear() disposes pending requests so no callback reaches a detached view, but leaves the
        // container usable for later loads.
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun loadDeliveryCities(citiesRequest: CitiesRequest?) {
        view?.showProgressBar()
        // A null request falls back to a default CitiesRequest.
        val request = citiesRequest ?: CitiesRequest()
        subscriptions.add(
            deliveryInteractor.getNovaPoshtaCities(request)
                .subscribe(
                    {
                        // Kept so that searchCity can filter without another network call.
                        data = it.data?.cities
                        view?.showDeliveryCities(data!!)
                        view?.hideProgressBar()
                    },
                    {
                        view?.hideProgressBar()
                        handleError(it)
                    }
                )
        )
    }

    override fun searchCity(query: String) {
        if (data == null) return
        if (query.isEmpty()) {
            view?.showDeliveryCities(data!!)
            return
        }

        val cityMatches: ArrayList<CityModel> = arrayListOf()
        // Case-insensitive substring match: the query "od" keeps a city whose text is "Odesa", and
        // matches keep the order of the loaded list.
        data?.forEachIndexed { _, cityModel ->
            if (cityModel.text!!.toLowerCase().contains(query.toLowerCase())) {
                cityMatches.add(cityModel)
            }
        }
        view?.showDeliveryCities(cityMatches)
    }

    override fun handleError(throwable: Throwable) {
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            // Any failure other than having no network is turned into a response model by
            // NetworkErrorHandler, and its message is shown.
            val error: HttpRespAuthModel = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(text = error.message!!)
        }
    }
}
