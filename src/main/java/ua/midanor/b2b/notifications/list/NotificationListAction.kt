/*
 * Actions for the notification list: Idle leaves state unchanged, FetchList marks loading,
 * ListFetched carries fetched messages and Error carries an ErrorModel.
 */
package ua.midanor.b2b.notifications.list

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.notifications.dto.MessageModel

sealed class NotificationListAction : Action {
    object Idle : NotificationListAction()
    object FetchList : NotificationListAction()
    data class ListFetched(val baseURL: String, val notifications: ArrayList<MessageModel>?): NotificationListAction()
    data class Error(val error: ErrorModel) : NotificationListAction()
}
