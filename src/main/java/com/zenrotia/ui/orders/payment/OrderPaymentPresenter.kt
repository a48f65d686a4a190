/*
 * Loads payment options through the orders interactor, drops the pay-later type, marks the option
 * whose id matches the one passed in, and hands the list to the bound view. The view is a nullable
 * reference set by bindView and cleared by unbindView, so every callback goes through a safe call
 * and is dropped while no view is bound. Subscriptions live in one composite that is cleared on
 * unbind and again when the ViewModel is cleared.
 */
package com.zenrotia.ui.orders.payment

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.PaymentOptionModel
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import io.reactivex.disposables.CompositeDisposable

class OrderPaymentPresenter(
    private val ordersInteractor: OrdersInteractor,
    private val optionName: String,
    private val optionId: Long,
    private val orderId: String
) : ViewModel(), IOrderPaymentPresenter {

    var isLoading: Boolean = false
        private set

    private var view: OrderPaymentView? = null

    fun bindView(_view: OrderPaymentView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // Pending loads are cancelled; the composite stays usable, so loads started after binding
        // again still deliver.
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // The activity's onDestroy may already have unbound; clearing again is harmless.
        unbindView()
    }

    private val subscriptions = CompositeDisposable()

    companion object {
        const val TAG = "OrderPaymentPresenter"

    }

    private val payLaterId: Long = 7583460
    private val payLatePromId: Long = 7704336

    override fun getPaymentOptions() {
        view?.showProgress()
        subscriptions.add(
            ordersInteractor.getPaymentOptions()
                .subscribe({ paymentOptionsResponse ->
                    isLoading = false
                    if (paymentOptionsResponse.isSuccess) {
                        // Removes in place from the response list, so the view receives the list
                        // without any option whose type equals the pay-later code.
                        paymentOptionsResponse.options.removeAll {
                            it.type == PaymentType.PAY_LATER.code
                        }
                        // Every option with the preselected id is checked; if none matches, for
                        // example when the activity passed its default of -1, nothing is checked.
                        paymentOptionsResponse.options.filter {
                            it.id == optionId
                        }.forEach {
                            it.isChecked = true
                        }
                        view?.onPaymentOptions(paymentOptionsResponse.options)
                    }
                    // The progress bar is hidden whether or not the response succeeded; when it
                    // did not, no list is pushed and no error is shown.
                    view?.hideProgress()
                }, { error ->
                    isLoading = false
                    view?.hideProgress()
                    handleError(error)
                })
        )
    }

    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        // No-network errors get their own view callback; anything else goes through
        // NetworkErrorHandler and its message is shown as text.
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val httpErrorResponseModel = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(httpErrorResponseModel.message)
        }
    }

    override fun onOrderItemClicked(paymentOptionModel: PaymentOptionModel) {
        // Only forwards the choice with the order id taken from the constructor; the view returns
        // the result and finishes.
        view?.trackFireBaseEventAndSendResult(paymentOptionModel, orderId)
    }

}
