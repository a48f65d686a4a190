/*
 * File-private relative endpoint paths for card, payment and finance-phone requests, all sharing
 * one common prefix.
 */
package raltenia.data.network

private const val CARDS_URL = "/api/_/evo_pay/v1/cards"
private const val RALTENIA_PAY_URL = "/api/_/evo_pay/v1/pay"
private const val GET_FINANCE_PHONE_URL = "/api/_/evo_pay/v1/finance_phone"
private const val VERIFY_FINANCE_PHONE_URL = "/api/_/evo_pay/v1/verify_finance_phone"
private const val CONFIRM_FINANCE_PHONE_URL = "/api/_/evo_pay/v1/confirm_finance_phone"
