/*
 * Connects a MessageView to MessagesInteractor for one message screen, as a ViewModel so it
 * outlives the view. A view is attached with bindView before requests are made. Each request shows
 * progress, subscribes through the interactor and keeps its disposable in a shared composite. On
 * success the result reaches the view, with status and reply results passed on only when isSuccess
 * is set. Every failure goes to handleError.
 */
package com.zenrotia.ui.messages.details

import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.messages.request.SetMessageReplyModel
import com.zenrotia.data.model.network.messages.request.SetMessageStatusModel
import com.zenrotia.domain.interactor.messages.MessagesInteractor
import io.reactivex.disposables.CompositeDisposable

class MessagePresenter(private val messagesInteractor: MessagesInteractor) : ViewModel(), IMessagePresenter {
    var isLoading = false
        private set
    /**
     * Nullable so that callbacks arriving after unbindView are dropped through safe calls instead
     * of reaching a destroyed view.
     */
    private var view: MessageView? = null

    private val subscriptions = CompositeDisposable()

    fun bindView(view: MessageView) {
        this.view = view
    }

    /**
     * Pending requests are cancelled; the composite stays usable, so loads started after binding
     * again still deliver.
     */
    fun unbindView() {
        this.view = null
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    /**
     * NoNetworkException maps to noNetwork. Anything else is converted by NetworkErrorHandler into
     * a message for showError, and an exception raised while converting is only logged.
     */
    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        try {
            if (throwable is NoNetworkException) {
                view?.noNetwork()
            } else {
                val error = NetworkErrorHandler().errorHandler(throwable)
                view?.showError(error.message)
            }
        } catch (e: Exception) {
            Log.e(TAG, "handleError >>> " + e.message)
        }
    }

    /**
     * Details are forwarded to the view before progress is hidden.
     */
    override fun loadMessage(id: Long) {
        view?.showProgress()
        subscriptions.add(messagesInteractor.getMessageDetails(id)
                .subscribe({
                    isLoading = false
                    view?.onMessage(it)
                    view?.hideProgress()
                }, {
                    isLoading = false
                    view?.hideProgress()
                    handleError(it)
                }))
    }

    /**
     * A response with isSuccess false still hides progress but sends nothing else to the view.
     */
    override fun setStatusOfMessage(setMessageStatusModel: SetMessageStatusModel) {
        view?.showProgress()
        subscriptions.add(messagesInteractor.setMessageStatus(setMessageStatusModel)
                .subscribe({
                    isLoading = false
                    if (it.isSuccess) {
                        view?.onStatus(it)
                    }
                    view?.hideProgress()
                }, {
                    isLoading = false
                    view?.hideProgress()
                    handleError(it)
                }))
    }

    /**
     * Same flow as setStatusOfMessage, except that a successful reply goes to onSendMessage.
     */
    override fun setReplyOfMessage(setMessageReplyModel: SetMessageReplyModel) {
        view?.showProgress()
        subscriptions.add(messagesInteractor.setMessageReply(setMessageReplyModel)
                .subscribe({
                    isLoading = false
                    if (it.isSuccess) {
                        view?.onSendMessage(it)
                    }
                    view?.hideProgress()
                }, {
                    isLoading = false
                    view?.hideProgress()
                    handleError(it)
                }))

    }

    companion object {
        const val TAG = "MessagePresenter"
    }

}
