/*
 * Carries full price, VAT and discount as plain strings in one ViewModel.
 */
package payments.invoices.detail.presentation.viewmodels

import core.ViewModel

class PriceInfoViewModel(
    val fullPrice: String,
    val vat: String,
    val discount: String
) : ViewModel
