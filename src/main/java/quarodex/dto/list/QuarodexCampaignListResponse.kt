/*
 * Serializable list response: success flag, optional error text, and CampaignModel entries
 * defaulting to empty.
 */
package quarodex.dto.list

import kotlinx.serialization.Serializable

@Serializable
data class QuarodexCampaignListResponse(
    val success: Boolean? = false,
    val error: String? = null,
    val campaigns: ArrayList<CampaignModel>? = arrayListOf()
)
