/*
 * Decoding requires success, while messages may be absent and then stays null.
 */
package notifications.dto

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsResponse(
	val success: Boolean,
	val messages: ArrayList<MessageModel>? = null,
)
