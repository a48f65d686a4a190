/*
 * Builds a notification-list store whose single middleware uses a network repository made from the
 * constructor's URL, token, language and optional extra headers and params. The store starts from
 * a default state because the provider gets no restored state.
 */
package ua.midanor.b2b.notifications.list

import ua.midanor.b2b.notifications.data.network.NetworkNotificationsRepository
import ua.midanor.b2b.core.DefaultStateSubjectProvider
import ua.midanor.b2b.notifications.list.middleware.NotificationListMiddleware

class NotificationListModel (
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null
) {
    /**
     * Built once when the model is created, so every reader of store gets the same instance and
     * shares its state.
     */
    val store: NotificationListStore =
        NotificationListStore(
            NotificationListReducer(),
            setOf(
                NotificationListMiddleware(
                    NetworkNotificationsRepository(
                        baseUrl,
                        token,
                        language,
                        otherHeaders,
                        otherParams
                    )
                )
            ),
            NotificationListProvider(null),
            DefaultStateSubjectProvider()
        )
}
