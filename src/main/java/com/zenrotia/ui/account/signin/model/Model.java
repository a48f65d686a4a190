/*
 * Declares the sign-in data calls, each taking a parameter map and returning an RxJava Single or
 * Observable, with steps one and two offered in both plain and V5 forms.
 */
package com.zenrotia.ui.account.signin.model;

import com.zenrotia.data.model.settings.SettingsModel;
import com.zenrotia.ui.account.signin.model.dto.SignInRes;
import com.zenrotia.ui.payWay.models.PowerPrefixResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

public interface Model {

    Single<SignInRes> signInStepOneV5(Map<String, Object> params);

    Single<SignInRes> signInStepTwoV5(Map<String, Object> params);

    Observable<SignInRes> login_v3(Map<String, Object> params);

    /**
     * getPowerPrefix is the only call without parameters; in the sign-in presenter its answer
     * picks between the V5 and plain step methods.
     */
    Single<PowerPrefixResponse> getPowerPrefix();

    Single<SignInRes> signInStepOne(Map<String, Object> params);

    Single<SignInRes> signInStepTwo(Map<String, Object> params);

    Single<SignInRes> signInSendSmsToken(Map<String, Object> params);

    Single<SignInRes> signInSaveVerifiedPhone(Map<String, Object> params);

    Observable<SettingsModel> getSettings(Map<String, Object> params);

}
