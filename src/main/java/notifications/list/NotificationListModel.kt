/*
 * Builds a NotificationListStore from the list reducer, a middleware backed by a network
 * repository, an initial state from NotificationListProvider and a default state subject provider.
 * The constructor arguments reach only the repository. The store is created once in init and
 * exposed read-only.
 */
package notifications.list

import core.DefaultStateSubjectProvider
import core.Middleware
import notifications.data.network.NetworkNotificationsRepository
import notifications.list.middleware.NotificationListMiddleware

class NotificationListModel(
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null
) {

    val store : NotificationListStore

    init {

        val reducer = NotificationListReducer()
        val notificationsRepository = NetworkNotificationsRepository(baseUrl, token, language, otherHeaders, otherParams)

        // Only one middleware is registered, and it gets the repository that holds the connection
        // arguments.
        val middlewares = setOf<Middleware<NotificationListAction>>(
            NotificationListMiddleware(notificationsRepository)
        )

        val stateProvider = NotificationListProvider()
        val subjectProvider = DefaultStateSubjectProvider<NotificationListState>()

        store = NotificationListStore(
            reducer = reducer,
            middleware = middlewares,
            initialState = stateProvider,
            stateSubjectProvider = subjectProvider
        )

    }
}
