/*
 * Serializable response whose four fields all default to null, so any field missing from the JSON
 * decodes as null; reason maps each key to a list of strings.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class SetPrimaryCardResponse(
    val status: String? = null,
    val message: String? = null,
    val reason: HashMap<String, ArrayList<String>>? = null,
    val result: SetPrimaryCardResultResponse? = null
)
