/*
 * Serializable key, value and operator triple; fields missing from input decode to null.
 */
package delivery.dto.dependencies

import kotlinx.serialization.Serializable

@Serializable
data class ConditionModel(
    val key: String? = null,
    val value: String? = null,
    val operator: String? = null
)
