/*
 * Callbacks the invoice presenter uses to update the screen: progress and bottom-loader toggles,
 * errors as a resource id or text, and invoice pages for each list. It also receives the results
 * of the phone, card and payment requests, where a null argument stands for failure.
 */
package com.zenrotia.ui.payments.invoice

import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.ui.payWay.models.GetPaymentCardsModel

interface InvoiceListView {
    fun showProgress()
    fun hideProgress()
    fun showBottomLoad()
    fun hideBottomLoad()
    fun noNetwork()
    fun showProgressOnly()

    fun showError(resId: Int)
    fun showError(text: String)
    /**
     * firstLoad defaults to true; the presenter always passes its own flag explicitly.
     */
    fun showInvoicesPaid(invoices: ArrayList<InvoiceModel>?, firstLoad: Boolean = true)
    fun showInvoicesUnPaid(invoices: ArrayList<InvoiceModel>?, firstLoad: Boolean = true)

    fun onFinancePhone(finance_phone: String?)
    fun showPaymentCards(result: GetPaymentCardsModel?)
    fun onAddPaymentCardUrl(user_action_url: String?)
    fun onPayPaymentCardUrl(user_action_url: String?)

    fun showAnotherPayWay(invoice_id: Long)
}
