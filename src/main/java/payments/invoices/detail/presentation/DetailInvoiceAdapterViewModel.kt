package payments.invoices.detail.presentation

import core.IAdapterViewModel
import payments.dto.InvoiceModel
import payments.invoices.detail.presentation.viewmodels.InvoiceInfoViewModel

class DetailInvoiceAdapterViewModel : IAdapterViewModel<InvoiceModel, InvoiceInfoViewModel> {
    /**
     * A missing invoice number shows "0" and missing services become an empty list. date is
     * always "now".
     */
    override fun map(model: InvoiceModel): InvoiceInfoViewModel = InvoiceInfoViewModel(
        invoiceNo = model.invoiceNO ?: "0",
        date = "now",
        services = model.services ?: arrayListOf()
    )
}
