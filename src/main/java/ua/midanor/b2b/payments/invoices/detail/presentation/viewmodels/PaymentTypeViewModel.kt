package ua.midanor.b2b.payments.invoices.detail.presentation.viewmodels

import ua.midanor.b2b.core.ViewModel

/**
 * ViewModel Типа оплаты
 *
 */
class PaymentTypeViewModel(
    /**
     * Тип оплаты
     */
    val paymentType: String,
    /**
     * Изображение
     */
    val image: String,
    /**
     * Заголовок
     */
    val title: String
) : ViewModel
