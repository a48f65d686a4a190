/*
 * Screen callbacks for missing network, progress display and error messages.
 */
package com.zenrotia.ui.goods.discount

interface DiscountView {

    fun noNetwork()

    fun showProgress()

    fun hideProgress()

    fun showError(resId: Int)

    fun showError(text: String)
}
