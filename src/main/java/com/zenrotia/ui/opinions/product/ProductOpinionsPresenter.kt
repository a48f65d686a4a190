/*
 * Loads a paged list of product opinions and the filter sets for them, and passes Rx results from
 * the interactor to a bound view. Call bindView before loading. loadOpinions and loadFilters each
 * add a subscription to one CompositeDisposable, and errors from either go through handleError.
 * The firstLoad flag is shared by the success and error paths. It decides whether the full-screen
 * progress or the bottom loader is shown and hidden.
 */
package com.zenrotia.ui.opinions.product

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.opinions.ProductFilterSetModel
import com.zenrotia.data.model.network.opinions.ProductOpinionModel
import com.zenrotia.domain.interactor.opinions.ProductOpinionsInteractor

import io.reactivex.disposables.CompositeDisposable

class ProductOpinionsPresenter(private val productOpinionsInteractor: ProductOpinionsInteractor) : ViewModel(), IProductOpinionsPresenter {

    companion object {
        const val TAG = "ProductOpinionsPresenter"
    }

    private var view: ProductOpinionsView? = null
    /**
     * Holds every pending request. unbindView clears it so callbacks stop once the view is gone.
     * onCleared also disposes it, so any later add is disposed at once.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * Set true at the start of loadOpinions and back to false by its success callback or by
     * handleError. Only this class can write it.
     */
    var isLoading: Boolean = false
        private set
    /**
     * Starts true. A first-page request sets it again, and the first successful page clears it, so
     * later pages use the bottom loader.
     */
    private var firstLoad = true

    /**
     * Each page that is not flagged as last is appended here after the view gets it.
     */
    private val opinions = ArrayList<ProductOpinionModel>()

    private var filter = ArrayList<ProductFilterSetModel>()

    fun bindView(_view: ProductOpinionsView) {
        this.view = _view
    }

    fun unbindView() {
        view = null
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        if (!compositeSubscription.isDisposed) compositeSubscription.dispose()
    }

    /**
     * Loads a following page. Passing false leaves firstLoad as it is.
     */
    override fun loadOpinions(filters: HashMap<String, Any>) {
        loadOpinions(false, filters)
    }


    /**
     * isFirstLoad true brings back the full-screen progress and tells the view to replace the list
     * rather than append. For example, a call with true shows progress, and its success clears
     * firstLoad; the next call with false shows the bottom loader instead.
     */
    override fun loadOpinions(isFirstLoad: Boolean, filters: HashMap<String, Any>) {
        isLoading = true
        if (isFirstLoad) firstLoad = true
        if (firstLoad) this.view?.showProgress()
        else this.view?.showBottomLoad()

        // The filters are copied into a new HashMap<String, Any?> so the interactor gets its own
        // map with nullable values.
        compositeSubscription.add(
                productOpinionsInteractor.getProductOpinions(isFirstLoad, HashMap<String, Any?>(filters))
                        .subscribe({ model ->
                            if (firstLoad) {
                                this.view?.hideProgress()
                                firstLoad = false
                            } else this.view?.hideBottomLoad()
                            // A page flagged as last is neither shown nor stored; only the loader
                            // is hidden.
                            if (!model.isLastPage) {
                                this.view?.showProductOpinions(model.opinions, isFirstLoad)
                                opinions.addAll(model.opinions)
                            }
                            isLoading = false

                        }, { e ->
                    if (!firstLoad) this.view?.hideBottomLoad()
                    handleError(e)
                })
        )
    }

    /**
     * On a successful response the filter sets are kept in filter and passed to the view. An
     * unsuccessful response only hides the progress.
     */
    override fun loadFilters() {
        this.view?.showProgress()
        compositeSubscription.add(
                productOpinionsInteractor.getProductFilters()
                        .subscribe({ response ->
                            this.view?.hideProgress()
                            if (response.isSuccess) {
                                filter = response.result.filter_set
                                this.view?.showProductFilters(response.result.filter_set)
                            }

                        }, { e ->
                    if (!firstLoad) this.view?.hideProgress()
                    handleError(e)
                })
        )
    }


    /**
     * Hides the full-screen progress only while still on the first load. It then shows the
     * no-network state or the message NetworkErrorHandler maps the error to, and clears isLoading.
     */
    override fun handleError(throwable: Throwable) {
        if (firstLoad) this.view?.hideProgress()
        if (throwable is NoNetworkException) {
            this.view?.noNetwork()
        } else {
            this.view?.showError(NetworkErrorHandler().errorHandler(throwable).message)
        }
        isLoading = false
    }

}
