/*
 * Receives the payment screen's results from SelectPayPresenter: progress toggling, errors as
 * either text or a string resource, and the data or URL for each request, where null means none
 * was available.
 */
package com.zenrotia.ui.payments.payinvoice.payflow

import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsModel
import com.zenrotia.ui.payWay.models.PaymentTypesModel

interface SelectPayView {

    fun showProgress()
    fun hideProgress()

    fun showError(text: String)
    fun showError(resId: Int)

    fun noNetwork()

    fun onFinancePhone(finance_phone: String?)

    fun showPaymentCards(result: GetPaymentCardsModel?)

    fun onPayPaymentCardUrl(user_action_url: String?)

    fun onAddPaymentCardUrl(user_action_url: String?)

    fun paymentTypeForInvoice(createInvoiceResponse: CreateInvoiceResponse)

    fun showPaymentTypesForInvoice(paymentTypesModel: PaymentTypesModel)

    /**
     * Called when paying fails with a status code of 400 or more.
     */
    fun showAnotherPayWay()
}
