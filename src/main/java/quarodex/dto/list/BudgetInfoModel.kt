/*
 * Carries budget and credit figures; every field defaults to null, so missing serialized keys
 * still decode.
 */
package quarodex.dto.list

import kotlinx.serialization.Serializable

/**
 * Budget amounts stay strings; only available_credit is numeric.
 */
@Serializable
data class BudgetInfoModel(
    val budget: String? = null,
    val utilized_budget: String? = null,
    val daily_budget: String? = null,
    val utilized_daily_budget: String? = null,
    val available_credit: Double? = null
)
