/*
 * ViewModel behind the complaint screen. addComplain builds the request map, calls the interactor,
 * and reports back to the bound view; failures go through handleError. Progress only shows if
 * bindView was called before addComplain. unbindView, which onCleared also runs, drops the view
 * and cancels pending requests.
 */
package com.zenrotia.ui.opinions.product.complain

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.opinions.ProductOpinionsInteractor

import io.reactivex.disposables.CompositeDisposable

class ProductComplainOpinionPresenter(private val interactor: ProductOpinionsInteractor): ViewModel(), IProductComplainOpinionPresenter {
    companion object {
        const val TAG = "ProductComplainOpinionPresenter"
    }

    private var view: ProductComplainOpinionView? = null
    private val subscriptions = CompositeDisposable()

    var isLoading: Boolean = false
        private set


    fun bindView(_view: ProductComplainOpinionView) {
        this.view = _view
    }

    fun unbindView() {
        view = null
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    /**
     * The map keys are the request field names. For example, id 42 with text "spam" gives
     * {product_opinion_id=42, complaint_text=spam}.
     */
    override fun addComplain(product_opinion_id: Long, complaint_text: String) {
        view?.showProgress()
        var map = HashMap<String, Any?>()
        map.put("product_opinion_id", product_opinion_id)
        map.put("complaint_text", complaint_text)


        subscriptions.add(
                interactor.setComplainProductOpinion(map)
                        .subscribe({ response  ->
                            view?.hideProgress()
                            // An unsuccessful response only hides the progress, and no error is
                            // shown.
                            if(response.isSuccess) view?.onComplain(true)
                        }, { e ->
                    view?.hideProgress()
                    handleError(e)
                })
        )
    }

    /**
     * Clears isLoading and hides the progress. It then shows the no-network state for
     * NoNetworkException, or otherwise the message NetworkErrorHandler maps the error to.
     */
    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            view?.showError(NetworkErrorHandler().errorHandler(throwable).message)
        }
    }
}
