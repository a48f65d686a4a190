/*
 * Maps delivery info DTOs to the view model shown on the schema screen, with one view model built
 * per DTO passed to map.
 */
package ua.midanor.b2b.delivery.schema.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.delivery.dto.DeliveryInfoModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryInfoViewModel

class DeliveryInfoAdapterViewModel : IAdapterViewModel<DeliveryInfoModel, DeliveryInfoViewModel> {
    override fun map(model: DeliveryInfoModel): DeliveryInfoViewModel {
        // Each DTO value is copied one to one under a camelCase name, with no conversion or null
        // check done here.
        return DeliveryInfoViewModel(
            fullRecipientAddress = model.full_recipient_address,
            fullSenderAddress = model.full_sender_address,
            declaredCost = model.declared_cost,
            deliveryPrice = model.delivery_price,
            deliveryPayer = model.delivery_payer,
            sendDate = model.send_date,
            recipientPhone = model.recipient_phone,
            status = model.status,
            declarationID = model.declaration_id,
            fullName = model.full_name,
        )
    }

}
