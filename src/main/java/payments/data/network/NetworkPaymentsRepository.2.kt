package payments.data.network

/**
 * Relative paths, all under the same invoice v2 prefix.
 */
private const val CREATE_INVOICE_URL = "/api/_/invoice/v2/create_invoice"
private const val PAYMENT_TYPE_URL = "/api/_/invoice/v2/change_payment_type"
private const val PAY_INVOICE_URL = "/api/_/invoice/v2/change_payment_type"
