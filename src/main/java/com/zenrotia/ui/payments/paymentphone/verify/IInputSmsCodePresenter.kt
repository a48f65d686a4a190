/*
 * Contract for confirming an SMS code, resending it, and turning errors into text.
 */
package com.zenrotia.ui.payments.paymentphone.verify

interface IInputSmsCodePresenter {
    fun confirmFinancePhone(code: String)
    fun resendCode(phone: String)
    fun handleError(throwable: Throwable): String
}
