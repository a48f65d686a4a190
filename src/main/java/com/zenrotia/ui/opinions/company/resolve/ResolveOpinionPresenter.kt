/*
 * Loads the issue statuses and submits a resolution through CompanyOpinionsInteractor, passing
 * results to whichever ResolveOpinionView is bound. Each request shows progress and adds its Rx
 * subscription to one CompositeDisposable; either outcome hides progress, and failures go to
 * handleError. unbindView drops the view and disposes pending subscriptions, so bindView must run
 * first for any callback to arrive.
 */
package com.zenrotia.ui.opinions.company.resolve

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.opinions.ResolveOpinionIssueStatesResponse
import com.zenrotia.data.model.network.opinions.ResolveOpinionRequest
import com.zenrotia.data.model.network.opinions.ResolveOpinionResponse
import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor

import io.reactivex.disposables.CompositeDisposable

class ResolveOpinionPresenter(private val companyOpinionsInteractor: CompanyOpinionsInteractor)
    : ViewModel(), IResolveOpinionPresenter {

    companion object {
        const val TAG = "ResolveOpinionPresenter"
    }

    /**
     * Null while unbound; each callback uses a safe call, so results arriving then are dropped.
     */
    private var view: ResolveOpinionView? = null
    /**
     * Holds every pending request so they can be disposed together; clear leaves it usable after
     * the next bind.
     */
    private val subscriptions = CompositeDisposable()
    var isLoading: Boolean = false
        private set

    fun bindView(_view: ResolveOpinionView) {
        view = _view
    }

    fun unbindView() {
        view = null
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // Also runs after onDestroy has already unbound; clearing again does nothing.
        unbindView()
    }

    /**
     * An empty or unsuccessful reply only hides progress, so the list keeps what it had.
     */
    override fun getResolveOpinionReasons() {
        view?.showProgress()
        subscriptions.add(companyOpinionsInteractor.getResolveOpinionStates()
            .subscribe({ response: ResolveOpinionIssueStatesResponse ->
                isLoading = false
                view?.hideProgress()

                if (response.isSuccess)
                    if (!response.issue_states.isEmpty()) {
                        view?.onResolveOpinionStates(response.issue_states)
                    }
            },
                { e ->
                    isLoading = false
                    view?.hideProgress()
                    handleError(e)
                }))
    }

    /**
     * An unsuccessful reply hides progress and shows no message.
     */
    override fun setResolveOpinion(obj: ResolveOpinionRequest) {
        view?.showProgress()
        subscriptions.add(companyOpinionsInteractor.setResolveOpinion(obj)
            .subscribe({ response: ResolveOpinionResponse ->
                isLoading = false
                view?.hideProgress()
                if (response.isSuccess) {
                    view?.onSetResolveOpinionStates(response)
                }
            },
                { e ->
                    isLoading = false
                    view?.hideProgress()
                    handleError(e)
                }))
    }

    /**
     * Offline errors show the network notice; anything else becomes a text message through
     * NetworkErrorHandler.
     */
    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        when (throwable) {
            is NoNetworkException -> view?.noNetwork()
            else -> {
                val responseError = NetworkErrorHandler().errorHandler(throwable)
                view?.showError(responseError.message)
            }
        }
    }
}
