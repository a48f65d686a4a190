/*
 * Callbacks the details presenter drives on its bound view: progress and error display, a
 * no-network notice, and one confirmation per action carrying either the values the presenter sent
 * or the loaded CompanyOpinionResult.
 */
package com.zenrotia.ui.opinions.company.details

import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionResult

interface CompanyOpinionInfoView {
    fun showProgress()
    fun hideProgress()
    fun showError(resId: Int)
    fun showError(text: String)
    fun noNetwork()

    fun publishOpinion(id: Long, isSuccess: Boolean)
    fun showHideOpinion(id: CompanyOpinionModel, hiddenByOwner: Boolean)
    fun onCommentAdded(company_opinion_id: Long,comment_text: String)

    fun onCompanyOpinionInfo(companyOpinionResult: CompanyOpinionResult)
}
