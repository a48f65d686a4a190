/*
 * Turns a payment type record into its view model, replacing a missing type, image or title with
 * an empty string.
 */
package payments.invoices.detail.presentation

import core.IAdapterViewModel
import payments.dto.PaymentTypeModel
import payments.invoices.detail.presentation.viewmodels.PaymentTypeViewModel

class PaymentTypeAdapterViewModel : IAdapterViewModel<PaymentTypeModel, PaymentTypeViewModel> {
    override fun map(model: PaymentTypeModel): PaymentTypeViewModel = PaymentTypeViewModel(
        paymentType = model.type ?: "",
        image = model.image ?: "",
        title = model.title ?: ""
    )
}
