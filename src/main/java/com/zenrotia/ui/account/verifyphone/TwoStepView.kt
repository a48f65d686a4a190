/*
 * Shows connectivity and error messages and toggles the progress indicator during verification.
 */
package com.zenrotia.ui.account.verifyphone

interface TwoStepView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgress()
    fun hideProgress()
}
