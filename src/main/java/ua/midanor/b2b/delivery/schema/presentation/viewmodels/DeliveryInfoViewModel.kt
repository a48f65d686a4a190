/*
 * Immutable delivery summary as a data class implementing ViewModel.
 */
package ua.midanor.b2b.delivery.schema.presentation.viewmodels

import ua.midanor.b2b.core.ViewModel

/**
 * Only declaredCost and deliveryPrice have defaults (0f); every other argument must be passed,
 * even if null.
 */
data class DeliveryInfoViewModel(
    val fullRecipientAddress: String?,
    val fullSenderAddress: String?,
    val declaredCost: Float? = 0f,
    val deliveryPrice: Float? = 0f,
    val deliveryPayer: String?,
    val sendDate: String?,
    val recipientPhone: String?,
    val status: String?,
    val declarationID: String?,
    val fullName: String?,
) : ViewModel
