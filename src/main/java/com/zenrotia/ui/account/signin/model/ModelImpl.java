/*
 * Implements Model by forwarding each call and its parameter map to ApiInterface. Each result is
 * wrapped in one of two shared transformers, so the request subscribes on the io scheduler and
 * delivers on the Android main thread. Nothing is sent until the caller subscribes, because
 * compose only wraps the source.
 */
package com.zenrotia.ui.account.signin.model;

import com.zenrotia.data.model.settings.SettingsModel;
import com.zenrotia.data.network.api.ApiInterface;
import com.zenrotia.ui.account.signin.model.dto.SignInRes;
import com.zenrotia.ui.payWay.models.PowerPrefixResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ModelImpl implements Model {
    private final ApiInterface apiInterface;
    /**
     * Built once in the constructor and reused by every Observable call; it is stored raw so that
     * one instance can serve any element type.
     */
    private final ObservableTransformer schedulersTransformer;
    private final SingleTransformer schedulersSingleTransformer;

    public ModelImpl(ApiInterface apiService) {
        apiInterface    = apiService;
        // subscribeOn(io) keeps the network work off the main thread, observeOn hands the results
        // to the main thread, and unsubscribeOn moves disposal back onto io.
        schedulersTransformer = observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
        schedulersSingleTransformer = single -> single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * The unchecked cast holds at runtime because the transformer only changes schedulers and
     * never touches the elements, so under erasure one instance fits every T.
     */
    private <T> ObservableTransformer<T, T> applySchedulers() {
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }

    private <T> SingleTransformer<T, T> applySingleSchedulers() {
        return (SingleTransformer<T, T>) schedulersSingleTransformer;
    }

    /**
     * login_v3 and getSettings return Observable and so use the Observable transformer; the other
     * seven methods return Single.
     */
    @Override
    public Observable<SignInRes> login_v3(Map<String, Object> params) {
        return apiInterface.loginV3(params).compose(applySchedulers());
    }

    @Override
    public Single<PowerPrefixResponse> getPowerPrefix() {
        return apiInterface.getPowerPrefix().compose(applySingleSchedulers());
    }

    @Override
    public Single<SignInRes> signInStepOneV5(Map<String, Object> params) {
        return apiInterface.signInStepOneV5(params).compose(applySingleSchedulers());
    }

    @Override
    public Single<SignInRes> signInStepTwoV5(Map<String, Object> params) {
        return apiInterface.signInStepTwoV5(params).compose(applySingleSchedulers());
    }

    @Override
    public Single<SignInRes> signInStepOne(Map<String, Object> params) {
        return apiInterface.signInStepOne(params).compose(applySingleSchedulers());
    }

    @Override
    public Single<SignInRes> signInStepTwo(Map<String, Object> params) {
        return apiInterface.signInStepTwo(params).compose(applySingleSchedulers());
    }

    @Override
    public Single<SignInRes> signInSendSmsToken(Map<String, Object> params) {
        return apiInterface.signInSendSmsToken(params).compose(applySingleSchedulers());
    }

    @Override
    public Single<SignInRes> signInSaveVerifiedPhone(Map<String, Object> params) {
        return apiInterface.signInSaveVerifiedPhone(params).compose(applySingleSchedulers());
    }

    @Override
    public Observable<SettingsModel> getSettings(Map<String, Object> params) {
        return apiInterface.getSettings(params).compose(applySchedulers());
    }
}
