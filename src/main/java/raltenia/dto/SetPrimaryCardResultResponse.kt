/*
 * Serializable result holding one optional card, which defaults to null when absent.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class SetPrimaryCardResultResponse(
    val card: RalteNiaCardModel? = null
)
