/*
 * Serializable envelope for a cards response; each field defaults to null, so missing keys still
 * decode.
 */
package ua.midanor.b2b.raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetCardsResponse(
    val status: String? = null,
    val message: String? = null,
    val reason: HashMap<String, ArrayList<String>>? = null,
    val result: GetCardsResultResponse? = null
)
