/*
 * Deletion outcome flag, false when the key is absent but nullable.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeleteCardResultResponse(
    val deleted: Boolean? = false
)
