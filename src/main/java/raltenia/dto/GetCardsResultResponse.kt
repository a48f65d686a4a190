/*
 * Serializable wrapper whose cards list stays null when the field is absent.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetCardsResultResponse(
    val cards: ArrayList<RalteNiaCardModel>? = null
)
