/*
 * Presenter kept as an androidx ViewModel that loads or removes the user's repeating payment
 * through PaymentsInteractor and reports the outcome to an optional bound view. A caller binds a
 * view and then calls getRegularPayment or removeRegularPayment. Each request shows progress and
 * subscribes. A successful response with a result caches repeating_payment and forwards it, while
 * any error goes to handleError. All subscriptions share one CompositeDisposable that is cleared
 * on unbind or when the ViewModel is cleared.
 */
package com.zenrotia.ui.payments.regularpayment

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.payments.RegularPaymentRequest
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.domain.interactor.payments.PaymentsInteractor

import io.reactivex.disposables.CompositeDisposable

class RegularPaymentPresenter(private val paymentsInteractor: PaymentsInteractor) : ViewModel(), IRegularPaymentPresenter {
    /**
     * Nullable so the presenter can outlive its screen. Every call goes through ?., so callbacks
     * arriving while unbound touch no UI.
     */
    private var view: RegularPaymentView? = null
    private val subscriptions = CompositeDisposable()
    /**
     * Overwritten by both fetch and removal, so after a removal it holds whatever the server
     * returned then, possibly null.
     */
    var regularPaymentInfo: RepeatingPaymentDetailsModel? = null
    var isLoading: Boolean = false
        private set

    companion object {
        const val TAG = "RegularPaymentPresenter"
    }

    fun bindView(_view: RegularPaymentView) {
        view = _view
    }

    fun unbindView() {
        this.view = null
        // Clearing cancels in-flight requests, so their callbacks never reach a view that has
        // been dropped.
        if (!subscriptions.isDisposed) {
            subscriptions.clear()
        }

        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // Unbinding here stops pending requests even if the screen never called unbindView itself.
        unbindView()
    }

    override fun getRegularPayment() {
        view?.showProgress()
        subscriptions.add(
                paymentsInteractor.getRegularPayment()
                        .subscribe({
                            view?.hideProgress()
                            // A response that is not a success, or has a null result, only hides
                            // progress. The cache stays unchanged and the view gets no further
                            // callback.
                            if (it.isSuccess && it.result != null) {
                                regularPaymentInfo = it.result?.repeating_payment
                                view?.onRegularPayment(it.result?.repeating_payment)
                            }
                        }, {
                            handleError(it)
                        })
        )
    }

    override fun removeRegularPayment(regularPaymentRequest: RegularPaymentRequest) {
        view?.showProgress()
        subscriptions.add(
                paymentsInteractor.removeRegularPayment(regularPaymentRequest)
                        .subscribe({
                            view?.hideProgress()
                            if (it.isSuccess && it.result != null) {
                                regularPaymentInfo = it.result?.repeating_payment
                                view?.onRemoveRegularPayment(it.result?.repeating_payment)
                            }
                        }, {
                            handleError(it)
                        })
        )
    }

    /**
     * Shared failure path for both requests. A NoNetworkException goes to noNetwork, and any other
     * throwable is turned by NetworkErrorHandler into a message for showError.
     */
    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val error = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(error.message)
        }
    }
}
