/*
 * Holds invoice-creation inputs for kotlinx serialization; customSum and paymentType may be null.
 */
package ua.midanor.b2b.payments.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateInvoiceRequest(
    val serviceID: Int,
    val periodID: Int,
    val customSum: Float?,
    val paymentType: String?
)
