/*
 * Display data for one notification row; every field is nullable and defaults to null.
 */
package notifications.list.presentation.viewmodels

import core.ViewModel

data class NotificationViewModel(
    val notificationID: Int? = null,
    val dateCreated: String? = null,
    val recipient: String? = null,
    val channel: String? = null,
    val text: String? = null,
    val messageType: String? = null): ViewModel
