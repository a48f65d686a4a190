/*
 * Declares the callbacks the presenter drives: separate progress and error calls for the main
 * campaign list, the budget and the other budgets, plus delivery of fetched data.
 */
package com.zenrotia.ui.prosalemanager

import ua.midanor.b2b.quarodex.campaign.list.CampaignListState
import ua.midanor.b2b.quarodex.campaign.list.presentation.viewmodels.QuarodexBudgetViewModel
import ua.midanor.b2b.quarodex.campaign.list.presentation.viewmodels.QuarodexCampaignViewModel
import ua.midanor.b2b.quarodex.dto.budget.QuarodexBudgetModel

interface QuarodexManagerView {

    fun showError(text: String?)
    fun noNetwork()
    fun hideProgress()

    fun showProgress()

    /**
     * The list includes a placeholder with id -1 or -2 before each non-empty section; the
     * presenter passes reset as true.
     */
    fun campaignFetched(list: ArrayList<QuarodexCampaignViewModel>, reset: Boolean = true)

    /**
     * Receives the whole failing state after an enable or disable action, not just its message.
     */
    fun showErrorSwitch(res: CampaignListState?)

    fun showErrorOtherBudgets(handleError: String?)

    fun hideProgressOtherBudgets()

    fun showProgressOtherBudgets()

    fun otherBudgetsFetched(quarodexBudgetsOther: ArrayList<QuarodexBudgetModel>?)

    fun budgetsFetched(quarodexBudget: QuarodexBudgetViewModel?)

    fun hideProgressBudgets()
    fun showProgressBudgets()
    fun showErrorBudgets(handleError: String?)
    fun showProgressMain()

    fun hideProgressMain()

    fun showError(resId: Int)

    fun goneAllEmpty()
}
