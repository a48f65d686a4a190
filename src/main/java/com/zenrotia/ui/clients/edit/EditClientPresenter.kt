/*
 * A ViewModel-backed presenter that sends a ClientInfoModel to the interactor to create or update
 * a client, and reports the result to whichever EditClientView is attached. bindView attaches the
 * view. unbindView, which onCleared also calls, drops the view and disposes pending requests, so
 * later results reach no one. Each request shows progress and hides it again on either outcome. A
 * successful response, a rejected response and a thrown error each lead to a different view
 * callback.
 */
package com.zenrotia.ui.clients.edit

import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.data.model.network.clients.EditClientResponse
import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import io.reactivex.disposables.CompositeDisposable

class EditClientPresenter(private val clientInteractor: ClientInteractorKoin) : ViewModel(), IEditClientPresenter {

	companion object {
		const val TAG = "EditClientPresenter"
	}

	private var view: EditClientView? = null
	/**
	 * Holds every request subscription. clear() disposes them but leaves the container usable, so
	 * the presenter can be bound again.
	 */
	private val subscriptions = CompositeDisposable()

	fun bindView(_view: EditClientView) {
		view = _view
	}

	fun unbindView() {
		view = null
		subscriptions.clear()
	}

	override fun onCleared() {
		super.onCleared()
		unbindView()
	}

	override fun saveClient(clientModel: ClientInfoModel) {
		view?.showProgressDialog()
		subscriptions.add(
			clientInteractor.editClient(clientModel).subscribe(
				{ onNext: EditClientResponse ->
					view?.hideProgressDialog()
					// isSuccess false means the server answered but refused; the view gets only
					// the generic error title.
					if (onNext.isSuccess)
						view?.successEdit()
					else
						view?.showError(R.string.error_title)
				},
				{ error: Throwable ->
					view?.hideProgressDialog()
					// Network loss is checked here and again in handleError, so both paths end in
					// noNetwork.
					if (error is NoNetworkException)
						view?.noNetwork()
					else
						handleError(error)
				}
			)
		)
	}

	override fun createClient(clientModel: ClientInfoModel) {
		view?.showProgressDialog()
		subscriptions.add(
			clientInteractor.createClient(clientModel).subscribe(
				{ onNext: EditClientResponse ->
					view?.hideProgressDialog()
					if (onNext.isSuccess)
						// The response's client_id is converted to Long and handed to the view.
						view?.successSave(onNext.client_id.toLong())
					else
						view?.showError(R.string.error_title)
				},
				{ error: Throwable ->
					view?.hideProgressDialog()
					if (error is NoNetworkException)
						view?.noNetwork()
					else
						handleError(error)
				}
			)
		)
	}

	override fun handleError(throwable: Throwable) {
		if (throwable is NoNetworkException)
			view?.noNetwork()
		else {
			// Other failures are mapped by a fresh NetworkErrorHandler into an HttpRespAuthModel
			// for the view.
			val httpRespAuthModel = NetworkErrorHandler().errorHandler(throwable)
			view?.onSaveClientError(httpRespAuthModel)
		}
	}
}
