/*
 * Contract for an invoice-list presenter that pages paid and unpaid invoices, handles card
 * payment, and maps a Throwable to an Int.
 */
package com.zenrotia.ui.payments.invoice

interface IInvoiceListPresenter {
    fun loadInvoices(isFirstLoad: Boolean, isPaid: Boolean)
    fun isLoading(paid: Boolean): Boolean
    fun loadInvoicesPaid(isFirstLoad: Boolean)
    fun loadInvoicesUnPaid(isFirstLoad: Boolean)
    fun addPaymentCard()
    fun getFinancePhone()
    fun makePay(invoice_id: Long, card_id: Int? = -1)
    fun getPaymentCards()
    fun handleError(throwable: Throwable): Int

}
