/*
 * Operations the clients screen requests from its presenter.
 */
package com.zenrotia.ui.clients.list

interface IClientsPresenter {
    fun loadClients()
    fun loadClients(reset: Boolean)
    fun searchClient(query: String, reset: Boolean)
    fun handleError(throwable: Throwable)
}
