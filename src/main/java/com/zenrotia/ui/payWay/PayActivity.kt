/*
 * Hosts the package purchase and bill creation screens. onCreate reads the "type" extra and the
 * optional JSON extras, then picks which fragment fills the shared fragment_container. The prime
 * package landing wins whenever the company setting enables it; otherwise type 0 shows a package
 * list and type 1 shows bill creation. Purchases from the fragments come in through showInvoice or
 * createInvoice, and both call send, which creates an invoice over the API and opens
 * PayInvoiceActivity. An Otto subscription keeps the latest ActionModel, which onBackPressed
 * checks before walking the fragment back stack.
 */
package com.zenrotia.ui.payWay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView

import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.OrderInfoModel
import com.zenrotia.data.model.network.payments.ServiceModel
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.ui.custom.CustomFragmentActivity
import com.zenrotia.ui.payWay.models.ActionModel
import com.zenrotia.ui.payWay.models.PackageOfferModel
import com.zenrotia.ui.payWay.models.QuaroDexPackageModel
import com.zenrotia.ui.payWay.new_tariff_packages.ITariff
import com.zenrotia.ui.payWay.new_tariff_packages.v2.NewTariffPackagesV2Fragment
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.ui.views.ProgressBarCircular
import com.zenrotia.utils.isProm
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.Utils
import ua.midanor.b2b.core.extensions.replaceFragment
import com.zenrotia.utils.helpers.LocaleHelper
import com.zenrotia.utils.helpers.ToastHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

import ua.midanor.b2b.feature_prime_package.IBuyListener
import ua.midanor.b2b.feature_prime_package.PrimePackageFragment
import ua.midanor.b2b.packages.list.InteractActions
import ua.midanor.b2b.packages.list.PackagesListAction
import ua.midanor.b2b.packages.list.PackagesListModel
import ua.midanor.b2b.packages.list.PaymentFlow

/**
 * Implements IInvoice so the hosted fragments can hand a chosen package id back to this activity,
 * which turns it into an invoice.
 */
@Suppress("DEPRECATION")
class PayActivity : CustomFragmentActivity(), IInvoice {

    /**
     * Koin resolves this lazily, on first access inside send.
     */
    private val apiService by inject<ApiInterface>()

    private var primePackageFragment: PrimePackageFragment? = null
    /**
     * Handed to PrimePackageFragment, so a prime package purchase takes the same showInvoice →
     * send path as the other flows.
     */
    private val buyPackageListener: IBuyListener = object: IBuyListener {
        override fun buiPrimePackage(packageId: Int) {
            showInvoice(packageId)
        }
    }

    /**
     * Taken from the EXTRA_TYPE extra: 0 shows packages and 1 shows bill creation. For any other
     * value neither branch adds a fragment. onBackPressed reads it again to choose the toolbar
     * title.
     */
    private var type = 0
    /**
     * Holds only the invoice request started by send, so onDestroy can dispose it.
     */
    private var subscription: Disposable? = null

    /**
     * Set to this in onCreate and used for the keyboard, toasts, intents and toolbar lookups.
     */
    private var activity: Activity? = null
    /**
     * The last non-null ActionModel from the bus. Once its isSuccess is true, back closes the
     * activity instead of popping fragments.
     */
    private var actionModel: ActionModel? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Cached so repeated init calls reuse one instance. The store callbacks cast it to
     * ProgressView and ITariff, and each call is skipped when the cast fails.
     */
    private var tariffFragment: NewTariffPackagesV2Fragment? = null

    /**
     * Raw string extra. It is parsed to Int only in the legacy type 0 branch.
     */
    private var serviceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_pay_package)
        activity = this

        //register otto
        App.instance.bus?.register(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        type = intent.getIntExtra(EXTRA_TYPE, 0)
        serviceId = intent.getStringExtra("service_id")
        // Gson.fromJson returns null for a null string, so missing extras give null models, which
        // the type 1 branch checks for.
        val quaroDexM: TariffPackageModel? = Gson().fromJson(intent.getStringExtra("quarodex"), TariffPackageModel::class.java)
        val customSumM: CustomSumModel? = Gson().fromJson(intent.getStringExtra("prosalecustom"), CustomSumModel::class.java)
        serviceId?.let { Log.d(TAG, "service_id >>> $it") }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.title = ""

        val progressBar = findViewById<ProgressBarCircular>(R.id.progressBarCircular)
        progressBar.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))

        val tvHeaderMain = findViewById<TextView>(R.id.tv_header_main)
        tvHeaderMain.visibility = View.GONE

        val fragmentContainer = findViewById<FragmentContainerView>(R.id.fragment_container)
        fragmentContainer.visible()

        // The prime landing takes priority over type, and its title replaces the toolbar text.
        if(isPrimePackageEnable()) {
            initPrimePackageFragment()
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.prime_package_toolbar_title)
        } else {
            if (type == 0) {
                // The store-driven tariff screen needs both isProm() and the remote config flag;
                // if either is false, the older list fragment is used.
                if(isProm() && FBRemoteConfig.isNew_packages()) {
                    findViewById<TextView>(R.id.toolbar_title).text = "QuaroDex"
                    initNewTariffPackagesFragment()
                    val container = findViewById<FragmentContainerView>(R.id.fragment_container)
                    container.visible()
                    // Builds a packages list store from the session token and the current
                    // language, using the PROM payment flow.
                    val store = PackagesListModel(
                        "https://cabinet.example",
                        AppStatus.getInstance().token,
                        LocaleHelper.getLang(),
                        PaymentFlow.PROM
                    ).store
                    // Packages list state drives the tariff fragment's progress and content
                    store.states().observeOn(mainScheduler).subscribe {
                            Log.i("TEST!!! error ", Gson().toJson(it.error))
                            Log.i("TEST!!! action ", Gson().toJson(it.action))
                            Log.i("TEST!!! loading ", it.isLoading.toString())
                            Log.i("TEST!!! packages ", Gson().toJson(it.packagesViewModels))
                            Log.i("TEST!!! packagesJson ", it.packagesViewModelsJSON.toString())

                            // Progress follows isLoading on every emitted state.
                            if(it.isLoading)
                                (tariffFragment as? ProgressView)?.showProgress()
                            else
                                (tariffFragment as? ProgressView)?.hideProgress()

                            // Only PACKAGES_LIST states deliver list data to the fragment. Other
                            // actions only toggle progress.
                            if(it.action == InteractActions.PACKAGES_LIST)
                                (tariffFragment as? ITariff)?.tariffLoad(it.packagesViewModels)
                        }

                    // The fetch is dispatched after subscribing, so the states it produces reach
                    // the fragment.
                    store.acceptAction(PackagesListAction.FetchList)
                } else {
                    val bundle = Bundle()

                    try {
                        // A service_id of "12" is stored as 12. A non-numeric value throws
                        // NumberFormatException, which is caught, so the fragment opens without
                        // the key, as it does when the extra is absent.
                        serviceId?.let { bundle.putInt("service_id", it.toInt()) }
                    } catch (nfe: NumberFormatException) {
                        nfe.printStackTrace()
                    }

                    // Added to the back stack as entry 1. With one entry, onBackPressed finishes
                    // the activity.
                    createAndAddFragment(
                        ListOfPackagesNewFragment::class.java.simpleName,
                        ListOfPackagesNewFragment::class.java, bundle, true
                    )
                }
            } else if (type == 1) {
                val bundle = Bundle()
                // A positive service_id marks the model as usable. QuaroDex is tried before the
                // custom sum; if neither qualifies, the bill fragment gets an empty bundle with no
                // "type" key.
                if (quaroDexM != null && quaroDexM.service_id > 0) {
                    // Copies the network model into the UI model that the bill fragment reads from
                    // its bundle as JSON, keyed by the class name.
                    val quaroDexModel = QuaroDexPackageModel()

                    quaroDexModel.discount = quaroDexM.discount
                    quaroDexModel.period = quaroDexM.period
                    quaroDexModel.price = quaroDexM.price
                    quaroDexModel.service_id = quaroDexM.service_id.toInt()
                    quaroDexModel.title = quaroDexM.title

                    bundle.putString(QuaroDexPackageModel::class.java.name, Gson().toJson(quaroDexModel))
                    // Inside the fragment bundle, "type" 1 means a QuaroDex package and 2 (below) a
                    // custom sum. This differs from the activity's own type extra.
                    bundle.putInt("type", 1)
                } else if (customSumM != null && customSumM.service_id > 0) {
                    val customSumModel =
                        com.zenrotia.ui.payWay.models.CustomSumModel()

                    customSumModel.min_sum = customSumM.min_sum
                    customSumModel.period = customSumM.period
                    customSumModel.service_id = customSumM.service_id.toInt()
                    customSumModel.sum = customSumM.sum

                    bundle.putString(
                        com.zenrotia.ui.payWay.models.CustomSumModel::class.java.name,
                        Gson().toJson(customSumModel)
                    )
                    bundle.putInt("type", 2)
                }
                // Runs in every type 1 case, so bill creation opens even when neither model
                // qualified.
                createAndAddFragment(
                    CreateBillFragmentNew::class.java.simpleName,
                    CreateBillFragmentNew::class.java, bundle, true
                )
            }
        }

        // The back arrow and the toolbar title both go through the same back handling.
        findViewById<AppCompatImageView>(R.id.im_back_arrow)
            .setOnClickListener { onBackPressed() }

        findViewById<TextView>(R.id.toolbar_title).setOnClickListener { onBackPressed() }
    }

    /**
     * Creates the fragment once, then places it in fragment_container under its TAG through the
     * replaceFragment extension.
     */
    private fun initNewTariffPackagesFragment() {
        if (tariffFragment == null) tariffFragment = NewTariffPackagesV2Fragment.newInstance()
        tariffFragment?.let {
            replaceFragment(com.zenrotia.tiu.R.id.fragment_container, it, NewTariffPackagesV2Fragment.TAG)
        }
    }

    /**
     * Same pattern as the tariff fragment, passing buyPackageListener so purchases route back
     * here.
     */
    private fun initPrimePackageFragment() {
        if (primePackageFragment == null) primePackageFragment = PrimePackageFragment.newInstance(buyPackageListener)
        primePackageFragment?.let {
            replaceFragment(com.zenrotia.tiu.R.id.fragment_container, it, PrimePackageFragment.TAG)
        }
    }

    /**
     * Disposing the pending invoice request stops its callback from touching views after
     * destruction. Unregistering matches the bus registration in onCreate.
     */
    override fun onDestroy() {
        subscription?.let { if (!it.isDisposed) it.dispose() }

        //unregister otto
        App.instance.bus?.unregister(this)
        super.onDestroy()
    }

    /**
     * Order matters: a successful ActionModel closes the screen first; otherwise the back stack is
     * popped, and the toolbar title is then reset from the remaining depth.
     */
    override fun onBackPressed() {
        try {
            Utils.hideKeyBoard(activity)
            // When the action succeeded, finish is posted to the main looper and the method
            // returns without touching the back stack.
            if (actionModel != null)
                if (actionModel!!.isSuccess) {
                    try {
                        Handler(Looper.getMainLooper()).post { finish() }
                    } catch (e: Exception) {
                        Log.e(TAG, "onClickBackButtonAndroid >>> ${e.message}")
                    }
                    return
                }
            if (supportFragmentManager.backStackEntryCount > 1) {
                // Exactly four entries are popped twice. Example: 4 → 2, which the title logic
                // below maps to the create bill title.
                if (supportFragmentManager.backStackEntryCount == 4) {
                    supportFragmentManager.popBackStackImmediate()
                    supportFragmentManager.popBackStackImmediate()
                } else supportFragmentManager.popBackStackImmediate()
            } else {
                // With one or no entries the activity finishes with a slide-out animation, and
                // super.onBackPressed also runs.
                finish()
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right)
                super.onBackPressed()
            }

            // Remaining depth picks the title. At 1 it is the add credit title for type 1 and
            // empty for type 0; 2 gives the create bill title and 3 the pay bill title. Example: 3
            // entries, one pop → 2 → create bill title.
            if (supportFragmentManager.backStackEntryCount == 1) {
                if (type == 1)
                    activity!!.findViewById<TextView>(com.zenrotia.tiu.R.id.toolbar_title).text =
                        App.appContext.getString(R.string.add_credit_title)
                else if (type == 0)
                    activity!!.findViewById<TextView>(com.zenrotia.tiu.R.id.toolbar_title).text = ""
            } else if (supportFragmentManager.backStackEntryCount == 2) {
                activity!!.findViewById<TextView>(com.zenrotia.tiu.R.id.toolbar_title).text =
                    App.appContext.getString(R.string.create_bill_title)
            }
            if (supportFragmentManager.backStackEntryCount == 3) {
                activity!!.findViewById<TextView>(com.zenrotia.tiu.R.id.toolbar_title).text =
                    App.appContext.getString(R.string.pay_bill_title)
            }
        } catch (e: Exception) {
            // Any exception during back handling is logged and the press is otherwise ignored.
            Log.e(TAG, "onBackPressed >>> ${e.message}")
        }
    }

    /**
     * IInvoice entry point used by the fragments and by the prime package listener.
     */
    override fun showInvoice(packageId: Int) {
        send(packageId)
    }

    /**
     * Uses the offer's service_id as the id for the invoice.
     */
    fun createInvoice(packageOfferModel: PackageOfferModel) {
        send(packageOfferModel.service_id)
    }

    /**
     * Hides the keyboard and needs a network connection. Without one it returns silently, with no
     * toast and no change to isProcessing. Otherwise it posts service_id and shows progress, and
     * the response is handled on the main thread after an io-thread call.
     */
    private fun send(serviceId: Int) {
        //create invoice and go to invoice screen
        try {
            Utils.hideKeyBoard(activity)
            val isNetworkAvailable: Boolean = NetworkUtil.isNetworkAvailable()

            if (!isNetworkAvailable) return

            val map = HashMap<String, Int>()

            map["service_id"] = serviceId
            // period_id is always sent as 0.
            map["period_id"] = 0

            val progressBar = findViewById<ProgressBarCircular>(R.id.progressBarCircular)
            progressBar.visibility = View.VISIBLE
            subscription =
                apiService.setCreateInvoice(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val progBar = findViewById<ProgressBarCircular>(R.id.progressBarCircular)
                        progBar.visibility = View.GONE

                        // Only the exact status string "success" counts. Any other status, or a
                        // null response, shows the generic error toast.
                        if (response != null && response.status == "success") {

                            // A success without result or invoice_info only hides progress and
                            // clears isProcessing; nothing opens.
                            if (response.result != null && response.result!!.invoice_info != null) {
                                val invoiceInfo = response.result!!.invoice_info

                                val invoiceModel = InvoiceModel()
                                // Copies the invoice header fields into the parcelable-style model
                                // that PayInvoiceActivity receives.
                                invoiceModel.invoice_id = invoiceInfo!!.invoice_id
                                invoiceModel.can_be_paid = invoiceInfo.isCan_be_paid
                                invoiceModel.date_created = invoiceInfo.date_created
                                invoiceModel.date_expired = invoiceInfo.date_expired
                                invoiceModel.email_recipient = invoiceInfo.email_recipient
                                invoiceModel.invoice_no = invoiceInfo.invoice_no

                                val orderInfoModel = OrderInfoModel()
                                orderInfoModel.discount = invoiceInfo.order_info!!.discount
                                orderInfoModel.total_with_discount =
                                    invoiceInfo.order_info!!.total_with_discount
                                orderInfoModel.total_without_vat =
                                    invoiceInfo.order_info!!.total_without_vat
                                orderInfoModel.vat_amount = invoiceInfo.order_info!!.vat_amount

                                invoiceModel.order_info = orderInfoModel

                                //get services
                                orderInfoModel.services = ArrayList()
                                // Each service in the response becomes one ServiceModel in a fresh
                                // list, in the same order.
                                for (i in invoiceInfo.order_info!!.services) {

                                    if (orderInfoModel.services != null)
                                        orderInfoModel.services!!.add(
                                            ServiceModel(
                                                i.service_name,
                                                i.service_price,
                                                i.service_price_without_discount,
                                                i.service_bonus
                                            )
                                        )
                                }

                                //next activity
                                val toPayInvoiceActivity =
                                    Intent(activity, PayInvoiceActivity::class.java)
                                // The next screen gets the full model, the invoice id as a string,
                                // and two flags fixed to false and true.
                                toPayInvoiceActivity.putExtra("invoiceModel", invoiceModel)
                                toPayInvoiceActivity.putExtra(
                                    "invoice_id",
                                    invoiceModel.invoice_id.toString()
                                )
                                toPayInvoiceActivity.putExtra("otherCaseOfPay", false)
                                toPayInvoiceActivity.putExtra("detailsOfPay", true)
                                startActivity(toPayInvoiceActivity)
                            }
                        } else if (response != null)
                            ToastHelper.Toast(activity!!, getString(R.string.error_title), 1)
                        else
                            ToastHelper.Toast(activity!!, getString(R.string.error_title), 1)
                        // Cleared after any handled response, whatever its status.
                        isProcessing = false
                    }, { error ->
                        val prBar = findViewById<ProgressBarCircular>(R.id.progressBarCircular)
                        prBar.visibility = View.GONE
                        isProcessing = false
                        // The throwable's message is shown as the toast text.
                        ToastHelper.Toast(activity!!, error.message, 1)
                    })
        } catch (e: Exception) {
            // Catches only errors thrown while setting up the request; asynchronous failures go to
            // the error callback above.
            isProcessing = false
            Log.e(TAG, "button_create_bill >>>${e.message}")
        }
    }

    /**
     * Does nothing when findFragmentByTag already returns a fragment for tag. Otherwise it builds
     * a new instance, attaches the bundle as arguments and commits one transaction.
     */
    fun createAndAddFragment(
        tag: String,
        cls: Class<out androidx.fragment.app.Fragment>, b: Bundle?, addToBackStack: Boolean
    ) {
        try {
            val f = supportFragmentManager.findFragmentByTag(tag)

            if (f == null) {
                // cls.newInstance needs a public no-argument constructor. InstantiationException
                // or IllegalAccessException is logged and nothing is added.
                val fragment = cls.newInstance()
                if (b != null) fragment.arguments = b

                val transaction = supportFragmentManager.beginTransaction()
                // Without back stack: every existing entry is popped first (for example, a count
                // of 3 gives three immediate pops), then the container content is replaced.
                if (!addToBackStack) {
                    val count: Int = supportFragmentManager.backStackEntryCount

                    if (count > 0) for (i in 1..count) supportFragmentManager.popBackStackImmediate()

                    transaction.setCustomAnimations(
                        R.anim.anim_slide_in_left,
                        0, 0, R.anim.anim_slide_out_right
                    )
                    transaction.replace(com.zenrotia.tiu.R.id.fragment_container, fragment)
                } else {
                    transaction.setCustomAnimations(
                        R.anim.anim_slide_in_left,
                        0, 0, R.anim.anim_slide_out_right
                    )
                    // With back stack: the fragment is added on top, and the tag names the back
                    // stack entry.
                    transaction.add(com.zenrotia.tiu.R.id.fragment_container, fragment)
                    transaction.addToBackStack(tag)
                }
                // commitAllowingStateLoss keeps the commit from throwing if the activity state has
                // already been saved.
                transaction.commitAllowingStateLoss()
            }
        } catch (e: InstantiationException) {
            Log.e(TAG, "createAndAddFragment >>> ${e.message}")
        } catch (e: IllegalAccessException) {
            Log.e(TAG, "createAndAddFragment >>> ${e.message}")
        }
    }

    /**
     * Otto calls this for each posted ActionModel. A null post leaves the previous value in place.
     */
    @Subscribe
    fun getMessage(actionModel: ActionModel?) {
        if (actionModel == null)
            return
        this.actionModel = actionModel
    }

    private fun isPrimePackageEnable(): Boolean {
        // A null setting counts as disabled.
        return AppStatus.getInstance().settingsModel.companyShouldSeeUnlimitedPackageLanding ?: false
    }

    companion object {
        private const val TAG = "PayActivity"
        private const val EXTRA_TYPE = "type"
        /**
         * Static, so it is shared by every instance. It is cleared when an invoice request
         * completes or fails; nothing here sets it to true.
         */
        var isProcessing = false

        /**
         * Sets only the type. Without the service_id or quarodex extras, type 1 opens bill creation
         * with an empty bundle.
         */
        fun newIntent(context: Context, type: Int): Intent = Intent(context, PayActivity::class.java).apply {
            putExtra(EXTRA_TYPE, type)
        }
    }
}
