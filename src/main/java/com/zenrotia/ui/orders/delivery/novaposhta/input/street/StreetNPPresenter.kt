/*
 * Runs street suggestion searches through DeliveryInteractor and forwards the outcome to whichever
 * StreetNPView is bound. Each subscription is collected so that unbindView can cancel it.
 * Callbacks go through a nullable view, so results that arrive after unbinding are dropped.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.street

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.SuggestStreetsRequest
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import io.reactivex.disposables.CompositeDisposable

class StreetNPPresenter(private val deliveryInteractor: DeliveryInteractor): ViewModel(), IStreetNPPresenter {

    companion object {
        const val TAG = "StreetNPPresenter"
    }


    private var view: StreetNPView? = null
    private val subscriptions = CompositeDisposable()


    fun bindView(_view: StreetNPView) {
        view = _view
    }

    /**
     * Cancels the searches in flight; the composite stays usable for the view bound next.
     */
    fun unbindView() {
        view = null
        subscriptions.clear()
    }

    /**
     * Also cancels searches when the ViewModel itself is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun searchStreet(suggestStreetsRequest: SuggestStreetsRequest) {
        // Both outcomes first hide the progress bar that the activity showed when it scheduled the
        // search.
        subscriptions.add(
            deliveryInteractor.getNovaPoshtaStreets(suggestStreetsRequest)
                .subscribe({ response ->
                    view?.hideProgressBar()
                    view?.showDeliveryStreets(response.data?.streets)
                }, { e ->
                    view?.hideProgressBar()
                    handleError(e)
                })
        )
    }

    override fun handleError(throwable: Throwable) {
        // A missing network gets the snackbar; any other failure is turned by NetworkErrorHandler
        // into a model whose message is shown as a toast.
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val model = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(model.message)
        }
    }


}
