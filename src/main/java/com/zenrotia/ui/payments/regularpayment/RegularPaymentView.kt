/*
 * Callbacks the regular-payment presenter drives: progress toggling, error or no-network
 * reporting, and delivery of the fetched or post-removal repeating payment, which may be null.
 */
package com.zenrotia.ui.payments.regularpayment

import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel

interface RegularPaymentView {
    fun showError(text: String)
    fun showError(resId: Int)
    fun noNetwork()
    fun showProgress()
    fun hideProgress()
    fun onRegularPayment(repeatingPayment: RepeatingPaymentDetailsModel?)
    fun onRemoveRegularPayment(repeatingPayment: RepeatingPaymentDetailsModel?)
}
