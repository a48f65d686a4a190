/*
 * Saves a client's comment by writing the text into the model and sending it through the client
 * interactor. It then reports progress, success or errors to a view that may be detached. The view
 * is held nullably, so any result that arrives after unbindView is dropped. Clearing the
 * disposable container also disposes a pending request.
 */
package com.zenrotia.ui.clients.comment

import androidx.lifecycle.ViewModel

import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.domain.interactor.client.ClientInteractorKoin

import io.reactivex.disposables.CompositeDisposable

class ClientCommentPresenter(private val clientInteractor: ClientInteractorKoin) : ViewModel(),
    IClientCommentPresenter {

    private var view: ClientCommentView? = null
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    companion object {
        const val TAG = "ClientCommentPresenter"
    }

    fun bindView(_view: ClientCommentView) {
        this.view = _view
    }

    /**
     * Clearing the container disposes any request still running, so no callbacks reach a later
     * view.
     */
    fun unbindView() {
        this.view = null
        subscriptions.clear()
    }

    /**
     * Called when the ViewModel is destroyed. It detaches the view and drops any pending work here
     * as well.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun saveComment(clientModel: ClientInfoModel, text: String) {
        // The caller's model is changed in place before the request, so it holds the new text even
        // if saving fails.
        clientModel.comment = text
        view?.showProgress()
        subscriptions.add(
            clientInteractor
                .editClient(clientModel)
                .subscribe({ response ->
                    view?.hideProgress()
                    // A response that arrives but is not marked successful is shown as the generic
                    // error title.
                    if (response.isSuccess) {
                        view?.success(clientModel)
                    } else {
                        view?.showError(R.string.error_title)
                    }
                }, { error ->
                    view?.hideProgress()
                    // Only NoNetworkException gets the dedicated no-network message; every other
                    // failure shows the generic error.
                    if (error is NoNetworkException) {
                        view?.noNetwork()
                    } else {
                        view?.showError(R.string.error_title)
                    }
                })
        )
    }

}
