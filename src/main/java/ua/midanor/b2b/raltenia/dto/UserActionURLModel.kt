/*
 * Serializable Model holding one optional user action URL; when the field is missing, decoding
 * gives null.
 */
package ua.midanor.b2b.raltenia.dto

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

@Serializable
data class UserActionURLModel(
    val userActionUrl: String? = null,
) : Model
