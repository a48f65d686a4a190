/*
 * Payment types with the string codes compared against each option's type field.
 */
package com.zenrotia.ui.orders.payment

enum class PaymentType(val code: String) {
    PAY_LATER("raltenia_later"),
    CASH("cash"),
    COD("cod"),
    NON_CASH("non_cash")
}
