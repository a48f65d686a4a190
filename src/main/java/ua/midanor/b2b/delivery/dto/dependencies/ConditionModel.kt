/*
 * Serializable triple of key, value and operator; each field may be null.
 */
package ua.midanor.b2b.delivery.dto.dependencies

import kotlinx.serialization.Serializable

@Serializable
data class ConditionModel(
    val key: String? = null,
    val value: String? = null,
    val operator: String? = null,
)
