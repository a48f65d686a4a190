/*
 * Lists the callbacks a presenter uses to drive the SMS code screen: progress, errors,
 * verification result and resend timer.
 */
package com.zenrotia.ui.payments.paymentphone.verify

interface InputSmsCodeView {

    fun showProgress()

    fun hideProgress()

    fun phoneWasVerified()

    fun noNetwork()

    fun showError(text: String)


    fun showError(resId: Int)

    fun showCode(code: CharArray)

    fun showResendSmsTimer()

    fun hideResendSmsTimer()

    fun updateResendSmsTimer(seconds: Long)
}
