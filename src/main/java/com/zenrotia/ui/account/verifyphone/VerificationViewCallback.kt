/*
 * Hands the result of a successful verification back: a phone or a sign-in response.
 */
package com.zenrotia.ui.account.verifyphone

import com.zenrotia.ui.account.signin.model.dto.SignInRes

interface VerificationViewCallback {
    fun phoneWasVerified(phone: String)
    fun phoneWasVerified(signInRes: SignInRes)
}
