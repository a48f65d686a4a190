/*
 * Serializable campaign list response; missing keys decode to false, null and an empty campaigns
 * list.
 */
package ua.midanor.b2b.quarodex.dto.list

import kotlinx.serialization.Serializable

@Serializable
data class QuarodexCampaignListResponse (
    val success:Boolean? = false,
    val error:String? = null,

    val campaigns:ArrayList<CampaignModel>? = ArrayList()
)
