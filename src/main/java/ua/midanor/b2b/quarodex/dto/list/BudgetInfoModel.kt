/*
 * Serializable budget snapshot where budget amounts stay strings, credit is a double, and every
 * field defaults to null when absent.
 */
package ua.midanor.b2b.quarodex.dto.list

import kotlinx.serialization.Serializable

@Serializable
data class BudgetInfoModel(
    val budget: String? = null,
    val utilized_budget: String? = null,
    val daily_budget: String? = null,
    val utilized_daily_budget: String? = null,
    val available_credit: Double? = null
)
