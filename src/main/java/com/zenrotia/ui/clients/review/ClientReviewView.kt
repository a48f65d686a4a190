/*
 * Callbacks through which the presenter reports request progress and outcomes.
 */
package com.zenrotia.ui.clients.review

interface ClientReviewView {

    fun showError(resId: Int)
    fun hideProgress()

    fun showProgress()

    fun noNetwork()

    fun showError(text: String)

    fun success()
}
