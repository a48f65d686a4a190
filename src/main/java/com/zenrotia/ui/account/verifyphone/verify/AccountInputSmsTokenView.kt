/*
 * Callbacks the SMS-code presenter drives: progress, the resend countdown, errors as text or a
 * string resource, verification success with or without a sign-in result, and no network.
 */
package com.zenrotia.ui.account.verifyphone.verify

import com.zenrotia.ui.account.signin.model.dto.SignInRes

interface AccountInputSmsTokenView {

    fun showProgress()

    fun hideProgress()

    fun showResendSmsTimer()

    fun updateResendSmsTimer(seconds: Long)

    fun hideResendSmsTimer()

    fun showError(text: String)

    fun showError(resId: Int)

    fun phoneWasVerified()

    fun phoneWasVerified(signInRes: SignInRes)

    fun noNetwork()

    fun showCode(code: CharArray)
}
