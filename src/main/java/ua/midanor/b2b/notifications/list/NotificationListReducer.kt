/*
 * Turns each list action into the next state and freezes the result; FetchList sets loading, and
 * ListFetched and Error clear it.
 */
package ua.midanor.b2b.notifications.list

import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.core.freeze
import ua.midanor.b2b.notifications.list.presentation.NotificationAdapterViewModel

class NotificationListReducer : Reducer<NotificationListState, NotificationListAction> {
    override fun reduce(state: NotificationListState, action: NotificationListAction): NotificationListState {
        // The when covers every sealed action, so a new action needs a branch here. On
        // ListFetched, each message is mapped by a new NotificationAdapterViewModel, and null
        // notifications give null view models. On Error, the state stores the error and the
        // error's own action tag.
        return when (action) {
            NotificationListAction.Idle -> state
            // Only the loading flag changes here; old view models and any earlier error stay until
            // ListFetched or Error arrives.
            NotificationListAction.FetchList -> state.copy(isLoading = true)
            is NotificationListAction.ListFetched -> state.copy(
                isLoading = false,
                action = InteractActions.NOTIFICATION_LIST,
                error = null,
                notificationViewModels = action.notifications?.map { message ->
                    NotificationAdapterViewModel().map(message) }?.let { list -> ArrayList(list) }
            )
            is NotificationListAction.Error -> state.copy(isLoading = false, action = action.error.action, error = action.error)
        }.freeze()
    }
}
