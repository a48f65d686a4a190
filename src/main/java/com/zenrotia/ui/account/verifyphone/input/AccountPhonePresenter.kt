/*
 * Checks and normalizes the phone number typed into AccountPhoneView, asks AccountInteractor to
 * send an SMS code, and reports progress, errors or success back to the bound view. bindView sets
 * the view reference and unbindView nulls it and disposes pending RxJava subscriptions. Every
 * callback goes through view?., so results arriving after unbinding are dropped. handleError turns
 * a throwable into display text.
 */
package com.zenrotia.ui.account.verifyphone.input

import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.utils.helpers.PhoneValidator
import io.reactivex.disposables.CompositeDisposable

class AccountPhonePresenter (
    private val accountInteractor: AccountInteractor
) : ViewModel(), IAccountPhonePresenter {
    companion object{
        const val TAG = "AccountPhonePresenter"
    }
    private val compositeSubscription = CompositeDisposable()

    /**
     * Set to true at the start of each verification and reset to false only inside handleError.
     */
    var isLoading = false
        private set

    private var view: AccountPhoneView? = null

    fun bindView(_view: AccountPhoneView) {
        this.view = _view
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
     * A NoNetworkException triggers the no-network notice and returns an empty message. Other
     * errors are mapped by NetworkErrorHandler. If that mapping fails, for example because its
     * message is null, the failure is logged, isLoading stays true and the result is empty.
     */
    override fun handleError(throwable: Throwable): String {
        var err = ""
        try {
            if (throwable is NoNetworkException) {
                view?.noNetwork()
            } else {
                val networkErrorHandler = NetworkErrorHandler()
                err = networkErrorHandler.errorHandler(throwable).message!!
            }
            isLoading = false
        }catch (e : Exception){
            Log.e(TAG,"handleError >>> ${e.message}")
        }
        return err
    }

    override fun verifyAccountPhone(phone: String) {
        isLoading = true
        view?.showProgress()
        // Strips leading whitespace, brackets, dashes and spaces; for example " +38 (050)
        // 123-45-67" becomes "+380501234567".
        val numberFiltered = phone.replace(Regex("^\\s+"), "").trim { it <= ' ' }.replace("(", "").replace(")", "").replace(
            "-",
            ""
        ).replace(" ", "")
        if (validate(numberFiltered)) {
            view?.showProgress()
            compositeSubscription.add(accountInteractor.signInSendSmsToken(numberFiltered)
                .subscribe({ res: SignInRes? ->
                    if (res!!.isSuccess) {
                        view?.hideProgress()
                        // Passes the number as typed, not numberFiltered.
                        view?.showInputSmsCode(phone)
                    } else {
                        view?.hideProgress()
                        // Without a server reason a generic message appears on the phone field;
                        // otherwise the reason is shown as a toast.
                        if (res.reason.isNullOrEmpty()){
                            view?.showPhoneError(R.string.something_wrong)
                        } else {
                            view?.showError(res.reason!!)
                        }
                    }
                },{ throwable ->
                    view?.hideProgress()
                    view?.showError(handleError(throwable))
                }))
        }
    }

    override fun validate(phone: String): Boolean {
        var isValidate = false
        val phoneValidator = PhoneValidator()
        phoneValidator.validatePhone(phone, { success, messageRes ->
            if (success) {
                view?.hidePhoneError()
            } else {
                view?.showPhoneError(messageRes)
            }
            // isValidate is read as soon as validatePhone returns, so only a callback run during
            // that call changes the result; otherwise validate returns false.
            isValidate = success
            view?.hideProgress()
        })
        return isValidate
    }

}
