/*
 * Deletion result; a missing deleted key decodes as false, while an explicit null stays null.
 */
package ua.midanor.b2b.raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeleteCardResultResponse(
    val deleted: Boolean? = false,
)
