/*
 * Maps each notification category to the messageType string a notification carries, which the
 * presenter matches to decide where a tap leads.
 */
package com.zenrotia.ui.notifications

enum class NotificationsType(val code: String) {
    CustomWithUrl("custom_with_url"),
    NewOrder("merchant_new_order"),
    PaidOrder("merchant_new_paid_order"),
    NoBalance("merchant_no_balance"),
    OutOfCredit("merchant_out_of_credit"),
    OutOfCreditDays("merchant_out_of_credit_days"),
    LowCreditLimit("merchant_low_credit_limit"),
    LowCreditDays("merchant_low_credit_days"),
    UnpaidInvoice("unpaid_invoice")
}
