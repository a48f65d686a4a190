/*
 * Callbacks the complaint presenter drives: progress, errors, and acceptance of the complaint.
 */
package com.zenrotia.ui.opinions.product.complain

interface ProductComplainOpinionView {

    fun showProgress()
    fun hideProgress()

    fun noNetwork()
    fun showError(text: String)
    fun showError(resId: Int)

    fun onComplain(status: Boolean)
}
