/*
 * Maps a MessageModel from the network response onto the NotificationViewModel that the list
 * shows, copying each field across one to one.
 */
package ua.midanor.b2b.notifications.list.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.notifications.dto.MessageModel
import ua.midanor.b2b.notifications.list.presentation.viewmodels.NotificationViewModel

class NotificationAdapterViewModel : IAdapterViewModel<MessageModel, NotificationViewModel> {
    /**
     * The arguments are positional, so their order must match NotificationViewModel's constructor.
     * For example, id fills notificationID and servicepackId fills servicePackId.
     */
    override fun map(model: MessageModel): NotificationViewModel = NotificationViewModel(
        model.id,
        model.dateCreated,
        model.recipient,
        model.channel,
        model.text,
        model.messageType,
        model.redirectUrl,
        model.servicepackId,
        model.orderId,
        model.invoiceId,
    )
}
