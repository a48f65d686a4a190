/*
 * Loads warehouses through DeliveryInteractor, keeps the last successful result in memory and
 * filters it locally for search. Each list is pushed to whichever view is currently bound.
 * bindView sets the view reference, and unbindView clears it and drops pending subscriptions, so
 * responses arriving afterwards are not delivered. onCleared does the same when the ViewModel
 * ends.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesResponse
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import io.reactivex.disposables.CompositeDisposable

class WarehouseNPPresenter(private val deliveryInteractor: DeliveryInteractor) : ViewModel(), IWarehouseNPPresenter {
    companion object {
        const val TAG = "WarehouseNPPresenter"
    }

    private var view: WarehouseNPView? = null
    private val subscriptions = CompositeDisposable()

    /**
     * Last list received from the server; it stays null until the first success, and any search
     * before then does nothing.
     */
    private var data: ArrayList<WarehousesItemModel>? = null

    fun bindView(_view: WarehouseNPView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // clear() keeps the container usable when a recreated view binds to this ViewModel again
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun loadDeliveryWarehouses(warehousesRequest: WarehousesRequest?) {
        view?.showProgressBar()

        // Only a missing request is replaced by a default one, so a request holding a null city
        // value is sent as given.
        val request = warehousesRequest
                ?: WarehousesRequest()

        subscriptions.add(
                deliveryInteractor.getNovaPoshtaWarehouses(request)
                        .subscribe(
                                { response: WarehousesResponse ->
                                    data = response.data?.warehouses
                                    view?.showDeliveryWarehouses(data!!)

                                    view?.hideProgressBar()
                                },
                                { throwable: Throwable ->
                                    view?.hideProgressBar()
                                    handleError(throwable)
                                }
                        )
        )
    }

    override fun searchWarehouse(query: String) {
        if (data == null) return

        if (query.isEmpty()) {
            view?.showDeliveryWarehouses(data!!)
            return
        }

        val filterData = ArrayList<WarehousesItemModel>()

        for (item in data!!.withIndex()) {
            // Case-insensitive substring match on each item's text: the query "hub" keeps "Central
            // Hub 2" and drops "Branch 5".
            if (item.value.text!!.toLowerCase().contains(query.toLowerCase())) {
                filterData.add(item.value)
            }
        }
        view?.showDeliveryWarehouses(filterData)
    }

    override fun handleError(throwable: Throwable) {
        // No-network failures get the snackbar; any other failure is converted by
        // NetworkErrorHandler, and its message is shown as a toast.
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val errorHandler = NetworkErrorHandler()
            val errorModel = errorHandler.errorHandler(throwable)
            view?.showError(errorModel.message!!)
        }
    }
}
