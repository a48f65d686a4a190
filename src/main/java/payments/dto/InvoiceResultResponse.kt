/*
 * Pairs optional invoice details with an optional payment request.
 */
package payments.dto

import kotlinx.serialization.Serializable

/**
 * Either part may be absent and decodes as null.
 */
@Serializable
data class InvoiceResultResponse(
    val invoiceInfo: InvoiceModel? = null,
    val wayforpayRequest: PaymentRequestModel? = null
)
