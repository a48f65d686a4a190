/*
 * Screen contract that lets the presenter switch the full-screen and bottom loaders, report
 * errors, and deliver opinion pages and filter sets.
 */
package com.zenrotia.ui.opinions.product

import com.zenrotia.data.model.network.opinions.ProductFilterSetModel
import com.zenrotia.data.model.network.opinions.ProductOpinionModel

interface ProductOpinionsView {
    fun showProgress()
    fun hideProgress()
    fun showSimpleProgress()

    fun showBottomLoad()
    fun hideBottomLoad()

    fun noNetwork()
    fun showError(text: String)
    fun showError(resId: Int)

    fun showProductOpinions(opinions: ArrayList<ProductOpinionModel>, reset: Boolean = true)
    fun showProductFilters(filter: ArrayList<ProductFilterSetModel>)
}
