/*
 * Fetches tag suggestions for typed text through the goods interactor and pushes the list, or an
 * empty one, to the bound view. bindView attaches the view; unbindView drops it and clears pending
 * subscriptions, so late results reach no view. Failures go to handleError, which hides progress
 * and shows either a no-network state or a mapped message.
 */
package com.zenrotia.ui.goods.placement

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import io.reactivex.disposables.CompositeDisposable

class PlacementPresenter(
    private val goodsInteractor: GoodsInteractor
) : ViewModel(), IPlacementPresenter {

    private var view: PlacementView? = null
    private val subscriptions = CompositeDisposable()

    var isLoading: Boolean = false
        private set

    fun bindView(_view: PlacementView) {
        this.view = _view
    }

    fun unbindView() {
        view = null

        // clear disposes the pending requests but keeps the container usable, so a later bind and
        // getSuggestTags can add new subscriptions.
        subscriptions.clear()
    }

    /**
     * Drops the view and cancels pending requests when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun getSuggestTags(s: String) {
        subscriptions.add(
            goodsInteractor.getSuggestTags(s)
                .subscribe({ suggestTagsResponse ->
                    isLoading = false

                    // Suggestions show only on success with text left after stripping leading
                    // whitespace; for example a query of "  " yields an empty list even on
                    // success.
                    if (suggestTagsResponse.isSuccess && s.replace("^\\s+".toRegex(), "").isNotEmpty())
                        view?.onSuggestTags(suggestTagsResponse.suggestions)
                    else
                        view?.onSuggestTags(arrayListOf())
                    view?.hideProgress()
                }, { t ->
                    isLoading = false
                    view?.hideProgress()

                    view?.onSuggestTags(arrayListOf())
                    handleError(t)
                })
        )
    }

    override fun handleError(throwable: Throwable) {
        isLoading = false

        view?.hideProgress()

        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val error = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(error.message)
        }
    }

    companion object {
        const val TAG = "PlacementPresenter"
    }
}
