/*
 * Callbacks the import presenter uses to show progress, contacts, results of creating or
 * bulk-importing clients, errors as text or string resources, and loss of network.
 */
package com.zenrotia.ui.clients.imp

import androidx.annotation.StringRes
import com.zenrotia.data.model.network.clients.ClientInfoModel

interface ImportClientsView {
    fun showProgressBar()

    fun hideProgressBar()

    fun hideProgressDialog()

    fun successCreate(clientId: Int, model: ClientInfoModel)

    fun successImport(count: Int)

    fun errorImport()

    fun showProgressDialog()

    fun showContacts(list: ArrayList<ClientInfoModel>)

    fun showError(text: String)

    fun showError(@StringRes id:Int)

    fun noNetwork()

}
