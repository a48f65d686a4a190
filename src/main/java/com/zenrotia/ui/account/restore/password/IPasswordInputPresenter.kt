/*
 * Actions the password screen asks of its presenter: live validation, submitting through the SMS
 * or e-mail flow, and error handling.
 */
package com.zenrotia.ui.account.restore.password

import com.zenrotia.R
import com.zenrotia.ui.account.restore.ErrorType

interface IPasswordInputPresenter {
    fun validate(password: String)
    fun onPasswordSmsChanges(password: String)
    fun onPasswordEmailChanges(password: String)
    fun handleNetworkError(error: Throwable, resId: Int = R.string.error_fetch_data): ErrorType
}
