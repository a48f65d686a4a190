/*
 * Declares a suspending contract for fetching the campaign list and two separate budget responses,
 * and for setting one campaign's status by ID.
 */
package quarodex.data

import quarodex.dto.budget.QuarodexBudgetsResponse
import quarodex.dto.budget.QuarodexOtherBudgetsResponse
import quarodex.dto.list.QuarodexCampaignListResponse
import quarodex.dto.list.QuarodexCampaignResponse

interface CampaignsRepository {
    suspend fun allCampaigns(): QuarodexCampaignListResponse
    suspend fun getQuarodexBudgets(): QuarodexBudgetsResponse
    suspend fun getOtherQuarodexBudgets(): QuarodexOtherBudgetsResponse

    /**
     * Returns a single campaign response rather than the list.
     */
    suspend fun setStatusOfCampaign(campaignID: Long, statusID: Int): QuarodexCampaignResponse
}
