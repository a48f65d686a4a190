/*
 * Serializable message record; every field defaults to null, so decoding tolerates any missing
 * key.
 */
package notifications.dto

import core.Model
import kotlinx.serialization.Serializable

@Serializable
data class MessageModel(
	val id: Int? = null,
	val dateCreated: String? = null,
	val recipient: String? = null,
	val channel: String? = null,
	val text: String? = null,
	val messageType: String? = null,
) : Model
