/*
 * Display callbacks the payment screen implements for network errors and progress.
 */
package com.zenrotia.ui.payments.payinvoice

interface PayInvoiceView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgress()
    fun hideProgress()
}
