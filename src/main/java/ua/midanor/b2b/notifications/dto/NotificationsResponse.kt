/*
 * Serializable response body: a success flag and an optional message list.
 */
package ua.midanor.b2b.notifications.dto

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsResponse(
    val success: Boolean,
    val messages: ArrayList<MessageModel>? = null
)
