/*
 * Holds a decoded card-deletion response: status, message, per-key lists of reason strings and a
 * nested result; any missing key decodes as null.
 */
package ua.midanor.b2b.raltenia.dto

import java.util.ArrayList
import java.util.HashMap
import kotlinx.serialization.Serializable

@Serializable
data class DeleteCardResponse(
    val status: String? = null,
    val message: String? = null,
    val reason: HashMap<String, ArrayList<String>>? = null,
    val result: DeleteCardResultResponse? = null,
)
