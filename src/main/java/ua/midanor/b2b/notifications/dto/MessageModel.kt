/*
 * Describes one notification message as a serializable data record that also implements Model.
 */
package ua.midanor.b2b.notifications.dto

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

/**
 * Every property defaults to null, so keys missing from the input decode as null rather than
 * failing.
 */
@Serializable
data class MessageModel(
    val id: Int? = null,
    val dateCreated: String? = null,
    val recipient: String? = null,
    val channel: String? = null,
    val text: String? = null,
    val messageType: String? = null,
    val redirectUrl: String? = null,
    val servicepackId: Int? = null,
    val orderId: Int? = null,
    val invoiceId: Int? = null,
): Model
