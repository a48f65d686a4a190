/*
 * Supplies the store's initial state: the restored state if one was given, otherwise a default
 * NotificationListState, frozen either way.
 */
package ua.midanor.b2b.notifications.list

import ua.midanor.b2b.core.StateProvider
import ua.midanor.b2b.core.freeze

class NotificationListProvider(
    private val restoredState: NotificationListState?
) : StateProvider<NotificationListState> {

    override fun get(): NotificationListState {
        return restoredState?.freeze() ?: NotificationListState().freeze()
    }
}
