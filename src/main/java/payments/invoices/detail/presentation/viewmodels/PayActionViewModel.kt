/*
 * Bundles a card ID, title, image and action string as one ViewModel.
 */
package payments.invoices.detail.presentation.viewmodels

import core.ViewModel

class PayActionViewModel(
    val cardID: String,
    val title: String,
    val image: String,
    val action: String
) : ViewModel
