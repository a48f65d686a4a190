/*
 * Decodable card-deletion reply; every field defaults to null, so any absent key still decodes.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeleteCardResponse(
    val status: String? = null,
    val message: String? = null,
    val reason: HashMap<String, ArrayList<String>>? = null,
    val result: DeleteCardResultResponse? = null
)
