/*
 * Sends an order note through OrdersInteractor and reports progress, success and errors to
 * whichever OrderNoteView is bound. As a ViewModel it lives apart from the view, which is attached
 * by bindView and detached by unbindView. Every request's subscription goes into one
 * CompositeDisposable, which unbindView and onCleared clear. Each call to the view goes through a
 * nullable reference, so nothing is shown while no view is bound.
 */
package com.zenrotia.ui.orders.note

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.ItemOrderRequest
import com.zenrotia.data.model.network.orders.SetOrderNoteRequest
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class OrderNotePresenter(
        private val ordersInteractor: OrdersInteractor
) : ViewModel(), IOrderNotePresenter {
    var isLoading = false
        private set
    private var view: OrderNoteView? = null

    private val subscriptions = CompositeDisposable()

    private val searchSubject = PublishSubject.create<ItemOrderRequest>()

    fun bindView(_view: OrderNoteView) {
        view = _view
    }

    /**
     * A pending save is cancelled; subscriptions stays usable, so a save made after binding again
     * still runs.
     */
    fun unbindView() {
        view = null
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun addNote(order_id: Long, text: String) {
        view?.showProgress()
        val sor = SetOrderNoteRequest()
        sor.order_id = order_id
        sor.text = text
        subscriptions.add(ordersInteractor.addOrderNote(sor)
                .subscribe({
                    isLoading = false
                    it.let {
                        // A response that is not a success only hides progress: the screen stays
                        // open and no message is shown.
                        if (it.isSuccess)
                            view?.onNote(true)
                    }
                    view?.hideProgress()
                }, {
                    isLoading = false
                    view?.hideProgress()
                    // handleError hides progress a second time, which has no further effect.
                    handleError(it)
                })
        )
    }

    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        // A missing connection gets the view's no-network notice. Any other throwable is turned
        // into a message by NetworkErrorHandler and shown as text.
        if (throwable is NoNetworkException)
            view?.noNetwork()
        else {
            val model = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(model.message)
        }
    }

    companion object {
        const val TAG = "OrderNotePresenter"
    }
}
