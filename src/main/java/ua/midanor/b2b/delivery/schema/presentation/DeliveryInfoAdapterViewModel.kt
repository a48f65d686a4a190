package ua.midanor.b2b.delivery.schema.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.delivery.dto.DeliveryInfoModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryInfoViewModel

class DeliveryInfoAdapterViewModel : IAdapterViewModel<DeliveryInfoModel, DeliveryInfoViewModel> {
    /**
     * Copies all ten fields one to one, with no conversion or defaults. A field added to both
     * models is not carried over unless it is listed here too.
     */
    override fun map(model: DeliveryInfoModel): DeliveryInfoViewModel {
        return DeliveryInfoViewModel(
            full_recipient_address = model.full_recipient_address,
            full_sender_address = model.full_sender_address,
            declared_cost = model.declared_cost,
            delivery_price = model.delivery_price,
            delivery_payer = model.delivery_payer,
            send_date = model.send_date,
            recipient_phone = model.recipient_phone,
            status = model.status,
            declaration_id = model.declaration_id,
            full_name = model.full_name,
        )
    }

}
