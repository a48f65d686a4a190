/*
 * Actions a screen can ask of the company opinion details presenter; none returns a value, and
 * outcomes arrive through CompanyOpinionInfoView instead.
 */
package com.zenrotia.ui.opinions.company.details

import com.zenrotia.data.model.network.opinions.CompanyOpinionModel

interface ICompanyOpinionInfoPresenter {

    fun loadOpinionInfo(
        id: Long
    )

    fun setPublishCompanyOpinion(id: Long)
    fun setShowHideCompanyOpinion(id: CompanyOpinionModel, hiddenByOwner: Boolean)
    fun handleError(throwable: Throwable)
    fun setCompanyCommentOpinion(company_opinion_id: Long,comment_text: String)
}
