/*
 * Drives the SMS code screen: it submits a code, re-requests one while a 60-second resend
 * countdown runs, and turns responses and errors into calls on the bound view. Every callback goes
 * through the nullable view, so results that arrive while no view is bound are dropped.
 */
package com.zenrotia.ui.payments.paymentphone.verify

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import io.reactivex.disposables.CompositeDisposable

class InputSmsCodePresenter(private val verifyPhoneInteractor: PaymentsInteractor) : ViewModel(), IInputSmsCodePresenter {

    companion object {
        const val TAG = "InputSmsCodePresenter"
    }

    private val compositeSubscription = CompositeDisposable()

    var view: InputSmsCodeView? = null

    // Counts down 60 seconds before the code may be requested again
    private val timerCountDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(60000L, 1000) {
            override fun onTick(millisInFuture: Long) {
                // Tick values are truncated to whole seconds, so 59,400 ms left shows as 59; ticks
                // come every 1000 ms.
                view?.updateResendSmsTimer(millisInFuture / 1000)
            }

            override fun onFinish() {
                view?.hideResendSmsTimer()
            }
        }
    }


    fun bindView(_view: InputSmsCodeView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // Clearing cancels pending requests but keeps the composite usable, so requests made
        // after the view is bound again still deliver results.
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun confirmFinancePhone(code: String) {
        view?.showProgress()
        compositeSubscription.add(verifyPhoneInteractor.confirmFinancePhone(code).subscribe({ data ->
            view?.hideProgress()
            // Success needs both the ok status and a non-null result; any other response falls
            // through to the error branch.
            if (data.status == "ok" && data.result != null) {
                view?.phoneWasVerified()
            } else {
                if (data.errors.isEmpty()) {
                    view?.showError(R.string.something_wrong)
                } else {
                    try {
                        // Only the first value of the errors map is shown, and the try block falls
                        // back to the generic message if reading it throws.
                        val error = data.errors.values.toTypedArray()[0]
                        view?.showError(error.toString())
                    } catch (ex: Exception) {
                        view?.showError(R.string.something_wrong)
                    }
                }
            }
        }, { error ->
            view?.hideProgress()
            view?.showError(handleError(error))
        }))
    }

    override fun resendCode(phone: String) {
        view?.showResendSmsTimer()
        // Cancelling before starting restarts the countdown from 60 seconds on every resend
        // instead of leaving an earlier one running.
        timerCountDownTimer.cancel()
        timerCountDownTimer.start()
        compositeSubscription.add(verifyPhoneInteractor.verifyFinancePhone(phone).subscribe({ data ->
        }, { error ->
            timerCountDownTimer.cancel()
            view?.hideResendSmsTimer()
            view?.showError(handleError(error))
        }))
    }

    override fun handleError(throwable: Throwable): String {
        var message = ""
        try {
            // For NoNetworkException the view is told directly and the message stays empty, so the
            // caller's showError then receives an empty string.
            when (throwable) {
                is NoNetworkException -> view?.noNetwork()
                else -> {
                    val errorHandler = NetworkErrorHandler().errorHandler(throwable)
                    message = errorHandler.getMessage()
                }
            }
        } catch (ex: Exception) {
            // Any exception while building the message is logged and swallowed, leaving the empty
            // message as the result.
            Log.e(TAG, "handleError >>> " + ex.message)
        }
        return message
    }

}
