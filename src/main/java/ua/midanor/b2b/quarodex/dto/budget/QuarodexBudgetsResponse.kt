/*
 * Models a serialized response envelope with a status, an optional error and optional balances.
 */
package ua.midanor.b2b.quarodex.dto.budget

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when fields are absent.
 */
@Serializable
data class QuarodexBudgetsResponse(
    val status: String = "",
    val error: String? = null,
    val result: QuarodexBalancesModel? = null
)
