package payments.invoices.detail.presentation

import core.IAdapterViewModel
import payments.dto.InvoiceModel
import payments.invoices.detail.presentation.viewmodels.InvoiceInfoViewModel

class DetailInvoiceAdapterViewModel : IAdapterViewModel<InvoiceModel, InvoiceInfoViewModel> {
    /**
     * A missing invoice number shows "0" and missing services become an empty list. createdDate is
     * always "now".
     */
    override fun map(model: InvoiceModel): InvoiceInfoViewModel = InvoiceInfoViewModel(
        servicesNumber = model.invoiceNO ?: "0",
        createdDate = "now",
        serviceItems = model.services ?: arrayListOf()
    )
}
