/*
 * Serializable envelope of status, optional error and optional balances result, defaulting absent
 * fields.
 */
package quarodex.dto.budget

import kotlinx.serialization.Serializable

@Serializable
data class QuarodexBudgetsResponse(
    val status: String = "",
    val error: String? = null,
    val result: QuarodexBalancesModel? = null
)
