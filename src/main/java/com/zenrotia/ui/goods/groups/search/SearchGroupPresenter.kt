/*
 * Runs a debounced group search for a bound view and sends results, progress and errors back to
 * it. bindView subscribes to a subject that searchGoods feeds, so queries sent before binding are
 * dropped. Each query that survives the pause goes to the goods interactor, and its list reaches
 * onSearchResults, which picks the empty, nothing-found or results state. unbindView clears the
 * subscription so the presenter can be bound again, and onCleared disposes it for good.
 */
package com.zenrotia.ui.goods.groups.search

import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.groups.GroupsAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchGroupPresenter(private val goodsInteractor: GoodsInteractor) :
    ViewModel(), GroupsAdapter.GroupActionListener {

    private var view: SearchGroupView? = null
    private val compositeSubscription = CompositeDisposable()
    private val searchQuerySubject = PublishSubject.create<String>()
    /**
     * Set on every call before debouncing, so it can be newer than the query whose results arrive;
     * an empty value marks the cleared-search state.
     */
    private var lastSearchQuery = ""
    private var currentDisplayList: java.util.ArrayList<GroupModel>? = null

    fun unbindView() {
        // clear, unlike dispose, leaves the container usable for the next bindView.
        compositeSubscription.clear()
        this.view = null
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        compositeSubscription.dispose()
    }


    fun bindView(view: SearchGroupView) {
        this.view = view
        // Typing "ab" then "abc" within 500 ms searches only "abc". switchMap drops an older
        // search that is still running. A failed search is reported and then treated as empty, so
        // the stream stays subscribed. An empty query skips the interactor and yields an empty
        // list.
        compositeSubscription.add(searchQuerySubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { view.showProgress(true) }
            .switchMap { query ->
                if (!query.isEmpty()) goodsInteractor.searchGroup(query).toObservable()
                    .doOnError { t -> view.showProgress(false); handleError(t) }
                    .onErrorResumeNext(Observable.empty()) else Observable.just(
                    java.util.ArrayList<GroupModel>()
                )
            }
            .doOnEach { view.showProgress(false) }
            .subscribe({ v -> onSearchResults(v) }, { t -> handleError(t) }))
    }

    fun searchGoods(query: String) {
        lastSearchQuery = query
        searchQuerySubject.onNext(query)
    }

    override fun onGroupClick(item: GroupModel) {
        view?.setResultAndComplete(item)
    }

    private fun onSearchResults(list: java.util.ArrayList<GroupModel>) {
        currentDisplayList = list
        when {
            (list.isEmpty() && lastSearchQuery.isEmpty()) -> {
                view?.clearList()
                view?.showEmptyView(true)
                view?.showNothingFoundView(false)
            }
            (list.isEmpty() && !lastSearchQuery.isEmpty()) -> {
                view?.clearList()
                view?.showNothingFoundView(true)
                view?.showEmptyView(false)
            }
            else -> {
                view?.showEmptyView(false)
                view?.showNothingFoundView(false)
                view?.showSearchResults(list)
            }
        }
    }

    private fun handleError(t: Throwable) {
        t.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(t)
        view?.showError("Error: ${t.message ?: "unknown"}")
    }

    companion object {
        val TAG = SearchGroupPresenter::class.java.simpleName
    }
}
