/*
 * Gives presenters one CompositeDisposable and a Model from the signin package. Subclasses
 * register each subscription through addSubscription. onStop clears the container, disposing
 * everything registered so far while leaving it usable for later subscriptions.
 */
package com.zenrotia.ui.settings.presenter;

import com.zenrotia.ui.account.signin.model.Model;
import com.zenrotia.ui.account.signin.model.ModelImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter class that contains basic presenter methods interaction.
 */

public abstract class BasePresenter implements Presenter {
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();
    protected Model dataRepository = new ModelImpl();

    protected void addSubscription(Disposable disposable) {
        compositeSubscription.add(disposable);
    }

    @Override
    public void onStop() {
        compositeSubscription.clear();
    }
}
