/*
 * Declares the company opinion operations: a paged, filtered opinion list, the filter choices, one
 * opinion's details, and writes that publish, show or hide, or comment on an opinion. It also
 * covers the states and requests for resolving or disputing one. Every method returns an RxJava
 * Single.
 */
package com.zenrotia.domain.interactor.opinions

import com.zenrotia.data.model.network.opinions.CompanyFiltersResponse
import com.zenrotia.data.model.network.opinions.CompanyOpinionResponse
import com.zenrotia.data.model.network.opinions.CompanyOpinionsPaginationModel
import com.zenrotia.data.model.network.opinions.DisputeOpinionRequest
import com.zenrotia.data.model.network.opinions.DisputeOpinionResponse
import com.zenrotia.data.model.network.opinions.DisputeOpinionStatesResponse
import com.zenrotia.data.model.network.opinions.OpinionSimpleResponse
import com.zenrotia.data.model.network.opinions.ResolveOpinionIssueStatesResponse
import com.zenrotia.data.model.network.opinions.ResolveOpinionRequest
import com.zenrotia.data.model.network.opinions.ResolveOpinionResponse

import io.reactivex.Single

interface ICompanyOpinionsInteractor {
    /**
     * reset restarts paging from the first page, and filter values may be null.
     */
    fun getCompanyOpinions(
        reset: Boolean,
        isBigl: Boolean,
        filters: HashMap<String, Any?>
    ): Single<CompanyOpinionsPaginationModel>

    fun getCompanyFilters(isBigl: Boolean): Single<CompanyFiltersResponse>
    fun getCompanyOpinionInfo(id: Long): Single<CompanyOpinionResponse>
    /**
     * The three map-based writes take plain maps, so neither the compiler nor this interface
     * checks key names or value types.
     */
    fun setPublishCompanyOpinion(company_opinion_id: HashMap<String, Long>): Single<OpinionSimpleResponse>
    fun setShowHideCompanyOpinion(map: HashMap<String, Any?>): Single<OpinionSimpleResponse>
    fun setCompanyCommentOpinion(map: HashMap<String, Any?>): Single<OpinionSimpleResponse>
    fun getResolveOpinionStates(): Single<ResolveOpinionIssueStatesResponse>
    fun setResolveOpinion(obj: ResolveOpinionRequest): Single<ResolveOpinionResponse>
    /**
     * Dispute states are requested per opinion id, while resolve states take no argument.
     */
    fun getDisputOpinionStates(company_opinion_id: Long): Single<DisputeOpinionStatesResponse>
    fun setDisputOpinion(obj: DisputeOpinionRequest): Single<DisputeOpinionResponse>
}
