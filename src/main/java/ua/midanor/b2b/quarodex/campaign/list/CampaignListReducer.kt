/*
 * Turns each campaign-list action into the next screen state. Request actions only raise
 * isLoading. Result actions clear it, record which request finished in action, reset error and
 * store the mapped data. Campaign results are split into the user's own campaigns and
 * recommendations. Enable and disable results rebuild both lists around the returned campaign.
 * Every branch's result passes through freeze before it is returned.
 */
package ua.midanor.b2b.quarodex.campaign.list

import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.core.freeze
import ua.midanor.b2b.quarodex.campaign.list.presentation.BudgetAdapterViewModel
import ua.midanor.b2b.quarodex.campaign.list.presentation.CampaignAdapterViewModel
import ua.midanor.b2b.quarodex.campaign.list.presentation.viewmodels.QuarodexCampaignViewModel
import ua.midanor.b2b.quarodex.dto.list.CampaignModel

class CampaignListReducer : Reducer<CampaignListState, CampaignListAction> {
    /**
     * Maps each action to exactly one branch, so a new action subtype forces a new branch here.
     */
    override fun reduce(
        state: CampaignListState,
        action: CampaignListAction
    ): CampaignListState {
        // Wrapping the whole when lets freeze run once on whichever state the branch produced,
        // including the unchanged one from Idle.
        return (
            when (action) {
                is CampaignListAction.Idle -> {
                    // Returns the current state untouched; it is still frozen again below.
                    state
                }
                is CampaignListAction.EnableCampaign -> {
                    // Request branches keep the old lists, budgets and error until the matching
                    // result or Error action replaces them.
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
                    // One mapper serves both lists, but each campaign is mapped twice, once per
                    // list.
                    val mapper = CampaignAdapterViewModel()

                    // Own campaigns: untyped or switched on; the rest are recommendations
                    state.copy(
                        isLoading = false,
                        action = InteractActions.CAMPAIGN_LIST,
                        error = null,
                        yoursCampaignViewModels = action.campaigns?.map {
                            // A null campaigns value makes both lists null rather than empty.
                            mapper.map(model = it)
                        }?.filter {
                            (it.campaignType == null) || it.isOn
                        }?.let {
                            ArrayList(it)
                        },
                        recommendCampaignViewModels = action.campaigns?.map {
                            mapper.map(model = it)
                        }?.filter {
                            // This filter is the exact negation of the one above, so each campaign
                            // lands in one list only: untyped campaigns go to yours whether on or
                            // off, typed and on go to yours, and typed and off go to recommend.
                            it.campaignType != null && !it.isOn
                        }?.let {
                            ArrayList(it)
                        }
                    )
                }
                is CampaignListAction.CampaignEnabled -> {
                    // Enabled and disabled results are handled identically; which list the
                    // campaign ends up in is decided only by its mapped isOn.
                    updateCampaignState(
                        state = state,
                        campaign = action.campaign.campaign
                    )
                }
                is CampaignListAction.CampaignDisabled -> {
                    updateCampaignState(
                        state = state,
                        campaign = action.campaign.campaign
                    )
                }
                is CampaignListAction.BudgetsFetched -> {
                    state.copy(
                        isLoading = false,
                        action = InteractActions.BUDGETS,
                        error = null,
                        quarodexBudget = action.budgets.result?.let {
                            // A null result sets quarodexBudget to null, replacing any earlier
                            // budget.
                            BudgetAdapterViewModel().map(model = it)
                        }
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
                    // The error supplies its own action, so the screen can tell which request
                    // failed; loaded lists and budgets are kept.
                    state.copy(
                        isLoading = false,
                        action = action.error.action,
                        error = action.error
                    )
                }
            }
        ).freeze()
    }

    /**
     * The mapped campaign is put at the front of both lists, and then the usual filters drop it
     * from one of them. For example, a typed campaign that was recommended and is now on goes to
     * index 0 of yours and is filtered out of recommend.
     */
    private fun updateCampaignState(
        state: CampaignListState,
        campaign: CampaignModel?
    ): CampaignListState = state.copy(
        isLoading = false,
        action = InteractActions.CAMPAIGN_LIST,
        error = null,
        yoursCampaignViewModels = updateCampaignList(
            campaignList = state.yoursCampaignViewModels,
            enabledCampaign = campaign?.let { CampaignAdapterViewModel().map(model = it) }
        )?.filter {
            (it.campaignType == null) || it.isOn
        }?.let {
            ArrayList(it)
        },
        recommendCampaignViewModels = updateCampaignList(
            campaignList = state.recommendCampaignViewModels,
            enabledCampaign = campaign?.let {
                CampaignAdapterViewModel().map(model = it)
            }
        )?.filter {
            it.campaignType != null && !it.isOn
        }?.let {
            ArrayList(it)
        }
    )

    // Puts the updated campaign first, replacing its previous entry
    private fun updateCampaignList(
        campaignList: ArrayList<QuarodexCampaignViewModel>?,
        enabledCampaign: QuarodexCampaignViewModel?
    ): ArrayList<QuarodexCampaignViewModel>? {
        // With a null list or a null campaign the result is this empty list, not null. A null
        // campaign therefore empties both lists, and a list that was null becomes empty.
        val updateCampaignList = ArrayList<QuarodexCampaignViewModel>()

        return if (campaignList != null && enabledCampaign != null) {
            updateCampaignList.also {
                it.add(enabledCampaign)
                // Drops every entry sharing the campaign's ID, duplicates included, so the fresh
                // copy replaces the stale one.
                it.addAll(campaignList.filter { model -> model.campaignID != enabledCampaign.campaignID })
            }
        } else {
            updateCampaignList
        }
    }
}
