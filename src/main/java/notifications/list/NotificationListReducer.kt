/*
 * Computes the next list state from each action as a copy of the previous one. Every result passes
 * through freeze, including the unchanged state returned for Idle.
 */
package notifications.list

import core.Reducer
import core.freeze
import notifications.list.presentation.NotificationAdapterViewModel

internal class NotificationListReducer : Reducer<NotificationListState, NotificationListAction> {
    override fun reduce(
        state: NotificationListState,
        action: NotificationListAction
    ): NotificationListState {
        return when (action) {
            is NotificationListAction.Idle -> {
                state
            }

            is NotificationListAction.FetchList -> {
                // Only the loading flag changes, so any earlier list, error or action stays in
                // place while the fetch runs.
                state.copy(
                    isLoading = true
                )
            }

            is NotificationListAction.ListFetched -> {
                // A null notification list sets notificationViewModels to null. Otherwise each
                // MessageModel is mapped by a new NotificationAdapterViewModel, and the order is
                // kept.
                state.copy(
                    isLoading = false,
                    action = InteractActions.NOTIFICATION_LIST,
                    error = null,
                    notificationViewModels = action.notifications?.let {data ->
                        ArrayList(data.map { notifier ->
                            NotificationAdapterViewModel().map(notifier)
                        })

                    }
                )
            }

            is NotificationListAction.Error -> {
                // The previous list is kept, and the error's own action replaces the state's
                // action.
                state.copy(
                    isLoading = false,
                    error = action.error,
                    action = action.error.action
                )
            }

        }.freeze()
    }

}
