/*
 * Fetches payment types. requestPaymentsTypes calls onStartLoad, runs getPaymentTypes on an IO
 * thread and delivers to the subclass hooks on the main thread. On success a non-null result goes
 * to onLoad, then onStopLoad runs. On error onStopLoad runs first, then onErrorLoad with the
 * NetworkErrorHandler message and showMessage true.
 */
package com.zenrotia.ui.payWay;

import com.zenrotia.application.AppStatus;
import com.zenrotia.data.model.network.NetworkErrorHandler;
import com.zenrotia.ui.payWay.models.PaymentTypesModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public abstract class CreateBillLoaderAbstract
{
    private Disposable subscription;

    void requestPaymentsTypes(HashMap<String, Object> map, boolean isClub)
    {
        onStartLoad();
        // Only the latest subscription is kept. A second request overwrites the field, so
        // onDestroyView can dispose only the newest one.
        subscription = AppStatus.getInstance().getApiService()
                .getPaymentTypes(map)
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

    abstract void onLoad(PaymentTypesModel result);

    protected void onDestroyView()
    {
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
    }
}
