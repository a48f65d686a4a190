/*
 * Declares the presenter calls for loading an opinion, reporting errors and posting a comment.
 */
package com.zenrotia.ui.opinions.product.details

interface IProductOpinionInfoPresenter {

    fun loadOpinionInfo(id: Long)

    fun handleError(throwable: Throwable)

    fun setProductCommentOpinion(product_opinion_id: Long, comment_text: String)
}
