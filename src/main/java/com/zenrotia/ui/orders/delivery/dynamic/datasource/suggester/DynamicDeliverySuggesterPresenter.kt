/*
 * Loads the selectable rows for a delivery form field from a remote data source and hands them to
 * a bound view. loadData merges the request parameters, picks the GET or POST interactor call from
 * dataSource.method, and subscribes. On success it flattens the response's data map into one row
 * list; on failure it routes to handleError. The view reference and the subscription container are
 * shared state: bindView must precede loadData for results to be shown, and unbindView, also run
 * from onCleared, drops the view and cancels pending requests.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.ui.orders.delivery.dynamic.datasource.models.DataResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import ua.midanor.b2b.delivery.dto.fields.DataSource

class DynamicDeliverySuggesterPresenter(
        private val deliveryInteractor: DeliveryInteractor
) : ViewModel(), IDynamicDeliverySuggesterPresenter {

    companion object {
        const val TAG = "DynamicDeliverySuggesterPresenter"
    }

    /**
     * Nullable so callbacks arriving after unbindView are dropped by the safe calls.
     */
    private var view: DynamicDeliverySuggesterView? = null
    /**
     * clear() disposes the held subscriptions but keeps the container usable, so later loadData
     * calls can still add to it.
     */
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    fun bindView(_view: DynamicDeliverySuggesterView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // Cancels in-flight requests so no success or error callback runs after unbinding.
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun loadData(dataSource: DataSource, parameters: HashMap<String, String>?) {

        view?.showProgressBar()

        // Request parameters: the data source's prepared ones, overridden by the caller's
        val _parameters = HashMap<String, Any>()
        dataSource.prepared_parameters?.entries?.forEach { parameter ->
            _parameters[parameter.key] = parameter.value
        }
        // Caller entries are written last, so on a duplicate key they win: prepared {city: "1",
        // limit: "10"} plus caller {city: "5"} gives {city: "5", limit: "10"}.
        parameters?.entries?.forEach { parameter ->
            _parameters[parameter.key] = parameter.value
        }

        // The comparison is exact and case-sensitive. "get" or a null method falls to null, and
        // then no request starts.
        val observable: Single<DataResponse>? = when {
            dataSource.method == "GET" -> {
                // url and data_key are asserted non-null. A null throws from loadData itself, not
                // through the error callback.
                deliveryInteractor.getDynamicDeliverySelectData(dataSource.url!!, _parameters, dataSource.data_key!!)
            }
            dataSource.method == "POST" -> {
                deliveryInteractor.postDynamicDeliverySelectData(dataSource.url!!, _parameters, dataSource.data_key!!)
            }
            else -> null
        }

        observable?.let { single ->
            val subscription = single.subscribe({
                // Every list in data is appended in map order and the keys are dropped: {"a": [r1,
                // r2], "b": [r3]} becomes [r1, r2, r3]. A null data map still reaches showData as
                // an empty list.
                val items = ArrayList<HashMap<String, Any>>()

                it.data?.let { list ->
                    list.values.forEach { hashMapArrayList ->
                        items.addAll(hashMapArrayList)
                    }
                }

                view?.showData(items)
                view?.hideProgressBar()
            }, {
                view?.hideProgressBar()
                handleError(it)
            })

            subscriptions.add(subscription)
        }

    }

    override fun handleError(throwable: Throwable) {
        // A missing network gets its own view callback. Any other error is turned into a message
        // by NetworkErrorHandler and shown as text.
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val model = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(model.message)
        }
    }

}
