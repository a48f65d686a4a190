/*
 * Snapshot for the list screen: a loading flag, the last action tag, the last error and the mapped
 * view models. The defaults give an empty, non-loading state.
 */
package ua.midanor.b2b.notifications.list

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.State
import ua.midanor.b2b.notifications.list.presentation.viewmodels.NotificationViewModel

data class NotificationListState(
    val isLoading: Boolean = false,
    val action: Action? = null,
    val error: ErrorModel? = null,
    val notificationViewModels: ArrayList<NotificationViewModel>? = null
) : State
