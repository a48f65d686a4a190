/*
 * Decoding target of addCard; all four fields default to null, so absent JSON keys decode as null.
 */
package ua.midanor.b2b.raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddCardResponse(
    val status: String? = null,
    val reason: HashMap<String, ArrayList<String>>? = null,
    val message: String? = null,
    val result: UserActionURLModel? = null
)
