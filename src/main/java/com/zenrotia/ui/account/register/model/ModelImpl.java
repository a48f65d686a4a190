/*
 * Implements Model by forwarding each call to ApiInterface. Each result is composed with one
 * shared transformer that subscribes and unsubscribes on the io scheduler and delivers results on
 * the Android main thread.
 */
package com.zenrotia.ui.account.register.model;

import com.zenrotia.data.network.api.ApiInterface;
import com.zenrotia.ui.account.register.model.dto.ResponseBusinessTypeModel;
import com.zenrotia.ui.account.register.model.dto.SuccessCheckEmailModel;
import com.zenrotia.ui.account.register.model.dto.SuccessRegisterModel;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ModelImpl implements Model {

    private final ApiInterface apiInterface;
    /**
     * Stored as a raw type so that applySchedulers can cast the single instance to any item type.
     */
    private final ObservableTransformer schedulersTransformer;


    public ModelImpl(ApiInterface apiService) {
        apiInterface = apiService;
        schedulersTransformer = (ObservableTransformer<Object, Object>) upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }


    @SuppressWarnings("unchecked")
    private <T> ObservableTransformer<T, T> applySchedulers() {
        // The unchecked cast holds because the transformer only moves work between threads and
        // passes items through unchanged.
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }

    @Override
    public Observable<SuccessRegisterModel> registerCompany(Object body) {
        return apiInterface.registerCompany(body)
                .compose(applySchedulers());
    }

    @Override
    public Observable<SuccessCheckEmailModel> checkEmail(Map<String,Object> map) {
        // Served by the checkUser endpoint, not by one named checkEmail.
        return apiInterface.checkUser(map)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ResponseBusinessTypeModel> getBusinessType(Map<String, Object> map) {
        return apiInterface.getBusinessType(map)
                .compose(applySchedulers());
    }
}
