package ua.midanor.b2b.payments.data

import ua.midanor.b2b.payments.dto.GetPaymentTypesResponse
import ua.midanor.b2b.payments.dto.InvoiceResponse

interface PaymentsRepository {
    suspend fun getPaymentTypes(serviceID: Int?, periodID: Int?, customSum: Float?, invoiceID: Int?): GetPaymentTypesResponse
    /**
     * serviceID and periodID are required here; customSum and paymentType may be null.
     */
    suspend fun createInvoice(serviceID: Int, periodID: Int, customSum: Float?, paymentType: String?): InvoiceResponse
    suspend fun payInvoice(invoiceID: Int): InvoiceResponse
}
