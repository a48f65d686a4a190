/*
 * Turns each action into a new state by copying the old one, so fields an action does not name
 * keep their values, then freezes the result. Loading starts on CreateInvoice and ends on Error or
 * InvoiceCreated. Each fetched result sets action to mark which kind of data arrived.
 */
package payments.invoices.detail

import core.Reducer
import core.freeze

import payments.invoices.detail.presentation.CardToActionAdapterViewModel
import payments.invoices.detail.presentation.DetailInvoiceAdapterViewModel
import payments.invoices.detail.presentation.InvoicePriceInfoAdapterViewModel
import payments.invoices.detail.presentation.PaymentTypeAdapterViewModel

class DetailInvoiceReducer : Reducer<DetailInvoiceState, DetailInvoiceAction> {
    override fun reduce(state: DetailInvoiceState, action: DetailInvoiceAction): DetailInvoiceState {
        // Every branch, Idle included, goes through freeze, and a null from freeze throws through
        // the !!.
        return when (action) {
            is DetailInvoiceAction.Idle -> state
            is DetailInvoiceAction.Error -> {
                // The state's action comes from the ErrorModel, so it reports the step that failed
                // as the error names it.
                state.copy(
                    isLoading = false,
                    action = action.error.action,
                    error = action.error,
                )
            }
            is DetailInvoiceAction.CreateInvoice -> state.copy(isLoading = true)
            is DetailInvoiceAction.InvoiceCreated -> {
                // invoiceInfo and priceInfo become null when result or invoiceInfo is missing.
                state.copy(
                    action = InteractAction.CREATE_INVOICE,
                    isLoading = false,
                    invoiceInfo = action.invoice.result?.invoiceInfo?.let { DetailInvoiceAdapterViewModel().map(it) },
                    priceInfo = action.invoice.result?.invoiceInfo?.orderInfo?.let { InvoicePriceInfoAdapterViewModel().map(it) }
                )
            }
            is DetailInvoiceAction.RalteNiaCardsListFetched -> {
                // A missing result or cards list sets actions to null, clearing any earlier list.
                state.copy(
                    action = InteractAction.CARDS_LIST,
                    actions = action.cards.result?.cards?.map { CardToActionAdapterViewModel().map(it) }?.let { ArrayList(it) }
                )
            }
            is DetailInvoiceAction.PaymentTypesFetched -> {
                // The list exists only when both online and offline payments are non-null, with
                // online entries first: 2 online plus 1 offline give 3 items. If either is null,
                // paymentTypes becomes null.
                state.copy(
                    action = InteractAction.PAYMENT_TYPES,
                    paymentTypes = (action.paymentTypes.result?.offlinePayments)?.let { (action.paymentTypes.result?.onlinePayments)?.plus(it)?.map { PaymentTypeAdapterViewModel().map(it) } }?.let { ArrayList(it) }
                )
            }
            is DetailInvoiceAction.FinancePhoneFetched -> {
                state.copy(
                    action = InteractAction.FINANCE_PHONE,
                    financePhone = action.phone.result?.financePhone
                )
            }
        }.let { freeze(it)!! }
    }
}
