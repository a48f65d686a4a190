/*
 * Actions for the notification list store: FetchList marks the state as loading, while ListFetched
 * and Error carry results that end the loading.
 */
package notifications.list

import core.Action
import core.ErrorModel
import notifications.dto.MessageModel

sealed class NotificationListAction : Action {
    object Idle : NotificationListAction()
    object FetchList : NotificationListAction()
    data class ListFetched(val baseURL: String, val notifications: java.util.ArrayList<MessageModel>?) : NotificationListAction()
    data class Error(val error: ErrorModel) : NotificationListAction()
}
