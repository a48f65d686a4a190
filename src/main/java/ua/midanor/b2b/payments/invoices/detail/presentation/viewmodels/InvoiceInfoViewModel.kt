package ua.midanor.b2b.payments.invoices.detail.presentation.viewmodels

import java.util.ArrayList

import ua.midanor.b2b.core.ViewModel
import ua.midanor.b2b.payments.dto.ServiceModel

/**
 * ViewModel для Invoice Info
 *
 * @param invoiceNo Номер инвойса
 * @param date Дата инвойса
 * @param services Список сервисов
 */
class InvoiceInfoViewModel(
    val invoiceNo: String,
    val date: String,
    val services: ArrayList<ServiceModel>
) : ViewModel
