/*
 * Declares account operations, each returning an RxJava Single, for password restore, two-step
 * sign-in, phone verification and extra account data; AccountInteractor is the implementation
 * shown.
 */
package com.zenrotia.domain.interactor.account

import com.zenrotia.ui.account.additionalinfo.AdditionalInfoModel
import com.zenrotia.ui.account.models.BaseResponse
import com.zenrotia.ui.account.restore.passwordModels.BasePasswordResponse
import com.zenrotia.ui.account.restore.passwordModels.ForgotPasswordRequest
import com.zenrotia.ui.account.restore.passwordModels.PasswordVerificationResponse
import com.zenrotia.ui.account.restore.passwordModels.ResendSmsRequest
import com.zenrotia.ui.account.restore.passwordModels.SetPasswordByCodePOWRequest
import com.zenrotia.ui.account.restore.passwordModels.SetPasswordByCodeRequest
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationPOWRequest
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationRequest
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.ui.payWay.models.PowerAllPrefixModel
import com.zenrotia.ui.payWay.models.PowerPrefixResponse

import io.reactivex.Single

interface IAccountInteractor {

    fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Single<BasePasswordResponse>

    fun setPasswordByCode(setPasswordByCodeRequest: SetPasswordByCodeRequest): Single<PasswordVerificationResponse>

    /**
     * The V5 restore methods take the POW request types but share the response type of their older
     * counterparts.
     */
    fun setPasswordByCodeV5(setPasswordByCodeRequest: SetPasswordByCodePOWRequest): Single<PasswordVerificationResponse>

    fun smsTokenVerification(smsTokenVerificationRequest: SmsTokenVerificationRequest): Single<PasswordVerificationResponse>

    fun smsTokenVerificationV5(smsTokenVerificationRequest: SmsTokenVerificationPOWRequest): Single<PasswordVerificationResponse>

    fun resendSmsCode(resendSmsRequest: ResendSmsRequest): Single<BasePasswordResponse>

    /**
     * Prefix data comes back as PowerPrefixResponse, while the V5 sign-in steps take a
     * PowerAllPrefixModel whose entries AccountInteractor merges into the request body.
     */
    fun getPowerPrefix():Single<PowerPrefixResponse>

    fun signInStepOneV5(email: String, password: String, prefixes: PowerAllPrefixModel):Single<SignInRes>

    /**
     * sms_token is a non-null String; AccountInteractor treats an empty value as absent.
     */
    fun signInStepTwoV5(email: String, password: String, sms_token: String,prefixes: PowerAllPrefixModel):Single<SignInRes>

    /**
     * The non-V5 sign-in steps have no prefixes parameter, yet AccountInteractor still sends them
     * to the V5 endpoints.
     */
    fun signInStepOne(email: String, password: String):Single<SignInRes>

    fun signInStepTwo(email: String, password: String, sms_token: String):Single<SignInRes>

    fun signInSendSmsToken(phone:String):Single<SignInRes>

    /**
     * Pairs with signInSendSmsToken, taking the phone again together with a code.
     */
    fun signInSaveVerifiedPhone(phone: String,code: String): Single<SignInRes>

    fun additionalAccountInformation(additional_info: AdditionalInfoModel): Single<BaseResponse>
}
