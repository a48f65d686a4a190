/*
 * Turns each action into a new state by copying the current one, and freezes every result before
 * returning it. Request and error actions only change the loading flag and error fields. Each
 * result action sets the action field to a matching InteractAction, so an observer can tell which
 * part of the state changed. Response data is mapped through the presentation adapter view models.
 */
package ua.midanor.b2b.payments.invoices.detail

import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.core.freeze
import ua.midanor.b2b.payments.invoices.detail.presentation.CardToActionAdapterViewModel
import ua.midanor.b2b.payments.invoices.detail.presentation.DetailInvoiceAdapterViewModel
import ua.midanor.b2b.payments.invoices.detail.presentation.InvoicePriceInfoAdapterViewModel
import ua.midanor.b2b.payments.invoices.detail.presentation.PaymentTypeAdapterViewModel

internal class DetailInvoiceReducer : Reducer<DetailInvoiceState, DetailInvoiceAction> {

    /**
     * A missing nested result sets the target field to null rather than keeping its old value. For
     * example, an invoice with no invoiceInfo clears both invoiceInfo and priceInfo.
     */
    override fun reduce(state: DetailInvoiceState, action: DetailInvoiceAction): DetailInvoiceState {
        // The when must cover every DetailInvoiceAction, so adding an action subclass will not
        // compile until a branch is added here. The phone and cards branches leave isLoading as it
        // was.
        return when (action) {
            is DetailInvoiceAction.Idle -> state
            is DetailInvoiceAction.Error -> state.copy(
                error = action.error,
                isLoading = false,
                action = action.error.action
            )
            is DetailInvoiceAction.CreateInvoice -> state.copy(
                isLoading = true
            )
            is DetailInvoiceAction.InvoiceCreated -> state.copy(
                action = InteractAction.CREATE_INVOICE,
                isLoading = false,
                invoiceInfo = action.invoice.result?.invoiceInfo?.let { DetailInvoiceAdapterViewModel().map(it) },
                priceInfo = action.invoice.result?.invoiceInfo?.orderInfo?.let { InvoicePriceInfoAdapterViewModel().map(it) }
            )
            is DetailInvoiceAction.FinancePhoneFetched -> state.copy(
                action = InteractAction.FINANCE_PHONE,
                financePhone = action.phone.result?.financePhone
            )
            is DetailInvoiceAction.RalteNiaCardsListFetched -> state.copy(
                action = InteractAction.CARDS_LIST,
                actions = action.cards.result?.cards?.map { CardToActionAdapterViewModel().map(it) }?.let { ArrayList(it) }
            )
            is DetailInvoiceAction.PaymentTypesFetched -> state.copy(
                action = InteractAction.PAYMENT_TYPES,
                paymentTypes = if (action.paymentTypes.result?.offlinePayments != null && action.paymentTypes.result.onlinePayments != null) {
                    // Built only when both the online and offline lists are non-null, with online
                    // entries first. For example, 2 online and 3 offline give 5 items, with the
                    // online ones at indices 0 and 1. If either list is null, paymentTypes becomes
                    // null even if the other list has entries.
                    ArrayList((action.paymentTypes.result.onlinePayments + action.paymentTypes.result.offlinePayments).map {
                        // A new adapter is created for each payment type.
                        PaymentTypeAdapterViewModel().map(it)
                    })
                } else
                    null
            )
        }.freeze()
    }

}
