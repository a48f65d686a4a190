/*
 * Presenter contract for budget fetching, list loading and enabling or disabling campaigns by ID.
 */
package com.zenrotia.ui.prosalemanager

interface IQuarodexManagerPresenter {
    fun fetchBudgets()
    fun fetchOtherBudgets()
    fun fetchList()
    fun disableCampaign(campaignID: Long)
    fun enableCampaign(campaignID: Long)
    fun handleError(throwable: Throwable)
}
