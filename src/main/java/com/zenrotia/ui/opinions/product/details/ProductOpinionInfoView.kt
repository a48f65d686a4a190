/*
 * Presenter callbacks: progress brackets each request, and the loaded opinion, an added comment or
 * an error is reported in between.
 */
package com.zenrotia.ui.opinions.product.details

import com.zenrotia.data.model.network.opinions.ProductOpinionResult

interface ProductOpinionInfoView {
    fun showProgress()
    fun hideProgress()

    fun showError(text: String)
    fun showError(resId: Int)

    fun noNetwork()

    fun onProductOpinionInfo(result: ProductOpinionResult)

    fun onCommentAdded(product_opinion_id: Long, comment_text: String)
}
