/*
 * Callbacks the client edit presenter invokes: progress shown and hidden around each request, then
 * success, error or no-network.
 */
package com.zenrotia.ui.clients.edit

import com.zenrotia.data.model.network.HttpRespAuthModel

interface EditClientView {

	fun successEdit()
	fun successSave(id: Long)
	fun onSaveClientError(error: HttpRespAuthModel)
	fun showError(resId: Int)
	fun showError(text: String)
	fun showProgressDialog()
	fun hideProgressDialog()
	fun noNetwork()
}
