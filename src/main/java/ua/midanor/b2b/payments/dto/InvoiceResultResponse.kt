/*
 * Pairs optional invoice details with an optional payment request, each null when absent.
 */
package ua.midanor.b2b.payments.dto

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceResultResponse(
    val invoiceInfo: InvoiceModel? = null,
    val wayforpayRequest: PaymentRequestModel? = null
)
