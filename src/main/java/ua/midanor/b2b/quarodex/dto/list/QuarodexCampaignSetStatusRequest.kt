/*
 * Serializable request carrying one integer status; the field has no default, so it must always be
 * present.
 */
package ua.midanor.b2b.quarodex.dto.list

import kotlinx.serialization.Serializable

@Serializable
data class QuarodexCampaignSetStatusRequest(
    val status: Int
)
