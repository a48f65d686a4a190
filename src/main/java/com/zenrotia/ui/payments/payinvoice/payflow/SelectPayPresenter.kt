/*
 * Runs the payment screen's requests through PaymentsInteractor and passes each outcome to a
 * SelectPayView. bindView attaches the view, and unbindView detaches it and cancels pending work;
 * because the view is nullable, any result that arrives while it is detached is dropped. Every
 * request shows progress, adds its subscription to one CompositeDisposable and hides progress on
 * both success and failure. Failures go through handleError, which reports to the view and returns
 * a status code.
 */
package com.zenrotia.ui.payments.payinvoice.payflow

import androidx.lifecycle.ViewModel

import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payWay.models.AddPaymentCardResponse
import com.zenrotia.ui.payWay.models.ChangePaymentTypeRequest
import com.zenrotia.ui.payWay.models.GetPaymentCardsResponse
import com.zenrotia.utils.NetworkUtil

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

class SelectPayPresenter(private val paymentsInteractor: PaymentsInteractor) : ViewModel(),ISelectPayPresenter {

    
    /**
     * Null before bindView and after unbindView, which is why every view call goes through ?.
     */
    private var view: SelectPayView? = null

    private val compositeSubscription = CompositeDisposable()



    fun bindView(_view: SelectPayView) {
        view = _view
        
    }

    /**
     * Clearing cancels pending requests but keeps the CompositeDisposable usable, so requests made
     * after the view is bound again still run.
     */
    fun unbindView() {
        view = null
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    /**
     * Writes invoice and payment_type into the given map, overwriting those keys if they are
     * already present, and sends it, so the caller's map is changed. Through the interface
     * default, each call gets a fresh empty map.
     */
    override fun changePaymentTypeForInvoice(changePaymentTypeRequest: ChangePaymentTypeRequest, map: HashMap<String, Any>) {
        view?.showProgress()

        map["invoice"] = changePaymentTypeRequest.invoice
        map["payment_type"]= changePaymentTypeRequest.payment_type

        compositeSubscription.add(
            paymentsInteractor.changePaymentTypeForInvoice(map)
                .subscribe(
                    { response ->
                        view?.hideProgress()

                        view?.paymentTypeForInvoice(response)
                    },
                    {  e ->
                        view?.hideProgress()
                        handleError(e)
                    }
                )
        )
    }

    override fun getPaymentTypesForInvoice(invoice:Long) {
        view?.showProgress()
        compositeSubscription.add(
            paymentsInteractor.getPaymentTypesForInvoice(invoice)
                .subscribe(
                    { model ->
                        view?.hideProgress()
                        // Only the status "success" reaches the view; any other or missing status
                        // just hides progress.
                        if (!model.status.isNullOrEmpty() && model.status == "success") {
                            view?.showPaymentTypesForInvoice(model)
                        }
                    },
                    { e->
                        view?.hideProgress()
                        handleError(e)
                    }
                )
        )
    }

    /**
     * A lost network goes to noNetwork and returns -1. Any other failure is mapped by
     * NetworkErrorHandler to a message for showError plus a code, or -1 if reading the code
     * throws. For example, an error mapped to 404 shows its message and returns 404.
     */
    override fun handleError(throwable: Throwable): Int{
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val model = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(model.message)
            return try{
                model.code;
            }catch (error : Exception){
                -1;
            }
        }
        return -1;
    }

    override fun getFinancePhone() {
        view?.showProgress()

        compositeSubscription.add(
            paymentsInteractor.getFinancePhone()
                .subscribe(
                    { response ->
                        view?.hideProgress()
                        val result = response.result
                        // A status other than ok, or a missing result, reports null, so a bound
                        // view gets exactly one onFinancePhone call per request.
                        if (response.status == "ok" && result != null) {
                            view?.onFinancePhone(result.finance_phone)
                        } else {
                            view?.onFinancePhone(null)
                        }
                    },
                    { e ->
                        view?.hideProgress()
                        // handleError has already shown its own message; this then passes the
                        // returned code as text, e.g. "404", or "-1" when there is no network.
                        view?.showError(handleError(e).toString())

                        view?.onFinancePhone(null)
                    }
                )
        )
    }

    override fun getPaymentCards() {
        view?.showProgress()

        compositeSubscription.add(
            paymentsInteractor.getPaymentCards()
                .subscribe(
                    { response: GetPaymentCardsResponse ->
                        view?.hideProgress()
                        if (response.status == "ok") {
                            view?.showPaymentCards(response.result)
                        } else {
                            view?.showPaymentCards(null)
                        }
                    },
                    { e: Throwable ->
                        view?.hideProgress()
                        handleError(e)
                        // Both failure paths pass null, so the view gets one showPaymentCards call
                        // either way.
                        view?.showPaymentCards(null)
                    })
        )
    }

    override fun makePay(invoice_id: Long, card_id: Int?) {
        // Without a network this returns at once, with no progress, no error and no view callback.
        if (!NetworkUtil.isNetworkAvailable()) {
            return
        }

        view?.showProgress()

        compositeSubscription.add(
            paymentsInteractor.makePay(invoice_id, card_id)
                .subscribe(
                    { response: AddPaymentCardResponse ->
                        view?.hideProgress()

                        val result = response.result
                        if (response.status == "ok" && result != null) {
                            view?.onPayPaymentCardUrl(result.user_action_url)
                        } else {
                            view?.showError(R.string.something_wrong)
                        }
                    },
                    { e: Throwable ->
                        view?.hideProgress()

                        // Offers another payment way only for codes of 400 or more. No-network and
                        // unreadable codes return -1 and skip it, so 402 shows it and -1 does not.
                        if(handleError(e)>= 400)
                        view?.showAnotherPayWay()
                    }
                )
        )
    }

    override fun addPaymentCard() {
        view?.showProgress()

        compositeSubscription.add(
            paymentsInteractor.addPaymentCard()
                .subscribe(
                    { response: AddPaymentCardResponse ->
                        view?.hideProgress()

                        val result = response.result
                        if (response.status == "ok" && result != null) {
                            view?.onAddPaymentCardUrl(result.user_action_url)
                        } else {
                            view?.showError(R.string.something_wrong)
                        }
                    },
                    { e: Throwable ->
                        view?.hideProgress()
                        // Only handleError reports this failure; no URL callback follows.
                        handleError(e)
                    })
        )
    }

    companion object {
        const val TAG = "SelectPayPresenter"
    }
}
