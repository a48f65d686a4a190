/*
 * Serializable holder of optional text, key and value strings, all defaulting to null.
 */
package delivery.dto.fields

import kotlinx.serialization.Serializable

@Serializable
data class PairModel(
    val text: String? = null,
    val key: String? = null,
    val value: String? = null,
)
