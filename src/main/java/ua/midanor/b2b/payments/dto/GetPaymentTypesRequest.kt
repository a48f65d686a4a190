/*
 * Serializable holder of four nullable fields with no defaults, so every field must be given when
 * constructed.
 */
package ua.midanor.b2b.payments.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetPaymentTypesRequest(
    val serviceID: Int?,
    val periodID: Int?,
    val customSum: Float?,
    val invoiceID: Int?
)
