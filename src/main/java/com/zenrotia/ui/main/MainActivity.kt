/*
 * Runs the app's main screen: a bottom bar whose tab listener puts one section fragment at a time
 * into the container, plus routing of push notifications and deep links to the right section. The
 * companion factories build intents whose extras are read into mutable fields in onPostCreate or
 * onNewIntent. setScreen then picks a tab, and the tab's navigate method hands those fields to a
 * new fragment or web view. setPushok reports the push to the server and resets typeOfPush to -1,
 * so each push is handled once. The presenter and the event bus registration are bound in onCreate
 * and released in onDestroy.
 */
package com.zenrotia.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.roughike.bottombar.BottomBar
import com.roughike.bottombar.OnTabSelectListener
import com.squareup.otto.Subscribe
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.enums.PermissionRequestEnum
import com.zenrotia.data.enums.UserRolesEnum
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.domain.service.fcm.FirebaseMessagingService
import com.zenrotia.ui.chat.presenter.vo.ChatItem
import com.zenrotia.ui.chat.presenter.vo.MessageItem
import com.zenrotia.ui.chat.view.ActivityCallback
import com.zenrotia.ui.chat.view.ChatActivity
import com.zenrotia.ui.custom.OnBackPressedListener
import com.zenrotia.ui.goods.GoodsListFragment
import com.zenrotia.ui.messages.ChatSectionFragment
import com.zenrotia.ui.onboarding.afterregister.OnboardingActivity
import com.zenrotia.ui.orders.list.OrderListFragment
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.ui.payments.PaymentsFragment
import com.zenrotia.ui.store.view.StoreFragment
import com.zenrotia.ui.whatsnew.WhatsNewActivity
import com.zenrotia.utils.PermissionUtil
import com.zenrotia.utils.Utils
import com.zenrotia.utils.helpers.DateTimeHelper
import com.zenrotia.utils.helpers.LogOutHelper
import com.zenrotia.utils.helpers.StatusBarHelper
import com.zenrotia.utils.isProm
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import evo.besida.util.SubscribeStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), MainView, ActivityCompat.OnRequestPermissionsResultCallback, ActivityCallback {

    /**
     * Each extra key is written by a factory method below and read back in onPostCreate and
     * onNewIntent. Renaming a key on only one side silently drops that value. The fragment tags
     * let initializeAndRestoreFragments find the section fragments again after the activity is
     * recreated.
     */
    companion object {
        private val CHATS_TAG = "CHATS_TAG"
        private val STORE_TAG = "STORE_TAG"
        private val GOODS_TAG = "GOODS_TAG"
        private val ORDER_LIST_TAG = "ORDER_LIST_TAG"
        /**
         * This tag is the one used for the payments section fragment in navigateToPaymentsSection.
         */
        private val STATISTICS_TAG = "STATISTICS_TAG"
        private val CHAT_TAG = "CHAT_TAG"
        private val EXTRA_TYPE_OF_PUSH = "typeOfPush"
        private val EXTRA_SERVICE_PACK_ID = "service_id"
        private val EXTRA_TYPE = "type"
        private val EXTRA_ORDER_ID = "order_id"
        private val EXTRA_INVOICE_ID = "invoice_id"
        private val EXTRA_REDIRECT_URL = "redirect_url"
        private val EXTRA_MESSAGE_ID = "message_id"
        private val EXTRA_COMPANY_ID = "company_id"


        /**
         * A plain launch with no push extras, so typeOfPush reads back as -1 and onPostCreate
         * selects tab 0 directly.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        /**
         * An intent built here reaches setScreen's custom-with-url branch, which opens the web
         * view with this URL and service pack id.
         */
        fun openServicePackUrlIntent(context: Context, url: String, servicePackId: String): Intent {
            val result = MainActivity.newIntent(context)
            result.putExtra(EXTRA_TYPE_OF_PUSH, FirebaseMessagingService.CUSTOM_WITH_URL_TYPE)
            result.putExtra(EXTRA_REDIRECT_URL, url)
            result.putExtra(EXTRA_SERVICE_PACK_ID, servicePackId)
            return result
        }

        fun openOrderDetailsIntent(context: Context, orderId: String?): Intent {
            val result = MainActivity.newIntent(context)
            result.putExtra(EXTRA_TYPE_OF_PUSH, FirebaseMessagingService.ORDER_TYPE)
            result.putExtra(EXTRA_ORDER_ID, orderId)
            return result
        }

        fun openPaymentDetailsIntent(context: Context, invoiceId: String?): Intent {
            val result = MainActivity.newIntent(context)
            result.putExtra(EXTRA_TYPE_OF_PUSH, FirebaseMessagingService.INVOICE_TYPE)
            result.putExtra(EXTRA_INVOICE_ID, invoiceId)
            return result
        }

        /**
         * Builds the intent with the constructor, which is the same as newIntent. The typeOfPush
         * given by the caller alone decides which branch of setScreen runs.
         */
        fun openInvoiceDetailsIntent(context: Context, invoiceId: String, companyId: String?, type: String?, typeOfPush: Int): Intent {
            val result = Intent(context, MainActivity::class.java)
            result.putExtra(EXTRA_INVOICE_ID, invoiceId)
            result.putExtra(EXTRA_COMPANY_ID, companyId)
            result.putExtra(EXTRA_TYPE, type)
            result.putExtra(EXTRA_TYPE_OF_PUSH, typeOfPush)
            return result
        }

        fun openCustomUrlDataIntent(context: Context, companyId: String?, type: String?, redirectUrl: String?, serviceId: String?, typeOfPush: Int): Intent {
            val result = Intent(context, MainActivity::class.java)
            result.putExtra(EXTRA_COMPANY_ID, companyId)
            result.putExtra(EXTRA_TYPE, type)
            result.putExtra(EXTRA_REDIRECT_URL, redirectUrl)
            result.putExtra(EXTRA_SERVICE_PACK_ID, serviceId)
            result.putExtra(EXTRA_TYPE_OF_PUSH, typeOfPush)
            return result
        }

        fun openDefaultPushIntent(context: Context, companyId: String?, type: String?, typeOfPush: Int): Intent {
            val result = Intent(context, MainActivity::class.java)
            result.putExtra(EXTRA_COMPANY_ID, companyId)
            result.putExtra(EXTRA_TYPE, type)
            result.putExtra(EXTRA_TYPE_OF_PUSH, typeOfPush)
            return result
        }

        fun openPushWithTypeOnlyIntent(context: Context, typeOfPush: Int): Intent {
            val result = Intent(context, MainActivity::class.java)
            result.putExtra(EXTRA_TYPE_OF_PUSH, typeOfPush)
            return result
        }

        /**
         * messageId is stored as an Int extra and read back with getIntExtra defaulting to -1, so
         * it must stay an Int here.
         */
        fun openPushOrderOrMessageDetailsIntent(context: Context, orderId: String?, messageId: Int, companyId: String?, type: String?, typeOfPush: Int): Intent {
            val result = Intent(context, MainActivity::class.java)
            result.putExtra(EXTRA_ORDER_ID, orderId)
            result.putExtra(EXTRA_MESSAGE_ID, messageId)
            result.putExtra(EXTRA_COMPANY_ID, companyId)
            result.putExtra(EXTRA_TYPE, type)
            result.putExtra(EXTRA_TYPE_OF_PUSH, typeOfPush)
            return result
        }
    }

    private val presenter: MainPresenter by viewModel()
    private val apiService: ApiInterface by inject()

    private val TAG = this.javaClass.simpleName

    /**
     * -1 means no push is pending. Any other value is routed by setScreen and set back to -1 by
     * setPushok once its section has been shown.
     */
    private var typeOfPush = -1
    private var goToMenu: Int = 0
    private var messageId = -1
    /**
     * roomIdent, orderId, invoiceId, serviceId, redirectUrl and type are used once each. The
     * navigate methods pass them on and then null them, so a later manual tab switch opens the
     * plain section.
     */
    private var roomIdent: String? = null
    private var orderId: String? = ""
    private var invoiceId: String? = ""
    /**
     * Holds the fragment now in the section container. addSectionFragment sets it, and
     * initializeAndRestoreFragments sets it after recreation.
     */
    private var mCurrentSectionFragment: Fragment? = null
    private var mOrderListFragment: OrderListFragment? = null
    private var mChatSectionFragment: ChatSectionFragment? = null
    private var mStoreFragment: StoreFragment? = null
    private var mGoodsFragment: Fragment? = null
    private var mPaymentsFragment: PaymentsFragment? = null
    private var dataLoader: DataLoader? = null
    /**
     * Read from the "from" extra and passed to every OrderListFragment built by
     * navigateToOrdersSection.
     */
    private var mFrom: String? = null
    private var serviceId: String? = null
    private var redirectUrl: String? = null
    private var type: String? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLang()

        setContentView(R.layout.activity_main_bottom_navigation)

        // bindView must come before any presenter call, such as checkFirebaseToken further down.
        // The matching unbindView is in onDestroy.
        presenter.bindView(this)


        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        mFrom = intent.getStringExtra("from")

        AppStatus.getInstance().isRunFirst = false
        // Registering lets getMessage receive bus posts. onDestroy unregisters to keep the
        // pairing.
        App.instance.bus?.register(this)

        FirebaseApp.initializeApp(App.appContext)

        // Runs before the tab listener is attached. On a fresh start the empty container makes it
        // show the orders section at once.
        initializeAndRestoreFragments(savedInstanceState)

        StatusBarHelper.setStatusBarGradient(this)

        findViewById<BottomBar>(R.id.bottomBar)?.setActiveTabColor(ContextCompat.getColor(this, R.color.colorAccent))
        findViewById<BottomBar>(R.id.bottomBar)?.setInActiveTabColor(ContextCompat.getColor(this, R.color.grey_counter))


        // Every selection builds a new fragment instance that replaces the container content, so
        // section state is not kept across tab switches.
        findViewById<BottomBar>(R.id.bottomBar)?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelected(@IdRes tabId: Int) {
                when (tabId) {
                    R.id.tab_store -> navigateToStoreSection()
                    R.id.tab_orders -> navigateToOrdersSection()
                    R.id.tab_goods -> navigateToGoodsSection()
                    R.id.tab_messages -> navigateToChatsSection()
                    R.id.tab_payments -> navigateToPaymentsSection()
                }
            }
        })

        findViewById<BottomBar>(R.id.bottomBar)?.setTabTitleTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular))

        // Returning true blocks the switch. Only the goods and payments tabs are checked. When
        // settings and role are loaded and the role list matches company_manager, a snackbar
        // explains why and the current tab stays. Every other case returns false and the tab
        // changes.
        findViewById<BottomBar>(R.id.bottomBar)?.setTabSelectionInterceptor { _, newPosition ->
            var result = false
            if (newPosition == R.id.tab_goods || newPosition == R.id.tab_payments) {
                val list = ArrayList<String>()
                list.add(UserRolesEnum.company_manager.toString())
                if (AppStatus.getInstance().settingsModel != null && AppStatus.getInstance().userRole != null && Utils.isUserRoleContains(list)) {
                    val c = findViewById<CoordinatorLayout>(R.id.root)
                    Snackbar.make(c, getString(R.string.not_avail_to_manager_role_label), Snackbar.LENGTH_SHORT).show()
                    result = true
                }
            }

            result
        }

        // Only the loader is created here. Its Init call is made in onStart, on every start.
        dataLoader = DataLoader()
        presenter.checkFirebaseToken()

        // Rate dialog, only once the app has been installed for more than 7 days. The first
        // showing also waits until handledOrders reaches 5. After that, showDialogDate is non-zero
        // and the dialog returns every 90 days. Example: installed 10 days ago, never shown, 6
        // orders handled, so it shows now and stores today; the next showing is 90 or more days
        // later. The date is stored before showing, so the next launch does not repeat the dialog.
        // Any exception only skips the dialog.
        try {
            if (DateTimeHelper.differenceInDays(AppStatus.getInstance().installAppDate) > 7) {
                if (AppStatus.getInstance().showDialogDate == 0L) {
                    if (AppStatus.getInstance().handledOrders >= 5) {
                        AppStatus.getInstance().showDialogDate = System.currentTimeMillis()
                        DialogHelper().rateAppDialog(this)
                    }
                } else if (DateTimeHelper.differenceInDays(AppStatus.getInstance().showDialogDate) >= 90) {
                    AppStatus.getInstance().showDialogDate = System.currentTimeMillis()
                    DialogHelper().rateAppDialog(this)
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "logic to show rate app >>> " + e.message)
        }

        // The what's-new screen and the agreement popups are considered only when isProm() is
        // true.
        if (isProm()) {
            try {
                // After a 1000 ms delay the stored version is compared with the current one. It is
                // updated before the screen starts, so the screen opens once per version.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (AppStatus.getInstance().lastVersionApp != App.instance.getAppVersion()) {
                        AppStatus.getInstance().lastVersionApp = App.instance.getAppVersion()
                        val intent = Intent(this, WhatsNewActivity::class.java)
                        intent.putExtra("isFromMain", true)
                        startActivity(intent)
                    }
                }, 1000)
            } catch (e: Exception) {
                Log.e(TAG, "logic to show whats new app >>> " + e.message)

            }

            logicOfAnyPopup()

        }

        try {
            // The flag is cleared before the onboarding screen starts, so onboarding opens only
            // once after registration.
            if (AppStatus.getInstance().isAfterRegistration && isProm()) {
                AppStatus.getInstance().isAfterRegistration = false
                val intent = OnboardingActivity.newIntent(this)
                startActivity(intent)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Start OnboardingActivity >>> " + e.message)

        }

    }

    /**
     * The two checks sit in separate try blocks, so both dialogs can appear in one launch, and a
     * failure in the first does not skip the second. Both need loaded settings, a paid package and
     * the company_owner role.
     */
    private fun logicOfAnyPopup() {

        try {
            if (AppStatus.getInstance() != null && AppStatus.getInstance().settingsModel != null) {
                // The credit-limit dialog also needs package_id below 80 and the agreement flag
                // still false.
                if (AppStatus.getInstance().settingsModel.isPackage_paid && AppStatus.getInstance().settingsModel.package_id < 80 && !AppStatus.getInstance().settingsModel.isCreditLimitAgreement) {
                    val list = ArrayList<String>()
                    list.add(UserRolesEnum.company_owner.toString())
                    if (AppStatus.getInstance().userRole != null && Utils.isUserRoleContains(list)) {
                        // Agreeing passes the open dialog to the presenter. onCreditLimitAgreement
                        // is the view callback that records the agreement and dismisses that
                        // dialog.
                        DialogHelper().creditLimitAgreementDialog(this, object : DialogHelper.CreditLimitAgreementCallback{
                            override fun agree(dialog: MaterialDialog) {
                                presenter.setCreditLimitAgreement(dialog)
                            }
                        })
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "logic to isCreditLimitAgreement >>> " + e.message)
        }



        try {
            if (AppStatus.getInstance() != null && AppStatus.getInstance().settingsModel != null) {
                if (AppStatus.getInstance().settingsModel.isPackage_paid && !AppStatus.getInstance().settingsModel.isDeposit_catalog_products_agreement) {
                    val list = ArrayList<String>()
                    list.add(UserRolesEnum.company_owner.toString())
                    if (AppStatus.getInstance().userRole != null && Utils.isUserRoleContains(list)) {
                        DialogHelper().depositCatalogProductsAgreementDialog(this, object : DialogHelper.DepositCatalogProductAgreementCallback{
                            override fun agree(dialog: MaterialDialog) {
                                presenter.setDepositCatalogProductAgreement(dialog)
                            }
                        })
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "logic to isDepositCatalogProductsAgreement >>> " + e.message)
        }


    }

    /**
     * Setting the flag on the held settings object makes the condition in logicOfAnyPopup false
     * for it, so the dialog is not offered again while that object is in use.
     */
    override fun onCreditLimitAgreement(dialog: MaterialDialog?) {
        AppStatus.getInstance().settingsModel.setIsCreditLimitAgreement(true)
        dialog?.dismiss()
    }

    override fun onDepositCatalogProductAgreement(dialog: MaterialDialog?) {
        AppStatus.getInstance().settingsModel.setIsDepositCatalogProductsAgreement(true)
        dialog?.dismiss()
    }


    /**
     * The badge is on tab position 2, the one chat pushes select in setScreen. Counts above 99 are
     * capped: 42 shows 42, and 150 shows 99. The badge stays visible while the tab is active.
     */
    override fun showBadgeChat(size: Int) {

        if (size < 100) {
            findViewById<BottomBar>(R.id.bottomBar)!!.getTabAtPosition(2).setBadgeCount(size)
        } else {
            findViewById<BottomBar>(R.id.bottomBar)!!.getTabAtPosition(2).setBadgeCount(99)
        }

        findViewById<BottomBar>(R.id.bottomBar)!!.getTabAtPosition(2).setBadgeHidesWhenActive(false)
        findViewById<BottomBar>(R.id.bottomBar)!!.getTabAtPosition(2).setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.yellow_tab))
    }

    /**
     * Same 99 cap for tab position 0, applied on the main looper after a 2000 ms delay. This tab's
     * badge style is set in onStart instead of here.
     */
    override fun showBadgeOrder(size: Int) {

        try {
            Handler(Looper.getMainLooper()).postDelayed({
                if (size < 100) {
                    findViewById<BottomBar>(R.id.bottomBar)!!.getTabAtPosition(0).setBadgeCount(size)
                } else {
                    findViewById<BottomBar>(R.id.bottomBar)!!.getTabAtPosition(0).setBadgeCount(99)
                }

                
            }, 2000)
        }catch (e: Exception){
            Log.e(TAG, "removeUserTyping: >>> " + e.message)

        }


    }

    /**
     * Reads the launch extras after onCreate has set up the fragments and the tab listener, so
     * selecting a tab here builds a section that sees these values.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val getIntent = intent

        typeOfPush = getIntent.getIntExtra(EXTRA_TYPE_OF_PUSH, -1)
        messageId = getIntent.getIntExtra(EXTRA_MESSAGE_ID, -1)
        orderId = getIntent.getStringExtra(EXTRA_ORDER_ID)
        type = getIntent.getStringExtra(EXTRA_TYPE)
        goToMenu = getIntent.getIntExtra("go_to_menu", -1)
        roomIdent = getIntent.getStringExtra("room_ident")
        serviceId = getIntent.getStringExtra(EXTRA_SERVICE_PACK_ID)
        redirectUrl = getIntent.getStringExtra(EXTRA_REDIRECT_URL)
        invoiceId = getIntent.getStringExtra(EXTRA_INVOICE_ID)

        // Deep links are handled only when isProm() is true.
        if (isProm()) {

            val data = getIntent.data
            val actionType: String? = getIntent.action
            val uri = getIntent.data

            try {
                // The account is switched only when the link's company_id differs from the current
                // one.
                if (data != null && null != data.getQueryParameter(EXTRA_COMPANY_ID)) {
                    val queryEvent = data.getQueryParameter(EXTRA_COMPANY_ID)
                    if (!queryEvent.equals(AppStatus.getInstance().companyId)) {
                        Utils.switchAccount(queryEvent)
                    }
                }

                // Deep links to an invoice open the payments section
                if (actionType != null && uri != null) {
                    // Matches a VIEW action whose URI contains "/cms/invoice". The forced push
                    // type then goes through setScreen like a notification, and PaymentsFragment
                    // receives invoiceId "-1".
                    if (actionType.contains("action.VIEW") && uri.toString().contains("/cms/invoice")) {
                        typeOfPush = 5
                        invoiceId = "-1"
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "DeepLink route >>> " + e.message)
            }


        }

        // A company id extra is switched to whenever it is present, without the comparison the
        // deep-link path makes.
        val companyId = getIntent.getStringExtra(EXTRA_COMPANY_ID)

        if (companyId != null) {
            Utils.switchAccount(companyId)
        }


        // With no push pending, selecting tab 0 makes the listener run navigateToOrdersSection.
        if (typeOfPush != -1) {
            setScreen()

        } else {
            findViewById<BottomBar>(R.id.bottomBar)!!.selectTabAtPosition(0)
        }


    }

    /**
     * Works in two steps. It first logs a notification_click analytics event labelled by push
     * type, then selects the tab for that type. Any type not named in the label chain gets
     * "merchant_unpaid_debt".
     */
    private fun setScreen() {

        if (typeOfPush >= 0) {

            try {
                var label = ""

                if (typeOfPush == FirebaseMessagingService.ORDER_TYPE || typeOfPush == -1) {
                    label = "order"
                } else if (typeOfPush == FirebaseMessagingService.MESSAGES_TYPE) {
                    label = "message"
                } else if (typeOfPush == FirebaseMessagingService.ROOM_CHAT_TYPE) {
                    label = "chat"
                } else if (typeOfPush == FirebaseMessagingService.INVOICE_TYPE) {
                    label = "invoice"
                } else if (typeOfPush == FirebaseMessagingService.INVOICE_FOCUSED_TYPE || typeOfPush == FirebaseMessagingService.NOTIFICATION_TYPE) {
                    label = "invoice_focused"
                } else if (typeOfPush == FirebaseMessagingService.NOTIFICATION_2FA_TYPE) {
                    label = "2fa_verification"
                } else if (typeOfPush == FirebaseMessagingService.CUSTOM_TYPE) {
                    label = "custom"
                } else if (typeOfPush == FirebaseMessagingService.CUSTOM_WITH_URL_TYPE) {
                    label = "custom_with_url"
                } else if (typeOfPush == FirebaseMessagingService.MERCHANT_IRREDUCIBLE_BALANCE_TYPE) {
                    label = "merchant_irreducible_balance"
                } else if (typeOfPush == FirebaseMessagingService.MERCHANT_UNPROCESSED_ORDERS_TYPE) {
                    label = "merchant_unprocessed_orders"
                } else {
                    label = "merchant_unpaid_debt"
                }

                if (label.isNotEmpty()) {
                    val firebaseHelper = FirebaseHelper(null).firebaseBundle()
                    firebaseHelper.putString("notification_label", label)
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                    mFirebaseAnalytics.logEvent("notification_click", firebaseHelper)
                }

            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
            }

        }
        // Reselecting the current tab goes through another tab so the section is rebuilt
        if (typeOfPush == FirebaseMessagingService.ORDER_TYPE || typeOfPush == FirebaseMessagingService.MERCHANT_UNPROCESSED_ORDERS_TYPE || typeOfPush == -1) {

            // Trace: an order push arrives while tab 0 is shown. Tab 4 is selected and then tab 0,
            // so the listener runs navigateToOrdersSection with the new orderId. A typeOfPush of
            // -1, from an onNewIntent call without a push type, also lands in this branch.
            if (findViewById<BottomBar>(R.id.bottomBar)?.currentTabPosition == 0) {
                findViewById<BottomBar>(R.id.bottomBar)?.selectTabAtPosition(4)
                findViewById<BottomBar>(R.id.bottomBar)?.selectTabAtPosition(0)

            } else {
                findViewById<BottomBar>(R.id.bottomBar)?.selectTabAtPosition(0)
            }

        } else if (typeOfPush == FirebaseMessagingService.ROOM_CHAT_TYPE || typeOfPush == FirebaseMessagingService.MESSAGES_TYPE) {

            if (findViewById<BottomBar>(R.id.bottomBar)?.currentTabPosition == 2) {

                findViewById<BottomBar>(R.id.bottomBar)?.selectTabAtPosition(4)
                findViewById<BottomBar>(R.id.bottomBar)?.selectTabAtPosition(2)
            } else {
                findViewById<BottomBar>(R.id.bottomBar)?.selectTabAtPosition(2)
            }

        } else if (typeOfPush == FirebaseMessagingService.INVOICE_TYPE || typeOfPush == FirebaseMessagingService.INVOICE_FOCUSED_TYPE || typeOfPush == FirebaseMessagingService.MERCHANT_IRREDUCIBLE_BALANCE_TYPE || typeOfPush == FirebaseMessagingService.NOTIFICATION_TYPE) {

            // Invoice-like pushes pass through tab 2 to select tab 3 again.
            if (findViewById<BottomBar>(R.id.bottomBar)?.currentTabPosition == 3) {
                findViewById<BottomBar>(R.id.bottomBar)?.selectTabAtPosition(2)
                findViewById<BottomBar>(R.id.bottomBar)?.selectTabAtPosition(3)

            } else {
                findViewById<BottomBar>(R.id.bottomBar)?.selectTabAtPosition(3)
            }

        } else if (typeOfPush == FirebaseMessagingService.CUSTOM_WITH_URL_TYPE) {
            // If tab 3 is already shown, the web view opens directly. Otherwise tab 3 is selected
            // and the listener's navigate method takes over.
            if (findViewById<BottomBar>(R.id.bottomBar)?.currentTabPosition == 3) {
                openWebView()
            } else {
                findViewById<BottomBar>(R.id.bottomBar)?.selectTabAtPosition(3)
            }

        } else if (typeOfPush == FirebaseMessagingService.NOTIFICATION_2FA_TYPE || typeOfPush == FirebaseMessagingService.CUSTOM_TYPE || typeOfPush == FirebaseMessagingService.MERCHANT_UNPAID_DEBT_TYPE) {

            // Remaining push types go to tab 4, passing through tab 1 when tab 4 is already
            // current.
            if (findViewById<BottomBar>(R.id.bottomBar)?.currentTabPosition == 4) {
                findViewById<BottomBar>(R.id.bottomBar)?.selectTabAtPosition(1)
                findViewById<BottomBar>(R.id.bottomBar)?.selectTabAtPosition(4)
            } else {
                findViewById<BottomBar>(R.id.bottomBar)?.selectTabAtPosition(4)
            }

        }
    }


    /**
     * The orderId is handed to the new list once and then nulled. The push is reported only when
     * one is pending.
     */
    private fun navigateToOrdersSection() {
        Log.d("STEPS", "MainActivity order_id >>> " + orderId)
        mOrderListFragment = OrderListFragment.newInstance(false, orderId, mFrom)
        addSectionFragment(mOrderListFragment!!, ORDER_LIST_TAG)
        if (typeOfPush != -1) {
            setPushok()
        }
        orderId = null
    }

    private fun navigateToGoodsSection() {
        mGoodsFragment = GoodsListFragment.newInstance(null, false)
        addSectionFragment(mGoodsFragment as GoodsListFragment, GOODS_TAG)
    }

    private fun navigateToChatsSection() {
        // The room and message ids are cleared only after a push. Otherwise they keep their values
        // for the next build.
        mChatSectionFragment = ChatSectionFragment.newInstance(typeOfPush, roomIdent, messageId)
        addSectionFragment(mChatSectionFragment!!, CHATS_TAG)
        if (typeOfPush != -1) {
            setPushok()
            roomIdent = null
            messageId = -1
        }

    }


    private fun navigateToStoreSection() {
        // type goes to the store fragment. When a push is pending, setPushok sends type and then
        // clears it.
        mStoreFragment = StoreFragment.newInstance(-1, type)
        addSectionFragment(mStoreFragment!!, STORE_TAG)
        if (typeOfPush != -1) {
            setPushok()
        }
    }


    /**
     * An invoice push logs notification_invoice only when the id is non-empty, and the id is
     * always cleared afterwards. For custom-with-url, openWebView calls setPushok, which resets
     * typeOfPush, so the check at the end is false and the push is reported once.
     */
    private fun navigateToPaymentsSection() {
        Log.d("STEPS", "MainActivity invoice_id >>> " + invoiceId)
        mPaymentsFragment = PaymentsFragment.newInstance(invoiceId, type)
        addSectionFragment(mPaymentsFragment!!, STATISTICS_TAG)

        if (typeOfPush == FirebaseMessagingService.INVOICE_FOCUSED_TYPE || typeOfPush == FirebaseMessagingService.INVOICE_TYPE) {
            if (!invoiceId.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("type", "invoice")
                bundle.putString("id", invoiceId)
                firebaseAnalytics.logEvent("notification_invoice", bundle)
            }
            invoiceId = null
        } else if(typeOfPush == FirebaseMessagingService.CUSTOM_WITH_URL_TYPE) {
            openWebView()
        }

        if (typeOfPush != -1) {
            setPushok()
        }
    }

    /**
     * The service id and URL are cleared after launch, so reselecting the tab does not open the
     * page again. setPushok reports the push and resets its type.
     */
    private fun openWebView() {
        startActivity(WebViewActivity.newIntent(this, this.serviceId, redirectUrl, type))
        this.serviceId = null
        redirectUrl = null
        setPushok()
    }

    /**
     * After recreation, the fragment manager has already restored the fragments by tag. The first
     * one not hidden becomes the current section. Exceptions are only logged, and the method then
     * ends.
     */
    private fun initializeAndRestoreFragments(savedInstanceState: Bundle?) {

        try {
            val fragmentManager = supportFragmentManager
            if (savedInstanceState != null) {
                mOrderListFragment = fragmentManager.findFragmentByTag(ORDER_LIST_TAG) as OrderListFragment
                mGoodsFragment = fragmentManager.findFragmentByTag(GOODS_TAG) as GoodsListFragment
                mChatSectionFragment = fragmentManager.findFragmentByTag(CHATS_TAG) as ChatSectionFragment
                mStoreFragment = fragmentManager.findFragmentByTag(STORE_TAG) as StoreFragment
                mPaymentsFragment = fragmentManager.findFragmentByTag(STATISTICS_TAG) as PaymentsFragment

                if (isCurrentFragment(mOrderListFragment)) {
                    mCurrentSectionFragment = mOrderListFragment
                } else if (isCurrentFragment(mGoodsFragment)) {
                    mCurrentSectionFragment = mGoodsFragment
                } else if (isCurrentFragment(mChatSectionFragment)) {
                    mCurrentSectionFragment = mChatSectionFragment
                } else if (isCurrentFragment(mStoreFragment)) {
                    mCurrentSectionFragment = mStoreFragment
                } else if (isCurrentFragment(mPaymentsFragment)) {
                    mCurrentSectionFragment = mPaymentsFragment
                }
            }

            // An empty container means a fresh start, so the orders section is shown without
            // waiting for a tab selection.
            val sectionContainerFragment = fragmentManager.findFragmentById(R.id.section_container_layout)
            if (sectionContainerFragment == null) {
                navigateToOrdersSection()
            }
        } catch (e: Exception) {
            Log.e(TAG, "initializeAndRestoreFragments >>> " + e.message)

        }

    }

    /**
     * A fragment counts as current when it exists and is not hidden.
     */
    private fun isCurrentFragment(sectionContainerFragment: Fragment?): Boolean {
        return sectionContainerFragment != null && !sectionContainerFragment.isHidden
    }

    /**
     * replace removes whatever section was in the container. commitNowAllowingStateLoss runs
     * synchronously and does not throw after state is saved, so a push arriving in the background
     * can still switch sections. That change is then not kept in saved state.
     */
    private fun addSectionFragment(sectionContainerFragment: Fragment, fragmentTag: String) {
        try {

            mCurrentSectionFragment = sectionContainerFragment
            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.section_container_layout, sectionContainerFragment, fragmentTag)
            transaction.commitNowAllowingStateLoss()

        } catch (e: Exception) {
            Log.e(TAG, "addSectionFragment >>> " + e.message)

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
        App.instance.bus?.unregister(this)
    }

    /**
     * On every start: sets tab 0's badge style, runs DataLoader's Init, and records installAppDate
     * once. The install date comes from the package's firstInstallTime after 500 ms, while the
     * stored value is still 0. It feeds the 7-day check in onCreate.
     */
    override fun onStart() {
        super.onStart()

        try {
            findViewById<BottomBar>(R.id.bottomBar)?.getTabAtPosition(0)?.setBadgeHidesWhenActive(false)
            findViewById<BottomBar>(R.id.bottomBar)?.getTabAtPosition(0)?.setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.yellow_tab))
        }catch (e: Exception){
            Log.e(TAG, "getTabAtPosition 0 >>> " + e.message)

        }

        dataLoader?.Init(this)

        if (AppStatus.getInstance().installAppDate == 0L) {
            try {
                Handler().postDelayed({ AppStatus.getInstance().installAppDate = App.appContext.packageManager.getPackageInfo(App.appContext.packageName, 0).firstInstallTime }, 500)

            } catch (e: Exception) {
                Log.e(TAG, "onStart installAppDate: >>> " + e.message)
            }

        }
    }

    /**
     * presenter.onCreate runs on every resume, and sendCommand runs 2000 ms later. getMessage
     * calls onResume directly after an account change to run both again.
     */
    override fun onResume() {
        super.onResume()

        presenter.onCreate()

        try {
            Handler(Looper.getMainLooper()).postDelayed({
                presenter.sendCommand()
            }, 2000)
        }catch (e: Exception){
            Log.e(TAG, "onResume getMainLooper: >>> " + e.message)
        }

    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showError(resId: Int) {

    }


    /**
     * Shows the text as a toast.
     */
    override fun showError(text: String) {
        toast(text)
    }

    /**
     * Forwards only successful results that carry data, and only to the fragment now in the
     * container. Canceled or empty results are dropped. ChatActivity results from
     * startChatFragment arrive here too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                val fragmentManager = supportFragmentManager
                val sectionContainerFragment = fragmentManager.findFragmentById(R.id.section_container_layout)
                sectionContainerFragment?.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                Log.e(TAG, "onActivityResult >>> $e")
            }

        }
    }

    /**
     * Only the contacts request is handled here, and openContactsActivity runs only when
     * verifyPermissions accepts the results. Other request codes go to the default handling.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PermissionRequestEnum.REQUEST_CONTACTS.toInt()) {
            Log.i(TAG, "Received response for contact permissions request.")
            if (PermissionUtil.verifyPermissions(grantResults)) {
                openContactsActivity()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun openContactsActivity() {
    }

    /**
     * Replaces all pending push fields with the new intent's extras, then routes the push. Trace:
     * with no push type extra, typeOfPush becomes -1 and setScreen selects the orders tab.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        typeOfPush = intent.getIntExtra(EXTRA_TYPE_OF_PUSH, -1)
        messageId = intent.getIntExtra(EXTRA_MESSAGE_ID, -1)
        orderId = intent.getStringExtra(EXTRA_ORDER_ID)
        roomIdent = intent.getStringExtra("room_ident")
        serviceId = intent.getStringExtra(EXTRA_SERVICE_PACK_ID)
        redirectUrl = intent.getStringExtra(EXTRA_REDIRECT_URL)
        invoiceId = intent.getStringExtra(EXTRA_INVOICE_ID)
        type = intent.getStringExtra(EXTRA_TYPE)

        val companyId = intent.getStringExtra(EXTRA_COMPANY_ID)

        if (companyId != null) {
            Utils.switchAccount(companyId)
        }


        Log.d(TAG, "onNewIntent >>> $typeOfPush")

        setScreen()
    }


    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    // Receives commands posted on the event bus
    @Subscribe
    fun getMessage(message: String) {
        // The presenter is disconnected before LogOutHelper runs, so the connection is closed
        // first.
        if (message == "logout") {
            presenter.disconnect()
            LogOutHelper().logout(this)
        }

        if (message == "change_language") {
            // recreate rebuilds the activity under the new language. overridePendingTransition(0,
            // 0) removes the transition animation.
            recreate()
            overridePendingTransition(0, 0);
        }

        if (message == "change_account") {
            // Disconnects, then calls onResume to run presenter.onCreate again and schedule
            // sendCommand for the new account.
            presenter.disconnect()
            onResume()
        }
    }


    override fun createOrderActivity(messageItem: MessageItem, buyerClientId: Long) {

    }


    /**
     * Sends the current roomIdent with the chat item and starts the screen for a result, so its
     * outcome goes through onActivityResult.
     */
    override fun startChatFragment(chatItem: ChatItem, latticeOnlineStatuses: String) {
        val chatIntent = Intent(this, ChatActivity::class.java)
        chatIntent.putExtra("chatItem", chatItem)
        chatIntent.putExtra("room_ident", roomIdent)
        chatIntent.putExtra("subscribeStatus", SubscribeStatus.ACTIVE.type)
        chatIntent.putExtra("latticeOnlineStatus", latticeOnlineStatuses)
        startActivityForResult(chatIntent, 999)
    }


    /**
     * Reports a handled push. company_id is always sent. push_type is sent only when type is
     * non-empty, and type is then cleared. The call runs on the IO scheduler, and its result is
     * only logged.
     */
    private fun setPushok() {
        try {

            val params = HashMap<String, String>()

            val companyId = AppStatus.getInstance().companyId
            params["company_id"] = companyId


            if (!type.isNullOrEmpty()) {
                params["push_type"] = type!!
                type = null
            }

            apiService.setPushok(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Log.i(TAG, "setPush >>> success")
                    }, { e ->
                        Log.e(TAG, "setPush >>> " + e.message)
                    })

        } catch (e: Exception) {
            Log.e(TAG, "setPushok(method) >>> " + e.message)

        }

        // Reset outside the try, so the push counts as handled even when the request could not be
        // built.
        typeOfPush = -1

    }

    /**
     * Returns true without adding any items.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun setTitle(title: CharSequence) {

    }

    override fun goToPush(name: String?, mySelfId: String?, last_read_counter: Int) {

    }

    override fun openGoodsAddEditActivity(messageItem: MessageItem) {

    }

    override fun openOrderActivity(order_id: Int) {

    }

    override fun showMore(messageItem: MessageItem, buyerClientId: Long) {

    }


    /**
     * The first fragment in the fragment list that implements OnBackPressedListener gets the back
     * press. Default handling runs only when no fragment implements it.
     */
    override fun onBackPressed() {

        var listener: OnBackPressedListener? = null
        try {
            val fragmentManager = supportFragmentManager
            for (fragment in fragmentManager.fragments) {
                if (fragment is OnBackPressedListener) {
                    listener = fragment
                    break
                }
            }

            if (listener != null) {
                listener.onBackPressed()
                return
            }
            super.onBackPressed()
        } catch (e: Exception) {
            Log.e(TAG, "onBackPressed >>> " + e.message)

        }

    }


    /**
     * An inner class so it can reach the activity. onNeedUpdate shows the update dialog whenever
     * it is called and does not read isNeedUpdate.
     */
    private inner class DataLoader : FBRemoteConfig() {

        override fun onNeedUpdate(isNeedUpdate: Boolean) {
             com.zenrotia.utils.helpers.DialogHelper.ShowUpdateDialog(this@MainActivity)
        }
    }


}
