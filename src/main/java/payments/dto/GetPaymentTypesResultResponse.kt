/*
 * Groups offline and online payment type lists, and either list stays null when its key is absent.
 */
package payments.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetPaymentTypesResultResponse(
    val offlinePayments: ArrayList<PaymentTypeModel>? = null,
    val onlinePayments: ArrayList<PaymentTypeModel>? = null
)
