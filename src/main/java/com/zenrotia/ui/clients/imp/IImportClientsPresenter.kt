/*
 * Contract for the client import flow: loading contacts with a Context, searching, importing
 * ContactModel lists, creating clients and handling errors.
 */
package com.zenrotia.ui.clients.imp

import android.content.Context
import com.zenrotia.data.model.database.ContactModel
import com.zenrotia.data.model.network.clients.ClientInfoModel

interface IImportClientsPresenter {

	fun loadContacts(context: Context)
	fun searchClient(query: String)
	fun importContacts(list: ArrayList<ContactModel>)
	fun createClient(list: ArrayList<ClientInfoModel>)
	fun handleError(throwable: Throwable)
}
