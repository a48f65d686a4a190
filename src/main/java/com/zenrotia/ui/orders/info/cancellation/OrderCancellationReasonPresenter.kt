/*
 * Loads the cancellation reasons through the orders interactor and forwards the outcome to the
 * view that is currently bound. The activity binds in onCreate and unbinds in onDestroy. Every
 * view call goes through a nullable reference, so results that arrive after unbinding are dropped.
 * All requests share one container, so unbinding, or the view model being cleared, cancels any in
 * flight.
 */
package com.zenrotia.ui.orders.info.cancellation

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import io.reactivex.disposables.CompositeDisposable

class OrderCancellationReasonPresenter (private val ordersInteractor: OrdersInteractor) : ViewModel(), IOrderCancellationReasonPresenter {

    var isLoading = false
        private set
    private var view: OrderCancellationReasonView? = null
    private val subscriptions = CompositeDisposable()

    fun bindView(_view: OrderCancellationReasonView) {
        this.view = _view
    }

    /**
     * Pending requests are cancelled; the container stays usable, so requests made after binding
     * again still deliver.
     */
    fun unbindView() {
        this.view = null
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    /**
     * Shows progress before subscribing. The success branch and the error branch both hide it
     * again, and errors then go through handleError, which hides it a second time.
     */
    override fun getCancellationReasons() {
        view?.showProgress()
        subscriptions.add(ordersInteractor.getCancellationReasons()
                .subscribe(
                        {
                            isLoading = false
                            view?.hideProgress()
                            view?.onCancellationReasons(it)
                        },
                        {
                            isLoading = false
                            view?.hideProgress()
                            handleError(it)
                        })
        )
    }


    /**
     * NoNetworkException has its own view callback. Any other throwable is turned by
     * NetworkErrorHandler into an error whose message is shown as text.
     */
    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        if (throwable is NoNetworkException)
            view?.noNetwork()
        else {
            val error = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(error.message)
        }
    }

    companion object {
        const val TAG = "CancellationReason"
    }
}
