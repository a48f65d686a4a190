/*
 * Declares the product opinion operations: a paged list read with a reset flag and a filter map
 * whose values may be null, the filter choices, one opinion's details, and map-based writes that
 * file a complaint or a comment. Each returns an RxJava Single.
 */
package com.zenrotia.domain.interactor.opinions

import com.zenrotia.data.model.network.opinions.OpinionSimpleResponse
import com.zenrotia.data.model.network.opinions.ProductFiltersResponse
import com.zenrotia.data.model.network.opinions.ProductOpinionResponse
import com.zenrotia.data.model.network.opinions.ProductOpinionsPaginationModel

import io.reactivex.Single

interface IProductOpinionsInteractor {
    fun getProductOpinions(
        reset: Boolean,
        filters: HashMap<String, Any?>
    ): Single<ProductOpinionsPaginationModel>

    fun getProductFilters(): Single<ProductFiltersResponse>
    fun getProductOpinionInfo(id: Long): Single<ProductOpinionResponse>
    fun setComplainProductOpinion(map: HashMap<String, Any?>): Single<OpinionSimpleResponse>
    fun setProductCommentOpinion(map: HashMap<String, Any?>): Single<OpinionSimpleResponse>
}
