/*
 * Maps a PaymentTypeModel to the view model of one payment option.
 */
package ua.midanor.b2b.payments.invoices.detail.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.payments.dto.PaymentTypeModel
import ua.midanor.b2b.payments.invoices.detail.presentation.viewmodels.PaymentTypeViewModel

class PaymentTypeAdapterViewModel: IAdapterViewModel<PaymentTypeModel, PaymentTypeViewModel> {
    /**
     * A null type, image or title becomes an empty string, so none of these three fields is null.
     */
    override fun map(model: PaymentTypeModel): PaymentTypeViewModel = PaymentTypeViewModel(
        paymentType = model.type ?: "",
        image = model.image ?: "",
        title = model.title ?: ""
    )
}
