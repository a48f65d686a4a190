/*
 * Screen callbacks for progress, error display by resource id or text, and offline state.
 */
package com.zenrotia.ui.goods.presence

interface PresenceView {
    fun showProgress()
    fun hideProgress()
    fun showError(resId: Int)
    fun showError(text: String)
    fun noNetwork()
}
