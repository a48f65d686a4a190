/*
 * Declares the suspending operations for campaign data: listing every campaign, changing one
 * campaign's status, and fetching two separate sets of budget balances.
 */
package ua.midanor.b2b.quarodex.data

import ua.midanor.b2b.quarodex.dto.budget.QuarodexBudgetsResponse
import ua.midanor.b2b.quarodex.dto.budget.QuarodexOtherBudgetsResponse
import ua.midanor.b2b.quarodex.dto.list.QuarodexCampaignListResponse
import ua.midanor.b2b.quarodex.dto.list.QuarodexCampaignResponse

interface CampaignsRepository {
    suspend fun allCampaigns(): QuarodexCampaignListResponse

    /**
     * Both IDs are sent as numbers.
     */
    suspend fun setStatusOfCampaign(campaignID: Long, statusID: Int): QuarodexCampaignResponse

    suspend fun getQuarodexBudgets(): QuarodexBudgetsResponse

    suspend fun getOtherQuarodexBudgets(): QuarodexOtherBudgetsResponse
}
