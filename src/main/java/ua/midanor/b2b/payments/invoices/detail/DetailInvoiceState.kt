/*
 * Holds the invoice detail state as one immutable data class. Every field defaults to false or
 * null, so DetailInvoiceState() is a state that is not loading and has no action, error or loaded
 * data.
 */
package ua.midanor.b2b.payments.invoices.detail

import java.util.ArrayList

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.State
import ua.midanor.b2b.payments.invoices.detail.presentation.viewmodels.InvoiceInfoViewModel
import ua.midanor.b2b.payments.invoices.detail.presentation.viewmodels.PayActionViewModel
import ua.midanor.b2b.payments.invoices.detail.presentation.viewmodels.PaymentTypeViewModel
import ua.midanor.b2b.payments.invoices.detail.presentation.viewmodels.PriceInfoViewModel

/**
 * Being a data class, equality compares every field, and copy() yields a new state with chosen
 * fields changed and the rest kept.
 */
data class DetailInvoiceState(
    val isLoading: Boolean = false,
    val action: Action? = null,
    val error: ErrorModel? = null,
    val invoiceInfo: InvoiceInfoViewModel? = null,
    val paymentTypes: ArrayList<PaymentTypeViewModel>? = null,
    val priceInfo: PriceInfoViewModel? = null,
    val financePhone: String? = null,
    val actions: ArrayList<PayActionViewModel>? = null
) : State
