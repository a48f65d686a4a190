package ua.midanor.b2b.quarodex.dto.budget

import java.util.ArrayList

import kotlinx.serialization.Serializable

/**
 * Same envelope as QuarodexBudgetsResponse, but result holds a list of budgets.
 */
@Serializable
data class QuarodexOtherBudgetsResponse(
    val status: String = "",
    val error: String? = null,
    val result: ArrayList<QuarodexBudgetModel>? = null
)
