/*
 * Callbacks the presenter uses to show validation results, errors, lost connectivity and the
 * restored profile.
 */
package com.zenrotia.ui.account.restore.password

interface PasswordInputView {

    fun showError(text: String)

    fun showError(resId: Int)

    fun noNetwork()

    fun onValidateError(resId: Int)

    fun onValidateSuccess()

    fun showProfile(login: String, password: String)
}
