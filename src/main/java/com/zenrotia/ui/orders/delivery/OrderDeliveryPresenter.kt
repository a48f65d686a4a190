/*
 * ViewModel-backed presenter that runs delivery requests through OrdersInteractor and forwards
 * results to a bound OrderDeliveryView. The view is attached with bindView and detached with
 * unbindView, which also runs when the ViewModel is cleared. Every callback goes through the
 * nullable view, so results that arrive after unbinding are dropped. Each request shows progress,
 * passes the response on only when isSuccess is true, hides progress, and sends failures to
 * handleError. All subscriptions share one composite, so unbinding cancels every pending request.
 */
package com.zenrotia.ui.orders.delivery

import android.util.Log

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.ErrorModel
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.ItemOrderRequest
import com.zenrotia.domain.interactor.orders.OrdersInteractor

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

class OrderDeliveryPresenter(private val ordersInteractor: OrdersInteractor) : ViewModel(),
    IOrderDeliveryPresenter {

    private val subscriptions = CompositeDisposable()
    private val searchSubject = PublishSubject.create<ItemOrderRequest>()
    private var view: OrderDeliveryView? = null
    private var isLoading = false

    companion object {
        const val TAG = "OrderDeliveryView"
    }

    fun isLoading(): Boolean = isLoading

    fun bindView(_view: OrderDeliveryView) {
        this.view = _view
    }

    /**
     * Pending requests are cancelled; the composite stays usable, so requests started after
     * binding again still deliver.
     */
    fun unbindView() {
        this.view = null
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun getDeliveryOptions(cart_id: Long) {
        view?.showProgress()
        subscriptions.add(ordersInteractor.getDeliveryOptions(cart_id)
            .subscribe({
                isLoading = false
                // A response with isSuccess false only hides progress: nothing is shown and
                // handleError is not called.
                if (it.isSuccess) {
                    this.view?.onDeliveryOptions(it)
                }
                this.view?.hideProgress()
            }, {
                isLoading = false
                this.view?.hideProgress()
                handleError(it)
            }))
    }

    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()

        // NoNetworkException gets only noNetwork. Any other error gets showError with the
        // handler's message, and also showErrorToParse when that message parses as ErrorModel
        // JSON.
        when (throwable) {
            is NoNetworkException -> this.view?.noNetwork()
            else -> {
                val errorModel = NetworkErrorHandler().errorHandler(throwable)
                // If parsing fails, the error is only logged, and showError still runs below.
                try {
                    val mError = Gson().fromJson(errorModel.message, ErrorModel::class.java)
                    view?.showErrorToParse(mError)
                } catch (ex: Exception) {
                    Log.e(TAG, "handleError >>> " + ex.message)
                }

                view?.showError(errorModel.message)
            }
        }
    }

    override fun getDeliveryInfo(order_id: Long) {
        view?.showProgress()
        subscriptions.add(ordersInteractor.getDeliveryInfo(order_id)
            .subscribe({
                isLoading = false
                if (it.isSuccess) {
                    // A successful response without delivery_fields does nothing beyond hiding
                    // progress.
                    if (it.delivery_fields != null) {
                        this.view?.onDeliveryInfo(it.delivery_fields!!)
                    }
                }
                this.view?.hideProgress()
            }, {
                isLoading = false
                this.view?.hideProgress()
                handleError(it)
            }))
    }

    override fun setDeliveryInfo(editOrderMap: HashMap<String, Any>, typeName: String?) {
        view?.showProgress()
        subscriptions.add(ordersInteractor.setDeliveryInfo(editOrderMap)
            .subscribe({
                isLoading = false
                if (it.isSuccess) {
                    // typeName is not sent with the request. It is only handed back to the view
                    // together with the response.
                    this.view?.onSetDeliveryInfo(it, typeName)
                }
                this.view?.hideProgress()
            }, {
                isLoading = false
                this.view?.hideProgress()
                handleError(it)
            }))
    }
}
