/*
 * Callbacks the presenter drives: paired show and hide calls for full-screen and bottom-of-list
 * progress, error and no-network reports, and delivery of opinion pages, filters and publish or
 * hide results.
 */
package com.zenrotia.ui.opinions.company

import com.zenrotia.data.model.network.opinions.CompanyFilterModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel

interface CompanyOpinionsView {
    fun showBottomLoad()
    fun hideBottomLoad()
    fun showProgress()
    fun hideProgress()
    fun showSimpleProgress()
    fun showError(resId: Int)
    fun showError(text: String)
    fun noNetwork()
    /**
     * The presenter passes isFirstLoad as reset, so later pages arrive with reset false.
     */
    fun showCompanyOpinions(opinions: ArrayList<CompanyOpinionModel>, reset: Boolean = true)
    fun showCompanyFilters(filter: CompanyFilterModel)
    fun publishOpinion(companyOpinionModel: CompanyOpinionModel, isSuccess: Boolean)
    fun showHideOpinion(companyOpinionModel: CompanyOpinionModel, hiddenByOwner: Boolean)
}
