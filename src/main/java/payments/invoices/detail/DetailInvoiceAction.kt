/*
 * Actions the invoice-detail store handles. CreateInvoice asks for a new invoice. InvoiceCreated,
 * the three fetched results and Error carry network outcomes back to the reducer. Idle leaves the
 * state as it is.
 */
package payments.invoices.detail

import core.Action
import core.ErrorModel

import raltenia.dto.GetCardsResponse
import raltenia.dto.GetFinancePhoneResponse

import payments.dto.GetPaymentTypesResponse
import payments.dto.InvoiceResponse

sealed class DetailInvoiceAction : Action {
    object Idle : DetailInvoiceAction()

    /**
     * The reducer reads none of these fields; on this action it only sets isLoading to true.
     */
    data class CreateInvoice(
        val serviceID: Int,
        val periodID: Int,
        val customSum: Float?,
    ) : DetailInvoiceAction()
    data class InvoiceCreated(val invoice: InvoiceResponse) : DetailInvoiceAction()

    data class PaymentTypesFetched(val paymentTypes: GetPaymentTypesResponse) : DetailInvoiceAction()

    data class RalteNiaCardsListFetched(val cards: GetCardsResponse) : DetailInvoiceAction()

    data class FinancePhoneFetched(val phone: GetFinancePhoneResponse) : DetailInvoiceAction()

    data class Error(val error: ErrorModel) : DetailInvoiceAction()
}
