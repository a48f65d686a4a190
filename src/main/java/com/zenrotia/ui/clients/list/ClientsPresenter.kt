/*
 * Presenter, kept as a ViewModel, that loads and searches clients through ClientInteractorKoin and
 * pushes the results to an attached ClientsView. Callers bind the view first. Every callback goes
 * through the nullable view, so results that arrive after unBindView are dropped, and unBindView
 * also disposes pending subscriptions. isLoading is set when a request starts and cleared on
 * success or in handleError. Only searchClient refuses to start while it is set.
 */
package com.zenrotia.ui.clients.list

import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import io.reactivex.disposables.CompositeDisposable

class ClientsPresenter(
        private val clientInteractor: ClientInteractorKoin
) : ViewModel(), IClientsPresenter {
    companion object {
        const val TAG = "ClientsPresenterKoin"
    }

    /**
     * Null while no view is bound; every call on it uses ?. and is skipped in that state.
     */
    var view: ClientsView? = null
    var isLoading = false
        private set
    private val compositeSubscription = CompositeDisposable()
    private val clients = ArrayList<ClientModel>()

    fun bindView(_view: ClientsView) {
        this.view = _view
    }

    fun unBindView() {
        this.view = null
        // clear() disposes the current subscriptions but keeps the container usable, so the
        // presenter can be bound again.
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unBindView()
    }

    override fun searchClient(query: String, reset: Boolean) {
        // The catch covers only exceptions thrown while the subscription is being built; errors
        // emitted by the stream go to the error callback.
        try {
            // A search started while another request is in flight returns with no effect.
            if (isLoading) return

            view?.showProgress()
            isLoading = true
            compositeSubscription.add(clientInteractor.searchClients(query, reset)
                    .subscribe({ it ->
                        view?.showSearchClients(it, reset)
                        view?.hideProgress()
                        isLoading = false
                    }, { it ->
                        isLoading = false
                        view?.hideProgress()
                        handleError(it)
                    }))
        } catch (e: Exception) {
            Log.e(TAG, "searchClient >>> ${e.message}")
        }
    }

    override fun loadClients() {
        loadClients(false)
    }

    override fun loadClients(reset: Boolean) {
        try {
            view?.goneAllEmpty()
            // A reset load shows the full progress indicator; a non-reset load shows the search
            // progress instead.
            if (reset) {
                view?.showProgress()
            } else {
                view?.showSearchProgress()
            }
            isLoading = true
            compositeSubscription.add(clientInteractor.getClients(reset)
                    .subscribe({ it ->
                        if (reset) {
                            view?.hideProgress()
                        } else {
                            view?.hideSearchProgress()
                        }
                        view?.showClients(it, reset)
                        // Each loaded batch is also appended to the presenter's own list.
                        clients.addAll(it)
                        isLoading = false
                    }, {
                        // On a reset load, the full progress is hidden by handleError instead.
                        if (!reset) {
                            view?.hideSearchProgress()
                        }
                        handleError(it)
                    }))
        } catch (e: Exception) {
            Log.e(TAG, "loadClients >>> ${e.message}")
        }
    }

    override fun handleError(throwable: Throwable) {
        view?.hideProgress()
        // A no-network error gets its own view state. Any other throwable is turned into a message
        // by NetworkErrorHandler.
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val error = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(error.message)
        }
        isLoading = false
    }
}
