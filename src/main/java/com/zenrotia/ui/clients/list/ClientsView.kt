/*
 * Screen contract that the clients presenter drives: progress indicators, empty state and error
 * display, and delivering loaded or searched clients with a reset flag.
 */
package com.zenrotia.ui.clients.list

import com.zenrotia.data.model.network.clients.ClientModel

interface ClientsView {
    fun showError(resId: Int)
    fun showError(text: String)
    fun showClients(clients: ArrayList<ClientModel>, reset: Boolean = true)
    fun showSearchClients(clients: ArrayList<ClientModel>, reset: Boolean = false)
    fun goneAllEmpty()
    fun hideProgress()
    fun showProgress()
    fun hideSearchProgress()
    fun showSearchProgress()
    fun noNetwork()
}
