/*
 * A ViewModel that drives the import-clients screen: it loads the device contacts as client
 * records, keeps that list in memory for local name search, and sends create or bulk-upload
 * requests, passing progress, results and errors to an attached view. The view is a nullable
 * reference set by bindView and cleared by unbindView, which also disposes every pending
 * subscription. onCleared calls unbindView, so requests stop when the ViewModel is destroyed.
 * Every callback reaches the view through a safe call, so results that arrive after unbinding are
 * dropped. searchClient filters only after loadContacts has succeeded, because it reads the stored
 * list.
 */
package com.zenrotia.ui.clients.imp

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.database.ContactModel
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import io.reactivex.disposables.CompositeDisposable

class ImportClientsPresenter(private val clientInteractor: ClientInteractorKoin) : ViewModel(), IImportClientsPresenter {

    private var view: ImportClientsView? = null
    private val subscriptions = CompositeDisposable()
    /**
     * Holds the full list from the last successful loadContacts and stays null until then, so
     * search always filters the complete set rather than earlier search results.
     */
    private var data: ArrayList<ClientInfoModel>? = null


    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    companion object {
        const val TAG = "ImportClientsPresenter"
    }

    fun bindView(_view: ImportClientsView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // clear disposes the current subscriptions but leaves the composite usable, so loads
        // started after a later bindView are still tracked.
        subscriptions.clear()
    }


    override fun loadContacts(context: Context) {
        view?.showProgressBar()
        subscriptions.add(clientInteractor.getContactsAsClients(context).subscribe(
                {
                    it -> data = it
                    view?.showContacts(it)
                    view?.hideProgressBar()
                },
                {
                    view?.hideProgressBar()
                    handleError(it)
                }
        ))
    }

    override fun searchClient(query: String) {
        // With no contacts loaded there is nothing to filter, so the view is left as it is.
        if (data == null) return
        if (query.isEmpty()) {
            view?.showContacts(data!!)
            return
        }

        var results = ArrayList<ClientInfoModel>()
        for (pair in data!!.withIndex()) {
            // Case-insensitive substring match, for example the query "an" matches the name
            // "Anna". Every stored client must have a non-null name at this point.
            if (pair.value.name!!.toLowerCase().contains(query.toLowerCase()))
                results.add(pair.value)
        }

        view?.showContacts(results)

    }

    override fun createClient(list: ArrayList<ClientInfoModel>) {


        // Each client gets its own request and subscription, so successCreate is called once for
        // each client that the server accepts.
        for (client in list) {
            subscriptions.add(clientInteractor.createClient(client).subscribe(
                    {
                        if (it.isSuccess)
                            view?.successCreate(it.client_id, client)
                        else
                            view?.showError(R.string.error_title)
                    },
                    {
                        if (it is NoNetworkException) {
                            view?.noNetwork()
                        } else handleError(it)
                    }
            ))
        }

    }

    override fun handleError(throwable: Throwable) {
        if (throwable is NoNetworkException) view?.noNetwork()
        else {
            // Any other error is turned into a displayable message by NetworkErrorHandler.
            val message = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(message.message)
        }
    }

    override fun importContacts(list: ArrayList<ContactModel>) {
        view?.showProgressDialog()

        subscriptions.add(
                clientInteractor.uploadNewContacts(list).subscribe(
                        {
                            view?.hideProgressDialog()
                            if (it.isSuccess) {
                                // The count shown is the size of the created-clients list in the
                                // response.
                                view?.successImport(it.createdClients.size)
                            } else
                                view?.errorImport()
                        },
                        {
                           view?.hideProgressDialog()
                            if (it is NoNetworkException)
                                view?.noNetwork()
                            else
                                view?.showError(R.string.error_title)
                        }
                )
        )
    }
}
