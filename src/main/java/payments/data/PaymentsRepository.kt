/*
 * Declares suspending calls to create an invoice, look up payment types and pay an invoice by ID,
 * each returning a response DTO.
 */
package payments.data

import payments.dto.GetPaymentTypesResponse
import payments.dto.InvoiceResponse

interface PaymentsRepository {
    suspend fun createInvoice(
        serviceID: Int,
        periodID: Int,
        customSum: Float?,
        paymentType: String?,
    ): InvoiceResponse
    /**
     * All four inputs are nullable here, unlike createInvoice's service and period IDs.
     */
    suspend fun getPaymentTypes(
        serviceID: Int?,
        periodID: Int?,
        customSum: Float?,
        invoiceID: Int?,
    ): GetPaymentTypesResponse
    suspend fun payInvoice(invoiceID: Int): InvoiceResponse
}
