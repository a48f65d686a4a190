/*
 * Turns an order's totals into display strings for the price block, using the discounted total as
 * the full price beside VAT and discount.
 */
package payments.invoices.detail.presentation

import core.IAdapterViewModel
import payments.dto.OrderInfoModel
import payments.invoices.detail.presentation.viewmodels.PriceInfoViewModel

class InvoicePriceInfoAdapterViewModel : IAdapterViewModel<OrderInfoModel, PriceInfoViewModel> {
    override fun map(model: OrderInfoModel): PriceInfoViewModel = PriceInfoViewModel(
        fullPrice = model.totalWithDiscount.toString(),
        vat = model.vatAmount.toString(),
        discount = model.discount.toString()
    )
}
