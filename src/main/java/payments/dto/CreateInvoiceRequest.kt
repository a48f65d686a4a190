/*
 * Serializable record with the same four fields as createInvoice's parameters, the last two
 * nullable.
 */
package payments.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateInvoiceRequest(
    val serviceID: Int,
    val periodID: Int,
    val customSum: Float?,
    val paymentType: String?,
)
