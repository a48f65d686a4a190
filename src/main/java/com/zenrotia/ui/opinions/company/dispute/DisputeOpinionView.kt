/*
 * Callbacks the dispute presenter drives: three showError overloads cover a string resource, plain
 * text and a whole HttpRespAuthModel, the attach button is toggled around uploads, and the rest
 * deliver loaded reasons, the submit response and uploaded images with their FileOpinionModel.
 */
package com.zenrotia.ui.opinions.company.dispute

import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.goods.ImageModel
import com.zenrotia.data.model.network.opinions.DisputeOpinionResponse
import com.zenrotia.data.model.network.opinions.DisputeOpinionState
import com.zenrotia.data.model.network.opinions.ErrorModel

interface DisputeOpinionView {

    fun showProgress()
    fun hideProgress()
    fun showError(resId: Int)
    fun showError(text: String)
    fun showError(result: HttpRespAuthModel)
    fun hideFileAttachButton()
    fun showFileAttachButton()

    fun noNetwork()
    fun onDisputeOpinionStates(reasons: ArrayList<DisputeOpinionState>, error: ErrorModel?)
    fun onSetDisputeOpinionStates(result: DisputeOpinionResponse)

    fun onPictureUploated(list: ArrayList<ImageModel>, fileOpinionModel: FileOpinionModel)

}
