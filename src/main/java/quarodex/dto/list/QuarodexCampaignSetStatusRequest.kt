/*
 * Serializable request body carrying one required integer status, which has no default, so
 * decoding without it fails.
 */
package quarodex.dto.list

import kotlinx.serialization.Serializable

@Serializable
data class QuarodexCampaignSetStatusRequest(
    val status: Int,
)
