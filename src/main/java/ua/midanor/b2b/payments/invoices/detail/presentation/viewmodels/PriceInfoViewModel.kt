package ua.midanor.b2b.payments.invoices.detail.presentation.viewmodels

import ua.midanor.b2b.core.ViewModel

/**
 * ViewModel информации по сумме оплаты
 *
 */
class PriceInfoViewModel(
    val fullPrice: String,
    val vat: String,
    val discount: String
) : ViewModel
