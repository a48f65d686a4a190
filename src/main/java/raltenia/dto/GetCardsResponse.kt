/*
 * Holds a decoded reply with status, message, per-key reason string lists and a result.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys still decode.
 */
@Serializable
data class GetCardsResponse(
    val status: String? = null,
    val message: String? = null,
    val reason: HashMap<String, ArrayList<String>>? = null,
    val result: GetCardsResultResponse? = null
)
