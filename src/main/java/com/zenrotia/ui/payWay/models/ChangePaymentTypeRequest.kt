/*
 * Request body holding an invoice number and a payment type, both with defaults.
 */
package com.zenrotia.ui.payWay.models

class ChangePaymentTypeRequest(
    val invoice: Long = 0,
    val payment_type: String = ""
)
