/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. Each incoming message
 * is wrapped in a Notify, which branches on whether the push carries a notification block.
 * Data-only pushes are checked for a reCaptcha action whose cookie goes to AppStatus. Notification
 * pushes are routed by their data keys to an Intent that NotificationHelper shows. Token refreshes
 * are uploaded on a GlobalScope coroutine, then stored in AppStatus and SharedPrefHelper, and the
 * resulting Job is kept so onDestroy can cancel an unfinished upload.
 */
package com.zenrotia.domain.service.fcm

import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.db.SharedPrefHelper
import com.zenrotia.ui.chat.view.fragments.ChatFragment
import com.zenrotia.ui.launch.NewLaunchActivity
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.utils.helpers.notifications.NotificationHelper
import com.zenrotia.utils.helpers.notifications.NotificationID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.sourses.FirebaseRemoteDataSource

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Holds only the latest token upload, since each onNewToken call replaces it, so onDestroy can
     * cancel no earlier one.
     */
    private var job: Job? = null
    /**
     * Lazy so the helper and the channel strings are built on first use, after the service has its
     * base context.
     */
    private val notificationHelper by lazy { NotificationHelper(baseContext) }
    private val channelId by lazy { baseContext.getString(R.string.default_notification_channel_id) }
    private val channelDescription by lazy { baseContext.getString(R.string.app_name) }
    /**
     * Koin injection, resolved on first access.
     */
    private val firebaseRemoteDataSource: FirebaseRemoteDataSource by inject()
    private val dispatcherProvider: DispatcherProvider by inject()
    private val sharedPrefHelper: SharedPrefHelper by inject()


    companion object {

        private val TAG = "FirebaseMessagingService"
        private const val ACTION_RECAPTCHA = "reCaptcha"
        private const val KEY_ACTION = "action"
        private const val KEY_COOKIE = "cookie"

        // Integer push kinds handed to MainActivity; @JvmField exposes them to Java as plain
        // static fields.
        @JvmField
        var ORDER_TYPE = 0
        @JvmField
        var listOfType: ArrayList<String> = ArrayList<String>().apply {
            add("no_balance_sms_notification")
            add("out_of_credit_limit_sms_notification")
            add("out_of_credit_days_sms_notification")
            add("low_credit_limit_sms_notification")
            add("low_credit_days_sms_notification")
        }
        @JvmField
        var MESSAGES_TYPE = 1
        @JvmField
        var ROOM_CHAT_TYPE = 3
        @JvmField
        var INVOICE_TYPE = 4
        @JvmField
        var INVOICE_FOCUSED_TYPE = 5
        @JvmField
        var NOTIFICATION_TYPE = 6
        // String values are matched against the payload "type", and each pairs with the integer
        // kind beside it, e.g. "custom" with CUSTOM_TYPE 8.
        @JvmField
        var NOTIFICATION_STORE = "2fa_verification"
        @JvmField
        var NOTIFICATION_2FA_TYPE = 7
        @JvmField
        var CUSTOM_DATA = "custom"
        @JvmField
        var CUSTOM_TYPE = 8
        @JvmField
        var CUSTOM_WITH_URL_TYPE = 9
        @JvmField
        var CUSTOM_WITH_URL_DATA = "custom_with_url"
        @JvmField
        var MERCHANT_IRREDUCIBLE_BALANCE_TYPE = 10
        @JvmField
        var MERCHANT_IRREDUCIBLE_BALANCE_DATA = "merchant_irreducible_balance"
        @JvmField
        var MERCHANT_UNPROCESSED_ORDERS_TYPE = 11
        @JvmField
        var MERCHANT_UNPROCESSED_ORDERS_DATA = "merchant_unprocessed_orders"
        @JvmField
        var MERCHANT_UNPAID_DEBT_TYPE = 12
        @JvmField
        var MERCHANT_UNPAID_DEBT = "merchant_unpaid_debt"
    }

    /**
     * A fresh Notify is built per message, so no routing state carries over between pushes.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i(TAG, "new push")
        Log.i(TAG, "new push data >>> $remoteMessage")
        Log.i(TAG, "new push data Json >>> ${Gson().toJson(remoteMessage.data)}")
        Notify(remoteMessage).processNotification()
    }


    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // Read before the upload; a first token with nothing stored yet is not sent from here.
        val oldToken = AppStatus.getInstance().getToken()
        if (newToken.isNotEmpty()) {
            // The new token is sent only while a token is already stored
            if (!oldToken.isNullOrEmpty()) {
                // Upload, then the in-memory copy, then preferences, in that order, so the token
                // is stored locally only after saveFcmToken returns without throwing.
                job = GlobalScope.launch(dispatcherProvider.io) {
                    firebaseRemoteDataSource.saveFcmToken(newToken)
                    AppStatus.getInstance().setFireBaseToken(newToken)
                    sharedPrefHelper.setFirebaseToken(newToken)
                }
            }
        }
    }


    /**
     * Inner class so it can reach the service's applicationContext, notificationHelper and channel
     * values.
     */
    inner class Notify(private val extras: RemoteMessage) {

        fun processNotification() {
            // With a notification block the push is shown; without one it is treated as a silent
            // data message and nothing is displayed.
            if (extras.notification != null) {
                notificationTypeWithDataType()
            } else {
                onDataType(extras.data)
            }
        }

        private fun onDataType(data: Map<String, String>?) {
            data ?: return
            if (data.isEmpty()) return

            // Only a data map such as action "reCaptcha" with a cookie has an effect; any other
            // action is ignored.
            val action = data[KEY_ACTION] ?: return;
            if (action == ACTION_RECAPTCHA) handleReCaptchaCookie(data)
        }

        private fun notificationTypeWithDataType() {
            val notification = extras.notification
            // A missing or empty body shows nothing, whatever the data keys hold.
            val body: String = notification?.body ?: return
            if (body.isEmpty()) return

            val data = extras.data

            val companyID = data["company_id"]
            val id = data["message_id"]
            val orderId = data["order_id"]
            val serviceId = data["service_id"]
            val redirectUrl = data["redirect_url"]
            val roomId = data["room_id"]
            val invoiceId = data["invoice_id"]
            val type = data["type"]
            // No notification for the chat room that is currently open
            if (!roomId.isNullOrEmpty() && roomId == ChatFragment.room_id) {
                return
            }

            val intent: Intent

            // Keys are tried in fixed priority: order_id, message_id, room_id, invoice_id, then
            // the type string. For example, order_id "15" with invoice_id "7" opens the order with
            // ORDER_TYPE, yet the pay button is still added below because invoice_id is non-empty.
            intent = if (!orderId.isNullOrEmpty()) {
                MainActivity.openPushOrderOrMessageDetailsIntent(applicationContext, orderId, -1, companyID, type, ORDER_TYPE)
            } else {
                if (!id.isNullOrEmpty()) {
                    // message_id must be a decimal integer, because toInt throws
                    // NumberFormatException otherwise; the order id is passed as "-1".
                    MainActivity.openPushOrderOrMessageDetailsIntent(applicationContext, "-1", id.toInt(), companyID, type, MESSAGES_TYPE)
                } else if (!roomId.isNullOrEmpty()) {
                    val roomIntent = Intent(applicationContext, MainActivity::class.java)
                    // The company id is the part of theme before the first underscore, so
                    // "42_support" gives "42". A theme with no underscore is used whole, and split
                    // never returns an empty list.
                    val theme = data["theme"]
                    if (theme != null) {
                        if (theme.length > 1) {
                            val t = theme.split("_")
                            if (t.isNotEmpty()) {
                                roomIntent.putExtra("company_id", t[0])
                                roomIntent.putExtra("type", type)
                            }
                        }
                    }
                    roomIntent.putExtra("room_ident", roomId)
                    roomIntent.putExtra("typeOfPush", ROOM_CHAT_TYPE)
                    // Set again outside the theme check, so the type extra is present even without
                    // a theme.
                    roomIntent.putExtra("type", type)
                    roomIntent
                } else if (!invoiceId.isNullOrEmpty()) {
                    MainActivity.openInvoiceDetailsIntent(applicationContext, invoiceId, companyID, type, INVOICE_TYPE)
                } else if (listOfType.contains(type)) {
                    MainActivity.openDefaultPushIntent(applicationContext, companyID, type, NOTIFICATION_TYPE)
                } else if (type == NOTIFICATION_STORE) {
                    MainActivity.openDefaultPushIntent(applicationContext, companyID, type, NOTIFICATION_2FA_TYPE)
                } else if (type == CUSTOM_DATA) {
                    MainActivity.openDefaultPushIntent(applicationContext, companyID, type, CUSTOM_TYPE)
                } else if (type == CUSTOM_WITH_URL_DATA) {
                    MainActivity.openCustomUrlDataIntent(applicationContext, companyID, type, redirectUrl, serviceId, CUSTOM_WITH_URL_TYPE)
                } else if (type == MERCHANT_IRREDUCIBLE_BALANCE_DATA) {
                    MainActivity.openPushWithTypeOnlyIntent(applicationContext, MERCHANT_IRREDUCIBLE_BALANCE_TYPE);
                } else if (type == MERCHANT_UNPROCESSED_ORDERS_DATA) {
                    MainActivity.openPushWithTypeOnlyIntent(applicationContext, MERCHANT_UNPROCESSED_ORDERS_TYPE);
                } else if (type == MERCHANT_UNPAID_DEBT) {
                    MainActivity.openDefaultPushIntent(applicationContext, companyID, type, MERCHANT_UNPAID_DEBT_TYPE);
                } else {
                    // Anything unrecognised simply opens the launch activity.
                    Intent(applicationContext, NewLaunchActivity::class.java)
                }
            }


            // Offered as a notification action only when the push names an invoice.
            val payActionData = NotificationHelper.ActionData(
                R.drawable.ic_payment_purple_24dp_wrapped,
                R.string.pay_label
            )
            // A blank title is passed as null, and each notification gets an id from
            // NotificationID.generateId.
            notificationHelper.showNotification(
                notificationHelper.createNotification(
                    extras.notification?.title?.let { it.ifBlank { null } },
                    body,
                    channelId,
                    R.drawable.ic_stat_onesignal_default,
                    R.color.colorPrimary,
                    intent,
                    action = if (!invoiceId.isNullOrEmpty()) payActionData else null
                ),
                NotificationID.generateId(), channelId, channelDescription
            )
        }
    }

    private fun handleReCaptchaCookie(data: Map<String, String>?) {
        // Without a cookie key nothing is stored.
        val cookie = data?.get(KEY_COOKIE) ?: return
        AppStatus.getInstance().setCookie429(cookie)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops a token upload still running when the service is torn down, in which case the new
        // token may never be saved.
        if (job != null && job?.isActive == true) {
            job?.cancel()
        }
    }


}
