/*
 * Declares the progress, error and no-network callbacks a screen implements.
 */
package com.zenrotia.ui.opinions

interface OpinionsView {

    fun showProgress()

    fun hideProgress()

    fun showError(resId: Int)

    fun showError(text: String)

    fun noNetwork()

}
