/*
 * Carries the offline and online payment type lists of a payment types result, serializable with
 * kotlinx.serialization.
 */
package ua.midanor.b2b.payments.dto

import kotlinx.serialization.Serializable

/**
 * Both lists default to null, so input missing either field still decodes.
 */
@Serializable
data class GetPaymentTypesResultResponse(
    val offlinePayments: ArrayList<PaymentTypeModel>? = null,
    val onlinePayments: ArrayList<PaymentTypeModel>? = null
)
