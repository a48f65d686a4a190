/*
 * A ViewModel that runs the order detail screen: each action shows progress on the bound view,
 * calls OrdersInteractor, and sends the Rx result to a view callback or to one of two shared error
 * handlers. All requests go into one CompositeDisposable, and every view call uses the nullable
 * view reference, so results that arrive while no view is bound are dropped. bindView must be
 * called before actions for their results to be seen. A status change with refund first calls the
 * refund endpoint and only then updates the status. Adding several products works one product per
 * round trip, with the view starting each next round.
 */
package com.zenrotia.ui.orders.info

import android.annotation.SuppressLint
import android.util.Log

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.CartItemModel
import com.zenrotia.data.model.network.orders.GetOrderStatusModel
import com.zenrotia.data.model.network.orders.ItemOrderRequest
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.SaveOrderModel
import com.zenrotia.data.model.network.orders.SetDiscountRequest
import com.zenrotia.data.model.network.orders.SetOptionsModel
import com.zenrotia.data.model.network.orders.SetOrderNoteRequest
import com.zenrotia.data.model.network.orders.SetOrderStatusModel
import com.zenrotia.data.model.network.orders.SetRequestProductModel
import com.zenrotia.data.model.network.orders.StatusOrderModel
import com.zenrotia.domain.interactor.orders.OrdersInteractor

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

class OrderInfoPresenter(private val ordersInteractor: OrdersInteractor): ViewModel(), IOrderInfoPresenter {

    /**
     * Holds every request started here, so clearing it in unbindView cancels them all at once.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Null until bindView and again after unbindView; each callback uses a safe call, so a missing
     * view turns the update into a no-op.
     */
    private var view: OrderInfoView? = null
    private val searchSubject = PublishSubject.create<ItemOrderRequest>()

    /**
     * Set true when a quantity change starts; reset in the response handlers and in both error
     * handlers, so callers can read it but only this class writes it.
     */
    var isLoading: Boolean = false
        private set
    fun bindView(_view: OrderInfoView) {
        view = _view
    }
    
    /**
     * Pending requests are cancelled; the CompositeDisposable stays usable, so requests started
     * after binding again still deliver.
     */
    fun unbindView() {
        view = null
        subscriptions.clear()
    }

    /**
     * Runs when the ViewModel is destroyed, reusing unbindView to drop the view and cancel pending
     * requests.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
    }
    
    /**
     * A response without isSuccess is shown only as the generic something_wrong message; transport
     * failures go to handleError.
     */
    override fun loadOrderInfo(orderId: Long) {
        view?.showProgress()
        subscriptions.add(ordersInteractor.getOrderInfo(orderId)
                .subscribe({
                    if (it.isSuccess) {
                        view?.hideProgress()
                        view?.showOrderInfo(it.order)
                    } else {
                        view?.hideProgress()
                        view?.showError(R.string.something_wrong)
                    }
                },{
                   handleError(it)
                }))
    }

    override fun loadOrderStatuses() {
        view?.showProgress()
        subscriptions.add(ordersInteractor.getOrdersStatuses(true)
                .subscribe({
                    view?.hideProgress()
                    view?.showOrderStatuses(it)
                },{
                    handleError(it)
                })
        )
    }

    /**
     * On an empty or null error field the updated discount result goes to the view; otherwise the
     * server's error text is shown as it is.
     */
    @SuppressLint("CheckResult")
    override fun setDiscount(setDiscountRequest: SetDiscountRequest) {
        view?.showProgress()
        subscriptions.add(ordersInteractor.setDiscount(setDiscountRequest)
                .subscribe({
                    if (it.error.isNullOrEmpty()) {
                        view?.hideProgress()
                        view?.onDiscountChange(it)
                    } else {
                        view?.showError(it.error.toString())
                    }

                }, {
                    handleError(it)
                }))

    }

    /**
     * Without a refund the status is set directly; with a refund the status update runs only after
     * the refund call reports success.
     */
    override fun setStatus(setOrderStatusModel: SetOrderStatusModel, needToRefund: Boolean) {
        view?.showProgress()
        if (!needToRefund) {
            subscriptions.add(ordersInteractor.setStatus(setOrderStatusModel.toMap("-1"))
                .subscribe({ it ->
                    if (it.isSuccess) {
                        view?.hideProgress()
                        view?.onStatusOrderChange(it, setOrderStatusModel)
                        // When the new status code is 3, the app-wide AppStatus.handledOrders
                        // counter goes up by one, e.g. from 4 to 5.
                        if (setOrderStatusModel.status.toInt() == 3) {
                            val instance = AppStatus.getInstance()
                            instance.handledOrders = instance.handledOrders + 1L
                        }
                    } else {
                        view?.showError(it.error.toString())
                    }
                }, {
                    handleError(it)
                }))
        } else {
            // The refund is requested for the first id in order_ids, with the cancellation reason
            // from the same model.
            val d = ordersInteractor.refundRalteNia(
                setOrderStatusModel.order_ids?.get(0).toString(),
                setOrderStatusModel.cancellation_reason
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    view?.hideProgress()
                    handleError(it)
                }
                .flatMap {
                    // A null success field counts as failure, the same as false.
                    if (it.success != null && it.success!!) {
                        ordersInteractor.setStatus(setOrderStatusModel.toMap("-1"))
                    } else {
                        // Wraps the refund reason in a GetOrderStatusModel with status "error", so
                        // both flatMap branches emit the same type and the subscriber handles a
                        // refused refund through its isSuccess check.
                        val model = GetOrderStatusModel()
                        model.error = it.reason
                        model.status = "error"
                        Single.just(model)
                    }
                }
                .doOnError {
                    view?.hideProgress()
                    handleError(it)
                }
                .subscribe({ it ->
                    if (it.isSuccess) {
                        view?.hideProgress()
                        view?.onStatusOrderChange(it, setOrderStatusModel)
                        if (setOrderStatusModel.status.toInt() == 3) {
                            val instance = AppStatus.getInstance()
                            instance.handledOrders = instance.handledOrders + 1L
                        }
                    } else {
                        view?.showError(it.error.toString())
                    }
                }, {
                    handleError(it)
                })

            // The refund and status calls form one chain, so this single disposable lets
            // unbindView cancel whichever step is running.
            subscriptions.add(d)
        }
    }

    /**
     * On success the server returns the whole updated order, which replaces what the view shows.
     */
    override fun setClient(clientId: Long, orderId: Long) {
        view?.showProgress()
        subscriptions.add(ordersInteractor.setClient(clientId, orderId)
                .subscribe({
                    if (it.isSuccess) {
                        view?.hideProgress()
                        view?.showOrderInfo(it.order)
                    } else {
                        view?.showError(it.error)
                    }
                },{
                    handleError(it)
                }))
    }




    /**
     * No progress indicator is shown for this lookup, unlike the other actions.
     */
    override fun getClient(buyerClientId: Long) {
        subscriptions.add(
            ordersInteractor.getClient(buyerClientId)
                .subscribe({ response ->
                    if (response.isSuccess) {
                        view?.onClientInfo(response.client)
                    } else {
                        view?.showError(R.string.something_wrong)
                    }
                },{
                    handleError(it)
                }))
    }

    /**
     * Transport failures go to handleErrorSaveOrder, which gives the view the full parsed error
     * response rather than only a message.
     */
    override fun saveOrder(saveOrderModel: SaveOrderModel) {
        view?.showProgress()
        subscriptions.add(ordersInteractor.saveOrder(saveOrderModel.toMap())
                .subscribe({ it ->
                    if (it.isSuccess) {
                        view?.hideProgress()
                        view?.onSaveOrder(it)
                    } else {
                        view?.hideProgress()
                        view?.showError(R.string.something_wrong)
                    }
                }, {
                    handleErrorSaveOrder(it)
                }))


    }



    override fun setPaymentOption(setOptionsModel: SetOptionsModel) {
        view?.showProgress()
        subscriptions.add(ordersInteractor.setPaymentOption(setOptionsModel)
                .subscribe({ it ->
                    if (it.isSuccess) {
                        view?.hideProgress()

                    } else {
                        view?.showError(it.error)
                    }
                    // Progress is hidden after both outcomes; a successful payment option change
                    // has no other view callback.
                    view?.hideProgress()
                }, {
                    handleError(it)
                }))
    }


    override fun bindItem() {

    }

    /**
     * Only pushes the request into searchSubject after marking loading and showing progress; no
     * interactor call is made here.
     */
    override fun changeQuantity_(itemOrderRequest: ItemOrderRequest) {
        isLoading = true
        view?.showProgress()
        searchSubject.onNext(itemOrderRequest)
    }

    /**
     * The server answers with the updated cart, which the view redraws through onChangeItem.
     */
    override fun changeQuantity(itemOrderRequest: ItemOrderRequest) {
        isLoading = true
        view?.showProgress()
        subscriptions.add(
            ordersInteractor.setItemQuantity(itemOrderRequest)
                .subscribe({ it ->
                    if (it.isSuccess) {
                        view?.hideProgress()
                        view?.onChangeItem(it.cart)
                        isLoading = false
                    } else {
                        isLoading = false
                        view?.showError(it.error)
                    }
                    view?.hideProgress()
                }, {
                    handleError(it)
                }))
    }

    /**
     * isLoading is reset here and in the error branch; a failed response without an exception
     * hides progress but does not call onNote.
     */
    override fun addNote(order_id: Long, text: String) {
        view?.showProgress()
        val request = SetOrderNoteRequest()
        request.order_id = order_id
        request.text = text
        subscriptions.add(ordersInteractor.addOrderNote(request)
            .subscribe({ it ->
                isLoading = false
                if (it.isSuccess) {
                    view?.onNote(true)
                }
                view?.hideProgress()

            }, {
                isLoading = false
                view?.hideProgress()
                handleError(it)
            })
        )
    }


    /**
     * Sends only the first product id, with quantity 1, then hands the rest of the list back to
     * the view through next. productIds must not be empty, or first() throws
     * NoSuchElementException. The list is changed in place.
     */
    override fun addItemsToCard(productIds: ArrayList<Long>, cart_id: Long) {
        view?.showProgress()
        val model = SetRequestProductModel(productIds.first(), cart_id, 1)
        // Starts as the given cart and is replaced by the cart id from a successful response, so
        // later products join the same cart.
        var tempCartId = cart_id
        subscriptions.add(ordersInteractor.addItemToCart(model.toMap())
            .subscribe({ it ->
                if (it != null && it.isSuccess) {
                    // If the response has no cart, the id becomes 0.
                    tempCartId = it.cart?.cart_id ?: 0L
                    val model = OrderInfoModel()
                    model.cart = it.cart
                    // The screen gets a built order model holding only the returned cart and a
                    // status with id 1 titled new_label; the extra true argument is passed to
                    // showOrderInfo as it is.
                    val m = StatusOrderModel()
                    m.title = App.appContext.getString(R.string.new_label)
                    m.id = 1L
                    model.status = m
                    view?.showOrderInfo(model, true)


                } else {
                    view?.showError(it?.error ?: App.appContext.getString(R.string.something_wrong))
                }
                // Runs after success and after failure responses alike, so one failed product does
                // not stop the rest. Example: ids [5, 8] with cart 0 sends product 5; if the reply
                // has cart 42, the view gets [8] and 42.
                next(productIds, tempCartId)
                view?.hideProgress()
            }, {
                view?.hideProgress()
                handleError(it)
                // After a transport error the loop also moves on, keeping the last known cart id.
                next(productIds, tempCartId)
            })
        )
    }

    override fun next(productIds: ArrayList<Long>, cart_id: Long) {
        // Removes the element just sent; the view then receives the remaining list, which may be
        // empty.
        productIds.remove(productIds.first())
        view?.addItemsToCard(productIds, cart_id)
    }

    override fun deleteItem(item: CartItemModel, cart_id: Long, order_id: Long) {
        view?.showProgress()
        val request = ItemOrderRequest()
        // The Long ids are narrowed with toInt to fit the request's Int fields.
        request.cart_item_id = item.cart_item_id.toInt()
        request.product_id = item.product_id.toInt()
        // The item is removed by sending quantity -1 to removeItem.
        request.quantity = -1.toFloat()
        request.cart_id = cart_id.toInt()
        subscriptions.add(ordersInteractor.removeItem(request.toMap("-1.0"))
            .subscribe({ it ->
                isLoading = false
                if (it != null && it.isSuccess) {
                    view?.onChangeItem(it.cart)
                } else {
                    view?.showError(it.error)

                }
                // Logs the whole response as JSON under the tag "test" through Gson.
                Log.d("test", " deleteItem out >>>" + Gson().toJson(it))
                view?.hideProgress()
            }, {
                isLoading = false
                view?.hideProgress()
                handleError(it)
            })
        )


    }

    /**
     * Shared failure path: clears the loading flag and progress, shows the no-network state for
     * NoNetworkException, and otherwise shows the message NetworkErrorHandler derives from the
     * throwable.
     */
    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val networkResponse = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(networkResponse.message)

        }
    }

    /**
     * Same steps as handleError, except that the non-network case passes the whole parsed response
     * to onSaveOrderError instead of showing its message.
     */
    override fun handleErrorSaveOrder(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val networkResponse = NetworkErrorHandler().errorHandler(throwable)
            view?.onSaveOrderError(networkResponse)
        }
    }
    companion object {
        const val TAG = "OrderInfoPresenter"
    }
}
