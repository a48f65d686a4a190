/*
 * Wraps the account and sign-in endpoints of ApiInterface as RxJava Singles for sign-in, phone
 * verification and password restore. All methods but getPowerPrefix first ask
 * NetworkServiceImplKoin whether the device is connected; if not they return
 * Single.error(NoNetworkException) without touching the API, otherwise they compose the API call
 * with an ExecutorSingleTransformer built from executorService. The check runs when the method is
 * called, not when the Single is subscribed, so a Single created offline fails even if subscribed
 * after the network returns. Sign-in methods build their request bodies as string-keyed maps.
 */
package com.zenrotia.domain.interactor.account

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin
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

/**
 * Holds no state of its own beyond the three injected collaborators, and each call builds a fresh
 * ExecutorSingleTransformer.
 */
class AccountInteractor(private val apiInterface: ApiInterface, private val executorService: ExecutorService, private val networkService: NetworkServiceImplKoin) : IAccountInteractor {


    /**
     * The offline error reaches the subscriber's onError rather than being thrown from this
     * method.
     */
    override fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Single<BasePasswordResponse> {

        return if (networkService.isConnected()) {

            apiInterface.forgotPassword(forgotPasswordRequest)
                .compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }

    }

    /**
     * As with the other restore calls, the request object is forwarded untouched; only the V5
     * variants differ in request type and endpoint.
     */
    override fun setPasswordByCode(setPasswordByCodeRequest: SetPasswordByCodeRequest): Single<PasswordVerificationResponse> {

        return if (networkService.isConnected()) {

            apiInterface.setPasswordByCode(setPasswordByCodeRequest).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }


    }
    override fun setPasswordByCodeV5(setPasswordByCodeRequest: SetPasswordByCodePOWRequest): Single<PasswordVerificationResponse> {

        return if (networkService.isConnected()) {

            apiInterface.setPasswordByCodeV5(setPasswordByCodeRequest).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    override fun smsTokenVerification(smsTokenVerificationRequest: SmsTokenVerificationRequest): Single<PasswordVerificationResponse> {

        return if (networkService.isConnected()) {

            apiInterface.smsTokenVerification(smsTokenVerificationRequest).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }

    }
    override fun smsTokenVerificationV5(smsTokenVerificationRequest: SmsTokenVerificationPOWRequest): Single<PasswordVerificationResponse> {

        return if (networkService.isConnected()) {

            apiInterface.smsTokenVerificationV5(smsTokenVerificationRequest).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }

    }


    /**
     * Resend yields the same BasePasswordResponse type as forgotPassword, not
     * PasswordVerificationResponse.
     */
    override fun resendSmsCode(resendSmsRequest: ResendSmsRequest): Single<BasePasswordResponse> {

        return if (networkService.isConnected()) {

            apiInterface.resendSmsCode(resendSmsRequest).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }

    }

    /**
     * Skips the connectivity check the other methods make and always goes straight to the API.
     */
    override fun getPowerPrefix(): Single<PowerPrefixResponse> {
        return apiInterface.getPowerPrefix().compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * The body holds email, password, a fixed client_name and every prefix entry; putAll runs
     * last, so a prefix key equal to one of those three would overwrite it.
     */
    override fun signInStepOneV5(email: String, password: String,prefixes: PowerAllPrefixModel): Single<SignInRes> {
        val model = HashMap<String, Any>()
        model["email"] = email
        model["password"] = password
        model["client_name"] = "android/cabinet_app"
        model.putAll(prefixes.toMap())

        // The map is built before the connectivity check, so it is assembled even when the call
        // ends in NoNetworkException.
        return if (networkService.isConnected()) {
            apiInterface.signInStepOneV5(model).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    override fun signInStepTwoV5(email: String, password: String, sms_token: String,prefixes: PowerAllPrefixModel): Single<SignInRes> {
        val model = HashMap<String, Any?>()
        model["email"] = email
        model["password"] = password
        // An empty sms_token leaves the key out instead of sending an empty string, e.g. sms_token
        // "" yields a body of only email, password, client_name and the prefix entries.
        if(sms_token.isNotEmpty()) {
            model["sms_token"] = sms_token
        }
        model["client_name"] = "android/cabinet_app"
        model.putAll(prefixes.toMap())
        return if (networkService.isConnected()) {
            apiInterface.signInStepTwoV5(model).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    /**
     * Same body as signInStepOneV5 without prefix entries, sent to the same signInStepOneV5
     * endpoint.
     */
    override fun signInStepOne(email: String, password: String): Single<SignInRes> {
        val model = HashMap<String, Any>()
        model["email"] = email
        model["password"] = password
        model["client_name"] = "android/cabinet_app"

        return if (networkService.isConnected()) {
            apiInterface.signInStepOneV5(model).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    /**
     * Mirrors signInStepTwoV5 minus the prefixes and hits the same V5 endpoint; an empty sms_token
     * is again omitted.
     */
    override fun signInStepTwo(email: String, password: String, sms_token: String): Single<SignInRes> {
        val model = HashMap<String, Any?>()
        model["email"] = email
        model["password"] = password

        if(sms_token.isNotEmpty()) {
            model["sms_token"] = sms_token
        }
        model["client_name"] = "android/cabinet_app"
        return if (networkService.isConnected()) {

            apiInterface.signInStepTwoV5(model).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }
    /**
     * The map carries only the phone number.
     */
    override fun signInSendSmsToken(phone: String): Single<SignInRes> {
        val model = HashMap<String, Any>()
        model["phone"] = phone

        return if (networkService.isConnected()) {
            apiInterface.signInSendSmsToken(model).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }
    override fun signInSaveVerifiedPhone(phone: String,code: String): Single<SignInRes> {
        val model = HashMap<String, Any>()
        model["phone"] = phone
        // The verification code goes under sms_token, the key the sign-in steps also use for
        // codes.
        model["sms_token"] = code
        return if (networkService.isConnected()) {
            apiInterface.signInSaveVerifiedPhone(model).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    /**
     * No fields are added or checked here; the model goes to the API as given.
     */
    override fun additionalAccountInformation(additional_info: AdditionalInfoModel): Single<BaseResponse> {
        return if (networkService.isConnected()) {
            apiInterface.additionalAccountInformation(additional_info)
                .compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }

    }

}
