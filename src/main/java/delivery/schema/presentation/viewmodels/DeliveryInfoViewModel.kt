/*
 * Holds delivery details as view model properties; only the two cost values have defaults, 0.0f,
 * and both still accept null.
 */
package delivery.schema.presentation.viewmodels

import core.ViewModel

data class DeliveryInfoViewModel(
        val fullRecipientAddress: String?,
        val fullSenderAddress: String?,
        val declaredCost: Float? = 0.0f,
        val deliveryPrice: Float? = 0.0f,
        val deliveryPayer: String?,
        val sendDate: String?,
        val recipientPhone: String?,
        val status: String?,
        val declarationID: String?,
        val fullName: String?
) : ViewModel
