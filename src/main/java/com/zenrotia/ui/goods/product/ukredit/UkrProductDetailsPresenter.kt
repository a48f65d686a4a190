/*
 * A presenter, kept as a ViewModel, that turns translation and tag-suggestion requests into
 * GoodsInteractor calls and passes their results to a bound UkrProductDetailsView. A view is
 * attached with bindView and detached with unbindView. Every callback goes through the nullable
 * view, so results that arrive while no view is bound are dropped. The subscription for each
 * request is held in one CompositeDisposable, which is cleared on unbind and when the ViewModel is
 * cleared. Load and suggestion failures go through handleError, while save failures go through
 * handleTranslateError so the view can treat them as save errors.
 */
package com.zenrotia.ui.goods.product.ukredit

import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.goods.TranslateModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import io.reactivex.disposables.CompositeDisposable

class UkrProductDetailsPresenter(
    private val goodsInteractor: GoodsInteractor
) : ViewModel(), IUkrProductDetailsPresenter {

    private var view: UkrProductDetailsView? = null
    private val subscriptions = CompositeDisposable()
    var isLoading = false
        private set

    companion object {
        const val TAG = "UkrProdDetPres"
    }

    fun bindView(_view: UkrProductDetailsView) {
        view = _view
    }

    /**
     * Pending requests are cancelled; the composite stays usable, so requests made after binding
     * again still deliver.
     */
    fun unbindView() {
        view = null
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    /**
     * Shows progress, then hands the loaded translation and the caller's translateModel back to
     * the view. A response flagged as unsuccessful shows the generic error string instead.
     */
    override fun getProductTranslation(productId: Int, lang: String, translateModel: TranslateModel) {
        view?.showProgress()
        subscriptions.add(
            goodsInteractor.getProductTranslation(
                productId = productId,
                lang = lang
            ).subscribe(
                { response ->
                    isLoading = false
                    if (response.isSuccess) {
                        view?.onTranslation(response.translation, translateModel)
                    } else {
                        view?.showError(R.string.something_wrong)
                    }
                    view?.hideProgress()
                },
                {
                    isLoading = false
                    view?.hideProgress()
                    handleError(it)
                }
            )
        )
    }

    override fun setProductTranslation(translateModel: TranslateModel) {
        view?.showProgress()
        subscriptions.add(
            goodsInteractor.setProductTranslation(
                translateModel = translateModel
            ).subscribe(
                { response ->
                    isLoading = false
                    if (response.isSuccess) {
                        view?.onSaveTranslation(translateModel)
                    } else {
                        view?.showError(R.string.something_wrong)
                    }
                    view?.hideProgress()
                },
                {
                    isLoading = false
                    view?.hideProgress()
                    // Type 0 is passed unchanged to onSaveError, and no other type value is used
                    // in this class.
                    handleTranslateError(it, 0)
                }
            )
        )
    }

    /**
     * On failure the view first gets an empty suggestion list, and then the error is reported
     * through handleError.
     */
    override fun getSuggestTags(suggestTagsName: String, translateModel: TranslateModel?) {
        subscriptions.add(
            goodsInteractor.getSuggestTags(suggestTagsName).subscribe(
                {
                    isLoading = false

                    // Suggestions are shown only when the query is not whitespace-only
                    if (it.isSuccess && Regex("^\\s+").replace(suggestTagsName, "").isNotEmpty()) {
                        // Only leading whitespace is stripped: "  " becomes empty and yields an
                        // empty list, while " shoe" becomes "shoe" and shows the returned
                        // suggestions.
                        view?.onSuggestTags(it.suggestions, translateModel)
                    } else {
                        view?.onSuggestTags(ArrayList(), translateModel)
                    }

                    view?.hideProgress()
                },
                {
                    isLoading = false
                    view?.hideProgress()
                    view?.onSuggestTags(ArrayList(), translateModel)
                    handleError(it)
                }
            )
        )
    }

    private fun handleTranslateError(throwable: Throwable, type: Int) {
        view?.hideProgress()

        // NoNetworkException goes to the no-network callback. Any other throwable is mapped by
        // NetworkErrorHandler into a model that is passed to onSaveError with the given type.
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val httpRespAuthModel = NetworkErrorHandler().errorHandler(throwable)
            view?.onSaveError(httpRespAuthModel, type)
        }
    }

    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()

        // Same split as handleTranslateError, but other errors show only the mapped message text.
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val httpRespAuthModel = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(httpRespAuthModel.message)
        }
    }

}
