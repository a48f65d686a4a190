/*
 * Fetches package offers. requestPackageOffers triggers onStartLoad, runs getPackageOffers on an
 * IO thread and returns to the main thread to call the abstract hooks. A success hands any
 * non-null result to onLoad before onStopLoad. A failure calls onStopLoad and then onErrorLoad
 * with the NetworkErrorHandler message and showMessage set to true.
 */
package com.zenrotia.ui.payWay;

import com.zenrotia.application.AppStatus;
import com.zenrotia.data.model.network.NetworkErrorHandler;
import com.zenrotia.ui.payWay.models.PackageOffersModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class PackageLoaderAbstract
{
    private Disposable subscription;

    void requestPackageOffers()
    {
        onStartLoad();
        // The field holds only the most recent request, so a second call replaces the reference to
        // any earlier one.
        subscription = AppStatus.getInstance().getApiService()
                .getPackageOffers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result ->
                        {
                            if (result != null)
                                onLoad(result);
                            onStopLoad();
                        },
                        error ->
                        {
                            onStopLoad();
                            onErrorLoad(new NetworkErrorHandler().errorHandler(error).getMessage(), true);
                        });
    }

    abstract void onStartLoad();

    abstract void onStopLoad();

    abstract void onErrorLoad(String errorMessage, boolean showMessage);

    abstract void onLoad(PackageOffersModel packageOffersModel);

    /**
     * Disposes the stored request if it is still active. It does nothing before the first request
     * because the field is still null.
     */
    protected void onDestroyView()
    {
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
    }
}
