/*
 * Contract for a presenter that loads payment options, reports failures and handles a chosen
 * option.
 */
package com.zenrotia.ui.orders.payment

import com.zenrotia.data.model.network.orders.PaymentOptionModel

interface IOrderPaymentPresenter {
    fun getPaymentOptions()
    fun handleError(throwable: Throwable)
    fun onOrderItemClicked(paymentOptionModel: PaymentOptionModel)
}
