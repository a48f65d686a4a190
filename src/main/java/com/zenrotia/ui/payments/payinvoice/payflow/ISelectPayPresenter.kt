/*
 * Declares the payment-screen requests a presenter runs, plus an error handler that turns a
 * failure into a numeric code.
 */
package com.zenrotia.ui.payments.payinvoice.payflow

import com.zenrotia.ui.payWay.models.ChangePaymentTypeRequest

import java.util.HashMap

interface ISelectPayPresenter {

    fun getFinancePhone()
    fun getPaymentCards()
    /**
     * An omitted card_id arrives as -1, and an explicit null is allowed.
     */
    fun makePay(invoice_id: Long, card_id: Int? = -1)
    fun addPaymentCard()
    fun changePaymentTypeForInvoice(changePaymentTypeRequest: ChangePaymentTypeRequest, map: HashMap<String, Any> = hashMapOf())
    fun getPaymentTypesForInvoice(invoice: Long)
    fun handleError(throwable: Throwable): Int
}
