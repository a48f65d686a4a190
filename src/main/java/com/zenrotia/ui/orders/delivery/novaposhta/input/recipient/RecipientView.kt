/*
 * Callbacks for progress, note status, lost network and error messages.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.recipient

interface RecipientView {

    fun showProgress()

    fun onNote(status: Boolean)

    fun hideProgress()

    fun noNetwork()

    fun showError(resId: Int)

    fun showError(text: String)
}
