/*
 * Implements the company opinion operations over ApiInterface, passing every Single through an
 * ExecutorSingleTransformer built from the injected ExecutorService. getCompanyOpinions pages
 * through opinions with counters kept across calls, sending twenty per request and the fixed value
 * date_created. Every other method is a single request guarded by a connectivity check. The
 * guarded methods return a NoNetworkException error Single, before building any request, when
 * NetworkServiceImplKoin reports no connection. The isBigl flag is passed through unchanged to
 * both the list and the filter requests.
 */
package com.zenrotia.domain.interactor.opinions

import com.zenrotia.data.error.NoNetworkException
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
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin

import io.reactivex.Single

class CompanyOpinionsInteractor(
    private val apiInterface: ApiInterface,
    private val executorService: ExecutorService,
    private val networkService: NetworkServiceImplKoin
) : ICompanyOpinionsInteractor {

    private var catchNoNetwork: Boolean = false
    /**
     * page is the next page to request and maxPage the last page seen in a successful response.
     * The pair is shared by every getCompanyOpinions call on this instance, whatever the isBigl
     * value or filters.
     */
    private var page = 1
    private var maxPage = 1


    override fun getCompanyOpinions(
        reset: Boolean,
        isBigl: Boolean,
        filters: HashMap<String, Any?>
    ): Single<CompanyOpinionsPaginationModel> {
        // Without reset, a call with new filters or a different isBigl continues from the page
        // count left by the previous query.
        if (reset) {
            page = 1
            maxPage = 1
        }

        catchNoNetwork = false
        // Compared at call time. With maxPage 5, once page 5 has succeeded page is 6, so this
        // returns an empty list with true and makes no request.
        if (page > maxPage) {
            return Single.just(CompanyOpinionsPaginationModel(true, arrayListOf()))
        }
        // Null-valued filter entries are removed before the map is sent, so the !! cannot fail.
        return apiInterface.getCompanyOpinions(
            page,
            20,
            isBigl,
            "date_created",
            HashMap(filters.filterValues { it != null }.mapValues { it.value!! })
        )
            .map {
                // Only a successful response updates maxPage; otherwise maxPage keeps its earlier
                // value while doOnSuccess still advances page. So with maxPage 1, an unsuccessful
                // first page ends the listing.
                if (it.isSuccess) {
                    maxPage = it.result.pagination.lastPage
                }
                CompanyOpinionsPaginationModel(false, it.result.opinions)
            }
            .doOnSuccess { page++ }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getCompanyFilters(isBigl: Boolean): Single<CompanyFiltersResponse> {
        // This is the same connectivity guard used by every method below. The error is returned as
        // a Single rather than thrown, so callers handle it in onError.
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getCompanyFilters(isBigl)
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getCompanyOpinionInfo(id: Long): Single<CompanyOpinionResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getCompanyOpinion(id)
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun setPublishCompanyOpinion(company_opinion_id: HashMap<String, Long>): Single<OpinionSimpleResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.setPublishCompanyOpinion(company_opinion_id)
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun setShowHideCompanyOpinion(map: HashMap<String, Any?>): Single<OpinionSimpleResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.setShowHideCompanyOpinion(map)
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun setCompanyCommentOpinion(map: HashMap<String, Any?>): Single<OpinionSimpleResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.setCompanyCommentOpinion(map)
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getResolveOpinionStates(): Single<ResolveOpinionIssueStatesResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getResolveOpinionStates()
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun setResolveOpinion(obj: ResolveOpinionRequest): Single<ResolveOpinionResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.setResolveOpinion(obj)
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getDisputOpinionStates(company_opinion_id: Long): Single<DisputeOpinionStatesResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getDisputeOpinionStates(company_opinion_id)
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun setDisputOpinion(obj: DisputeOpinionRequest): Single<DisputeOpinionResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.setDisputeOpinion(obj)
            .compose(ExecutorSingleTransformer(executorService))
    }

}
