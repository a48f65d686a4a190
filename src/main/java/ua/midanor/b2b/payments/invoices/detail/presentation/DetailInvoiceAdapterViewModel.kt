/*
 * Maps an InvoiceModel to the detail screen's invoice info, with defaults in place of nulls.
 */
package ua.midanor.b2b.payments.invoices.detail.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.payments.dto.InvoiceModel
import ua.midanor.b2b.payments.invoices.detail.presentation.viewmodels.InvoiceInfoViewModel

class DetailInvoiceAdapterViewModel: IAdapterViewModel<InvoiceModel, InvoiceInfoViewModel> {

    /**
     * Date is always the literal "now", and a missing invoice number shows as "0".
     */
    override fun map(model: InvoiceModel): InvoiceInfoViewModel = InvoiceInfoViewModel(
        invoiceNo = model.invoiceNO ?: "0",
        date ="now",
        services = model.services ?: arrayListOf()
    )

}
