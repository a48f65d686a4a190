/*
 * Turns each FetchList action into a network fetch of notifications and emits the outcome back
 * into the action stream. bind keeps only FetchList actions, wraps the repository's suspend call
 * in a Single for each one, and maps a response to ListFetched, which carries the repository's
 * base URL and a mutable copy of the messages. Any failure maps to an Error tagged
 * NOTIFICATION_LIST. Other action types produce no output here.
 */
package ua.midanor.b2b.notifications.list.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.ofType
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn
import ua.midanor.b2b.notifications.data.network.NetworkNotificationsRepository
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.notifications.dto.NotificationsResponse
import ua.midanor.b2b.notifications.list.InteractActions
import ua.midanor.b2b.notifications.list.NotificationListAction

class NotificationListMiddleware(private val notificationRepository: NetworkNotificationsRepository) :
    Middleware<NotificationListAction> {
    /**
     * flatMapSingle does not wait for one fetch to finish before starting the next. Two FetchList
     * actions in a row start two requests, and each result is emitted when its request completes,
     * so a later request can report first.
     */
    override fun bind(actions: Observable<NotificationListAction>): Observable<NotificationListAction> = actions
        .ofType<NotificationListAction.FetchList>()
        .flatMapSingle { action ->
            singleFromCoroutine<NotificationsResponse> {
                // Runs on ioScheduler. A failure becomes a hidden Error (success = false) instead
                // of ending the action stream. Null messages become an empty list.
                notificationRepository.notifications()
            }.subscribeOn(ioScheduler)
                .map<NotificationsResponse, NotificationListAction> { response ->

                NotificationListAction.ListFetched(
                    notificationRepository.baseUrl,
                    response.messages?.let { ArrayList(it) } ?: ArrayList())

            }.onErrorReturn { error ->
                NotificationListAction.Error(
                    ErrorModel(
                        success = false,
                        message = error.message,
                        action = InteractActions.NOTIFICATION_LIST
                    )
                )
            }

        }
}
