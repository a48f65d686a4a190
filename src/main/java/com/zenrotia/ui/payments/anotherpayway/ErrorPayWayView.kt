/*
 * Callbacks a screen implements for progress, errors, and no network.
 */
package com.zenrotia.ui.payments.anotherpayway

interface ErrorPayWayView {

    fun showProgress()

    fun hideProgress()

    fun showError(resId: Int)

    fun showError(text: String)

    fun noNetwork()

}
