/*
 * Wraps the opinion endpoints of ApiInterface in RxJava Singles that run through
 * ExecutorSingleTransformer on the injected ExecutorService. getProductOpinions keeps paging state
 * in page and maxPage between calls and returns an empty end-of-list result once every page has
 * been fetched. The other four calls first check NetworkServiceImplKoin and fail at once with
 * NoNetworkException when there is no connection. getProductOpinions does not make that check.
 */
package com.zenrotia.domain.interactor.opinions

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.opinions.OpinionSimpleResponse
import com.zenrotia.data.model.network.opinions.ProductFiltersResponse
import com.zenrotia.data.model.network.opinions.ProductOpinionResponse
import com.zenrotia.data.model.network.opinions.ProductOpinionsPaginationModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin

import io.reactivex.Single

import java.util.HashMap

class ProductOpinionsInteractor(private val apiInterface: ApiInterface,
                                private val executorService: ExecutorService,
                                private val networkService: NetworkServiceImplKoin) : IProductOpinionsInteractor {

    private var catchNoNetwork = false

    /**
     * page is the next page to request and maxPage is the last page the server reported. page >
     * maxPage means the list is exhausted.
     */
    private var page = 1
    private var maxPage = 1

    override fun getProductOpinions(reset: Boolean, filters: HashMap<String, Any?>)
            : Single<ProductOpinionsPaginationModel> {

        // A reset restarts paging from the first page. maxPage drops back to 1 until the first
        // response replaces it.
        if (reset) {
            page = 1
            maxPage = 1
        }

        catchNoNetwork = false

        // All pages already loaded: report the end with an empty list
        if (page > maxPage) {
            return Single.just(ProductOpinionsPaginationModel(true, arrayListOf()))
        }

        // The request asks for 20 items per page, sorted by "date_created". Null filter values are
        // dropped so the map holds only non-null entries. For example, {brand=5, rating=null} is
        // sent as {brand=5}.
        return apiInterface.getProductOpinions(page, 20, "date_created", HashMap(filters.filterValues { it != null }.mapValues { it.value!! }))
                .map { response ->
                    if (response.isSuccess) {
                        // maxPage only changes on a successful response, but page still advances
                        // below. With lastPage 3, three successful calls leave page at 4, and the
                        // fourth call returns the empty end result.
                        maxPage = response.result.pagination.lastPage
                    }

                    // false marks a normal page. Only the early return above uses true.
                    return@map ProductOpinionsPaginationModel(false, response.result.opinions)
                }
                .doOnSuccess { page++ }
                .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getProductFilters(): Single<ProductFiltersResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }

        return apiInterface.getProductFilters()
                .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getProductOpinionInfo(id: Long): Single<ProductOpinionResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }

        return apiInterface.getProductOpinion(id)
                .compose(ExecutorSingleTransformer(executorService))
    }

    override fun setComplainProductOpinion(map: HashMap<String, Any?>): Single<OpinionSimpleResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }

        return apiInterface.setComplainProductOpinion(map)
                .compose(ExecutorSingleTransformer(executorService))
    }

    override fun setProductCommentOpinion(map: HashMap<String, Any?>): Single<OpinionSimpleResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }

        return apiInterface.setProductCommentOpinion(map)
                .compose(ExecutorSingleTransformer(executorService))
    }

}
