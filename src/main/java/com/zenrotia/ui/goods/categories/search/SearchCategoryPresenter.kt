/*
 * Runs the category search: queries from searchGoods go into a PublishSubject, are debounced by
 * 500 ms, and each one left is sent to GoodsInteractor.searchCategory. switchMap drops a pending
 * search when a newer query arrives. Results are converted to CategoryModel and sent to the view,
 * choosing between the empty view, the nothing-found view and the result list. bindView must come
 * first, because the subject keeps no history and queries sent while unsubscribed are lost.
 */
package com.zenrotia.ui.goods.categories.search

import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.SuggestCategoryModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.categories.CategoriesAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchCategoryPresenter(private val goodsInteractor: GoodsInteractor) : ViewModel(), CategoriesAdapter.CategoryActionListener {

    private var view: SearchCategoryView? = null
    private val compositeSubscription = CompositeDisposable()
    private var currentDisplayList: ArrayList<SuggestCategoryModel>? = null
    private val searchQuerySubject = PublishSubject.create<String>()
    /**
     * Set on every call to searchGoods, not only on debounced ones; onSearchResults uses it to
     * tell "no query" from "no matches".
     */
    private var lastSearchQuery: String = ""

    fun unbindView() {
        this.view = null
    }

    override fun onCleared() {
        super.onCleared()
        compositeSubscription.clear()
        unbindView()
    }

    fun bindView(view: SearchCategoryView) {
        // Clearing first keeps repeated onStart calls from stacking subscriptions that would each
        // run the search.
        compositeSubscription.clear()
        this.view = view
        val sub = searchQuerySubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { view.showProgress(true) }
                .switchMap {
                    // An empty query skips the network and emits an empty list, which
                    // onSearchResults turns into the empty view.
                    if (it.isNotEmpty())
                        goodsInteractor.searchCategory(it).toObservable()
                    else Observable.just(ArrayList())
                }
                .doOnEach { view.showProgress(false) }
                .doOnError { handleError(it) }
                .retry()
                .subscribe({
                    onSearchResults(it)
                }, {
                    // Errors are reported and the stream resubscribes, so later queries still
                    // get results.
                    handleError(it)
                })
        compositeSubscription.add(sub)
    }

    fun searchGoods(query: String) {
        lastSearchQuery = query
        searchQuerySubject.onNext(query)
    }

    override fun onCategoryClick(item: CategoryModel) {
        view?.setResultAndComplete(item)
    }

    private fun onSearchResults(list: java.util.ArrayList<SuggestCategoryModel>) {
        currentDisplayList = list
        // For example, an empty list after "" shows the empty view, while an empty list after
        // "abc" shows the nothing-found view.
        if (list.isEmpty() && lastSearchQuery.isEmpty()) {
            view?.clearList()
            view?.showEmptyView(true)
            view?.showNothingFoundView(false)
        } else if (list.isEmpty() && lastSearchQuery.isNotEmpty()) {
            view?.clearList()
            view?.showNothingFoundView(true)
            view?.showEmptyView(false)
        } else {
            val items = java.util.ArrayList<CategoryModel>()
            list.forEach {
                // Search suggestions are mapped to CategoryModel because the adapter and the
                // activity result use that type.
                items.add(it.toCategory())
            }
            view?.showEmptyView(false)
            view?.showNothingFoundView(false)
            view?.showSearchResults(items)
        }
    }

    private fun handleError(t: Throwable) {
        t.printStackTrace()
        val crashlytics =
            FirebaseCrashlytics.getInstance()
        crashlytics.recordException(t)

        // A throwable without a message produces "Error: unknown".
        val error = "Error: ${t.message ?: "unknown"}"
        view?.showError(error)
    }

    companion object {
        val TAG = "SearchCategoryPresenter"
    }
}
