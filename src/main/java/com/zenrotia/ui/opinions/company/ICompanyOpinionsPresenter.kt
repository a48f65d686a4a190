/*
 * Declares what a company-opinions presenter offers: loading filters and opinions (one overload
 * also takes a first-load flag), hiding or publishing one opinion, and handling a Throwable.
 * DialogHelper calls setShowHideCompanyOpinion through its implementation.
 */
package com.zenrotia.ui.opinions.company

import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import java.util.HashMap

interface ICompanyOpinionsPresenter {
    fun loadFilters(isBigl: Boolean)
    fun loadOpinions(isBigl: Boolean, filters: HashMap<String, Any>)
    /**
     * DialogHelper always passes true to hide.
     */
    fun setShowHideCompanyOpinion(
        companyOpinionModel: CompanyOpinionModel,
        hiddenByOwner: Boolean
    )
    fun setPublishCompanyOpinion(companyOpinionModel: CompanyOpinionModel)
    fun loadOpinions(isFirstLoad: Boolean, isBigl: Boolean, filters: HashMap<String, Any>)
    fun handleError(throwable: Throwable)
}
