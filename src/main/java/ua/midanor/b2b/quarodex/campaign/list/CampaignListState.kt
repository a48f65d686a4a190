/*
 * Holds what the campaign-list screen renders: a loading flag, the tag of the last finished or
 * failed request, the error, the budgets and the two campaign lists.
 */
package ua.midanor.b2b.quarodex.campaign.list

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.State
import ua.midanor.b2b.quarodex.campaign.list.presentation.viewmodels.QuarodexBudgetViewModel
import ua.midanor.b2b.quarodex.campaign.list.presentation.viewmodels.QuarodexCampaignViewModel
import ua.midanor.b2b.quarodex.dto.budget.QuarodexBudgetModel

/**
 * The reducer fills the two campaign lists with complementary filters, so they never share a
 * campaign. Null means never loaded.
 */
data class CampaignListState(
    val isLoading: Boolean = false,
    val action: Action? = null,
    val error: ErrorModel? = null,
    val quarodexBudget: QuarodexBudgetViewModel? = null,
    val quarodexBudgetsOther: ArrayList<QuarodexBudgetModel>? = null,
    val yoursCampaignViewModels: ArrayList<QuarodexCampaignViewModel>? = null,
    val recommendCampaignViewModels: ArrayList<QuarodexCampaignViewModel>? = null
) : State
