/*
 * Result part of the primary-card reply; the card is null when its key is absent.
 */
package ua.midanor.b2b.raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class SetPrimaryCardResultResponse(
    val card: RalteNiaCardModel? = null
)
