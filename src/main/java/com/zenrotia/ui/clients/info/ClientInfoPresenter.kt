/*
 * A ViewModel that loads one client's details and opinions by id and passes them to an attached
 * view, or reports an error. bindView and unBindView set and clear the nullable view; unbinding
 * also disposes pending subscriptions, and onCleared unbinds so requests stop with the ViewModel.
 * Both loads send failures through handleError.
 */
package com.zenrotia.ui.clients.info

import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import io.reactivex.disposables.CompositeDisposable

class ClientInfoPresenter(private val clientInteractor: ClientInteractorKoin) : ViewModel(), IClientInfoPresenter {

    var view: ClientInfoView? = null
    private val subscriptions = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        unBindView()
    }

    companion object {
        const val TAG = "ClientInfoPresenter"
    }

    fun bindView(_view: ClientInfoView) {
        view = _view
    }

    fun unBindView() {
        view = null
        subscriptions.clear()
    }


    override fun loadOpinions(clientId: Long) {

        subscriptions.add(
                clientInteractor.getOpinions(clientId).subscribe(
                        {
                            // Opinions are shown only when the request succeeds and returns at
                            // least one; an empty or failed result leaves the view unchanged.
                            if (it.isSuccess && it.opinions.size > 0) {
                                view?.showOpinions(it.opinions)
                            }
                        },
                        { handleError(it) }
                )
        )
    }

    override fun loadInfo(clientId: Long) {
        view?.showProgress()
        subscriptions.add(
                clientInteractor.getClientInfo(clientId).subscribe(
                        {
                            view?.hideProgress()
                            if (it.isSuccess) {
                                view?.showClientInfo(it)
                            } else {
                                view?.showError(R.string.error_title)
                            }
                        },
                        {
                            view?.hideProgress()
                            handleError(it)
                        }
                )
        )
    }

    override fun handleError(throwable: Throwable) {
        // Progress is hidden on every error, including errors from loadOpinions, which never
        // showed it.
        view?.hideProgress()
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val message = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(message.message)
        }
    }
}
