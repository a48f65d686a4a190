/*
 * Declares screen callbacks for a presenter: progress, errors by text or resource id, badge
 * counts, agreement results with their dialog, and lost network.
 */
package com.zenrotia.ui.main

import com.afollestad.materialdialogs.MaterialDialog

interface MainView {
    fun showProgress()
    fun hideProgress()
    fun showError(text: String)
    fun showError(resId: Int)
    fun showBadgeChat(size: Int)
    fun showBadgeOrder(size: Int)
    fun onCreditLimitAgreement(dialog1: MaterialDialog?)
    fun onDepositCatalogProductAgreement(dialog1: MaterialDialog?)
    fun noNetwork()
}
