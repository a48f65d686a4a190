/*
 * Presenter for a phone-input screen that loads an existing finance phone and submits a new one
 * for verification. Results go to an optional bound view; every call on it is skipped while no
 * view is bound. Subscriptions are held in one disposable container that unbind and ViewModel
 * clearing empty, which stops further callbacks. isLoading is raised when a request starts and
 * cleared by the load callbacks and by handleError.
 */
package com.zenrotia.ui.payments.paymentphone.input

import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.utils.helpers.PhoneValidator
import io.reactivex.disposables.CompositeDisposable

class InputPhonePresenter(
        private val paymentsInteractor: PaymentsInteractor
): ViewModel(), IInputPhonePresenter {
    /**
     * Nullable so that a presenter outliving its screen keeps running without touching a detached
     * view.
     */
    private var view: InputPhoneView? = null
    var isLoading = false
        private set
    private val compositeSubscription = CompositeDisposable()

    fun bindView(_view: InputPhoneView){
        view = _view
    }

    fun unbindView() {
        this.view = null
        // Clearing rather than disposing keeps the container reusable after a later bindView.
        compositeSubscription.clear()
    }
    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun getFinancePhone() {
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(
                paymentsInteractor.getFinancePhone()
                    .subscribe ( { response ->
                        view?.hideProgress()
                        isLoading = false

                        // A result is shown only when status is "ok" and a result is present;
                        // anything else, including a null result, shows the generic resource
                        // message.
                        if (response.status == "ok" && response.result != null) {
                            view?.onFinancePhone(response.result.finance_phone)
                        } else {
                            view?.showError(R.string.something_wrong)
                        }


                    }, { e ->
                        view?.hideProgress()
                        // For a NoNetworkException handleError calls noNetwork and returns an
                        // empty string, so an empty text error follows.
                        view?.showError(handleError(e).toString())
                        isLoading = false
                    })
        )
    }

    /**
     * Returns the message from NetworkErrorHandler, or an empty string when the network is missing
     * or the handler throws; any exception there is logged under TAG, not rethrown.
     */
    override fun handleError(throwable: Throwable): String {
        var body = ""
        try {
            if (throwable is NoNetworkException)
                view?.noNetwork()
            else {
                val error = NetworkErrorHandler().errorHandler(throwable)
                body = error.message
            }
            isLoading = false
        } catch (e: Exception) {
            Log.e(TAG, "handleError >>> ${e.message}")
        }
        return body
    }

    override fun verifyFinancePhone(phone: String) {
        isLoading = true
        view?.showProgress()
        // Strip surrounding whitespace and formatting characters before validation
        val pureOfUnnecessarySigns = phone
            .replace(Regex("^\\s+"), "")
            .trim { it <= ' ' }
            .replace("(","")
            .replace(")","")
            .replace("-","")
            .replace(" ","")
        // Nothing is sent when validation fails; validate has already shown the field error.
        if (validate(pureOfUnnecessarySigns)) {
            view?.showProgress()
            compositeSubscription.add(
                    paymentsInteractor.verifyFinancePhone(pureOfUnnecessarySigns)
                        .subscribe ( { response ->
                            if (response.status == "ok" && response.result != null) {

                                view?.hideProgress()
                                // Passes the phone as typed, so "(050) 123-45 67" is shown while
                                // "0501234567" was sent.
                                view?.showInputSmsCode(phone)

                            } else {
                                view?.hideProgress()
                                if (response.errors.isEmpty())
                                    view?.showPhoneError(R.string.something_wrong)
                                else {
                                    try {
                                        // Only the first value of the errors map, in its iteration
                                        // order, is shown; a failure reading it falls back to the
                                        // generic message.
                                        val value = response.errors.values.toTypedArray()[0]
                                        view?.showPhoneError(value.toString())
                                    } catch (e: Exception) {
                                        view?.showPhoneError(R.string.something_wrong)
                                    }
                                }
                            }

                        }, { e ->
                            view?.hideProgress()
                            view?.showError(handleError(e).toString())
                        })
            )
        }
    }

    override fun validate(phone: String): Boolean {
        var success = false
        // success reflects the result only if the validator runs the callback before returning;
        // otherwise false is returned.
        PhoneValidator().validatePhone(phone) { isValid, message ->
            if (isValid)
                view?.hidePhoneError()
            else
                view?.showPhoneError(message)
            success = isValid
            view?.hideProgress()
        }
        return success
    }



    companion object {
        const val TAG = "InputPhonePresenter"
    }
}
