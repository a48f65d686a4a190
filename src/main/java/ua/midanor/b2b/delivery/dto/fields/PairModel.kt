/*
 * Serializable holder of three optional strings: text, key and value.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.Serializable

@Serializable
data class PairModel(val text: String? = null, val key: String? = null, val value: String? = null)
