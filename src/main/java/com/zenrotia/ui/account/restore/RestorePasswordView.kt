/*
 * Screen callbacks RestorePasswordActivity implements, on top of BaseView's error and no-network
 * messages.
 */
package com.zenrotia.ui.account.restore

interface RestorePasswordView : BaseView {
    fun showRestorePasswordView()
    fun showSMSVerificationCodeView()
    fun showEmailVerificationView(login: String)
    fun onSuccess(text: String)
}
