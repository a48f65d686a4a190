/*
 * Shows and edits the account settings: it loads a SettingsModel through SettingsPresenter, fills
 * switches, the language radio group and the phone number, and sends each user change back through
 * the presenter along with analytics events. onViewCreated fills the static views and requests
 * settings. onSettings stores the model in AppStatus, detaches every listener, sets switch states
 * and enablement from paid status and role, then reattaches the listeners. Confirmed toggles
 * return through onSwitchToggle, which flips the cached model fields. Language changes rewrite
 * AppStatus.langApp and recreate the activity; phone edits go through TwoStepActivity with request
 * code 1112.
 */
package com.zenrotia.ui.settings

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.application.Consts
import com.zenrotia.data.enums.PackageDialogTypeEnum
import com.zenrotia.data.enums.RequestTypeEnum
import com.zenrotia.data.enums.UserRolesEnum
import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.databinding.FragmentSettingsBinding
import com.zenrotia.ui.account.verifyphone.TwoStepActivity
import com.zenrotia.ui.settings.model.dto.ToggleSetModel
import com.zenrotia.ui.settings.presenter.SettingsPresenter
import com.zenrotia.ui.store.referral.ReferralLinkActivity
import com.zenrotia.utils.Utils
import com.zenrotia.utils.helpers.DialogHelper
import com.zenrotia.utils.helpers.PackageHelper
import com.zenrotia.utils.isTiu
import ua.midanor.b2b.core.common.AppStatusProvider
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.LanguageRuEvent
import ua.midanor.b2b.core_analytics.events.LanguageUaEvent
import ua.midanor.b2b.core_analytics.events.SettingsNotificationsMessagesOffEvent
import ua.midanor.b2b.core_analytics.events.SettingsNotificationsMessagesOnEvent
import ua.midanor.b2b.core_analytics.events.SettingsNotificationsOrderOffEvent
import ua.midanor.b2b.core_analytics.events.SettingsNotificationsOrderOnEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import org.koin.android.ext.android.inject

class SettingsFragment : BaseFragment(), SettingsView {

    /**
     * Binds to the view inflated in onCreateView, so it is usable only between view creation and
     * onDestroyView.
     */
    private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)
    private val analytics by inject<BaseAnalytics>()
    private val appStatusProvider by inject<AppStatusProvider>()
    private val apiService by inject<ApiInterface>()
    /**
     * Reading apiService here resolves the lazy injection while the fragment is constructed, so
     * the presenter exists before any lifecycle callback runs.
     */
    override val presenter = SettingsPresenter(this, apiService)

    companion object {
        private const val EXTRA_IS_FROM_REGISTER = "isFromRegister"

        // Stores the flag in the fragment arguments under EXTRA_IS_FROM_REGISTER, so it survives
        // fragment recreation; the no-argument overload leaves arguments unset.
        fun newInstance(isFromRegister: Boolean): SettingsFragment {
            return SettingsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_FROM_REGISTER, isFromRegister)
                }
            }
        }

        fun newInstance(): SettingsFragment = SettingsFragment()

        val TAG: String = SettingsFragment::class.java.simpleName
    }

    override fun getSectionType() = 4

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    /**
     * Listeners are not attached here; initListeners runs only from onSettings, so switches
     * toggled before the first settings response send nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val packageHelper = PackageHelper()
        packageHelper.setLang(App.instance.applicationContext)
        initViews()
        // Paired with onSaveInstanceState, which lets the presenter write its state into the same
        // bundle it reads back here.
        presenter.onCreate(savedInstanceState)
        presenter.getSettings()
    }

    /**
     * Fills only the views that do not depend on the server response; switch states are set later
     * in onSettings.
     */
    private fun initViews() {
        with(binding) {
            messagesSwitch.visibility = if (isTiu()) View.GONE else View.VISIBLE
            val packageType = "Tiu.ru"
            val isLangShowed = packageType == "Prom.ua" || packageType == "Trunk"
            langSwitchCv.visibility = if (isLangShowed) View.VISIBLE else View.GONE
            // Reads the phone from the settings model already cached in AppStatus, which
            // onSettings replaces once the new response arrives.
            tvAccountPhoneNumber.text = AppStatus.getInstance().settingsModel.user_verified_phone
            ivAccountEditPhone.setOnClickListener { openEditPhoneScreen() }
            buttonReferralProgramInvite.setOnClickListener { v: View ->
                if (v.id == R.id.buttonReferralProgramInvite) {
                    ReferralLinkActivity.start(
                            requireActivity(),
                            AppStatus.getInstance().companyId,
                    )
                }
            }
            // The chat switch appears only when the chat_enable string resource is exactly "true",
            // isTiu() is false, and the package type is "site_only"; every other combination hides
            // it.
            if ("true" == getString(R.string.chat_enable) && !isTiu()) {
                val packageHelper = PackageHelper()
                val show = "site_only" == packageHelper.getPackageType
                chatSwitch.visibility = if (show) View.VISIBLE else View.GONE
            } else {
                chatSwitch.visibility = View.GONE
            }

            // An empty langApp falls back to the device locale, lowercased. For example, a stored
            // "uk" checks ukrRb, while a device language of "en" or "ru" checks rusRb.
            val language: String = if (AppStatus.getInstance().langApp.isNotEmpty()) {
                AppStatus.getInstance().langApp
            } else {
                Locale.getDefault().language.lowercase(Locale.getDefault())
            }

            // Checking a radio button here does not call setLang, because the group listener is
            // attached only later in initListeners; otherwise the activity would be recreated on
            // every load.
            if (language == "uk") {
                ukrRb.isChecked = true
            } else {
                rusRb.isChecked = true
            }
        }
    }


    /**
     * Открытие экрана двухшаговой верификации
     */
    private fun openEditPhoneScreen() {
        // The request code 1112 and the "phone" extra read in onActivityResult must stay in step
        // with this launch.
        val intent = Intent(activity, TwoStepActivity::class.java)
        intent.putExtra("IS_PHONE_REQUIRED", true)
        intent.putExtra("EMAIL_KEY", "")
        intent.putExtra("PASSWORD_KEY", "")
        // The result is requested through the host activity rather than the fragment.
        requireActivity().startActivityForResult(intent, 1112)
    }

    private fun initLanguageListener() {
        // Each choice stores the language and recreates the activity, then sends a language event
        // carrying company id, user id and package type from AppStatusProvider.
        binding.choiceLangRg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rusRb -> {
                    setLang("ru")
                    val event = LanguageRuEvent(
                            appStatusProvider.companyId,
                            appStatusProvider.userId,
                            appStatusProvider.packageType,
                    )
                    analytics.send(event)
                }
                R.id.ukrRb -> {
                    setLang("uk")
                    val event = LanguageUaEvent(
                            appStatusProvider.companyId,
                            appStatusProvider.userId,
                            appStatusProvider.packageType,
                    )
                    analytics.send(event)
                }
            }
        }
    }

    /**
     * The language saved in AppStatus is what initViews reads after recreation to check the
     * matching radio button.
     */
    private fun setLang(lang: String) {
        //save session
        AppStatus.getInstance().langApp = lang
        // change locale
        val metrics: DisplayMetrics = resources.displayMetrics
        val configuration: Configuration = resources.configuration
        configuration.setLocale(Locale(lang))
        // Updates the shared Resources configuration so that resources loaded after recreation use
        // the new locale.
        resources.updateConfiguration(configuration, metrics)
        //update activity
        requireActivity().recreate()
        // Passing 0 and 0 suppresses the transition animation so the recreated activity replaces
        // the old one without visible motion.
        requireActivity().overridePendingTransition(0, 0)
        val bus = App.instance.bus
        // The bus may be null; in that case no "change_language" message is posted.
        bus?.post("change_language")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Stops the presenter with the view, not with the fragment, matching presenter.onCreate in
     * onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onStop()
    }

    /**
     * Called only at the end of onSettings, after the switches already show the server values, so
     * attaching listeners here does not fire them.
     */
    private fun initListeners() {
        with(binding) {
            initLanguageListener()

            trashSwitch.setOnCheckedChangeListener { _, isChecked ->
                val toggleSetModel = if (isChecked) ToggleSetModel("on") else ToggleSetModel("off")
                presenter.setOrderToggle(toggleSetModel, RequestTypeEnum.OrderToggleSet)
            }

            messagesSwitch.setOnCheckedChangeListener { _, isChecked ->
                val toggleSetModel = if (isChecked) ToggleSetModel("on") else ToggleSetModel("off")
                presenter.setMessageToggle(toggleSetModel.toMap(), RequestTypeEnum.MessageToggleSet, false)
            }

            // Sends the key "order_notifications" with "on" or "off", then an order-notification
            // On or Off analytics event matching the new state.
            inOrdersSwitch.setOnCheckedChangeListener { _, isChecked ->
                val value = if (isChecked) "on" else "off"
                val map: HashMap<String, Any> = HashMap()
                map["key"] = "order_notifications"
                map["value"] = value
                presenter.setOrderNotifyToggle(map, RequestTypeEnum.OrderNotifySet)
                val event = if (isChecked) {
                    SettingsNotificationsOrderOnEvent(
                            appStatusProvider.companyId,
                            appStatusProvider.userId,
                            appStatusProvider.packageType,
                    )
                } else {
                    SettingsNotificationsOrderOffEvent(
                            appStatusProvider.companyId,
                            appStatusProvider.userId,
                            appStatusProvider.packageType,
                    )
                }
                analytics.send(event)
            }

            // The value is inverted: checked sends "off". This matches onSettings, where the
            // switch shows the negation of is_portal_chat_visible.
            chatSwitch.setOnCheckedChangeListener { _, isChecked ->
                val toggleSetModel: ToggleSetModel = if (isChecked) {
                    ToggleSetModel("off") // зеркальное отображение фронта
                } else {
                    ToggleSetModel("on") // зеркальное отображение фронта
                }
                presenter.setChatToggle(toggleSetModel.toMap(), RequestTypeEnum.ChatToggleSet)
            }

            // Same pattern as the order switch, using the key "message_notifications" and the
            // message On/Off events.
            inMessagesSwitch.setOnCheckedChangeListener { _, isChecked ->
                val value = if (isChecked) "on" else "off"
                val map: HashMap<String, Any> = HashMap()
                map["key"] = "message_notifications"
                map["value"] = value
                presenter.setMessageNotifyToggle(map, RequestTypeEnum.MessageNotifySet)
                val event = if (isChecked) {
                    SettingsNotificationsMessagesOnEvent(
                            appStatusProvider.companyId,
                            appStatusProvider.userId,
                            appStatusProvider.packageType,
                    )
                } else {
                    SettingsNotificationsMessagesOffEvent(
                            appStatusProvider.companyId,
                            appStatusProvider.userId,
                            appStatusProvider.packageType,
                    )
                }
                analytics.send(event)
            }



            // Users holding the company_manager role cannot change the three server-side toggles;
            // the two local notification switches stay enabled.
            val roles: ArrayList<String> = ArrayList()
            roles.add(UserRolesEnum.company_manager.toString())
            if (Utils.isUserRoleContains(roles)) {
                trashSwitch.isEnabled = false
                messagesSwitch.isEnabled = false
                chatSwitch.isEnabled = false
            }
        }
    }

    override fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * Clears every change listener so that onSettings can set isChecked without sending requests
     * or analytics for values that came from the server.
     */
    private fun removeAllListeners() {
        with(binding) {
            inOrdersSwitch.setOnCheckedChangeListener(null)
            inMessagesSwitch.setOnCheckedChangeListener(null)
            trashSwitch.setOnCheckedChangeListener(null)
            messagesSwitch.setOnCheckedChangeListener(null)
            chatSwitch.setOnCheckedChangeListener(null)
            choiceLangRg.setOnCheckedChangeListener(null)
        }
    }

    /**
     * Order matters here: cache the model, detach listeners, apply enablement and states, then
     * reattach via initListeners.
     */
    override fun onSettings(settingsModel: SettingsModel) {
        with(binding) {
            AppStatus.getInstance().settingsModel = settingsModel
            FirebaseAnalytics.getInstance(App.appContext).setUserId(settingsModel.company_id.toString())
            // Every role except can_sudo_su is passed to setUserRole; a null role list skips this
            // step.
            settingsModel.user_roles?.forEach {
                if (it != UserRolesEnum.can_sudo_su.toString()) {
                    AppStatus.getInstance().setUserRole(it)
                }
            }
            removeAllListeners()

            // An unpaid package disables the three server toggles, shows the deny label, and makes
            // a tap on llSwitches open the package dialog; a paid one clears that click handler.
            if (settingsModel.isPackage_paid) {
                trashSwitch.isEnabled = true
                messagesSwitch.isEnabled = true
                chatSwitch.isEnabled = true
                tvMessage.text = ""
                tvMessage.visibility = View.GONE
                llSwitches.setOnClickListener(null)
            } else {
                tvMessage.text = getString(R.string.non_paid_deny_label)
                tvMessage.visibility = View.VISIBLE
                trashSwitch.isEnabled = false
                messagesSwitch.isEnabled = false
                chatSwitch.isEnabled = false
                llSwitches.setOnClickListener {
                    DialogHelper.ShowPackageDialog(activity, PackageDialogTypeEnum.switchSettings)
                }
            }
            inMessagesSwitch.isEnabled = true
            inOrdersSwitch.isEnabled = true
            trashSwitch.isChecked = settingsModel.isOrders_enabled
            messagesSwitch.isChecked = settingsModel.isMessages_enabled
            // Shows the negation of is_portal_chat_visible, consistent with the inverted value
            // sent by the chat listener.
            chatSwitch.isChecked = !settingsModel.is_portal_chat_visible
            // A missing or null entry in mobile_app_settings leaves the switch unchecked.
            inMessagesSwitch.isChecked = settingsModel.mobile_app_settings[Consts.message_notifications] as Boolean? ?: false
            inOrdersSwitch.isChecked = settingsModel.mobile_app_settings[Consts.order_notifications] as Boolean? ?: false
            // Set after the paid check, so the chat switch's enabled state follows
            // isMessages_enabled unless the role check below disables it.
            chatSwitch.isEnabled = settingsModel.isMessages_enabled

            // Reapplies the manager restriction after the paid branch, which could have re-enabled
            // these switches.
            if (AppStatus.getInstance().userRole == UserRolesEnum.company_manager.toString()) {
                trashSwitch.isEnabled = false
                messagesSwitch.isEnabled = false
                chatSwitch.isEnabled = false
            }

            initListeners()
        }
    }

    override fun showError(error: String) {
        makeToast(error)
    }

    private fun makeToast(text: String) {
        Snackbar.make(binding.svRoot, text, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The cached model is updated by flipping its current value, not by reading the response, so
     * it stays correct only when each confirmation matches one prior switch change.
     */
    override fun onSwitchToggle(requestTypeEnum: RequestTypeEnum) {
        hideProgress()
        when (requestTypeEnum) {
            RequestTypeEnum.MessageToggleSet -> {
                AppStatus.getInstance().settingsModel.isMessages_enabled = !AppStatus.getInstance().settingsModel.isMessages_enabled
                // Turning messages off also clears is_portal_chat_visible and locks the chat
                // switch; turning them on unlocks it.
                if (!AppStatus.getInstance().settingsModel.isMessages_enabled) {
                    AppStatus.getInstance().settingsModel.is_portal_chat_visible = false
                    binding.chatSwitch.isEnabled = false
                } else {
                    binding.chatSwitch.isEnabled = true
                }
            }
            RequestTypeEnum.ChatToggleSet -> {
                AppStatus.getInstance().settingsModel.is_portal_chat_visible = !AppStatus.getInstance().settingsModel.is_portal_chat_visible
            }
            RequestTypeEnum.OrderToggleSet -> {
                AppStatus.getInstance().settingsModel.isOrders_enabled = !AppStatus.getInstance().settingsModel.isOrders_enabled
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK returns here without reaching super.
        if (Activity.RESULT_OK != resultCode) return

        if (1112 == requestCode && data != null) {
            val phone = data.getStringExtra("phone").orEmpty()
            // A blank or missing "phone" extra leaves both the shown number and
            // AppStatus.accountPhone unchanged.
            if (phone.isNotBlank()) {
                binding.tvAccountPhoneNumber.text = phone
                AppStatus.getInstance().accountPhone = phone
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
