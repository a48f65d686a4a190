/*
 * Callbacks the payment presenter drives: list delivery, progress toggling, error and no-network
 * display, and returning the chosen option.
 */
package com.zenrotia.ui.orders.payment

import com.zenrotia.data.model.network.orders.PaymentOptionModel

interface OrderPaymentView {
    fun onPaymentOptions(options: ArrayList<PaymentOptionModel>)
    fun showProgress()
    fun trackFireBaseEventAndSendResult(paymentOptionModel: PaymentOptionModel, orderId: String)
    fun hideProgress()
    fun showError(resId: Int)
    fun showError(text: String)
    fun noNetwork()
}
