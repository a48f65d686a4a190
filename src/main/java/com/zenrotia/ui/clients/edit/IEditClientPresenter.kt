/*
 * Create and update requests for a client model, plus shared routing of request errors.
 */
package com.zenrotia.ui.clients.edit

import com.zenrotia.data.model.network.clients.ClientInfoModel

interface IEditClientPresenter {

	fun createClient(clientModel: ClientInfoModel)

	fun saveClient(clientModel: ClientInfoModel)

	fun handleError(throwable: Throwable)
}
