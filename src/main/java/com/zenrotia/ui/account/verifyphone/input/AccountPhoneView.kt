/*
 * Callbacks AccountPhonePresenter uses to drive the phone-entry screen: progress, field errors,
 * general errors, no-network notice and SMS-code navigation.
 */
package com.zenrotia.ui.account.verifyphone.input

interface AccountPhoneView {

    fun noNetwork()

    fun showPhoneError(resId: Int)

    fun showPhoneError(str: String)

    fun hidePhoneError()

    fun showError(resId: Int)

    fun showError(text: String)

    fun showProgress()

    fun showInputSmsCode(phone: String)

    fun hideProgress()
}
