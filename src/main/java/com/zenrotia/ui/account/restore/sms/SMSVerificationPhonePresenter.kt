/*
 * Drives the SMS code screen of account restore as a ViewModel that pushes its results to a bound
 * SMSVerificationPhoneView. bindView must come before validate or verification, since their
 * callbacks require a view; unbindView and onCleared drop the view and cancel every request held
 * in mSubscription. Verification first fetches a power prefix, computes a PowCalculator solution
 * on the computation scheduler when both prefix fields are present, then posts either the
 * solution-carrying or the plain token request and routes the user to password or account choice.
 * Resending restarts a 60 second countdown whose ticks go to the view, and failures are turned
 * into messages by handleError or into view callbacks by handleNetworkError.
 */
package com.zenrotia.ui.account.restore.sms

import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.ui.account.restore.ErrorType
import com.zenrotia.ui.account.restore.NetworkError
import com.zenrotia.ui.account.restore.passwordModels.BasePasswordResponse
import com.zenrotia.ui.account.restore.passwordModels.ForgotPasswordRequest
import com.zenrotia.ui.account.restore.passwordModels.PasswordVerificationResponse
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationPOWRequest
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationRequest
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationUserModel
import com.zenrotia.ui.payWay.models.PowerPrefixResponse
import com.zenrotia.utils.DataValidator
import com.zenrotia.utils.NetworkUtil
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ua.midanor.b2b.feature_authorization_kmm.PowCalculator

class SMSVerificationPhonePresenter(private val accountInteractor: AccountInteractor) : ViewModel(),
        ISMSVerificationPhonePresenter {

    var view: SMSVerificationPhoneView? = null

    /**
     * Collects the disposable of each request so unbindView can cancel them all at once, including
     * a verification left waiting on Single.never.
     */
    private val mSubscription = CompositeDisposable()

    // Countdown of 60 seconds before the code may be resent, ticking every second
    private val timerCountDownTimer by lazy {
        object : CountDownTimer(60_000, 1_000) {

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 42 500 ms left shows as 42 seconds.
                view?.updateResendSmsTimer(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                view?.hideResendSmsTimer()
            }
        }
    }

    fun bindView(_view: SMSVerificationPhoneView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // Pending requests are cancelled; the composite stays usable, so requests made after
        // binding again still deliver.
        mSubscription.clear()
    }

    /**
     * Runs when the owning scope ends and reuses unbindView, so the view is released and pending
     * requests are cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun validate(smsCode: String) {
        // Only an empty string is rejected here; whitespace-only input passes, because
        // TextUtils.isEmpty checks length alone.
        if (TextUtils.isEmpty(smsCode)) {
            view!!.onValidateError(R.string.cant_be_empty)
        } else
            view!!.onValidateSuccess()
    }

    override fun resendCode1(phone: String) {
        // Sends the phone exactly as given, without the plus normalization that resendCode and
        // onVerificationCode apply, and leaves the countdown alone.
        accountInteractor.forgotPassword(ForgotPasswordRequest(phone))
                .subscribe(object : SingleObserver<BasePasswordResponse> {
                    override fun onSubscribe(d: Disposable) {
                        mSubscription.add(d)
                    }

                    override fun onSuccess(response: BasePasswordResponse) {
                        if (response.isSuccess)
                            // A successful resend is announced through showError with the
                            // resend_code string; an unsuccessful response shows nothing.
                            view!!.showError(R.string.resend_code)
                    }

                    override fun onError(e: Throwable) {
                        handleNetworkError(e)
                    }
                })
    }

    override fun onVerificationCode(phone: String, smsToken: String) {
        var tempLogin: String = phone
        // A number that passes the mobile check is rewritten with exactly one leading plus, so a
        // valid 123456789 and +123456789 both become +123456789; any other input is sent
        // unchanged.
        if (DataValidator.isValidMobile(phone)) {
            tempLogin = "+" + phone.replace("+", "")
        }

        // Observed on the main thread first, because the error mapping below may call into the
        // view.
        accountInteractor.getPowerPrefix()
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    val item = PowerPrefixResponse()
                    // A prefix failure that passes the over-400 check is treated as success, so
                    // verification still proceeds; other failures are reported here and end the
                    // chain.
                    if (!NetworkUtil.isNetworkCodeMore400(it)) {
                        handleNetworkError(it)
                        item.success = false
                    } else {
                        item.success = true
                    }
                    return@onErrorReturn item
                }
                .observeOn(Schedulers.computation())
                .flatMap {
                    val powerPrefix = it
                    if (powerPrefix.success) {
                        // The V5 request needs both pref and comp; if either is null or empty, the
                        // plain token request is sent instead.
                        if (!(powerPrefix.result.comp.isNullOrEmpty() || powerPrefix.result.pref.isNullOrEmpty())) {
                            val solution = PowCalculator.getPowSolution(powerPrefix.result.pref, powerPrefix.result.comp)
                            return@flatMap accountInteractor.smsTokenVerificationV5(
                                SmsTokenVerificationPOWRequest(smsToken, tempLogin, powerPrefix.result.pref, powerPrefix.result.comp, solution)
                            )
                        } else {
                            return@flatMap accountInteractor.smsTokenVerification(SmsTokenVerificationRequest(tempLogin, smsToken))
                        }
                    } else {
                        // Already reported above, so nothing further reaches the observer.
                        return@flatMap Single.never<PasswordVerificationResponse>()
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Runs handleError for its side effect, noNetwork on NoNetworkException,
                    // before the observer's onError runs; the returned message is discarded.
                    handleError(it)
                }
                .subscribe(object : SingleObserver<PasswordVerificationResponse> {
                    override fun onSubscribe(d: Disposable) {
                        mSubscription.add(d)
                    }

                    override fun onSuccess(response: PasswordVerificationResponse) {
                        if (response.isSuccess) {
                            // Exactly one matching account goes straight to choosing a password;
                            // zero or several go to account choice with the whole list.
                            if (response.result.size == 1) {
                                val item = response.result[0] as SmsTokenVerificationUserModel
                                val userId = item.id
                                val authCode = item.authCode
                                view!!.onChoosePassword(userId, authCode, phone)
                            } else
                                view!!.onChooseAccount(response.result)
                        } else {
                            // The server answered but refused, so its reason text is shown.
                            view!!.showError(response.getReason())
                        }
                    }

                    override fun onError(e: Throwable) {
                        handleNetworkError(e)
                    }
                })
    }

    override fun resendCode(phone: String) {
        var tempLogin = phone
        if (DataValidator.isValidMobile(phone)) {
            tempLogin = "+" + phone.replace("+", "")
        }

        view?.showResendSmsTimer()
        // Cancelling first means a repeated tap restarts the countdown from the full 60 seconds.
        timerCountDownTimer.cancel()
        timerCountDownTimer.start()

        // The success callback is empty, so the running countdown is the only feedback.
        mSubscription.add(
            accountInteractor.forgotPassword(ForgotPasswordRequest(tempLogin)).subscribe(
                {
                    //no-op
                }
            ) {
                // On failure the countdown is stopped and hidden so the user can resend at once,
                // and the mapped message is shown.
                timerCountDownTimer.cancel()
                view?.hideResendSmsTimer()
                view?.showError(handleError(it))
            }
        )
    }

    override fun handleError(throwable: Throwable): String {
        try {
            // A missing connection is reported through the view and yields an empty message.
            if (throwable is NoNetworkException) {
                view?.noNetwork()
                return ""
            } else {
                val error = NetworkErrorHandler().errorHandler(throwable)
                return error.message
            }

        } catch (e: Exception) {
            // Any exception thrown while mapping the error is logged, and the method then falls
            // through to an empty message.
            Log.e("InputSmsCodePresenter", "handleError >>> ${e.message}")
        }

        return ""
    }

    /**
     * Picks one view callback per failure. No connection gives noNetwork. Another network error
     * shows its reason, or resId when the reason is empty. A non-network error whose parsed code
     * is 400 or more, e.g. 401, goes to showErrorInputCode(401); otherwise resId is shown. The
     * ErrorType is returned in every case.
     */
    override fun handleNetworkError(error: Throwable, resId: Int): ErrorType {
        val type = ErrorType.getType(error)
        if (type.isNetworkError) {
            if (type.getNetworkError() === NetworkError.Type.NO_CONNECTION)
                view?.noNetwork()
            else {
                if (type.getNetworkReason().isEmpty())
                    view?.showError(resId)
                else
                    view?.showError(type.getNetworkReason())
            }
        } else {
            val networkErrorHandler = NetworkErrorHandler()
            val authErrorModel = networkErrorHandler.errorHandler(error)
            if (authErrorModel.code >= 400) {
                view?.showErrorInputCode(authErrorModel.code)
            } else {
                view?.showError(resId)
            }
        }
        return type
    }

    companion object {
        const val TAG = "SMSVerificationPhonePresenter"
    }
}
