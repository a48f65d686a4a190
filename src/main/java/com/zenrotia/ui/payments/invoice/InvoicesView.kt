/*
 * Display callbacks the invoices screen implements for network errors and progress.
 */
package com.zenrotia.ui.payments.invoice

interface InvoicesView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgress()
    fun hideProgress()
}
