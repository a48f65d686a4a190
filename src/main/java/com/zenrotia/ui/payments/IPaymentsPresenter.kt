/*
 * Declares the presenter operations for the payments screen. These load balances, tariffs, package
 * offers, invoices, payment cards, the finance phone and the regular payment, create an invoice
 * and pay it, and turn errors into displayable data.
 */
package com.zenrotia.ui.payments

import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse

interface IPaymentsPresenter {
    fun getBalances()
    fun getQuarodexBalances()
    fun getTariffPackages()
    fun getPackageOffers()
    fun getInvoices()
    fun getRegularPayment()
    /**
     * selectedQuaroDex is typed Any?, so any package model can be passed. card_id defaults to -1
     * and flowPay to true.
     */
    fun makeInvoiceAndPay(selectedQuaroDex: Any?, card_id: Int? = -1, flowPay: Boolean = true,
                          isAddFinancePhone: Boolean = false, type: String? = null,
                          repeatingPaymentDetailsModel: RepeatingPaymentDetailsModel? = null)

    /**
     * Maps the invoice info from a create-invoice response to an InvoiceModel. Both input and
     * result are nullable.
     */
    fun convertInvoiceModel(invoice_info: CreateInvoiceResponse.InvoiceInfoModel?): InvoiceModel?

    fun makePay(invoice_id: Long, card_id: Int? = -1,
                invoiceModel: InvoiceModel? = null)

    fun getFinancePhone()
    fun addPaymentCard()
    /**
     * Turns a throwable into an Int and String pair for the caller to show.
     */
    fun handleError(throwable: Throwable): Pair<Int, String>
    fun getPaymentCards()
}
