/*
 * Binds the generic Store to the notification list state and action types and passes each
 * constructor argument straight through. When no state subject provider is given, it defaults to a
 * DefaultStateSubjectProvider.
 */
package notifications.list

import core.DefaultStateSubjectProvider
import core.Middleware
import core.Reducer
import core.StateProvider
import core.StateSubjectProvider
import core.Store

class NotificationListStore(
    reducer: Reducer<NotificationListState, NotificationListAction>,
    middleware: Set<Middleware<NotificationListAction>>,
    initialState: StateProvider<NotificationListState>,
    stateSubjectProvider: StateSubjectProvider<NotificationListState> = DefaultStateSubjectProvider()
) : Store<NotificationListState, NotificationListAction>(
    reducer = reducer,
    middleware = middleware,
    initialState = initialState,
    stateSubjectProvider = stateSubjectProvider
)
