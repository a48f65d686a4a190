/*
 * Callbacks for errors, no network and progress, implemented by the filter screen.
 */
package com.zenrotia.ui.opinions.company.customfilter

interface CompanyCustomFilterView {
    fun showError(resId: Int)
    fun showError(text: String)
    fun noNetwork()
    fun showProgress()
    fun hideProgress()
}
