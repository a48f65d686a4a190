/*
 * Copies each snake_case field of the delivery info model into the matching camelCase view model
 * property, one to one, with no conversion.
 */
package delivery.schema.presentation

import core.IAdapterViewModel
import delivery.dto.DeliveryInfoModel
import delivery.schema.presentation.viewmodels.DeliveryInfoViewModel

class DeliveryInfoAdapterViewModel : IAdapterViewModel<DeliveryInfoModel, DeliveryInfoViewModel> {
    override fun map(model: DeliveryInfoModel): DeliveryInfoViewModel {
        // Arguments are positional, so their order must match the constructor; a null cost is
        // passed through as null rather than falling back to 0.0f.
        return DeliveryInfoViewModel(model.full_recipient_address, model.full_sender_address,
                model.declared_cost, model.delivery_price, model.delivery_payer, model.send_date, model.recipient_phone, model.status,
                model.declaration_id, model.full_name
        )
    }
}
