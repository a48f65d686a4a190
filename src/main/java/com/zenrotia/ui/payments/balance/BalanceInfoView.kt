/*
 * Callbacks a screen implements to show progress, lost connection, and errors given by resource id
 * or text.
 */
package com.zenrotia.ui.payments.balance

interface BalanceInfoView {
    fun showProgress()

    fun hideProgress()

    fun noNetwork()

    fun showError(resId: Int)

    fun showError(text: String)
}
