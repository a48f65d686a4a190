/*
 * Screen callbacks for the notifications presenter: progress and error display, delivery of the
 * fetched list, and navigation to URL, order or payment screens.
 */
package com.zenrotia.ui.notifications

import java.util.ArrayList

import ua.midanor.b2b.notifications.list.presentation.viewmodels.NotificationViewModel

interface NotificationsView {
    fun showProgress()
    fun hideProgress()
    fun showError(resId: Int)
    fun showError(text: String?)
    fun noNetwork()
    fun notificationsFetched(list: ArrayList<NotificationViewModel>?)
    fun goneAllEmpty()
    fun openUrlNotification(redirectUrl: String, servicePackId: String)
    fun openOrderDetails(orderId: String?)
    fun openPaymentDetails(invoiceId: String?)
}
