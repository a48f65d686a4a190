/*
 * Provides the same disposable handling as the settings-package base, but uses the
 * settings-package Model and implements the settings-package Presenter. Subclasses register
 * subscriptions with addSubscription, and onStop disposes all of them while keeping the container
 * reusable.
 */
package com.zenrotia.ui.store.presenter;

import com.zenrotia.ui.settings.model.Model;
import com.zenrotia.ui.settings.model.ModelImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter class that contains basic presenter methods interaction.
 */

public abstract class BasePresenter implements com.zenrotia.ui.settings.presenter.Presenter {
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
