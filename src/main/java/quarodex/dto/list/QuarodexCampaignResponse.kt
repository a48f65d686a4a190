/*
 * Serializable campaign reply whose success flag defaults to false, and whose error and campaign
 * default to null when absent.
 */
package quarodex.dto.list

import kotlinx.serialization.Serializable

@Serializable
data class QuarodexCampaignResponse(
    val success: Boolean? = false,
    val error: String? = null,
    val campaign: CampaignModel? = null,
)
