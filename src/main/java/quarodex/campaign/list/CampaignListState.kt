package quarodex.campaign.list

import core.Action
import core.ErrorModel
import core.State
import quarodex.campaign.list.presentation.viewmodels.QuarodexBudgetViewModel
import quarodex.campaign.list.presentation.viewmodels.QuarodexCampaignViewModel
import quarodex.dto.budget.QuarodexBudgetModel

/**
 * action names the step behind the last result: an InteractActions value or the error's action.
 * quarodexBudgetsOther holds raw models, unlike quarodexBudget.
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
