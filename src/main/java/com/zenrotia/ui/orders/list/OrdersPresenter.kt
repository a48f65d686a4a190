/*
 * Loads, searches and changes the status of orders through OrdersInteractor and pushes each result
 * to the bound OrdersView. The view reference is nullable, so results arriving after unbindView
 * are dropped. Every subscription goes into one CompositeDisposable. The shared firstLoad flag
 * chooses full-screen progress or the bottom loader, and whichever of loadOrders or
 * loadOrdersStatuses succeeds first clears it.
 */
package com.zenrotia.ui.orders.list

import androidx.lifecycle.ViewModel
import com.zenrotia.application.AppStatus
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.data.model.network.orders.SetOrderStatusModel
import com.zenrotia.data.model.network.orders.StatusOrderModel
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import io.reactivex.disposables.CompositeDisposable

class OrdersPresenter(private val ordersInteractor: OrdersInteractor) : ViewModel(), IOrdersPresenter {

    companion object {
        const val TAG = "OrdersPresenter"
    }

    private var view: OrdersView? = null

    /**
     * Stays true until the first successful orders or statuses load; handleError also reads it to
     * decide whether to hide the main progress.
     */
    var firstLoad: Boolean = true
    var isLastPage = false
    private val compositeSubscription = CompositeDisposable()


    /**
     * Both lists are only appended to, and this class never clears or reads them.
     */
    private val orders: ArrayList<OrderModel> = ArrayList()
    private val statuses: ArrayList<StatusOrderModel> = ArrayList()

    var isLoading: Boolean = false
        private set


    fun bindView(_view: OrdersView) {
        view = _view

    }

    fun unbindView() {
        view = null
        // A disposed CompositeDisposable immediately disposes anything added later, so this
        // presenter cannot load again after unbinding.
        if (!compositeSubscription.isDisposed) compositeSubscription.dispose()
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun loadOrders(status: Int) {

        loadOrders(status, false)
    }

    override fun loadOrders(status: Int, isFirstLoad: Boolean) {
        isLoading = true
        // Status ids above 15 are requested as custom: 16 gives custom, while 3 gives default.
        val ordersType = if (status > 15) "custom" else "default"
        // Passing isFirstLoad resets paging and shows the full progress; otherwise the mode left
        // by earlier calls is kept.
        if (isFirstLoad) firstLoad = true
        if (firstLoad) {
            isLastPage = false
            view?.showProgress()
        } else {
            view?.showBottomLoad()
        }
        compositeSubscription.add(ordersInteractor.getOrders(status, ordersType, isFirstLoad)
                .subscribe({ model ->
                    isLastPage = model.isLastPage
                    if (firstLoad) {
                        view?.hideProgress()
                        firstLoad = false
                    } else {
                        view?.hideBottomLoad()
                    }
                    // A page flagged as last is neither shown nor stored, while isLastPage is
                    // updated for every response.
                    if (!model.isLastPage) {
                        view?.showOrders(model.orders, isFirstLoad)
                        orders.addAll(model.orders)
                    }
                    isLoading = false
                }) { e ->
                    if (!firstLoad)
                        view?.hideBottomLoad()
                    // handleError hides the main progress if firstLoad is still true, and it
                    // resets isLoading.
                    handleError(e)

                })
    }

    override fun loadOrdersStatuses(isFromDB: Boolean) {
        compositeSubscription.add(ordersInteractor.getOrdersStatuses(isFromDB)
                .subscribe({ list ->
                    if (firstLoad) {
                        view?.hideProgress()
                        firstLoad = false
                    }
                    // The view is always told to reset, yet statuses keeps growing with each
                    // successful call.
                    view?.showStatuses(list, true)
                    statuses.addAll(list)

                }) { e ->
                    handleError(e)
                })
    }

    override fun searchOrders(query: String, reset: Boolean) {
        // Search uses its own progress indicator and never touches firstLoad.
        view?.showSearchProgress()
        isLoading = true
        compositeSubscription.add(ordersInteractor.searchOrders(query, reset)
                .subscribe({ model ->
                    if (!model.isLastPage) view?.showSearchOrders(model.orders, reset)

                    view?.hideSearchProgress()
                    isLoading = false
                }) { e ->
                    view?.hideSearchProgress()
                    handleError(e)
                })
    }

    override fun handleError(throwable: Throwable) {
        if (firstLoad)
            view?.hideProgress()
        // No network gets its own view call; any other error is turned into a message by
        // NetworkErrorHandler.
        if (throwable is NoNetworkException)
            view?.noNetwork()
        else {
            val model: HttpRespAuthModel = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(model.message)
        }
        isLoading = false
    }

    override fun setStatus(setOrderStatusModel: SetOrderStatusModel) {
        view?.showSetStatusProgress()
        compositeSubscription.add(ordersInteractor.setStatus(setOrderStatusModel.toMap("-1"))
                .subscribe({ model ->
                    if (model.isSuccess) {
                        view?.hideSetStatusProgress()
                        view?.onStatusOrderChange(model, setOrderStatusModel)
                        // Status 3, shown as completed in the swipe dialog, also increments the
                        // handledOrders counter on the AppStatus singleton.
                        if (setOrderStatusModel.status == 3) {
                            val instance = AppStatus.getInstance()
                            instance.handledOrders = instance.handledOrders + 1
                        }
                    } else {
                        view?.hideSetStatusProgress()
                        // A failure reported in the response body is shown as text without going
                        // through handleError, so the main progress is left as it is.
                        view?.showError("" + model.error)
                    }
                }
                ) { e ->
                    view?.hideSetStatusProgress()
                    handleError(e)
                })


    }

}
