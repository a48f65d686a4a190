/*
 * Operations the client-info screen asks of its presenter: loading details and opinions, and
 * handling errors.
 */
package com.zenrotia.ui.clients.info

interface IClientInfoPresenter {
    fun loadOpinions(clientId: Long)

    fun loadInfo(clientId: Long)

    fun handleError(throwable: Throwable)

}
