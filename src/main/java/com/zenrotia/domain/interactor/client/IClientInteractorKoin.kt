/*
 * Declares the client operations that ClientInteractorKoin implements; each returns a Single that
 * emits one result or an error such as NoNetworkException.
 */
package com.zenrotia.domain.interactor.client

import android.content.Context
import com.zenrotia.data.model.database.ContactModel
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.data.model.network.clients.ClientInfoResponse
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.data.model.network.clients.EditClientResponse
import com.zenrotia.data.model.network.clients.ImportNewContactsResponse
import com.zenrotia.data.model.network.clients.OpinionsResponse
import io.reactivex.Single

interface IClientInteractorKoin {
    /**
     * reset=true restarts paging at page 1, and an empty list means there are no further pages.
     */
    fun getClients(reset: Boolean): Single<ArrayList<ClientModel>>

    /**
     * Search paging is kept apart from getClients and is not tied to the query.
     */
    fun searchClients(query: String, reset: Boolean): Single<ArrayList<ClientModel>>

    fun getContactsAsClients(context: Context): Single<ArrayList<ClientInfoModel>>

    fun uploadNewContacts(contactsList: ArrayList<ContactModel>): Single<ImportNewContactsResponse>

    fun editClient(clientModel: ClientInfoModel): Single<EditClientResponse>

    fun createClient(clientModel: ClientInfoModel): Single<EditClientResponse>

    fun sendOpinion(
        text: String,
        anonymous: Boolean,
        id: Long,
        rating: Int
    ): Single<EditClientResponse>

    fun getOpinions(id: Long): Single<OpinionsResponse>

    /**
     * The implementation falls back to cached data when offline.
     */
    fun getClientInfo(id: Long): Single<ClientInfoResponse>
}
