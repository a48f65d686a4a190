/*
 * Base for register-screen presenters: it builds the data model from the API service and collects
 * each Rx subscription so that onStop can cancel them together.
 */
package com.zenrotia.ui.account.register.presenter;

import com.zenrotia.data.network.api.ApiInterface;
import com.zenrotia.ui.account.register.model.Model;
import com.zenrotia.ui.account.register.model.ModelImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter implements Presenter {

    private final CompositeDisposable compositeSubscription=new CompositeDisposable();

    protected Model dataRepository;

    public BasePresenter(ApiInterface apiService) {
        this.dataRepository = new ModelImpl(apiService);
    }

    protected void addSubscription(Disposable subscription) {
        compositeSubscription.add(subscription);
    }

    @Override
    public void onStop() {
        // clear() disposes every collected subscription but leaves the container usable, so later
        // requests can still add new ones.
        compositeSubscription.clear();
    }
}
