/*
 * Builds the store section screen: a header for the current company, a drop-down list of the
 * user's other companies, and a menu of rows that open other screens or dialogs. Which rows show,
 * and what their labels say, depends on global AppStatus state, the package type and the user's
 * role. Choosing another company writes its token, id and name to both AppStatus and
 * SharedPrefHelper, refreshes the header and asks the view model to load settings. Settings,
 * errors and year-results banner events come back from the view model as flows that are collected
 * only while the view is started. Settings are copied into AppStatus, which the click handlers
 * then read to decide whether to show a package dialog.
 */
package com.zenrotia.ui.store.view

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.db.SharedPrefHelper
import com.zenrotia.data.enums.NameActivityEnum
import com.zenrotia.data.enums.PackageDialogTypeEnum
import com.zenrotia.data.enums.UserRolesEnum
import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.databinding.FragmentStoreBinding
import com.zenrotia.databinding.LvStoreItemBinding
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.domain.service.fcm.FirebaseMessagingService
import com.zenrotia.ui.clients.list.ClientsActivity
import com.zenrotia.ui.main.SectionFragment
import com.zenrotia.ui.notifications.NotificationsActivity
import com.zenrotia.ui.opinions.OpinionsActivity
import com.zenrotia.ui.payWay.PayActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.ui.payments.cards.list.PaymentCardListActivity
import com.zenrotia.ui.prosalemanager.QuarodexManagerActivity
import com.zenrotia.ui.settings.SettingsActivity
import com.zenrotia.ui.statistic.StatisticActivity
import com.zenrotia.ui.store.StoreActionDialogDealFragment
import com.zenrotia.ui.store.StoreActionDialogPromFragment
import com.zenrotia.ui.store.StoreActionDialogSatuFragment
import com.zenrotia.ui.whatsnew.WhatsNewActivity
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.Utils
import ua.midanor.b2b.core.extensions.getCompatDrawable
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.helpers.DialogHelper
import com.zenrotia.utils.helpers.LogOutHelper
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.helpers.PackageHelper
import com.zenrotia.utils.helpers.ToastHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.isDeal
import com.zenrotia.utils.isProm
import com.zenrotia.utils.isSatu
import com.zenrotia.utils.setFromPicasso
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible

import java.util.ArrayList

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import ua.midanor.b2b.feature_write_to_us.NewWriteToUsActivity
import ua.midanor.b2b.feature_year_results.YearResultsActivity

/**
 * The menu rows share one click dispatcher, onViewClicked. Most of the state they read lives in
 * AppStatus, not in this fragment.
 */
class StoreFragment : SectionFragment() {

    /**
     * Resolved from Koin on first use, not at construction.
     */
    private val sharedPrefHelper: SharedPrefHelper by inject()
    /**
     * Resolved the first time it is read. That happens in setObservers during onViewCreated, not
     * when the fragment is constructed.
     */
    private val viewModel: StoreViewModel by lazy { getViewModel() }
    /**
     * Assigned in onCreateView. Any use before that, or from a callback that runs before the view
     * exists, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentStoreBinding

    /**
     * Read from the arguments in onCreate. It stays 0 when the fragment was created without
     * arguments.
     */
    private var itemId: Int = 0
    /**
     * Holds the notification type passed to newInstance. onViewCreated sets it to null after
     * redirecting, so a later view recreation on the same instance does not open notifications
     * again.
     */
    private var type: String? = null
    /**
     * Tracks whether the company list is expanded. openSpinner flips it on every call, so each
     * call either opens or closes the list.
     */
    private var isSpinnerOpen: Boolean = false

    companion object {

        private const val ARG_ID = "item_id"
        private const val ARG_TYPE = "type"

        private val TAG = StoreFragment::class.java.name

        /**
         * Puts both values into the arguments Bundle so onCreate can read them back after
         * recreation. A null type is stored as null and later skips the notification redirect.
         */
        fun newInstance(item_id: Int, type: String?): StoreFragment {
            val fragment = StoreFragment()
            val args = Bundle()
            args.putInt(ARG_ID, item_id)
            args.putString(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setLang()
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivArrow.setImageDrawable(requireContext().getCompatDrawable(R.drawable.ic_arrow_more))
            ivArrow.setColorFilter(Color.WHITE)

            // The loop has no break. If several companies share the current companyId, the last
            // match decides the logo. If none match, ivLogo keeps whatever the layout set.
            if (AppStatus.getInstance().companies != null &&
                AppStatus.getInstance().companies.size > 0
            ) {
                for (oAuth2RespModel in AppStatus.getInstance().companies!!) {
                    if (oAuth2RespModel.company_id == AppStatus.getInstance().companyId) {
                        if (!oAuth2RespModel.companyLogo.isNullOrEmpty()) {
                            ivLogo.setFromPicasso(
                                oAuth2RespModel.companyLogo,
                                R.drawable.ic_shop_24dp_wrapped
                            )
                        } else {
                            ivLogo.setImageDrawable(
                                ContextCompat.getDrawable(
                                    App.appContext,
                                    R.drawable.ic_shop_24dp_wrapped
                                )
                            )
                        }
                    }
                }
            } else {
                ivLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        App.appContext,
                        R.drawable.ic_shop_24dp_wrapped
                    )
                )
            }
            // For non-Prom builds the What's New and notification rows are hidden. The quarodex
            // row uses the advertising label instead of the catalog label.
            if (!isProm()) {
                rlWhatsNew.gone()
                tvQuarodexManager.text = getString(R.string.quarodex_adv_label)
                rlNotifications.gone()
            } else {
                tvQuarodexManager.text = getString(R.string.catalog_quarodex_label)
                // Only the "future_cpa" package type swaps the catalog label for the
                // catalog-with-site label.
                if (PackageHelper().getPackageType == "future_cpa") {
                    setFutureCPAUIChanges()
                }
            }
            addHeadStore()

            // flBackground is made visible only when the list is opened. Tapping it while open
            // therefore calls openSpinner again, which closes the list.
            flBackground.setOnClickListener { openSpinner() }

            val roles = ArrayList<String>()
            roles.add(UserRolesEnum.company_manager.toString())
            // If settings or the role are still unknown, the user is treated as not a company
            // manager and gets the opinions and quarodex rows. Both branches apply the same 8 dp
            // margins to cvClientsOpinions.
            if (AppStatus.getInstance().settingsModel == null ||
                AppStatus.getInstance().userRole == null ||
                !Utils.isUserRoleContains(roles)
            ) {
                cvPackage.gone()
                rlOpinions.visible()
                // For non-managers, a "site_only" package hides the quarodex row. Any other
                // package type shows it.
                if (PackageHelper()
                        .getPackageType == "site_only"
                ) {
                    rlQuarodexManager.gone()
                } else {
                    rlQuarodexManager.visible()
                }

                var params: LinearLayout.LayoutParams =
                    cvClientsOpinions.layoutParams as LinearLayout.LayoutParams
                params.setMargins(
                    MetricHelper.intToDp(8),
                    MetricHelper.intToDp(8),
                    MetricHelper.intToDp(8),
                    MetricHelper.intToDp(8)
                )
                cvClientsOpinions.layoutParams = params
            } else {
                // Company managers see neither the opinions row nor the quarodex row.
                cvPackage.gone()
                rlOpinions.gone()
                rlQuarodexManager.gone()

                var params: LinearLayout.LayoutParams =
                    cvClientsOpinions.layoutParams as LinearLayout.LayoutParams
                params.setMargins(
                    MetricHelper.intToDp(8),
                    MetricHelper.intToDp(8),
                    MetricHelper.intToDp(8),
                    MetricHelper.intToDp(8)
                )
                cvClientsOpinions.layoutParams = params
            }

            // The arrow shows only with two or more companies. This uses the same threshold as the
            // header click guard below and the check inside addStores, so a single company can
            // never open an empty list.
            if (AppStatus.getInstance().companies == null ||
                AppStatus.getInstance().companies.size <= 1
            ) {
                ivArrow.gone()
            } else {
                ivArrow.visible()
            }

            spinnerHeaderMain.setOnClickListener {
                if (AppStatus.getInstance().companies != null &&
                    AppStatus.getInstance().companies.size > 1
                ) {
                    openSpinner()
                }
            }

            rlStatistic.setOnClickListener { onViewClicked(it) }
            rlOpinions.setOnClickListener { onViewClicked(it) }
            rlClients.setOnClickListener { onViewClicked(it) }
            rlManager.setOnClickListener { onViewClicked(it) }
            rlWhatsNew.setOnClickListener { onViewClicked(it) }
            rlPaymentCards.setOnClickListener { onViewClicked(it) }
            rlNotifications.setOnClickListener { onViewClicked(it) }
            rlSettings.setOnClickListener { onViewClicked(it) }
            rlExit.setOnClickListener { onViewClicked(it) }
            cvPackage.setOnClickListener { onViewClicked(it) }
            rlWriteUs.setOnClickListener { onViewClicked(it) }
            rlGoToPackages.setOnClickListener { onViewClicked(it) }
            rlQuarodexManager.setOnClickListener { onViewClicked(it) }

            // Payment cards appear only when Utils.isRalteNia() is true.
            rlPaymentCards.visibility = if (Utils.isRalteNia()) View.VISIBLE else View.GONE
        }

        // Logs a "shop_page" analytics event each time the view is created.
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent(
                "shop_page",
                FirebaseHelper(null).firebaseBundle()
            )

        // Only these three push types redirect straight to notifications. Any other non-null type
        // is kept but does nothing here.
        if (type != null) {
            if (type == FirebaseMessagingService.NOTIFICATION_STORE ||
                type == FirebaseMessagingService.CUSTOM_DATA ||
                type == FirebaseMessagingService.MERCHANT_UNPAID_DEBT
            ) {
                goToNotifications()
                type = null
            }
        }

        // The click goes to the view model. YearResultsActivity is started only from the
        // fOpenBannerScreen collector in setObservers.
        requireView().findViewById<ConstraintLayout>(R.id.clYearResultsBanner).setOnClickListener {
            viewModel.onResultsBannerClicked()
        }
        setObservers()
    }

    /**
     * Each flow is collected only while the view lifecycle is at least STARTED. Collection stops
     * when the view is stopped and restarts on the next start. Because the coroutines run in the
     * view's lifecycleScope, they are cancelled when the view is destroyed.
     */
    private fun setObservers() {
        viewModel.fSettings
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { handleSettings(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.fError
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { showError(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.fIsShowResultsBanner
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { binding.clYearResultsBanner.isVisible = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted value starts YearResultsActivity. The value itself is ignored.
        viewModel.fOpenBannerScreen
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { startActivity(YearResultsActivity.newIntent(requireContext())) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setFutureCPAUIChanges() {
        // Overrides the label set earlier in onViewCreated, so it must run after that assignment.
        with(binding) { tvQuarodexManager.text = getString(R.string.catalog_quarodex_with_site_label) }
    }

    /**
     * On open, the container height becomes WRAP_CONTENT and the rows are rebuilt, so the list
     * reflects the current AppStatus companies. On close, the rows are removed and the height is
     * set to 0, which collapses the container. The layout params object is modified in place.
     */
    private fun openSpinner() {
        val layoutParams = binding.svStores.layoutParams

        if (!isSpinnerOpen) {
            isSpinnerOpen = true
            binding.ivArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    App.appContext,
                    R.drawable.ic_arrow_up
                )
            )
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            addStores(binding.lvStores)
            binding.flBackground.visible()
        } else {
            isSpinnerOpen = false
            binding.ivArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    App.appContext,
                    R.drawable.ic_arrow_more
                )
            )
            binding.lvStores.removeAllViewsInLayout()
            layoutParams.height = 0
            binding.flBackground.gone()
        }
    }

    /**
     * Fills the header only when both name and id are non-null; otherwise the texts keep their
     * layout defaults. For example, name "Shop" and id 42 give "Shop" and the id label followed by
     * " 42".
     */
    private fun addHeadStore() {

        if (AppStatus.getInstance().companyName != null && AppStatus.getInstance().companyId != null) {
            binding.tvCompanyName.text = AppStatus.getInstance().companyName
            binding.tvCompanyId.text =
                String.format(
                    "%s %s",
                    getString(R.string.yours_id_label),
                    AppStatus.getInstance().companyId
                )
        }
    }

    /**
     * Clears existing rows first, so repeated opens do not duplicate entries. Rows are built only
     * with more than one company.
     */
    private fun addStores(llStores: LinearLayout) {
        llStores.removeAllViewsInLayout()
        if (AppStatus.getInstance().companies != null && AppStatus.getInstance().companies.size > 1) {
            for (model in AppStatus.getInstance().companies!!) {
                val layout = LvStoreItemBinding
                    .inflate(layoutInflater, llStores, false)
                val tvName = layout.tvCompanyName
                val ivLogo = layout.ivLogo

                tvName.text = model.company_name
                if (!model.companyLogo.isNullOrEmpty()) {
                    // The gray store icon is the placeholder while loading. When there is no logo,
                    // the same icon is tinted with colorAccent instead.
                    ivLogo.setFromPicasso(model.companyLogo, R.drawable.ic_store_gray)
                } else {
                    ivLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            App.appContext, R.drawable.ic_store_gray
                        )
                    )
                    ivLogo.setColorFilter(
                        ContextCompat.getColor(
                            App.appContext, R.color.colorAccent
                        )
                    )
                }

                // Selecting a row switches the account. The token, id and name are written both to
                // AppStatus (in memory) and to SharedPrefHelper (persisted), so the switch
                // survives a restart.
                layout.root.setOnClickListener {

                    AppStatus.getInstance().token = model.accessToken
                    sharedPrefHelper.token = model.accessToken

                    AppStatus.getInstance().companyId = model.company_id
                    sharedPrefHelper.companyId = model.company_id

                    AppStatus.getInstance().companyName = model.company_name
                    sharedPrefHelper.companyName = model.company_name
                    tvName.text = model.company_name

                    // Null name or id leaves the previous company's header text in place rather
                    // than blanking it.
                    model.company_name?.let { companyName ->
                        binding.tvCompanyName.text = companyName
                    }
                    model.company_id?.let {
                        binding.tvCompanyId.text =
                            String.format(
                                "%s %s",
                                getString(R.string.yours_id_label),
                                model.company_id
                            )
                    }

                    // The main header logo is replaced on every switch, falling back to the shop
                    // icon when the company has no logo.
                    if (!model.companyLogo.isNullOrEmpty()) {
                        binding.ivLogo.setFromPicasso(
                            model.companyLogo,
                            R.drawable.ic_shop_24dp_wrapped
                        )
                    } else {
                        binding.ivLogo.setImageDrawable(
                            ContextCompat.getDrawable(
                                App.appContext,
                                R.drawable.ic_shop_24dp_wrapped
                            )
                        )
                    }

                    // The row is only reachable while the list is open, so this call closes it and
                    // removes all rows, including the one just tapped.
                    openSpinner()

                    // Settings emitted afterwards on fSettings go through handleSettings. That
                    // refreshes AppStatus.settingsModel and userRole for the newly chosen company.
                    viewModel.loadSettings()

                    try {
                        // The "change_account" event is posted 500 ms later on the main thread.
                        // The try only covers scheduling the post, not the delayed post itself.
                        Handler(Looper.getMainLooper()).postDelayed({
                            App.instance.bus?.post("change_account")
                        }, 500)
                    } catch (e: Exception) {
                        Log.e(TAG, "Handler change_account: >>> ${e.message}")
                    }
                }
                llStores.addView(layout.root)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, itemId stays 0 and type stays null.
        if (arguments != null) {
            itemId = requireArguments().getInt(ARG_ID)
            type = requireArguments().getString(ARG_TYPE)
        }
    }

    /**
     * Dispatches on the view id. Views whose id matches no branch are ignored.
     */
    private fun onViewClicked(view: View) {

        when (view.id) {

            R.id.rl_notifications -> goToNotifications()

            R.id.rl_manager -> startActivity(Intent(activity, ManagerActivity::class.java))

            // The dialog depends on the build type: Prom, then Satu, then Deal. Deal shows its
            // dialog only when FBRemoteConfig enables support. Every other case opens
            // NewWriteToUsActivity.
            R.id.rl_write_us -> if (isProm()) {
                val storeActionDialogPromFragment = StoreActionDialogPromFragment.newInstance()
                storeActionDialogPromFragment.show(
                    parentFragmentManager,
                    storeActionDialogPromFragment.tag
                )
            } else if (isSatu()) {
                val storeActionDialogFragment = StoreActionDialogSatuFragment.newInstance()
                storeActionDialogFragment.show(
                    parentFragmentManager,
                    storeActionDialogFragment.tag
                )
            } else if (isDeal()) {
                if (FBRemoteConfig.isSupportEnabled()) {
                    val storeActionDialogDealFragment = StoreActionDialogDealFragment.newInstance()
                    storeActionDialogDealFragment.show(
                        parentFragmentManager,
                        storeActionDialogDealFragment.tag
                    )
                } else {
                    startActivity(NewWriteToUsActivity.newIntent(context = requireContext()))
                }
            } else {
                startActivity(NewWriteToUsActivity.newIntent(context = requireContext()))
            }
            // Opens with a slide-in-left transition. The same animation pair is used for the
            // quarodex, packages and notification screens.
            R.id.rl_payment_cards -> {
                activity?.startActivity(Intent(activity, PaymentCardListActivity::class.java))
                activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
            }

            // The package dialog appears only when settings are loaded and the package is unpaid
            // or package_id is 0. For example, paid with package_id 0 still shows the dialog. With
            // no settings loaded yet, the manager screen opens directly.
            R.id.rl_quarodex_manager -> if (AppStatus.getInstance().settingsModel != null && (!AppStatus.getInstance().settingsModel.isPackage_paid || AppStatus.getInstance().settingsModel.package_id == 0)) {
                DialogHelper.ShowPackageDialog(activity, PackageDialogTypeEnum.menuQuaroDex)
            } else {
                activity?.startActivity(Intent(activity, QuarodexManagerActivity::class.java))
                activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
            }

            R.id.rl_whats_new -> {
                val intent = Intent(activity, WhatsNewActivity::class.java)
                // isFromMain is false because this screen is opened from the store section.
                intent.putExtra("isFromMain", false)
                startActivity(intent)
            }

            // Clients and opinions are gated only on isPackage_paid. Null settings let the screen
            // open.
            R.id.rl_clients -> if (AppStatus.getInstance().settingsModel != null && !AppStatus.getInstance().settingsModel.isPackage_paid) {
                DialogHelper.ShowPackageDialog(activity, PackageDialogTypeEnum.menuClients)
            } else {
                startActivity(Intent(activity, ClientsActivity::class.java))
            }

            R.id.rl_opinions -> if (AppStatus.getInstance().settingsModel != null && !AppStatus.getInstance().settingsModel.isPackage_paid) {
                DialogHelper.ShowPackageDialog(activity, PackageDialogTypeEnum.menuOpinions)
            } else {
                startActivity(Intent(activity, OpinionsActivity::class.java))
            }

            R.id.rl_settings -> {

                // Without a network the tap is silently ignored.
                if (!NetworkUtil.isNetworkAvailable()) return

                startActivity(SettingsActivity.newIntent(requireContext()))
            }

            // Uses the same manager-role test as onViewCreated. Managers get a snackbar; everyone
            // else goes through the same paid-package gate as clients.
            R.id.rl_statistic -> {
                val roles = ArrayList<String>()
                roles.add(UserRolesEnum.company_manager.toString())

                if (AppStatus.getInstance().settingsModel != null && AppStatus.getInstance().userRole != null && Utils.isUserRoleContains(
                        roles
                    )
                ) {
                    Snackbar.make(
                        binding.root, getString(R.string.not_avail_to_manager_role_label),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    if (AppStatus.getInstance().settingsModel != null && !AppStatus.getInstance().settingsModel.isPackage_paid) {
                        DialogHelper.ShowPackageDialog(activity, PackageDialogTypeEnum.menuStatistic)
                    } else {
                        context?.let { StatisticActivity.start(it) }
                    }
                }
            }

            R.id.rl_exit -> confirmDialogApproveExit()

            // The request is started from the host activity, so the result is delivered to that
            // activity's onActivityResult, not to this fragment.
            R.id.rl_go_to_packages -> {
                val intent = PayActivity.newIntent(requireContext(), 0)
                activity?.startActivityForResult(intent, NameActivityEnum.details.toInt())
                activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
            }
        }
    }

    /**
     * Logs "notice_section" only while attached. requireContext on the next line throws if the
     * fragment is detached.
     */
    private fun goToNotifications() {
        activity?.let {
            FirebaseAnalytics.getInstance(it)
                .logEvent(
                    "notice_section",
                    FirebaseHelper(null).firebaseBundle()
                )
        }
        val intent: Intent = NotificationsActivity.newIntent(requireContext())
        activity?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
    }

    /**
     * The font is applied after show() because the dialog's message TextView is created only when
     * the dialog is shown.
     */
    private fun confirmDialogApproveExit() {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(getString(R.string.confirm_application_exit))
        // Only the positive button logs out. The negative button just cancels the dialog.
        builder.setPositiveButton(getString(R.string.yes)) { _, _ -> activity?.let { LogOutHelper().logout(it) } }
        builder.setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.cancel() }
        val dialog = builder.create()
        dialog.show()

        val textView = dialog.findViewById(android.R.id.message) as TextView
        textView.setFont(R.font.roboto_regular)
    }

    /**
     * Returns a fixed section type to the SectionFragment base.
     */
    override fun getSectionType(): Int = 4

    /**
     * Copies the loaded settings into AppStatus, which the click handlers read for package and
     * role checks.
     */
    private fun handleSettings(settingsModel: SettingsModel) {
        AppStatus.getInstance().settingsModel = settingsModel

        // The analytics user id becomes the company id as text, so it changes with each account
        // switch.
        FirebaseAnalytics.getInstance(App.appContext)
            .setUserId(settingsModel.company_id.toString())

        // Every role except can_sudo_su overwrites userRole, so the last such role wins. For
        // example, ["company_manager", "can_sudo_su", "owner"] leaves "owner". A null or empty
        // list, or one with only can_sudo_su, leaves the previous userRole unchanged.
        settingsModel.user_roles?.let { userRoles ->
            for (role in userRoles) {
                if (role != UserRolesEnum.can_sudo_su.toString()) {
                    AppStatus.getInstance().userRole = role
                }
            }
        }
    }

    private fun showError(error: String) {
        // Shows the error text as a toast, passing 5 through unchanged to ToastHelper.
        ToastHelper.Toast(requireActivity(), error, 5)
    }
}
