/*
 * Pairs a single opinion with its list of comments, both starting from empty defaults.
 */
package com.zenrotia.data.model.network.opinions

class ProductOpinionResult {
    var opinion: ProductOpinionModel = ProductOpinionModel()

    var comments: ArrayList<ProductOpinionCommentModel> = arrayListOf()
}
