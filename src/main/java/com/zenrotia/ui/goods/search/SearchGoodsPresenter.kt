/*
 * Runs a product search screen. Queries from searchGoods enter a subject that is debounced, moved
 * to the main thread and switched to the newest interactor search, and onSearchResults then picks
 * the empty, nothing-found or results view. In selection mode, clicks toggle product ids in a set
 * that is seeded from initialSelectedIds, reapplied as checkmarks to each new list and returned by
 * onButtonAddPositionsClick. Set the mode flag and initialSelectedIds before bindView, which
 * starts the stream; unbindView stops it.
 */
package com.zenrotia.ui.goods.search

import androidx.lifecycle.ViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.ProductsAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class SearchGoodsPresenter(private val goodsInteractor: GoodsInteractor) : ViewModel(),
    ProductsAdapter.ProductActionListener {

    private var view: SearchGoodsView? = null
    /**
     * Only cleared on unbind so the next bind can reuse it; onCleared disposes it for good.
     */
    private val compositeSubscription = CompositeDisposable()
    private val searchQuerySubject = PublishSubject.create<String>()

    /**
     * Kept across unbind and bind, so a rebound view keeps its current picks.
     */
    private var selectedIdsResult= HashSet<Long>()
    private var currentDisplayList: ArrayList<ProductModel>? = null
    private var lastSearchQuery: String = ""

    /**
     * Passed to searchProducts; bindView sets it to 0 in selection mode and 1 otherwise.
     */
    var without_prices = 0
    var isSelectProductsMode = false
    var isLoading = false

    var initialSelectedIds: LongArray? =  null

    /**
     * Holds the reset flag of the latest searchGoods call and is read when results arrive, not
     * when the query was sent.
     */
    private var mReset = true

    companion object {
        val TAG = "SearchGoodsPresenter"
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        compositeSubscription.dispose()
    }

    fun unbindView() {
        view = null
        compositeSubscription.clear()
    }

    fun bindView(view: SearchGoodsView) {
        this.view = view
        without_prices = if (isSelectProductsMode) 0 else 1
        // Debounce passes only a query followed by 500 ms of quiet and emits off the main thread,
        // hence observeOn before any view call; switchMap drops an older search once a newer query
        // gets through.
        val searchSubscription = searchQuerySubject
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                isLoading = true
                view.showProgress(true)

            }
            .switchMap {
                // An empty query skips the interactor and yields an empty list.
                if (it.isNotEmpty()) goodsInteractor.searchProducts(it, without_prices,mReset).toObservable()
                else Observable.just(arrayListOf<ProductModel>())
            }
            .doOnEach {
                // doOnEach also fires on error, so the spinner hides on failure as well as
                // success.
                view.showProgress(false)
                isLoading = false
            }
            .doOnError { handleError(it) }
            .retry()
            .subscribe({
                onSearchResults(it,mReset)
                isLoading = false
            }, {
                // Errors are reported and the stream resubscribes, so later queries still get
                // results.
                handleError(it)
                isLoading = false
            })
        compositeSubscription.add(searchSubscription)

        // Seeds the selection on the first bind only; later binds find the set already filled.
        if (selectedIdsResult.isEmpty() && isSelectProductsMode) {
            selectedIdsResult = HashSet()
            initialSelectedIds?.let { selectedIdsResult.addAll(it.asList()) }
            view.setSelectedPositionsCount(selectedIdsResult.size)
        }
    }

    fun searchGoods(query: String,reset: Boolean) {
        lastSearchQuery = query
        mReset = reset
        searchQuerySubject.onNext(query)
    }

    /**
     * Toggles membership; for example, a click on id 5 that is already selected removes it and
     * unchecks the row.
     */
    override fun onProductClick(item: ProductModel) {
        if (!isSelectProductsMode) {
            view?.startProductDetails(item.id)
            return
        }

        when {
            selectedIdsResult.contains(item.id) -> {
                //remove if already added
                selectedIdsResult.remove(item.id)
                item.isChecked = false
            }
            item.isAvailable() -> {
                selectedIdsResult.add(item.id)
                item.isChecked = true
            }

            else -> {
                //an unavailable product can be added only if it can be ordered
                if (item.isOrder()) {
                    selectedIdsResult.add(item.id)
                    item.isChecked = true
                }
                else {
                    // Returns early, so neither the row nor the count is refreshed.
                    view?.notAddProduct(item)
                    return
                }
            }
        }
        view?.onProductItemUpdated(currentDisplayList!!.indexOf(item))

        view?.setSelectedPositionsCount(selectedIdsResult.size)
    }

    fun onButtonAddPositionsClick() {
        view?.setResultAndComplete(selectedIdsResult.toLongArray())
    }

    /**
     * An empty reset list shows the empty view when there is no query and nothing-found when there
     * is one; anything else, including an empty non-reset page, goes to showSearchResults.
     */
    private fun onSearchResults(list: ArrayList<ProductModel>,reset: Boolean) {
        currentDisplayList = list
        val messageListIsEmpty = list.isEmpty()
        // empty - when is not search
        if (messageListIsEmpty && lastSearchQuery.isEmpty() && reset) {
            view?.clearList()
            view?.showEmptyView(true)
            view?.showNothingFoundView(false)
        } else if (list.isEmpty() && lastSearchQuery.isNotEmpty() && reset) {
           view?.clearList()
            view?.showNothingFoundView(true)
            view?.showEmptyView(false)
        }else
        {
             // Checkmarks are rebuilt from the id set on every new list.
             if (isSelectProductsMode && currentDisplayList?.isNotEmpty() == true) {
                 if (selectedIdsResult.isNotEmpty()){
                     //move marks on selected checkboxes
                     currentDisplayList?.forEach { productModel ->  run{
                             productModel.isChecked = selectedIdsResult.contains(productModel.id)
                     } }
                 }
            }

            view?.showEmptyView(false)
            view?.showNothingFoundView(false)
            view?.showSearchResults(list,reset)
        }
    }

    private fun handleError(t: Throwable) {
        t.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(t)
        view?.showError("Error: ${t.message ?: "unknown"}")
    }
}
