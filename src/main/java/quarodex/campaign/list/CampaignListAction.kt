/*
 * Defines every action the campaign list can receive as one sealed hierarchy, so a `when` over
 * CampaignListAction can be exhaustive without an else branch. Request actions such as FetchList,
 * EnableCampaign or DisableCampaign carry only what is needed to ask, while their past-tense
 * counterparts carry the loaded responses, and Error wraps an ErrorModel.
 */
package quarodex.campaign.list

import core.Action
import core.ErrorModel

import java.util.ArrayList

import quarodex.dto.budget.QuarodexBudgetsResponse
import quarodex.dto.budget.QuarodexOtherBudgetsResponse
import quarodex.dto.list.CampaignModel
import quarodex.dto.list.QuarodexCampaignResponse

sealed class CampaignListAction : Action {
    object Idle : CampaignListAction()
    object FetchList : CampaignListAction()

    /**
     * campaigns is nullable, so consumers must treat a missing list separately from an empty one.
     */
    data class ListFetched(
        val campaigns: ArrayList<CampaignModel>?,
    ) : CampaignListAction();

    /**
     * Enabling and disabling take only a Long ID, but their result actions carry a whole
     * QuarodexCampaignResponse.
     */
    data class EnableCampaign(
        val campaignID: Long
    ) : CampaignListAction()

    data class CampaignEnabled(
        val campaign: QuarodexCampaignResponse
    ) : CampaignListAction()

    data class DisableCampaign(
        val campaignID: Long
    ) : CampaignListAction()

    data class CampaignDisabled(
        val campaign: QuarodexCampaignResponse
    ) : CampaignListAction()

    object FetchBudgets : CampaignListAction()

    data class BudgetsFetched(
        val budgets: QuarodexBudgetsResponse
    ) : CampaignListAction()

    object FetchOtherBudgets : CampaignListAction()

    data class OtherBudgetsFetched(
        val budgets: QuarodexOtherBudgetsResponse
    ) : CampaignListAction()

    data class Error(
        val error: ErrorModel
    ) : CampaignListAction()
}
