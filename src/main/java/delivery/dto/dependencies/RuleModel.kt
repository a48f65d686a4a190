/*
 * Describes one rule as a serializable record whose six fields may each be null.
 */
package delivery.dto.dependencies

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding accept input that omits any of these keys.
 */
@Serializable
data class RuleModel(
    val key: String? = null,
    val locked: Boolean? = null,
    val visibility: Boolean? = null,
    val required: Boolean? = null,
    val value: String? = null,
    val text: String? = null,
)
