/*
 * Immutable snapshot of the notification list. The defaults give the idle state: not loading, with
 * no action, no error and no list.
 */
package notifications.list

import core.Action
import core.ErrorModel
import core.State
import notifications.list.presentation.viewmodels.NotificationViewModel

data class NotificationListState(
    val isLoading: Boolean = false,
    val action: Action? = null,
    val error: ErrorModel? = null,
    val notificationViewModels: ArrayList<NotificationViewModel>? = null
) : State
