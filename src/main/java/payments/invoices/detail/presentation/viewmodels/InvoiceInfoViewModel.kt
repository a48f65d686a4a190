/*
 * Carries an invoice number, a date and a mutable list of ServiceModel entries as one ViewModel.
 */
package payments.invoices.detail.presentation.viewmodels

import core.ViewModel

import java.util.ArrayList

import payments.dto.ServiceModel

class InvoiceInfoViewModel(
    val invoiceNo: String,
    val date: String,
    val services: ArrayList<ServiceModel>
) : ViewModel
