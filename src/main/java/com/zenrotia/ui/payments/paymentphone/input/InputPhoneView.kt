/*
 * Callbacks the phone-input presenter drives: progress, field and general errors given as resource
 * ids or text, SMS-code step, no-network notice.
 */
package com.zenrotia.ui.payments.paymentphone.input

import androidx.annotation.StringRes

interface InputPhoneView {
    fun showError(@StringRes message: Int)
    fun showError(message: String)
    fun showInputSmsCode(phone: String)
    fun onFinancePhone(finance_phone: String?)
    fun showProgress()
    fun hideProgress()
    fun showPhoneError(@StringRes message: Int)
    fun showPhoneError(message: String)
    fun hidePhoneError()
    fun noNetwork()
}
