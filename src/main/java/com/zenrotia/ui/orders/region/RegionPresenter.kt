/*
 * Loads delivery regions through the orders interactor, keeps the last successful list, and
 * filters it locally for searches, pushing each result to whatever view is bound. The view is held
 * as nullable, so results arriving after unbindView are dropped. Every subscription is tracked so
 * unbindView can cancel it. Search depends on the cached list and does nothing until a load has
 * succeeded.
 */
package com.zenrotia.ui.orders.region

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionModel
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import io.reactivex.disposables.CompositeDisposable

class RegionPresenter(private val orderInteractor: OrdersInteractor) : ViewModel(), IRegionPresenter {
    private val subscriptions = CompositeDisposable()
    private var view: RegionView? = null
    private var data: ArrayList<DeliveryRegionModel>? = null

    companion object {
        const val TAG = "RegionPresenter"
    }

    fun bindView(_view: RegionView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // Pending loads are cancelled; the container stays usable, so loads started after binding
        // again still deliver.
        subscriptions.clear()
    }

    /**
     * This repeats unbindView after the activity's own call; clearing a second time is harmless.
     */
    override fun onCleared() {
        super.onCleared()
        this.unbindView()
    }

    override fun loadDeliveryRegions() {
        view?.showProgressBar()
        subscriptions.add(orderInteractor.getDeliveryRegions()
                .subscribe({
                    // This cached list is what searchRegion filters, and it is replaced on each
                    // successful load.
                    this.data = it.delivery_regions
                    view?.showDeliveryRegions(it.delivery_regions!!)
                    view?.hideProgressBar()
                }, {
                    view?.hideProgressBar()
                    handleError(it)
                }))
    }

    override fun searchRegion(query: String) {
        // Before the first load succeeds there is nothing to filter, so the query is ignored.
        val data = data ?: return
        if (query.isEmpty()) {
            view?.showDeliveryRegions(data)
        } else {
            // Matching is a case-insensitive substring test: the query "NOR" keeps a region titled
            // "North Bay" because both sides are lowercased.
            data.withIndex().filter { it.value.title!!.toLowerCase().contains(query.toLowerCase()) }.mapTo(ArrayList()) { it.value }.run {
                view?.showDeliveryRegions(this)
            }
        }
    }

    override fun handleError(throwable: Throwable) {
        when (throwable) {
            is NoNetworkException -> view?.noNetwork()
            else -> {
                // Errors other than a missing network are turned into a response model, and its
                // message is shown to the user.
                val model: HttpRespAuthModel = NetworkErrorHandler().errorHandler(throwable)
                view?.showError(model.message!!)
            }
        }
    }
}
