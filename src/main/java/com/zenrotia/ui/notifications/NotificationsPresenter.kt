/*
 * Connects a notifications screen to a notification list store and routes taps on notifications to
 * other screens. bindView builds the store from the session token, the app language and a date
 * range running from one month ago to now. It then subscribes to the store's states on the main
 * scheduler and sends an Idle action. States tagged NOTIFICATION_LIST go to handleCampaignList,
 * which passes the list and any error to the view. The store is lateinit, so bindView must run
 * before fetchList or unBindView; unBindView is also run from onCleared.
 */
package com.zenrotia.ui.notifications

import android.util.Log
import androidx.lifecycle.ViewModel
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.google.gson.Gson
import com.zenrotia.application.AppStatus
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.utils.helpers.DateTimeHelper
import com.zenrotia.utils.helpers.LocaleHelper
import ua.midanor.b2b.notifications.list.InteractActions
import ua.midanor.b2b.notifications.list.NotificationListAction
import ua.midanor.b2b.notifications.list.NotificationListModel
import ua.midanor.b2b.notifications.list.NotificationListState
import ua.midanor.b2b.notifications.list.NotificationListStore
import ua.midanor.b2b.notifications.list.presentation.viewmodels.NotificationViewModel

class NotificationsPresenter: ViewModel(), INotificationsPresenter {

    companion object {
        const val TAG = "NotificationsPresenter"
    }
    var isLoading = false; private set
    var view: NotificationsView? = null
    /**
     * Codes whose click opens order details with the notification's orderId.
     */
    private val orderMessagesTypes = listOf(NotificationsType.NewOrder.code, NotificationsType.PaidOrder.code)
    /**
     * Codes whose click opens payment details with no invoice id.
     */
    private val balanceMessagesTypes = listOf(
        NotificationsType.NoBalance.code,
        NotificationsType.OutOfCredit.code,
        NotificationsType.OutOfCreditDays.code,
        NotificationsType.LowCreditLimit.code,
        NotificationsType.LowCreditDays.code
    )

    /**
     * Assigned only in bindView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var store: NotificationListStore

    fun bindView(view: NotificationsView) {
        this.view = view

        val params: HashMap<String, Any> = hashMapOf()
        // Sent to the store as extra query parameters, so the list covers only the last month.
        params["date_from"] = DateTimeHelper().getMonthAgoDateString(false, false, 1)
        params["date_to"] = DateTimeHelper().getFormatTimeNow(false, false)

        store = NotificationListModel(
            "https://merchant.example",
            AppStatus.getInstance().token,
            LocaleHelper.getLang(),
            otherParams = params
        ).store

        // Observing on mainScheduler keeps every view call inside the callback on the UI thread.
        store.states()
            .observeOn(mainScheduler)
            .subscribe(onNext = { state: NotificationListState ->
                Log.d("TEST! error ", Gson().toJson(state.error))
                Log.d("TEST! action ", Gson().toJson(state.action))
                Log.d("TEST! loading ", state.isLoading.toString())
                Log.d("TEST! notifications ", Gson().toJson(state.notificationViewModels))

                if (state.action == InteractActions.NOTIFICATION_LIST) {
                    handleCampaignList(state)
                }
            })
        // Sent after subscribing, so the subscription is already in place when the store reacts to
        // this action.
        store.acceptAction(NotificationListAction.Idle)
    }

    /**
     * The list is pushed whenever loading has stopped, even when an error is also set, and it may
     * be null; an error additionally hides progress and shows its message.
     */
    private fun handleCampaignList(state: NotificationListState) {
        if (!state.isLoading) {
            view?.notificationsFetched(state.notificationViewModels)
        }

        if (state.error != null) {
            view?.hideProgress()
            view?.showError(state.error?.message)
        }
    }

    fun unBindView() {
        view = null
        store.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        unBindView()
    }

    override fun fetchList() {
        view?.showProgress()
        store.acceptAction(NotificationListAction.FetchList)
    }

    /**
     * NoNetworkException gets its own view state; any other throwable is turned into a message by
     * NetworkErrorHandler.
     */
    override fun handleError(throwable: Throwable) {
        view?.hideProgress()
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val error = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(error.message)
        }
        isLoading = false
    }

    /**
     * A notification with a null messageType is ignored.
     */
    fun onNotificationClicked(notification: NotificationViewModel) {
        val messageType = notification.messageType ?: return

        // The code sets do not overlap, so branch order never changes the result; for example
        // "merchant_low_credit_days" falls into balanceMessagesTypes and opens payment details
        // with null.
        when (messageType) {
            NotificationsType.CustomWithUrl.code -> {
                // A URL notification opens only when both redirectUrl and servicePackId are
                // non-null.
                val redirectUrl = notification.redirectUrl ?: return
                val servicePackId = notification.servicePackId ?: return
                view?.openUrlNotification(redirectUrl, servicePackId.toString())
            }
            in orderMessagesTypes -> {
                val orderId = notification.orderId
                // A null orderId is passed on as null rather than skipping navigation.
                view?.openOrderDetails(orderId?.toString())
            }
            in balanceMessagesTypes -> {
                view?.openPaymentDetails(null)
            }
            NotificationsType.UnpaidInvoice.code -> {
                val invoiceId = notification.invoiceId
                view?.openPaymentDetails(invoiceId?.toString())
            }
            else -> {
                /* do nothing */
            }
        }
    }

}
