/*
 * Turns each campaign list action into the next state. Request actions only raise the loading
 * flag. Result actions clear the flag and the error, tag the state with an InteractActions value
 * and store the mapped data. Errors record the failing step. Campaign lists are split by one
 * predicate: entries that have a type and are off are recommended, and all others are yours. Every
 * returned state is passed through freeze.
 */
package quarodex.campaign.list

import core.Reducer
import core.freeze
import quarodex.campaign.list.presentation.BudgetAdapterViewModel
import quarodex.campaign.list.presentation.CampaignAdapterViewModel
import quarodex.campaign.list.presentation.viewmodels.QuarodexCampaignViewModel
import quarodex.dto.list.CampaignModel

internal class CampaignListReducer : Reducer<CampaignListState, CampaignListAction> {
    override fun reduce(state: CampaignListState, action: CampaignListAction): CampaignListState {
        val newState = when(action) {
            is CampaignListAction.Idle -> {
                // Idle returns the state unchanged, though it is still frozen below.
                state
            }

            is CampaignListAction.EnableCampaign -> {
                // Request actions only set isLoading, so the previous action, error and lists stay
                // in place until a result or an error arrives.
                state.copy(
                    isLoading = true
                )
            }

            is CampaignListAction.DisableCampaign -> {
                state.copy(
                    isLoading = true
                )
            }

            is CampaignListAction.FetchList -> {
                state.copy(
                    isLoading = true
                )
            }

            is CampaignListAction.FetchBudgets -> {
                state.copy(
                    isLoading = true
                )
            }

            is CampaignListAction.FetchOtherBudgets -> {
                state.copy(
                    isLoading = true
                )
            }

            is CampaignListAction.ListFetched -> {
                // One mapper maps each campaign twice, once per list. A null campaign list leaves
                // both lists null.
                val campaignAdapterViewModel = CampaignAdapterViewModel()

                state.copy(
                    isLoading = false,
                    action = InteractActions.CAMPAIGN_LIST,
                    error = null,
                    yoursCampaignViewModels = action.campaigns?.map {
                        // Yours keeps entries with no campaignType or that are on, and recommended
                        // takes exactly the rest. For example, a typed campaign that is off goes
                        // to recommended, while an untyped one that is off stays in yours.
                        campaignAdapterViewModel.map(it)
                    }?.filterNot { it.campaignType != null && !it.isOn }?.let { filteredList -> ArrayList(filteredList) },
                    recommendCampaignViewModels = action.campaigns?.map {
                        campaignAdapterViewModel.map(it)
                    }?.filter { it.campaignType != null && !it.isOn }?.let { filteredList -> ArrayList(filteredList) }

                )
            }

            is CampaignListAction.CampaignEnabled -> {
                updateCampaignState(state, action.campaign.campaign)
            }

            is CampaignListAction.CampaignDisabled -> {
                updateCampaignState(state, action.campaign.campaign)
            }

            is CampaignListAction.BudgetsFetched -> {
                // A null result clears quarodexBudget rather than keeping the old value.
                state.copy(
                    isLoading = false,
                    action = InteractActions.BUDGETS,
                    error = null,
                    quarodexBudget = action.budgets.result?.let { budget -> BudgetAdapterViewModel().map(budget) }
                )
            }

            is CampaignListAction.OtherBudgetsFetched -> {
                state.copy(
                    isLoading = false,
                    action = InteractActions.OTHER_BUDGETS,
                    error = null,
                    quarodexBudgetsOther = action.budgets.result
                )
            }

            is CampaignListAction.Error -> {
                // The state takes its action from the error, so observers can tell which step
                // failed. The lists and budgets are left as they were.
                state.copy(
                    isLoading = false,
                    action = action.error.action,
                    error = action.error
                )
            }
        }

        return newState.freeze()
    }

    /**
     * Merges the changed campaign into both lists and refilters each with the ListFetched split,
     * so a campaign switched on or off moves between lists. It stays first in whichever list it
     * lands in.
     */
    private fun updateCampaignState(state: CampaignListState, campaign: CampaignModel?): CampaignListState {
        return state.copy(
            isLoading = false,
            action = InteractActions.CAMPAIGN_LIST,
            error = null,
            yoursCampaignViewModels = updateCampaignList(
                state.yoursCampaignViewModels,
                campaign?.let { CampaignAdapterViewModel().map(it) }
            )?.filterNot { it.campaignType != null && !it.isOn }?.let { filteredList -> ArrayList(filteredList) },
            recommendCampaignViewModels = updateCampaignList(
                state.recommendCampaignViewModels,
                campaign?.let { CampaignAdapterViewModel().map(it) }
            )?.filter { it.campaignType != null && !it.isOn }?.let { filteredList -> ArrayList(filteredList) }
        )
    }

    // Puts the updated campaign first and drops its previous entry from the list
    private fun updateCampaignList(
        campaigns: ArrayList<QuarodexCampaignViewModel>?,
        campaign: QuarodexCampaignViewModel?
    ): ArrayList<QuarodexCampaignViewModel> {
        // If either the list or the campaign is null, the result is an empty list, not the old
        // one.
        val newList = mutableListOf<QuarodexCampaignViewModel>()
        campaigns?.let { list ->
            campaign?.let { camp ->
                val filteredList = list.filter { it.campaignID != camp.campaignID }
                newList.add(camp)
                newList.addAll(filteredList)
            }
        }

        return ArrayList(newList)
    }
}
