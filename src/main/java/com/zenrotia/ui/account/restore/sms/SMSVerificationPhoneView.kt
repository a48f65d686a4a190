/*
 * Callbacks the presenter drives on the SMS code screen: the validation outcome, errors given as
 * text or resource id, routing to account or password choice, and the resend countdown.
 */
package com.zenrotia.ui.account.restore.sms

import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationUserModel
import java.util.ArrayList

interface SMSVerificationPhoneView {
    fun onValidateSuccess()
    fun noNetwork()
    fun showError(reason: String)
    fun showError(resId: Int)
    fun onValidateError(resId: Int)
    fun onChooseAccount(response: ArrayList<SmsTokenVerificationUserModel>)
    fun onChoosePassword(userId: Int, authCode: String, phone: String)
    fun showErrorInputCode(code: Int)
    fun updateResendSmsTimer(secondsLeft: Long)
    fun hideResendSmsTimer()
    fun showResendSmsTimer()
}
