/*
 * Lists every action the invoice-detail reducer handles: a request that starts loading, one result
 * action for each network response, an error carrier and a no-op.
 */
package ua.midanor.b2b.payments.invoices.detail

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.raltenia.dto.GetCardsResponse
import ua.midanor.b2b.raltenia.dto.GetFinancePhoneResponse
import ua.midanor.b2b.payments.dto.GetPaymentTypesResponse
import ua.midanor.b2b.payments.dto.InvoiceResponse

sealed class DetailInvoiceAction : Action {
    /**
     * The reducer returns the current state unchanged for this action.
     */
    object Idle : DetailInvoiceAction()

    /**
     * The reducer only turns on isLoading for this action and ignores its fields.
     */
    data class CreateInvoice(
        val serviceID: Int,
        val periodID: Int,
        val customSum: Float?
    ) : DetailInvoiceAction()

    data class InvoiceCreated(
        val invoice: InvoiceResponse
    ) : DetailInvoiceAction()

    data class PaymentTypesFetched(
        val paymentTypes: GetPaymentTypesResponse
    ) : DetailInvoiceAction()

    data class RalteNiaCardsListFetched(
        val cards: GetCardsResponse
    ) : DetailInvoiceAction()

    data class FinancePhoneFetched(
        val phone: GetFinancePhoneResponse
    ) : DetailInvoiceAction()

    /**
     * The reducer also copies the error's own action into the state's action field and turns off
     * loading.
     */
    data class Error(
        val error: ErrorModel
    ) : DetailInvoiceAction()
}
