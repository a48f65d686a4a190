/*
 * Serializable key, value and operator strings plus optional RuleModel and ConditionModel lists;
 * every field defaults to null.
 */
package delivery.dto.dependencies

import kotlinx.serialization.Serializable

@Serializable
data class DependenceModel(
    val key: String? = null,
    val rules: ArrayList<RuleModel>? = null,
    val value: String? = null,
    val operator: String? = null,
    val conditions: ArrayList<ConditionModel>? = null
)
