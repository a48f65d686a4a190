/*
 * Holds one notification's display data as an immutable value. Every field is nullable and
 * defaults to null, so a message that lacks any field still builds.
 */
package ua.midanor.b2b.notifications.list.presentation.viewmodels

import ua.midanor.b2b.core.ViewModel

data class NotificationViewModel(
    val notificationID: Int? = null,
    val dateCreated: String? = null,
    val recipient: String? = null,
    val channel: String? = null,
    val text: String? = null,
    val messageType: String? = null,
    val redirectUrl: String? = null,
    val servicePackId: Int? = null,
    val orderId: Int? = null,
    val invoiceId: Int? = null
) : ViewModel
