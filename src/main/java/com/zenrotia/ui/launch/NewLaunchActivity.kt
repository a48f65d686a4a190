/*
 * Decides where the app goes at cold start and turns push-notification extras into routing
 * arguments for the main screen. onCreate sets up Crashlytics, language and RateApp, then copies
 * the intent extras into the mBundle field under a typeOfPush code and subscribes to the view
 * model's flows. Each onStart calls checkAccount, which either routes at once or asks the view
 * model for settings. The settings flow or the error flow then ends in checkAndOpen, which opens
 * the intro or opens main with mBundle. setObservers must run in onCreate, before onStart triggers
 * loadSettings, so that its results have a collector.
 */
package com.zenrotia.ui.launch

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.application.RateApp
import com.zenrotia.data.enums.CrashlyticsKeysEnum
import com.zenrotia.data.enums.UserRolesEnum
import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.domain.service.fcm.FirebaseMessagingService
import com.zenrotia.ui.Router
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.Utils
import com.zenrotia.utils.helpers.LogOutHelper
import com.zenrotia.utils.helpers.PackageHelper
import com.zenrotia.utils.isTrunk
import com.zenrotia.utils.isValkyrie

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.viewModel

class NewLaunchActivity : AppCompatActivity(R.layout.activity_launch) {
    /**
     * Koin supplies the view model; its fSettings and fSignError flows carry the result of
     * loadSettings back to this activity.
     */
    private val viewModel by viewModel<LaunchViewModel>()

    /**
     * Filled once in onCreate and read in checkAndOpen, so every route to main gets the same
     * arguments. With no extras, or no matching branch, it stays empty and main opens with no push
     * target.
     */
    private val mBundle = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the extras are read, so the company id in the Crashlytics user id is the one
        // stored before any switchAccount call below.
        initCrashlytics()

        PackageHelper().setLang(this)

        // Failures in rating setup are only printed, so a bad config never blocks the launch flow.
        try {
            RateApp.init(
                RateApp.Config(
                    10,
                    20,
                    5,
                    21,
                    60
                )
            )
            RateApp.onStart(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // The whole parse sits in one try: a non-String value under any key makes its cast
            // throw, skips the rest, and leaves mBundle as filled so far.
            val extras: Bundle? = intent.extras

            if (extras != null) {
                Log.d(TAG, "getExtras >>> $extras")

                // The account is switched from company_id before any branch runs; the room branch
                // may switch again from the theme.
                val companyId = extras.get("company_id") as String?

                Utils.switchAccount(companyId)

                // The branches below are checked in a fixed order of precedence: order, message,
                // room, invoice, then the type string. Example: extras with order_id "7" and
                // message_id "3" take the order branch, and message_id is stored as -1.
                val messageId = extras.get("message_id") as String?
                val orderId = extras.get("order_id") as String?
                val serviceId = extras.get("service_id") as String?
                val url = extras.get("redirect_url") as String?
                val roomId = extras.get("room_id") as String?
                val invoiceId = extras.get("invoice_id") as String?
                val type = extras.get("type") as String?

                if (!orderId.isNullOrEmpty()) {
                    try {
                        mBundle.putString("order_id", orderId)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    mBundle.putString("company_id", companyId)
                    // -1 is written so the main screen sees an explicit message_id even for an
                    // order push.
                    mBundle.putInt("message_id", -1)
                    mBundle.putString("type", type)
                    mBundle.putInt("typeOfPush", FirebaseMessagingService.ORDER_TYPE)
                } else if (!messageId.isNullOrEmpty()) {
                    try {
                        // A non-numeric message_id is only printed; the remaining keys are still
                        // written, so main gets MESSAGES_TYPE with no message_id.
                        mBundle.putInt("message_id", messageId.toInt())
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    mBundle.putString("company_id", companyId)
                    // An explicit null clears any order_id key for the message route.
                    mBundle.putString("order_id", null)
                    mBundle.putString("type", type)
                    mBundle.putInt(
                        "typeOfPush",
                        FirebaseMessagingService.MESSAGES_TYPE
                    )
                } else if (!roomId.isNullOrEmpty()) {
                    // Theme parsing has its own catch, so a failure here still stores room_ident
                    // and the chat type.
                    try {
                        // The theme carries the company id before the first "_"
                        val themeExtra = extras.get("theme") as String?
                        if (themeExtra != null && themeExtra.length > 1) {
                            // Example: a theme "acme_blue" splits into ["acme", "blue"], and
                            // "acme" becomes the company id. A theme with no "_" is used whole,
                            // and themes of one character or less are ignored.
                            val theme = themeExtra.split("_".toRegex()).toTypedArray()
                            if (theme.isNotEmpty()) {
                                Utils.switchAccount(theme[0])
                                // company_id is written only from the theme, never from the
                                // company_id extra, so without a usable theme the room route has
                                // no company id.
                                mBundle.putString("company_id", theme[0])
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        Log.d(TAG, "Parse Theme >>> " + e.message)
                    }
                    mBundle.putString("room_ident", roomId)
                    mBundle.putString("type", type)
                    mBundle.putInt(
                        "typeOfPush",
                        FirebaseMessagingService.ROOM_CHAT_TYPE
                    )
                } else if (!invoiceId.isNullOrEmpty()) {
                    mBundle.putString("company_id", companyId)
                    mBundle.putString("invoice_id", invoiceId)
                    mBundle.putString("type", type)
                    mBundle.putInt(
                        "typeOfPush",
                        FirebaseMessagingService.INVOICE_TYPE
                    )
                } else if (FirebaseMessagingService.listOfType.contains(type)) {
                    mBundle.putString("company_id", companyId)
                    mBundle.putString("type", type)
                    mBundle.putInt(
                        "typeOfPush",
                        FirebaseMessagingService.NOTIFICATION_TYPE
                    )
                } else if (type == FirebaseMessagingService.NOTIFICATION_STORE) {
                    mBundle.putString("company_id", companyId)
                    mBundle.putString("type", type)
                    mBundle.putInt(
                        "typeOfPush",
                        FirebaseMessagingService.NOTIFICATION_2FA_TYPE
                    )
                } else if (type == FirebaseMessagingService.CUSTOM_DATA) {
                    mBundle.putString("company_id", companyId)
                    mBundle.putString("type", type)
                    mBundle.putInt(
                        "typeOfPush",
                        FirebaseMessagingService.CUSTOM_TYPE
                    )
                } else if (type == FirebaseMessagingService.CUSTOM_WITH_URL_DATA) {
                    mBundle.putString("company_id", companyId)
                    mBundle.putString("type", type)
                    mBundle.putString("redirect_url", url)
                    mBundle.putString("service_id", serviceId)
                    mBundle.putInt(
                        "typeOfPush",
                        FirebaseMessagingService.CUSTOM_WITH_URL_TYPE
                    )
                } else if (type == FirebaseMessagingService.MERCHANT_UNPAID_DEBT) {
                    mBundle.putString("company_id", companyId)
                    mBundle.putString("type", type)
                    mBundle.putInt(
                        "typeOfPush",
                        FirebaseMessagingService.MERCHANT_UNPAID_DEBT_TYPE
                    )
                } else if (type == FirebaseMessagingService.MERCHANT_IRREDUCIBLE_BALANCE_DATA) {
                    mBundle.putString("company_id", companyId)
                    mBundle.putString("type", type)
                    mBundle.putInt(
                        "typeOfPush",
                        FirebaseMessagingService.MERCHANT_IRREDUCIBLE_BALANCE_TYPE
                    )
                } else if (type == FirebaseMessagingService.MERCHANT_UNPROCESSED_ORDERS_DATA) {
                    mBundle.putString("company_id", companyId)
                    mBundle.putString("type", type)
                    mBundle.putInt(
                        "typeOfPush",
                        FirebaseMessagingService.MERCHANT_UNPROCESSED_ORDERS_TYPE
                    )
                }
            } else {
                // A plain launcher start comes here; mBundle stays empty.
                Log.d(TAG, "getExtras >>> NoN")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Collectors are registered before the first onStart, so settings loaded from checkAccount
        // are not missed.
        setObservers()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first, so returning to this activity repeats the
        // routing check.
        checkAccount()
    }

    private fun initCrashlytics() {
        val crashlytics = FirebaseCrashlytics.getInstance()

        @Suppress("SpellCheckingInspection")
        val uid = CrashlyticsKeysEnum.company_id.toString() + ": " + AppStatus.getInstance().companyId

        crashlytics.setCrashlyticsCollectionEnabled(true)
        crashlytics.setUserId(uid)

        // Tags crash reports from this build variant with a fixed key and value, so they can be
        // filtered apart.
        if (isValkyrie()) {
            crashlytics.setCustomKey(
                FIREBASE_VALKYRIE_KEY,
                FIREBASE_VALKYRIE_VALUE
            )
        }
    }

    private fun checkPushExtras(){
        val extras: Bundle = intent.extras ?: return

        val companyId = extras.getString("company_id")

        Utils.switchAccount(companyId)

        val messageId = extras.getString("message_id")
        val orderId = extras.getString("order_id")
        val serviceId = extras.getString("service_id")
        val url = extras.getString("redirect_url")
        val roomId = extras.getString("room_id")
        val invoiceId = extras.getString("invoice_id")
        val type = extras.getString("type")

        if (!orderId.isNullOrEmpty()) {
            mBundle.putString("order_id", orderId)
            mBundle.putString("company_id", companyId)
            mBundle.putInt("message_id", -1)
            mBundle.putString("type", type)
            mBundle.putInt("typeOfPush", FirebaseMessagingService.ORDER_TYPE)
        } else if (!messageId.isNullOrEmpty()) {
            mBundle.putInt("message_id", messageId.toInt())
            mBundle.putString("company_id", companyId)
            mBundle.putString("order_id", null)
            mBundle.putString("type", type)
            mBundle.putInt(
                "typeOfPush",
                FirebaseMessagingService.MESSAGES_TYPE
            )
        } else if (!roomId.isNullOrEmpty()) {
            try {
                val themeExtra = extras.get("theme") as String?
                if (themeExtra != null && themeExtra.length > 1) {
                    val theme = themeExtra.split("_".toRegex()).toTypedArray()
                    if (theme.isNotEmpty()) {
                        Utils.switchAccount(theme[0])
                        mBundle.putString("company_id", theme[0])
                    }
                }
            } catch (e: java.lang.Exception) {
                Log.d(TAG, "Parse Theme >>> " + e.message)
            }
            mBundle.putString("room_ident", roomId)
            mBundle.putString("type", type)
            mBundle.putInt(
                "typeOfPush",
                FirebaseMessagingService.ROOM_CHAT_TYPE
            )
        } else if (!invoiceId.isNullOrEmpty()) {
            mBundle.putString("company_id", companyId)
            mBundle.putString("invoice_id", invoiceId)
            mBundle.putString("type", type)
            mBundle.putInt(
                "typeOfPush",
                FirebaseMessagingService.INVOICE_TYPE
            )
        } else if (FirebaseMessagingService.listOfType.contains(type)) {
            mBundle.putString("company_id", companyId)
            mBundle.putString("type", type)
            mBundle.putInt(
                "typeOfPush",
                FirebaseMessagingService.NOTIFICATION_TYPE
            )
        } else if (type == FirebaseMessagingService.NOTIFICATION_STORE) {
            mBundle.putString("company_id", companyId)
            mBundle.putString("type", type)
            mBundle.putInt(
                "typeOfPush",
                FirebaseMessagingService.NOTIFICATION_2FA_TYPE
            )
        } else if (type == FirebaseMessagingService.CUSTOM_DATA) {
            mBundle.putString("company_id", companyId)
            mBundle.putString("type", type)
            mBundle.putInt(
                "typeOfPush",
                FirebaseMessagingService.CUSTOM_TYPE
            )
        } else if (type == FirebaseMessagingService.CUSTOM_WITH_URL_DATA) {
            mBundle.putString("company_id", companyId)
            mBundle.putString("type", type)
            mBundle.putString("redirect_url", url)
            mBundle.putString("service_id", serviceId)
            mBundle.putInt(
                "typeOfPush",
                FirebaseMessagingService.CUSTOM_WITH_URL_TYPE
            )
        } else if (type == FirebaseMessagingService.MERCHANT_UNPAID_DEBT) {
            mBundle.putString("company_id", companyId)
            mBundle.putString("type", type)
            mBundle.putInt(
                "typeOfPush",
                FirebaseMessagingService.MERCHANT_UNPAID_DEBT_TYPE
            )
        } else if (type == FirebaseMessagingService.MERCHANT_IRREDUCIBLE_BALANCE_DATA) {
            mBundle.putString("company_id", companyId)
            mBundle.putString("type", type)
            mBundle.putInt(
                "typeOfPush",
                FirebaseMessagingService.MERCHANT_IRREDUCIBLE_BALANCE_TYPE
            )
        } else if (type == FirebaseMessagingService.MERCHANT_UNPROCESSED_ORDERS_DATA) {
            mBundle.putString("company_id", companyId)
            mBundle.putString("type", type)
            mBundle.putInt(
                "typeOfPush",
                FirebaseMessagingService.MERCHANT_UNPROCESSED_ORDERS_TYPE
            )
        }
    }

    /**
     * Routing rules: a non-empty token with network loads settings and waits for a flow; a token
     * without network goes straight to checkAndOpen with no settings; no token on first run opens
     * intro, or sign-in on trunk builds; no token later opens sign-in. Any exception is logged and
     * nothing opens.
     */
    private fun checkAccount() {
        try {
            if (AppStatus.getInstance().token != null && AppStatus.getInstance().token.isNotEmpty()) {
                if (NetworkUtil.isNetworkAvailable()) {
                    viewModel.loadSettings()
                } else {
                    checkAndOpen(null)
                }
            } else if (AppStatus.getInstance().isRunFirst) {
                val args = Bundle()
                // isAuth false tells intro the user has not signed in, unlike the true value set
                // in checkAndOpen.
                args.putBoolean("isAuth", false)

                if (isTrunk()) {
                    Router.openSignIn(this, null)
                } else {
                    Router.openIntro(this, args)
                }
            } else {
                Router.openSignIn(this, null)
            }
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "checkAccount >>> " + e.message)
        }
    }

    /**
     * Reached with a model after settings load, or with null when offline or after a non-401
     * error. In both cases it still routes, using whatever AppStatus already holds.
     */
    private fun checkAndOpen(model: SettingsModel?) {
        if (model != null) {
            // The model is stored before routing, so the screen opened next reads fresh settings.
            AppStatus.getInstance().settingsModel = model
            if (model.user_roles != null) {
                // Each role except can_sudo_su overwrites the last, so the final such role wins.
                // Example: ["admin", "can_sudo_su", "manager"] sets userRole to "manager". A list
                // holding only can_sudo_su leaves the earlier role unchanged.
                for (role in model.user_roles!!) {
                    if (role != UserRolesEnum.can_sudo_su.toString()) {
                        AppStatus.getInstance().userRole = role
                    }
                }
            }
        }

        // The first-run flag is cleared here, so a signed-in user sees intro with isAuth true only
        // once; later starts go to main.
        if (AppStatus.getInstance().isRunFirst) {
            AppStatus.getInstance().isRunFirst = false

            val args = Bundle()
            args.putBoolean("isAuth", true)

            Router.openIntro(this, args)
            // Only the intro route finishes this activity here.
            finish()
        } else {
            // mBundle carries the push target parsed in onCreate, or nothing for a normal start.
            Router.openMain(this, mBundle)
        }
    }

    private fun setObservers() {
        // flowWithLifecycle collects only while the activity is at least STARTED, and launchIn
        // ties the job to lifecycleScope, so it is cancelled on destroy.
        viewModel.fSettings
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach { model ->

                if (model == null) return@onEach

                // Routing comes before the analytics call, so an analytics failure cannot stop
                // navigation.
                checkAndOpen(model)

                try {
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext)
                    // The template turns a null company_id into the text "null".
                    mFirebaseAnalytics.setUserId("${model.company_id}")
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
                }
            }.launchIn(lifecycleScope)

        // A 401 means the stored session is rejected, so the user is logged out. Any other error
        // continues with cached state through checkAndOpen(null).
        viewModel.fSignError
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach { model ->

                if (model.code == 401) {
                    LogOutHelper().logout(this)
                } else {
                    checkAndOpen(null)
                }
            }.launchIn(lifecycleScope)
    }

    companion object {
        /**
         * The class's full name serves as the log tag for every message in this activity.
         */
        private val TAG = NewLaunchActivity::class.java.name

        private const val FIREBASE_VALKYRIE_KEY = "valkyrie_key"
        private const val FIREBASE_VALKYRIE_VALUE = "build_valkyrie"
    }
}
