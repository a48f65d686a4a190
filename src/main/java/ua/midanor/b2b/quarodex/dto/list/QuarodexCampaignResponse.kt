/*
 * Holds a campaign reply with a success flag, error text and CampaignModel; missing fields decode
 * as false or null.
 */
package ua.midanor.b2b.quarodex.dto.list

import kotlinx.serialization.Serializable

@Serializable
data class QuarodexCampaignResponse(
    val success: Boolean? = false,
    val error: String? = null,
    val campaign: CampaignModel? = null
)
