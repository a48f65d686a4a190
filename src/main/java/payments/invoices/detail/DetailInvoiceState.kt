/*
 * Holds the invoice detail screen's state as one immutable snapshot: a loading flag, a pending
 * action or error, and the invoice, payment, price, phone and action data.
 */
package payments.invoices.detail

import core.Action
import core.ErrorModel
import core.State
import payments.invoices.detail.presentation.viewmodels.InvoiceInfoViewModel
import payments.invoices.detail.presentation.viewmodels.PayActionViewModel
import payments.invoices.detail.presentation.viewmodels.PaymentTypeViewModel
import payments.invoices.detail.presentation.viewmodels.PriceInfoViewModel

/**
 * Every field has a default, so the no-argument instance means nothing is loaded yet.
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
