/*
 * Declares the presenter calls for validating a login and requesting a password reset.
 */
package com.zenrotia.ui.account.restore.main

import com.zenrotia.R

interface IRestorePasswordPresenter {
    fun validate(login: String)
    fun handleNetworkError(throwable: Throwable?, defaultChatMessage: Int = R.string.error_fetch_data)
    fun onForgotPassword(login: String)
}
