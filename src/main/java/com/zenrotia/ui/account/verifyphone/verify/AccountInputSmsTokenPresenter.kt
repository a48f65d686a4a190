/*
 * Runs the SMS-code step of phone verification as a ViewModel that reports to a nullable view.
 * Each request is an Rx stream held in one CompositeDisposable, and unbindView, which onCleared
 * also runs, drops the view and disposes the pending streams. Both sign-in methods first call
 * getPowerPrefix; when pref and comp are both present they pass a PowCalculator solution to the V5
 * call, otherwise they use the plain call or emit a failed SignInRes. Sending and resending share
 * one countdown that restarts on each call and stops on error.
 */
package com.zenrotia.ui.account.verifyphone.verify

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.ui.payWay.models.PowerAllPrefixModel
import com.zenrotia.ui.payWay.models.PowerPrefixResponse
import com.zenrotia.utils.NetworkUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ua.midanor.b2b.feature_authorization_kmm.PowCalculator

class AccountInputSmsTokenPresenter(
    private val accountInteractor: AccountInteractor
) : ViewModel(), IAccountInputSmsTokenPresenter {
    /**
     * Nullable, so every callback uses a safe call, and results that arrive while no view is bound
     * are dropped.
     */
    var view: AccountInputSmsTokenView? = null
    /**
     * clear() in unbindView disposes the current streams but leaves the container open for later
     * requests.
     */
    private val compositeSubscription = CompositeDisposable()
    /**
     * Created once on first use and shared by sendSmsToken and resendSmsToken, so starting one
     * countdown replaces any that is running.
     */
    private val timerCountDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 59400 ms left shows as 59 seconds.
                view?.updateResendSmsTimer(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                view?.hideResendSmsTimer()
            }
        }
    }

    /**
     * Binds the view that later callbacks report to; anything emitted while no view is bound is
     * lost.
     */
    fun bindView(_view: AccountInputSmsTokenView) {
        view = _view
    }

    fun unbindView() {
        this.view = null
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    /**
     * The timer is shown and restarted before the request, so the countdown runs while the request
     * is pending; a successful result is ignored, and only errors stop the timer.
     */
    override fun resendSmsToken(email: String, password: String) {
        view?.showResendSmsTimer()
        timerCountDownTimer.cancel()
        timerCountDownTimer.start()

        compositeSubscription.add(
            accountInteractor.getPowerPrefix()
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    val res = PowerPrefixResponse()

                    // A failed prefix fetch becomes a response rather than an error: if
                    // isNetworkCodeMore400 is false, progress is hidden, the text from handleError
                    // is discarded and success is false; otherwise success is true and sign-in
                    // goes ahead.
                    if (!NetworkUtil.isNetworkCodeMore400(it)) {
                        view?.hideProgress()
                        handleError(it)
                        res.success = false
                    } else {
                        res.success = true
                    }
                    res
                }
                .observeOn(Schedulers.computation())
                .flatMap {
                    // Three outcomes: with both pref and comp present, the V5 call gets a computed
                    // solution; success without them uses the plain call; a failed fetch emits a
                    // failed SignInRes with the response message and makes no network call.
                    if (
                        it.success &&
                        !it.result.comp.isNullOrEmpty() &&
                        !it.result.pref.isNullOrEmpty()
                    ) {
                        // Computed on the computation scheduler chosen above, which keeps this
                        // work off the main thread.
                        val solution = PowCalculator.getPowSolution(it.result.pref, it.result.comp)
                        accountInteractor.signInStepOneV5(
                            email = email,
                            password = password,
                            prefixes = PowerAllPrefixModel(
                                it.result.pref,
                                it.result.comp,
                                solution
                            )
                        )
                    } else if (it.success){
                        accountInteractor.signInStepOne(
                            email = email,
                            password = password
                        )
                    } else {
                        Single.just(SignInRes(false, it.message))
                    }

                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { err ->
                    timerCountDownTimer.cancel()
                    view?.hideResendSmsTimer()
                    view?.showError(handleError(err))
                }
                .subscribe({
                    // nothing
                }, {
                    timerCountDownTimer.cancel()
                    view?.hideResendSmsTimer()
                    view?.showError(handleError(it))
                })
        )
    }

    /**
     * Uses the same prefix-then-sign-in chain as resendSmsToken with the SMS token added, but here
     * the SignInRes result is passed on to the view.
     */
    override fun signInStepTwo(email: String, password: String, sms_token: String) {
        view?.showProgress()

        compositeSubscription.add(
            accountInteractor.getPowerPrefix()
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    val res = PowerPrefixResponse()

                    if (!NetworkUtil.isNetworkCodeMore400(it)) {
                        view?.hideProgress()
                        handleError(it)
                        res.success = false
                    } else {
                        res.success = true
                    }
                    res
                }
                .observeOn(Schedulers.computation())
                .flatMap {
                    if (
                        it.success &&
                        !it.result.comp.isNullOrEmpty() &&
                        !it.result.pref.isNullOrEmpty()
                    ) {
                        val solution = PowCalculator.getPowSolution(it.result.pref, it.result.comp)

                        accountInteractor.signInStepTwoV5(
                            email = email,
                            password = password,
                            sms_token = sms_token,
                            prefixes = PowerAllPrefixModel(
                                it.result.pref,
                                it.result.comp,
                                solution
                            )
                        )
                    } else if (it.success) {
                        accountInteractor.signInStepTwo(
                            email = email,
                            password = password,
                            sms_token = sms_token
                        )
                    } else {
                        Single.just(
                            SignInRes(false, it.message)
                        )
                    }

                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { error ->
                    view?.hideProgress()
                    view?.showError(handleError(error))
                }
                .subscribe({ res ->
                    view?.hideProgress()

                    // A failed result with a null or empty reason falls back to the generic string
                    // resource; otherwise the server reason is shown as text.
                    if (res.isSuccess) {
                        view?.phoneWasVerified(res)
                    } else {
                        if (res.reason.isNullOrEmpty()) {
                            view?.showError(R.string.something_wrong)
                        } else {
                            view?.showError(res.reason)
                        }
                    }
                }, {
                    view?.hideProgress()
                    view?.showError(handleError(it))
                })
        )
    }

    /**
     * No schedulers are applied, so the callbacks run on whatever thread the Single from
     * signInSaveVerifiedPhone emits on.
     */
    override fun confirmAccountPhone(phone: String, code: String) {
        view?.showProgress()

        compositeSubscription.add(
            accountInteractor.signInSaveVerifiedPhone(
                phone = phone,
                code = code
            )
                .subscribe({ res ->
                    view?.hideProgress()

                    if (res.isSuccess) {
                        view?.phoneWasVerified()
                    } else {
                        if (res.reason.isNullOrEmpty()) {
                            view?.showError(R.string.something_wrong)
                        } else {
                            // The empty-string fallback only satisfies the nullable type, since
                            // null and empty reasons are handled just above.
                            view?.showError(res.reason ?: "")
                        }
                    }
                }, { err ->
                    view?.hideProgress()
                    view?.showError(handleError(err))
                })
        )
    }

    /**
     * Starts the countdown before the request; on success nothing else happens, and on error the
     * timer is cancelled and hidden.
     */
    override fun sendSmsToken(phone: String) {
        view?.showResendSmsTimer()
        timerCountDownTimer.cancel()
        timerCountDownTimer.start()

        compositeSubscription.add(
            accountInteractor.signInSendSmsToken(phone)
                .subscribe(
                    {
                        // nothing
                    }, {
                        timerCountDownTimer.cancel()
                        view?.hideResendSmsTimer()
                        view?.showError(handleError(it))
                    })
        )
    }

    /**
     * A NoNetworkException notifies the view and returns an empty string, as does any exception
     * thrown while mapping, which is logged; every other throwable returns the message from
     * NetworkErrorHandler.
     */
    override fun handleError(throwable: Throwable): String {
        try {
            if (throwable is NoNetworkException) {
                view?.noNetwork()
            } else {
                val errorMsg = NetworkErrorHandler().errorHandler(throwable)
                return errorMsg.message
            }

        } catch (e: Exception) {
            Log.e(TAG, "handleError >>> ${e.message}")
        }
        return ""
    }

    companion object {
        const val TAG = "AccountInputSmsTokenP"
    }
}
