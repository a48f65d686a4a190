package ua.midanor.b2b.payments.invoices.detail.presentation.viewmodels

import ua.midanor.b2b.core.ViewModel

/**
 * ViewModel Действия оплаты
 *
 * @param cardID ID карты
 * @param title Заголовок
 * @param image Изображение
 * @param action Действие
 */
class PayActionViewModel(
    val cardID: String,
    val title: String,
    val image: String,
    val action: String
) : ViewModel
