/*
 * Maps one network `MessageModel` to the `NotificationViewModel` used by the list, copying the id,
 * creation date, recipient, channel, text and message type as they are.
 */
package notifications.list.presentation

import core.IAdapterViewModel
import notifications.dto.MessageModel
import notifications.list.presentation.viewmodels.NotificationViewModel

class NotificationAdapterViewModel : IAdapterViewModel<MessageModel, NotificationViewModel> {

    override fun map(model: MessageModel): NotificationViewModel {
        return NotificationViewModel(
            notificationID = model.id ,
            dateCreated = model.dateCreated ,
            recipient = model.recipient ,
            channel = model.channel ,
            text = model.text ,
            messageType = model.messageType
                                    )
    }

}
