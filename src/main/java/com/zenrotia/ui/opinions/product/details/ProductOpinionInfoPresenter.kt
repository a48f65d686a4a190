/*
 * Loads one product opinion's details and posts comments on it through the interactor, passing
 * each outcome to a view attached with bindView. The view is a nullable field and every callback
 * reaches it through a safe call, so responses that arrive after unbindView or onCleared are
 * dropped. Each request's disposable joins one container that unbinding clears. Failures from
 * either request end in handleError, which treats a missing network apart from other errors.
 */
package com.zenrotia.ui.opinions.product.details

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.opinions.ProductOpinionsInteractor

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

class ProductOpinionInfoPresenter(
        private val productOpinionsInteractor: ProductOpinionsInteractor
) : ViewModel(), IProductOpinionInfoPresenter {

    companion object {
        const val TAG = "ProductOpinionInfoPresenter"
    }

    private val subscriptions: CompositeDisposable

    private var view: ProductOpinionInfoView? = null

    var isLoading: Boolean = false
        private set

    init {
        this.subscriptions = CompositeDisposable()
    }

    fun bindView(_view: ProductOpinionInfoView) {
        this.view = _view
    }

    /**
     * Pending requests are cancelled; the container stays usable, so a load made after binding
     * again still delivers.
     */
    fun unbindView() {
        this.view = null
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        // NoNetworkException gets its own view callback with no message; any other throwable is
        // turned into a message by NetworkErrorHandler and passed to showError(String).
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val error = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(error.message)
        }
    }

    override fun loadOpinionInfo(id: Long) {
        view?.showProgress()
        subscriptions.add(productOpinionsInteractor.getProductOpinionInfo(id).subscribe({ response ->
            isLoading = false
            // A response that is not a success still hides progress but shows nothing else and
            // reports no error.
            if (response.isSuccess) {
                view?.onProductOpinionInfo(response.result)
            }
            view?.hideProgress()
        }, { e ->
            isLoading = false
            view?.hideProgress()
            handleError(e)
        })
        )
    }

    override fun setProductCommentOpinion(product_opinion_id: Long, comment_text: String) {
        view?.showProgress()

        val map: HashMap<String, Any?> = HashMap()
        map["product_opinion_id"] = product_opinion_id
        map["comment_text"] = comment_text
        subscriptions.add(productOpinionsInteractor.setProductCommentOpinion(map).subscribe(
                { response ->
                    view?.hideProgress()

                    // Only on success does the view get the comment, built from the arguments
                    // given here rather than from the response.
                    if (response.isSuccess) {
                        view?.onCommentAdded(product_opinion_id, comment_text)
                    }

                },
                { error ->
                    view?.hideProgress()
                    handleError(error)

                }
        ))
    }
}
