/*
 * Runs the first restore-password step: it checks the typed login as an e-mail or phone number,
 * sends a forgot-password request through the account interactor, and reports each outcome to the
 * bound RestorePasswordView. The view is attached with bindView and detached with unbindView.
 * Detaching also cancels requests held in the shared CompositeDisposable, and onCleared does the
 * same. Request failures go through handleNetworkError, which sorts the error into a no-network
 * callback, a server reason or a fallback message resource.
 */
package com.zenrotia.ui.account.restore.main

import android.util.Log

import androidx.lifecycle.ViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.ui.account.restore.ErrorType
import com.zenrotia.ui.account.restore.NetworkError
import com.zenrotia.ui.account.restore.passwordModels.BasePasswordResponse
import com.zenrotia.ui.account.restore.passwordModels.ForgotPasswordRequest
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.utils.DataValidator

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import retrofit2.HttpException

class RestorePasswordPresenter(mUserInteractor: AccountInteractor) : ViewModel(),
    IRestorePasswordPresenter {

    private val mUserInteractor: AccountInteractor = mUserInteractor

    /**
     * Null while unbound. Request callbacks use safe calls, so a missing view drops the result,
     * but validate uses !! and needs bindView first.
     */
    private var view: RestorePasswordView? = null

    private val mSubscription = CompositeDisposable()

    companion object {
        const val TAG = "RestorePasswordPresent"
    }

    fun bindView(_view: RestorePasswordView) {
        view = _view
    }

    /**
     * Dropping the view and cancelling pending requests means a late response never reaches a
     * detached view; the container stays usable, so requests made after binding again still
     * deliver.
     */
    fun unbindView() {
        view = null
        mSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun validate(login: String) {
        when {
            // Checks run in order, so a valid e-mail or phone never gets the hint. Input that
            // passes neither check but starts with "+" or is only digits gets the phone example,
            // and anything else gets the generic format error.
            DataValidator.isValidEmail(login) ||
                    DataValidator.isValidMobile(login) -> view!!.onValidateSuccess()

            // Looks like an unfinished phone number
            login.startsWith("+") ||
                    login.matches("[0-9]+".toRegex()) -> view!!.onValidateError(R.string.phone_example_label)

            else -> view!!.onValidateError(R.string.wrong_format)
        }
    }

    override fun onForgotPassword(login: String) {
        var validationKey = login
        // Phone numbers are always sent with a single leading "+"
        if (DataValidator.isValidMobile(login)) {
            // Removing every "+" and adding one back leaves exactly one: "380501112233",
            // "+380501112233" and "++380501112233" all become "+380501112233".
            validationKey = "+${login.replace("+", "")}"
        }

        mUserInteractor.forgotPassword(
            ForgotPasswordRequest(validationKey)
        ).subscribe(object : SingleObserver<BasePasswordResponse> {
            override fun onSubscribe(d: Disposable) {
                // Registering the disposable lets unbindView cancel the request, so neither
                // onSuccess nor onError runs after detaching.
                mSubscription.add(d)
            }

            override fun onError(e: Throwable) {
                e.message?.let {
                    Log.e("RestorePasswordPres", it)
                }
                handleNetworkError(e)
            }

            override fun onSuccess(t: BasePasswordResponse) {
                // The view receives the login as typed, not the normalized key. A successful
                // response for a login that is neither a valid e-mail nor a valid phone triggers
                // no view callback.
                if (t.isSuccess) {
                    if (DataValidator.isValidEmail(login)
                        || DataValidator.isValidMobile(login)
                    ) {
                        view?.onForgotPasswordRequestSuccess(login)
                    }
                } else {
                    view?.showError(t.result)
                }
            }

        })
    }

    /**
     * Classified network errors are checked first, then HTTP errors with a body, and resId covers
     * everything else; each branch makes one view callback and returns.
     */
    override fun handleNetworkError(error: Throwable?, resId: Int) {
        try {
            val errType = ErrorType.getType(error)
            if (errType.isNetworkError) {
                if (errType.networkError == NetworkError.Type.NO_CONNECTION) {
                    view?.noNetwork()
                    return
                }
                if (errType.networkReason.isNotEmpty()) {
                    view?.showError(errType.networkReason)
                    return
                }
                view?.showError(resId)
                return
            }

            if (error is HttpException) {
                when {
                    error.response()?.errorBody() != null -> {
                        try {
                            // The body is read once and parsed as a SignInRes, whose reason goes
                            // to the validation-error callback. An empty body or a parse failure
                            // falls back to resId.
                            val errBody = error.response()?.errorBody()?.string()
                            if (errBody != null && errBody.isNotEmpty()) {
                                val errObj =
                                    Gson().fromJson(errBody, SignInRes::class.java)
                                view?.onValidateError(errObj.reason)
                            } else {
                                view?.showError(resId)
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "error is HttpException >>> ${e.message}")
                            view?.showError(resId)
                        }
                    }
                    else -> {
                        view?.showError(resId)
                    }
                }
                return
            }

            view?.showError(resId)
        } catch (e: Exception) {
            Log.e(TAG, "handleNetworkError >>> ${e.message}")
            view?.showError(R.string.something_wrong)
            try {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: Exception) {
                Log.e(TAG, "handleNetworkError >>> ${e.message}")
            }
        }
    }

}
