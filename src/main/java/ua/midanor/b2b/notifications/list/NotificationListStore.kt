/*
 * Binds the generic Store to notification-list state and actions. It passes the reducer,
 * middleware, initial-state provider and state subject straight to the base class, and uses a
 * default subject provider when none is given.
 */
package ua.midanor.b2b.notifications.list

import ua.midanor.b2b.core.DefaultStateSubjectProvider
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.core.StateProvider
import ua.midanor.b2b.core.StateSubjectProvider
import ua.midanor.b2b.core.Store

class NotificationListStore(
    reducer: Reducer<NotificationListState, NotificationListAction>,
    middleware: Set<Middleware<NotificationListAction>>,
    initialState: StateProvider<NotificationListState>,
    stateSubjectProvider: StateSubjectProvider<NotificationListState> = DefaultStateSubjectProvider()
): Store<NotificationListState, NotificationListAction> (reducer, middleware, initialState, stateSubjectProvider)
