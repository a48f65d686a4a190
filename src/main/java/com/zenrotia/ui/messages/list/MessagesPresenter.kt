/*
 * Keeps the paging state for the message list and drives a bound MessagesView through each load.
 * loadMessages fetches a page from MessagesInteractor through RxJava and hands the result or error
 * back to the view. isLoading is true from the start of a request until its success or error
 * handler runs. bindView comes before loading, and unbindView disposes every pending subscription.
 */
package com.zenrotia.ui.messages.list

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.messages.MessageModel
import com.zenrotia.domain.interactor.messages.MessagesInteractor
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList

class MessagesPresenter(
    private val messagesInteractor: MessagesInteractor
) : ViewModel(), IMessagesPresenter {

    private var view: MessagesView?                             = null
    private var compositeSubscription: CompositeDisposable      = CompositeDisposable()
    /**
     * True until a load succeeds; it decides whether a load shows the full-screen progress or the
     * bottom loader.
     */
    private var firstLoad                                       = true
    private var messages                                        = ArrayList<MessageModel>()
    var isLoading                                               = false
        private set

    fun bindView(_view: MessagesView) {
        view = _view
        // A disposed CompositeDisposable disposes anything later added to it at once, so a fresh
        // one is needed after unbindView.
        if (compositeSubscription.isDisposed) {
            compositeSubscription = CompositeDisposable()
        }
    }

    fun unbindView() {
        view = null
        if (!compositeSubscription.isDisposed) {
            compositeSubscription.dispose()
        }
        compositeSubscription.clear()
        // Resetting the flag lets the next bound view page again even if a request was cut off
        // mid-flight.
        isLoading = false
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun loadMessages(isFirstLoad: Boolean, filters: HashMap<String, Any?>) {
        isLoading = true

        // A refresh or start brings back the full-screen progress; a failed first load also leaves
        // firstLoad true, so the next page request shows it as well.
        if (isFirstLoad) {
            firstLoad = true
        }

        if (firstLoad) {
            view?.showProgress()
        } else {
            view?.showBottomLoad()
        }

        compositeSubscription.add(messagesInteractor.getMessages(isFirstLoad, filters)
            .subscribe({ model ->
                if (firstLoad) {
                    view?.hideProgress()
                    firstLoad = false
                } else {
                    view?.hideBottomLoad()
                }

                // On the last page, the returned messages are not passed to the view.
                if (!model.isLastPage) {
                    view?.showMessages(model.messages, isFirstLoad)
                    if (messages.isNotEmpty()) {
                        model.messages?.let { messages.addAll(it) }
                    }
                }

                isLoading = false
            }, { throwable ->
                if (!firstLoad) {
                    view?.hideBottomLoad()
                }
                handleError(throwable)
            }))
    }

    override fun handleError(throwable: Throwable?) {
        if (firstLoad) {
            view?.hideProgress()
        }

        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val networkErrorModel: HttpRespAuthModel = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(networkErrorModel.message)
        }

        isLoading = false
    }

    companion object {
        const val TAG: String = "MessagesPresenter"
    }
}
