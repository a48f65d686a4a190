/*
 * Builds the notifications list store from NotificationListModel with a fresh sign-in and fetches
 * the list once. It checks that the ids come in the order 3001, 3002, 3003, and that the second
 * entry links invoice 7701 to service pack 31.
 */
package ua.midanor.b2b.notifications

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls
import ua.midanor.b2b.awaitState
import ua.midanor.b2b.notifications.list.InteractActions
import ua.midanor.b2b.notifications.list.NotificationListAction
import ua.midanor.b2b.notifications.list.NotificationListModel

/** The notifications list store as NotificationsPresenter builds it, against the stub server. */
class NotificationListStoreTest {

    @Before
    fun reset() {
        StubServer.start()
        StubServer.reset()
    }

    @Test
    fun fetchListGivesTheCompanysNotificationsNewestFirst() {
        val store = NotificationListModel(StubCalls.BASE_URL, StubCalls.signIn(), "uk").store

        store.acceptAction(NotificationListAction.FetchList)
        // Only the action is waited on. A state for this action without a list fails at the !!
        // below rather than here.
        val state = store.states().awaitState { it.action == InteractActions.NOTIFICATION_LIST }

        assertEquals(listOf(3001, 3002, 3003), state.notificationViewModels!!.map { it.notificationID })
        val invoice = state.notificationViewModels!![1]
        assertEquals(7701, invoice.invoiceId)
        assertEquals(31, invoice.servicePackId)
        store.dispose()
    }
}
