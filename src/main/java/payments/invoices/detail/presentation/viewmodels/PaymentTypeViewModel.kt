/*
 * Groups a payment type with its image and title strings as a ViewModel.
 */
package payments.invoices.detail.presentation.viewmodels

import core.ViewModel

class PaymentTypeViewModel(
    val paymentType: String,
    val image: String,
    val title: String
) : ViewModel
