/*
 * Holds a reply shaped like GetCardsResponse, but its result is a UserActionURLModel.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when any key is absent.
 */
@Serializable
data class RalteNiaPayResponse(
    val status: String? = null,
    val reason: HashMap<String, ArrayList<String>>? = null,
    val message: String? = null,
    val result: UserActionURLModel? = null
)
