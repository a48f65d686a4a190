/*
 * Turns each request to fetch the notification list into a single network call, and emits either
 * the fetched messages or an error action. `bind` keeps only `FetchList` actions from the incoming
 * stream. It runs the repository's suspend call as a Single on the IO scheduler. It then maps the
 * response, with the repository's base URL, into `ListFetched`. A failure becomes an `Error`
 * action, so the output stream is not ended by a failed request.
 */
package notifications.list.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn
import core.ErrorModel
import core.Middleware
import notifications.data.network.NetworkNotificationsRepository
import notifications.dto.NotificationsResponse
import notifications.list.InteractActions
import notifications.list.NotificationListAction

class NotificationListMiddleware(internal val notificationRepository: NetworkNotificationsRepository) :
        Middleware<NotificationListAction> {

    override fun bind(actions: Observable<NotificationListAction>): Observable<NotificationListAction> {

        // Each `FetchList` starts its own request. Through `flatMapSingle`, results of overlapping
        // requests are merged as they complete, so they may not arrive in request order.
        return actions
            .filter { it is NotificationListAction.FetchList }
            .map { it as NotificationListAction.FetchList }
            .flatMapSingle {

                // The call runs when the Single is subscribed. A null `messages` list becomes an
                // empty list. Any error, including one from the mapping step, becomes an `Error`
                // action. That action has `logout` set to false, the throwable's message as title
                // (which may be null) and the notification list view type.
                singleFromCoroutine { notificationRepository.notifications() }
                    .subscribeOn(ioScheduler)
                    .map { it: NotificationsResponse ->
                        NotificationListAction.ListFetched(
                            notificationRepository.getBaseUrl() ,
                            ArrayList(it.messages ?: arrayListOf())
                        )
                                                      }
                    .onErrorReturn { it: Throwable ->
                        NotificationListAction.Error(
                            error = ErrorModel(
                                logout = false,
                                title = it.message,
                                viewType = InteractActions.NOTIFICATION_LIST
                            )
                        )
                    }
            }
    }

}
