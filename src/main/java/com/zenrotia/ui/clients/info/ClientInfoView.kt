/*
 * Callbacks ClientInfoPresenter uses to toggle progress, show a client's details or opinions, and
 * report errors as text, string resource, or no network.
 */
package com.zenrotia.ui.clients.info

import com.zenrotia.data.model.network.clients.ClientInfoResponse
import com.zenrotia.data.model.network.clients.OpinionModel

interface ClientInfoView {
    fun showProgress()

    fun hideProgress()

    fun showClientInfo(clientInfoResponse: ClientInfoResponse)

    fun showError(text: String)

    fun noNetwork()

    fun showOpinions(list: ArrayList<OpinionModel>)

    fun showError(resId: Int)
}
