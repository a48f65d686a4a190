/*
 * Decoded reply to setting a primary card; all fields default to null, so absent keys still
 * decode.
 */
package ua.midanor.b2b.raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class SetPrimaryCardResponse(
    val status: String? = null,
    val message: String? = null,
    val reason: HashMap<String, ArrayList<String>>? = null,
    val result: SetPrimaryCardResultResponse? = null
)
