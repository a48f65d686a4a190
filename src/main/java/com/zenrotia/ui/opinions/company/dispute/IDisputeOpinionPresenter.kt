/*
 * Actions of the dispute screen's presenter; each reports its outcome through DisputeOpinionView
 * instead of returning one.
 */
package com.zenrotia.ui.opinions.company.dispute

import com.zenrotia.data.model.network.opinions.DisputeOpinionRequest

interface IDisputeOpinionPresenter {

    fun getDisputOpinionReasons(company_opinion_id: Long)
    fun setDisputeOpinion(obj: DisputeOpinionRequest)

    fun onPictureItemAdded(path: String)
    fun handleError(throwable: Throwable)

}
