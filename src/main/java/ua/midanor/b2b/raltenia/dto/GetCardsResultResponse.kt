/*
 * Carries the response's card list, which stays null when the cards key is missing.
 */
package ua.midanor.b2b.raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetCardsResultResponse(
    val cards: ArrayList<RalteNiaCardModel>? = null
)
