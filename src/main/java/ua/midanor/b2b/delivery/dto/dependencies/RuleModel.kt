/*
 * Serializable data holder for six optional fields: a key, three flags and two strings.
 */
package ua.midanor.b2b.delivery.dto.dependencies

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding with kotlinx serialization accepts input that omits
 * any of them.
 */
@Serializable
data class RuleModel(
    val key:        String?   = null,
    val locked:     Boolean? = null,
    val visibility: Boolean? = null,
    val required:   Boolean? = null,
    val value:      String? = null,
    val text:       String? = null
)
