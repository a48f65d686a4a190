/*
 * Serializable add-card response; every field defaults to null, so missing JSON keys still
 * deserialize.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddCardResponse(
    val status: String? = null,
    val reason: HashMap<String, ArrayList<String>>? = null,
    val message: String? = null,
    val result: UserActionURLModel? = null,
)
