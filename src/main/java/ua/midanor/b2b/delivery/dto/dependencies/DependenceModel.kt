/*
 * Serializable model holding a key, value and operator, plus optional lists of rules and
 * conditions; every field defaults to null.
 */
package ua.midanor.b2b.delivery.dto.dependencies

import kotlinx.serialization.Serializable

@Serializable
data class DependenceModel(
    val key: String? = null,
    val rules: ArrayList<RuleModel>? = null,
    val value: String? = null,
    val operator: String? = null,
    val conditions: ArrayList<ConditionModel>? = null
)
