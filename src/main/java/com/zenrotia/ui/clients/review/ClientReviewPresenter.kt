/*
 * ViewModel that submits a review through the client interactor and drives the bound view. It
 * calls showProgress before the request and hideProgress on either outcome, then success,
 * noNetwork or a generic error. The view is nullable and set by bindView, and every callback uses
 * ?., so results that arrive after unBindView are dropped.
 */
package com.zenrotia.ui.clients.review

import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import io.reactivex.disposables.CompositeDisposable

class ClientReviewPresenter(
    private val clientInteractor: ClientInteractorKoin) : ViewModel(),
    IClientReviewPresenter {

    /**
     * Holds the in-flight request so unBindView can dispose it.
     */
    private val compositeSubscription = CompositeDisposable()

    var view: ClientReviewView? = null

    override fun sendOpinion(
        text: String, anonymous: Boolean, id: Long, rating: Int) {
        view?.showProgress()
        compositeSubscription.add(
            clientInteractor
                .sendOpinion(text, anonymous, id, rating)
                .subscribe({ response ->
                    view?.hideProgress()
                    // A response that arrives but reports failure gets the same generic message as
                    // a non-network error.
                    if (response.isSuccess) {
                        view?.success()
                    } else {
                        view?.showError(R.string.something_wrong)
                    }
                }, { throwable ->
                    view?.hideProgress()
                    if (throwable is NoNetworkException) {
                        view?.noNetwork()
                    } else {
                        view?.showError(R.string.something_wrong)
                    }
                })
        )
    }

    fun bindView(view: ClientReviewView) {
        this.view = view
    }

    fun unBindView() {
        this.view = null
        // clear disposes pending requests but keeps the container usable, so a newly bound view
        // can send again.
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // Also covers the case where the activity never called unBindView itself.
        unBindView()
    }

    companion object {

        const val TAG = "ClientReviewPresenter"
    }
}
