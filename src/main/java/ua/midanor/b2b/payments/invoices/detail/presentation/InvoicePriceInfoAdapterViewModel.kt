/*
 * Maps an order's totals to the price block as display strings.
 */
package ua.midanor.b2b.payments.invoices.detail.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.payments.dto.OrderInfoModel
import ua.midanor.b2b.payments.invoices.detail.presentation.viewmodels.PriceInfoViewModel

class InvoicePriceInfoAdapterViewModel: IAdapterViewModel<OrderInfoModel, PriceInfoViewModel> {
    /**
     * fullPrice takes the total after discount. Each value is shown through toString, with no
     * formatting added here.
     */
    override fun map(model: OrderInfoModel): PriceInfoViewModel = PriceInfoViewModel(
        fullPrice = model.totalWithDiscount.toString(),
        vat = model.vatAmount.toString(),
        discount = model.discount.toString()
    )

}
