/*
 * Fetches payment types for a parameter map and reports each stage to abstract callbacks that a
 * subclass supplies. onStartLoad runs first, getPaymentTypes runs on the io scheduler and results
 * arrive on the main thread. On success, a non-null model goes to onLoad and then onStopLoad runs.
 * On failure, onStopLoad runs before onErrorLoad gets the handled message with isRetrofit true.
 */
package com.zenrotia.ui.payWay

import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.payWay.models.PaymentTypesModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class CreateBillLoaderNewAbstract(private val apiService: ApiInterface) {
    private var subscription: Disposable? = null

    fun requestPaymentsTypes(map: HashMap<String, Any>) {
        onStartLoad()
        // Overwriting the field keeps only the latest request, so onDestroyView can cancel only
        // that one.
        subscription = apiService
            .getPaymentTypes(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                model?.let { onLoad(it) }
                onStopLoad()
            }, {
                onStopLoad()
                val error = NetworkErrorHandler().errorHandler(it)
                onErrorLoad(error.message, true)
            })
    }

    abstract fun onStartLoad()
    abstract fun onLoad(model: PaymentTypesModel?)
    abstract fun onStopLoad()
    abstract fun onErrorLoad(error: String?, isRetrofit: Boolean)

    protected fun onDestroyView() {
        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose()
        }
    }

}
