/*
 * Connects the registration activity to the data model. Each public method starts one request on
 * the model, hands its Disposable to the base class so onStop can cancel it, and routes the result
 * to a view callback. A null result, or an empty type list for business types, becomes a generic
 * error toast instead. Request errors go to onErrorRegister for register and checkEmail, and to
 * onErrorBusinessType for business types.
 */
package com.zenrotia.ui.account.register.presenter;

import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.data.network.api.ApiInterface;
import com.zenrotia.ui.account.register.model.dto.ResponseBusinessTypeModel;
import com.zenrotia.ui.account.register.model.dto.SuccessCheckEmailModel;
import com.zenrotia.ui.account.register.model.dto.SuccessRegisterModel;
import com.zenrotia.ui.account.register.view.RegisterActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter {

    /**
     * Receives every result and error from these requests; it is fixed at construction and used
     * directly inside the observers.
     */
    private final RegisterActivity view;

    public RegisterPresenter(RegisterActivity view, ApiInterface apiService) {
        super(apiService);
        this.view = view;
    }

    /**
     * Passes the registration payload to the model unchanged. The subscription is registered in
     * onSubscribe, before any result arrives, so onStop can cancel a request that is still in
     * flight.
     */
    public void register(Object data){
        dataRepository.registerCompany(data)
                .subscribe(new Observer<SuccessRegisterModel>(){

                    @Override
                    public void onError(Throwable e) {
                        view.onErrorRegister(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(SuccessRegisterModel successRegisterModel) {
                        if (successRegisterModel!=null){
                            view.onRegister(successRegisterModel);
                        }else {
                            view.makeToast(App.Companion.getAppContext()
                                    .getString(R.string.error_title));
                        }
                    }

                    // Nothing happens on completion, because the single result is already handled
                    // in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the email check data to the model unchanged; a failure takes the same onErrorRegister
     * path as registration.
     */
    public void checkEmail(Map<String, Object> data){
        dataRepository.checkEmail(data)
                .subscribe(new Observer<SuccessCheckEmailModel>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onErrorRegister(e);
                    }

                    @Override
                    public void onNext(SuccessCheckEmailModel successCheckEmailModel) {
                        if (successCheckEmailModel!=null){
                            view.onCheckEmail(successCheckEmailModel);
                        }else {
                            view.makeToast(App.Companion.getAppContext()
                                    .getString(R.string.error_title));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the business type list with an empty parameter map.
     */
    public void getBusinessType(){
        dataRepository.getBusinessType(new HashMap<>())
                .subscribe(new Observer<ResponseBusinessTypeModel>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseBusinessTypeModel v) {
                        // Both a null response and an empty getClienTypes list count as failure.
                        // The null check runs first, so getClienTypes is never called on null.
                        if (v!=null && !v.getClienTypes().isEmpty()){
                            view.onBusinessType(v.getClienTypes());
                        }else {
                            view.makeToast(App.Companion.getAppContext()
                                    .getString(R.string.error_title));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onErrorBusinessType(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
