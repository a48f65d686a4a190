/*
 * Runs a paged list of company opinions, loads its filter options and publishes or hides single
 * opinions. Each request goes to the interactor, and each result or error goes to the bound view,
 * if one is set. All subscriptions share one CompositeDisposable, which is cleared when the view
 * is unbound or the ViewModel is cleared. The firstLoad flag picks full-screen or bottom-of-list
 * progress for page loads, and isLoading marks a page request in flight. Requests made with no
 * bound view still run, but their results reach no view.
 */
package com.zenrotia.ui.opinions.company

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.opinions.CompanyFilterModel
import com.zenrotia.data.model.network.opinions.CompanyFiltersResponse
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionsPaginationModel
import com.zenrotia.data.model.network.opinions.OpinionSimpleResponse
import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CompanyOpinionsPresenter constructor(private val companyOpinionsInteractor: CompanyOpinionsInteractor) : ViewModel(), ICompanyOpinionsPresenter {

    private var view: CompanyOpinionsView? = null
    private val compositeSubscription = CompositeDisposable()
    /**
     * Holds the latest page subscription so that a later first-page load can take it out of the
     * composite before starting.
     */
    private var pageLoad: Disposable? = null
    /**
     * Stays true until a page arrives. It picks the progress style when a load starts and ends,
     * and while it is true handleError also hides full-screen progress.
     */
    private var firstLoad = true
    /**
     * Collects the opinions of each page that is not flagged as last, in the order the pages
     * arrive.
     */
    private val opinions = ArrayList<CompanyOpinionModel>()
    private var filter = CompanyFilterModel()
    /**
     * Set when a page load starts and cleared by its success or by handleError, so callers can
     * read it before asking for the next page.
     */
    var isLoading = false
        private set

    companion object {
        const val TAG = "CompanyOpinionsPresenter"
    }

    fun bindView(_view: CompanyOpinionsView) {
        this.view = _view
    }

    /**
     * Pending loads are cancelled; the composite stays usable, so loads started after binding
     * again still deliver results.
     */
    fun unbindView() {
        this.view = null
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun loadOpinions(isBigl: Boolean, filters: HashMap<String, Any>) {
        // Starts a follow-up page (isFirstLoad false). It still shows full-screen progress if no
        // page has arrived yet.
        loadOpinions(false, isBigl, filters)
    }

    override fun loadOpinions(isFirstLoad: Boolean, isBigl: Boolean, filters: HashMap<String, Any>) {
        isLoading = true
        if (isFirstLoad) {
            // A load from the first page replaces any page load still pending, whose answer would clear isLoading early.
            pageLoad?.let { compositeSubscription.remove(it) }
            firstLoad = true
        }

        if (firstLoad) {
            view?.showProgress()
        } else {
            view?.showBottomLoad()
        }
        // Copies filters into a new map so the interactor never gets the caller's map. For
        // example, a first load calls showProgress, and its success calls hideProgress and sets
        // firstLoad to false. The next call with isFirstLoad false then shows and hides the bottom
        // loader.
        compositeSubscription.add(companyOpinionsInteractor.getCompanyOpinions(isFirstLoad, isBigl, HashMap<String, Any?>(filters))
                .subscribe({ model: CompanyOpinionsPaginationModel ->
                    if (firstLoad) {
                        view?.hideProgress()
                        firstLoad = false
                    } else {
                        view?.hideBottomLoad()
                    }
                    // A page flagged as last is neither shown nor stored; its callback only resets
                    // isLoading.
                    if (!model.isLastPage) {
                        view?.showCompanyOpinions(model.opinions, isFirstLoad)
                        this@CompanyOpinionsPresenter.opinions.addAll(model.opinions)
                    }
                    isLoading = false

                }) { throwable ->
                    if (!firstLoad) {
                        view?.hideBottomLoad()
                    }
                    handleError(throwable)
                }.also { pageLoad = it }
        )
    }

    override fun loadFilters(isBigl: Boolean) {
        view?.showProgress()
        compositeSubscription.add(companyOpinionsInteractor.getCompanyFilters(isBigl)
                .subscribe({ response: CompanyFiltersResponse ->
                    view?.hideProgress()
                    if (response.isSuccess) {
                        // The filter set is kept only on a successful response; an unsuccessful
                        // one just hides progress.
                        filter = response.result.filter_set
                        view?.showCompanyFilters(response.result.filter_set)
                    }
                }) { throwable ->
                    view?.hideProgress()
                    handleError(throwable)
                }
        )
    }

    override fun setPublishCompanyOpinion(companyOpinionModel: CompanyOpinionModel) {
        view?.showSimpleProgress()
        val filters = HashMap<String, Long>()
        filters.put("company_opinion_id", companyOpinionModel.id)
        compositeSubscription.add(companyOpinionsInteractor.setPublishCompanyOpinion(filters)
                .subscribe({ response: OpinionSimpleResponse ->
                    view?.hideProgress()
                    if (response.isSuccess) {
                        view?.publishOpinion(companyOpinionModel, true)
                    }
                }) { throwable ->
                    view?.hideProgress()
                    handleError(throwable)
                }
        )
    }

    override fun setShowHideCompanyOpinion(companyOpinionModel: CompanyOpinionModel, hiddenByOwner: Boolean) {
        view?.showSimpleProgress()
        val filters = HashMap<String, Any?>()
        filters.put("company_opinion_id", companyOpinionModel.id)
        filters.put("hidden_by_owner", hiddenByOwner)
        compositeSubscription.add(companyOpinionsInteractor.setShowHideCompanyOpinion(filters)
                .subscribe({ response: OpinionSimpleResponse ->
                    view?.hideProgress()
                    if (response.isSuccess) {
                        view?.showHideOpinion(companyOpinionModel, hiddenByOwner)
                    }
                }) { throwable ->
                    view?.hideProgress()
                    handleError(throwable)
                }
        )
    }

    /**
     * Shared error path for all four request types. NoNetworkException goes to noNetwork, and any
     * other error is mapped by NetworkErrorHandler to a message. isLoading is cleared even when a
     * publish or hide request fails.
     */
    override fun handleError(throwable: Throwable) {
        if (firstLoad)
            view?.hideProgress()
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val response: HttpRespAuthModel = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(response.message)
        }
        isLoading = false
    }

}
