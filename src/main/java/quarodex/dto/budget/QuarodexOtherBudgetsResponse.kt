/*
 * Serializable envelope of status, optional error and optional list of budget models as result.
 */
package quarodex.dto.budget

import java.util.ArrayList

import kotlinx.serialization.Serializable

@Serializable
data class QuarodexOtherBudgetsResponse(
    val status: String = "",
    val error: String? = null,
    val result: ArrayList<QuarodexBudgetModel>? = null
)
