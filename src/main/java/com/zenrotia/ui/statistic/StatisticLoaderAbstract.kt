/*
 * Fetches hit/host statistics, orders and QuaroDex statistics through two RxJava API services, and
 * hands the results to a subclass through abstract callbacks. Each request does its network work
 * on the io scheduler and delivers results on the Android main thread, so every callback runs on
 * the UI thread. Failures on all three requests go through the same branching. Retrofit
 * HttpExceptions are parsed by NetworkErrorHandler, other errors use their message or a fallback
 * string, and onStopLoad is called before onErrorLoad. The subscriptions are kept in two fields so
 * onDestroyView can dispose of them.
 */
package com.zenrotia.ui.statistic

import android.util.Log
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.OrdersResponse
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceStatisticIO
import com.zenrotia.ui.statistic.models.StatisticModel
import com.zenrotia.ui.statistic.models.StatisticModelIO
import com.zenrotia.ui.statistic.models.StatisticQuaroDexModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

abstract class StatisticLoaderAbstract(
        private val apiService: ApiInterface,
        private val statisticApiService: ApiInterfaceStatisticIO
) {
    private var subscription: Disposable? = null
    /**
     * Shared by requestOrders and requestQuaroDex, and each call overwrites it, so onDestroyView
     * disposes only the most recently started of the two.
     */
    private var subscriptionOrder: Disposable? = null


    companion object {
        private const val TAG = "StatisticLoaderAbstract"
    }

    internal abstract fun onLoad(o: StatisticModel)
    internal abstract fun onLoadIO(o: StatisticModelIO)
    internal abstract fun onLoadOrders(o: OrdersResponse)
    internal abstract fun onLoadQuaroDex(o: StatisticQuaroDexModel)
    internal abstract fun onStartLoad()
    internal abstract fun onStopLoad()
    /**
     * isRetrofit is true only when the error was an HttpException parsed by NetworkErrorHandler.
     */
    internal abstract fun onErrorLoad(error: String?, isRetrofit: Boolean, isHitsHosts: Boolean)


    fun requestHitsHostsIO(period: String, site: String) {
        try {
            // A non-numeric companyId makes parseInt throw before any subscription exists; the
            // outer catch only logs it, so no callback fires, not even onStopLoad.
            val company_id = AppStatus.getInstance().companyId
            subscription =
                statisticApiService.getHitsHostsIO(
                    Integer.parseInt(company_id),
                    period,
                    site
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ o ->
                        if (o != null) {
                            // A null result is dropped, and onStopLoad is not called on success
                            // here, so ending the loading state is left to onLoadIO.
                            onLoadIO(o)
                        }
                    }, { error ->
                        onStopLoad()
                        // Keeps an exception from error parsing or from the callbacks from being
                        // rethrown; it is only logged.
                        try {
                            if (error is HttpException) {
                                val httpError: HttpRespAuthModel = NetworkErrorHandler().errorHandler(error)
                                // Every branch of this request reports isHitsHosts as true.
                                onErrorLoad(httpError.message, true, true)
                            } else if (error.message != null) {
                                onErrorLoad(error.message!!, false, true)
                            } else {
                                onErrorLoad(App.appContext.getString(R.string.something_wrong),
                                    false, true)
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "onError >>> ${e.message}")
                        }
                    })
        } catch (e: Exception) {
            Log.e(TAG, "requestHitsHosts >>> ${e.message}")
        }
    }

    /**
     * Unlike requestQuaroDex, this does not call onStartLoad itself.
     */
    fun requestOrders(params: HashMap<String, Any>) {
        subscriptionOrder =
            apiService.getOrders(1, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ o ->
                    if (o != null) {
                        // Success does not call onStopLoad here, unlike requestQuaroDex.
                        onLoadOrders(o)
                    }
                }, { error ->
                    onStopLoad()
                    try {
                        if (error is HttpException) {
                            val httpError: HttpRespAuthModel = NetworkErrorHandler().errorHandler(error)
                            // An HTTP error here reports isHitsHosts as false, while the other two
                            // branches below still report true.
                            onErrorLoad(httpError.message, true, false)
                        } else if (error.message != null) {
                            onErrorLoad(error.message!!, false, true)
                        } else {
                            onErrorLoad(App.appContext.getString(R.string.something_wrong),
                                false, true)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "onError >>> ${e.message}")
                    }
                })
    }

    fun requestQuaroDex(params: HashMap<String, Any>) {
        // Loading is signalled before subscribing, and it is paired with onStopLoad on both the
        // success path and the error path.
        onStartLoad()
        subscriptionOrder =
            apiService.getStatsQuarodex(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ o ->
                    if (o != null) {
                        onLoadQuaroDex(o)
                    }
                    // Runs even when o is null, so a successful emission always ends the loading
                    // state.
                    onStopLoad()
                }, { error ->
                    onStopLoad()
                    try {
                        if (error is HttpException) {
                            val httpError: HttpRespAuthModel = NetworkErrorHandler().errorHandler(error)
                            onErrorLoad(httpError.message, true, false)
                        } else if (error.message != null) {
                            onErrorLoad(error.message!!, false, true)
                        } else {
                            onErrorLoad(App.appContext.getString(R.string.something_wrong),
                                false, true)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "onError >>> ${e.message}")
                    }
                })
    }


    /**
     * Disposing cancels pending requests so that no callback reaches a destroyed view, and the
     * isDisposed checks make repeated calls do nothing.
     */
    fun onDestroyView() {
        subscription?.let {
            if (!it.isDisposed)
                it.dispose()
        }
        subscriptionOrder?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

}
