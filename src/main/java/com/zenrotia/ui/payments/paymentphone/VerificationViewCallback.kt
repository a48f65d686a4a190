package com.zenrotia.ui.payments.paymentphone

/**
 * Lets a verification step tell its host the phone is confirmed.
 */
interface VerificationViewCallback {

  fun phoneWasVerified()

}
