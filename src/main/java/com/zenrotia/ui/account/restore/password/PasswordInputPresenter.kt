/*
 * Drives the set-new-password step of account restore for a bound PasswordInputView. validate
 * checks the length of the typed password. onPasswordSmsChanges and onPasswordEmailChanges each
 * fetch a power prefix, then send either a plain code-plus-password request or one carrying a
 * proof-of-work solution, and report the result to the view. mAuthCode and mLogin must be set
 * before those calls, because the chains read them when they run. Each request's Disposable is
 * kept in mSubscription, which unbindView and onCleared clear.
 */
package com.zenrotia.ui.account.restore.password

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.ui.account.restore.ErrorType
import com.zenrotia.ui.account.restore.NetworkError
import com.zenrotia.ui.account.restore.passwordModels.PasswordVerificationResponse
import com.zenrotia.ui.account.restore.passwordModels.SetPasswordByCodePOWRequest
import com.zenrotia.ui.account.restore.passwordModels.SetPasswordByCodeRequest
import com.zenrotia.ui.payWay.models.PowerPrefixResponse
import com.zenrotia.utils.NetworkUtil
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ua.midanor.b2b.feature_authorization_kmm.PowCalculator

class PasswordInputPresenter(
    private val accountInteractor: AccountInteractor
) : ViewModel(), IPasswordInputPresenter {

    companion object {
        const val TAG = "PasswordInputPresenter"
    }

    /**
     * Null until bindView and again after unbindView. validate and the success callbacks
     * dereference it with !!, so they need a bound view, while handleNetworkError skips the view
     * when it is null.
     */
    private var view: PasswordInputView? = null
    private val mSubscription = CompositeDisposable()
    var mUserId = 0
    /**
     * Sent as the code in both request types, and read only once the prefix call has finished.
     */
    var mAuthCode: String = ""
    /**
     * Passed with the new password to showProfile once the server reports success.
     */
    var mLogin: String = ""

    fun bindView(_view: PasswordInputView) {
        this.view = _view
    }

    /**
     * Clearing cancels requests still in flight, so their callbacks never reach a view that has
     * gone; the container stays usable for requests made after binding again.
     */
    fun unbindView() {
        this.view = null
        mSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun validate(password: String) {
        // Checks run in order and the first match wins. An empty string gives cant_be_empty, "ab"
        // (length 2) gives short_password, a 254-character password passes and 255 characters give
        // long_password. Length counts UTF-16 code units.
        when {
            TextUtils.isEmpty(password) -> view!!.onValidateError(R.string.cant_be_empty)
            password.length < 3 -> view!!.onValidateError(R.string.short_password)
            password.length > 254 -> view!!.onValidateError(R.string.long_password)
            else -> view!!.onValidateSuccess()
        }
    }

    override fun onPasswordSmsChanges(password: String) {
        // The prefix result is handled on the main thread, so handleNetworkError can touch the
        // view. It is then moved to the computation scheduler, so the proof-of-work search below
        // runs off the main thread.
        accountInteractor.getPowerPrefix()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { throwable ->
                val powerPrefixResponse = PowerPrefixResponse()
                // An error for which isNetworkCodeMore400 holds is let through as success and goes
                // on to set the password; any other error is shown here and ends the chain.
                if (!NetworkUtil.isNetworkCodeMore400(throwable)) {
                    handleNetworkError(throwable)
                    powerPrefixResponse.success = false
                } else {
                    powerPrefixResponse.success = true
                }
                powerPrefixResponse
            }.observeOn(Schedulers.computation())
            .flatMap { powerPrefixResponse ->
                if (powerPrefixResponse.success) {
                    // If either comp or pref is null or empty, the request goes without a
                    // solution. For example, an empty pref with a non-empty comp still takes this
                    // plain branch.
                    if (powerPrefixResponse.result.comp.isNullOrEmpty() || powerPrefixResponse.result.pref.isNullOrEmpty()) {
                        return@flatMap accountInteractor.setPasswordByCode(
                            SetPasswordByCodeRequest(
                                mAuthCode,
                                password
                            )
                        )
                    } else {
                        // The solution is derived from pref and comp and sent with both of them in
                        // the request.
                        val solution = PowCalculator.getPowSolution(powerPrefixResponse.result.pref, powerPrefixResponse.result.comp)
                        return@flatMap accountInteractor.setPasswordByCodeV5(
                            SetPasswordByCodePOWRequest(
                                password,
                                mAuthCode,
                                powerPrefixResponse.result.pref,
                                powerPrefixResponse.result.comp,
                                solution
                            )
                        )
                    }
                } else {
                    // Already shown above, so nothing further reaches the observer.
                    return@flatMap Single.never<PasswordVerificationResponse>()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { handleNetworkError(it) }
            .subscribe(object : SingleObserver<PasswordVerificationResponse> {

                override fun onSubscribe(d: Disposable) {
                    mSubscription.add(d)
                }

                // isSuccess false means the call completed but the password was not set, so the
                // generic something_wrong message is shown.
                override fun onSuccess(value: PasswordVerificationResponse) {
                    if (value.isSuccess) {
                        view!!.showProfile(mLogin, password)
                    } else {
                        view!!.showError(R.string.something_wrong)
                    }
                }

                override fun onError(e: Throwable) {
                    handleNetworkError(e)
                }

            })
    }

    /**
     * Runs the same chain as onPasswordSmsChanges: it fetches the prefix, sends the plain or
     * proof-of-work request, then shows the profile or an error on the main thread.
     */
    override fun onPasswordEmailChanges(password: String) {
        accountInteractor.getPowerPrefix()
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { throwable ->
                val response = PowerPrefixResponse()
                if (!NetworkUtil.isNetworkCodeMore400(throwable)) {
                    handleNetworkError(throwable)
                    response.success = false
                } else {
                    response.success = true
                }
                response
            }
            .observeOn(Schedulers.computation())
            .flatMap {
                if (it.success) {
                    if (it.result.comp.isNullOrEmpty() || it.result.pref.isNullOrEmpty()) {
                        return@flatMap accountInteractor.setPasswordByCode(SetPasswordByCodeRequest(mAuthCode, password))
                    } else {
                        val pow = PowCalculator.getPowSolution(it.result.pref, it.result.comp)
                        return@flatMap accountInteractor.setPasswordByCodeV5(
                            SetPasswordByCodePOWRequest(
                                password, mAuthCode, it.result.pref, it.result.comp, pow
                            )
                        )
                    }
                } else {
                    // Never emits or terminates, so the observer stays silent and its Disposable
                    // stays in mSubscription until it is cleared.
                    return@flatMap Single.never<PasswordVerificationResponse>()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { handleNetworkError(it) }
            .subscribe(object : SingleObserver<PasswordVerificationResponse> {

                override fun onSubscribe(d: Disposable) {
                    mSubscription.add(d)
                }

                override fun onSuccess(value: PasswordVerificationResponse) {
                    if (value.isSuccess) {
                        view!!.showProfile(mLogin, password)
                    } else {
                        view!!.showError(R.string.something_wrong)
                    }
                }

                override fun onError(e: Throwable) {
                    handleNetworkError(e)
                }

            })
    }

    /**
     * Picks the message by ErrorType. No connection calls noNetwork. A network error with a
     * non-empty networkReason shows that text. A network error with an empty reason, or any
     * non-network error, shows resId. The view is skipped when unbound, and the ErrorType is
     * returned so callers can branch on it.
     */
    override fun handleNetworkError(error: Throwable, resId: Int): ErrorType {
        val errorType = ErrorType.getType(error)
        if (errorType.isNetworkError) {
            if (errorType.networkError == NetworkError.Type.NO_CONNECTION) {
                view?.noNetwork()
            } else if (errorType.networkReason.isEmpty()) {
                view?.showError(resId)
            } else {
                view?.showError(errorType.networkReason)
            }
        } else {
            view?.showError(resId)
        }
        return errorType
    }

}
