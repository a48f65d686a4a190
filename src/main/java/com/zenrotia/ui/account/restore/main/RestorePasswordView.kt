/*
 * Callbacks the restore presenter uses to show validation, errors, lost connection and request
 * success.
 */
package com.zenrotia.ui.account.restore.main

interface RestorePasswordView {
    fun onValidateError(resId: Int)
    fun onValidateError(text: String?)
    fun onValidateSuccess()
    fun showError(resId: Int)
    fun showError(text: String)
    fun noNetwork()
    fun onForgotPasswordRequestSuccess(login: String)
}
