/*
 * Contract for the SMS code step of account restore: it validates input, verifies the code,
 * resends it, and maps failures to messages.
 */
package com.zenrotia.ui.account.restore.sms

import com.zenrotia.R
import com.zenrotia.ui.account.restore.ErrorType

interface ISMSVerificationPhonePresenter {
    fun validate(smsCode: String)
    fun onVerificationCode(phone: String, smsToken: String)
    fun resendCode(phone: String)
    fun handleError(throwable: Throwable): String
    fun resendCode1(phone: String)
    /**
     * The default resource id is declared here, so presenter calls that omit resId, such as
     * handleNetworkError(e), fall back to R.string.error_fetch_data.
     */
    fun handleNetworkError(error: Throwable, resId: Int = R.string.error_fetch_data): ErrorType
}
