/*
 * Presenter contract for sending a complaint about one product opinion.
 */
package com.zenrotia.ui.opinions.product.complain

interface IProductComplainOpinionPresenter {

    fun addComplain(product_opinion_id: Long, complaint_text: String)
    fun handleError(throwable: Throwable)
}
