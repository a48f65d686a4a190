/*
 * Callbacks a host uses to report progress, network loss and errors.
 */
package com.zenrotia.ui.payments.paymentphone

interface PaymentPhoneView {

  fun showProgress()

  fun hideProgress()

  fun noNetwork()

  fun showError(resId: Int)

  fun showError(text: String)

}
