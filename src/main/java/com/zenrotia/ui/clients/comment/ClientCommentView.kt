/*
 * Extends the base view with progress toggling and a success callback that carries the updated
 * client model.
 */
package com.zenrotia.ui.clients.comment

import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.ui.account.restore.BaseView

interface ClientCommentView : BaseView {

    fun showProgress()

    fun hideProgress()

    fun success(clientModel: ClientInfoModel)

}
