/*
 * Implements the settings calls by passing each parameter map unchanged to the ApiInterface method
 * of the same name. Every returned Observable gets one shared scheduler transformer, built once in
 * the constructor. Each request therefore subscribes on the io scheduler, delivers its results on
 * the Android main thread and unsubscribes on io. Observers can touch views directly, and nothing
 * starts until a caller subscribes.
 */
package com.zenrotia.ui.settings.model;

import com.zenrotia.data.model.settings.SettingsModel;
import com.zenrotia.data.network.api.ApiInterface;
import com.zenrotia.ui.settings.model.dto.ToggleGetModel;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ModelImpl implements Model {

    private final ApiInterface apiInterface;
    /**
     * Raw type so one instance can serve Observables of any element type; applySchedulers casts it
     * to the generic form each call needs.
     */
    private final ObservableTransformer schedulersTransformer;

    public ModelImpl(ApiInterface apiService) {
        apiInterface = apiService;

        // subscribeOn decides where the API call starts, observeOn decides where onNext and
        // onError reach the caller, and unsubscribeOn moves disposal work off the main thread.
        schedulersTransformer = observable -> ((Observable) observable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * The unchecked cast holds because the transformer only changes threads and passes every item
     * through with its type unchanged.
     */
    @SuppressWarnings("unchecked")
    private <T> ObservableTransformer<T, T> applySchedulers() {
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }

    @Override
    public Observable<ToggleGetModel> setMessageToggle(Map<String, Object> params) {
        return apiInterface.setMessageToggle(params).compose(applySchedulers());
    }

    @Override
    public Observable<ToggleGetModel> setChatToggle(Map<String, Object> params) {
        return apiInterface.setChatToggle(params).compose(applySchedulers());
    }

    @Override
    public Observable<SettingsModel> getSettings(Map<String, Object> params) {
        return apiInterface.getSettings(params).compose(applySchedulers());
    }

    @Override
    public Observable<ToggleGetModel> setOrderToggle(Map<String, Object> params) {
        return apiInterface.setOrderToggle(params).compose(applySchedulers());
    }

    @Override
    public Observable<ToggleGetModel> setOrderNotifyToggle(Map<String, Object> params) {
        return apiInterface.setOrderNotifyToggle(params).compose(applySchedulers());
    }

    @Override
    public Observable<ToggleGetModel> setMessageNotifyToggle(Map<String, Object> params) {
        return apiInterface.setMessageNotifyToggle(params).compose(applySchedulers());
    }


}
