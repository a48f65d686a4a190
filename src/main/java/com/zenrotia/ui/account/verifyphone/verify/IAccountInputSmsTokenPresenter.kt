/*
 * Presenter actions: send or resend a code, confirm a phone, finish sign-in step two and map
 * errors to text.
 */
package com.zenrotia.ui.account.verifyphone.verify

interface IAccountInputSmsTokenPresenter {

    fun confirmAccountPhone(phone: String, code: String)

    fun handleError(throwable: Throwable): String

    fun sendSmsToken(phone: String)

    fun signInStepTwo(email: String, password: String, sms_token: String)

    fun resendSmsToken(email: String, password: String)
}
