/*
 * Supplies the store's initial state: the restored state frozen when one was given, otherwise a
 * frozen default NotificationListState.
 */
package notifications.list

import core.StateProvider
import core.freeze

internal class NotificationListProvider(private val restoredState: NotificationListState? = null) :
    StateProvider<NotificationListState> {
    override fun get() : NotificationListState {

        if (restoredState != null) {
            return restoredState.freeze()
        }

        return NotificationListState().freeze()
    }
}
