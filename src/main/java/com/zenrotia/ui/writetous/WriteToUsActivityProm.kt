/*
 * Lets the user pick a theme, and for some themes a detail, from two popup menus, then hands a
 * composed email to another app through ACTION_SEND. onCreate builds the theme list with
 * prepareMenu and passes it to prepareChooseThemeMenu. In that menu each item's id is its index in
 * the list. Picking a theme either opens the message field straight away or builds a fresh detail
 * menu from the theme's sub-items. The selectedMenu and selectedSubMenu fields carry the choice
 * from those menu listeners to the send button's guard and to sendEmail, which reads them to pick
 * the recipient and build the subject.
 */
package com.zenrotia.ui.writetous

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.databinding.ActivityWriteToUsPromBinding
import com.zenrotia.ui.writetous.menu.ChoiceSubMenu
import com.zenrotia.ui.writetous.menu.ChoiceThemeMenu
import com.zenrotia.utils.Utils
import ua.midanor.b2b.core.extensions.getCompatColor
import ua.midanor.b2b.core.extensions.getCompatDrawable
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.setReadOnly
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.ToastHelper
import io.reactivex.Single
import ua.midanor.b2b.core.utils.ChromeTabsUtils

class WriteToUsActivityProm : AppCompatActivity(R.layout.activity_write_to_us_prom) {

    /**
     * Bound lazily to the layout passed to the AppCompatActivity constructor, so it is usable once
     * super.onCreate has set the content view.
     */
    private val binding by viewBinding(ActivityWriteToUsPromBinding::bind)
    /**
     * Created only by prepareChooseDetailMenu, and replaced each time a theme with sub-items is
     * picked; until then it stays uninitialized.
     */
    private lateinit var chooseDetailMenu: PopupMenu
    private lateinit var chooseThemeMenu: PopupMenu
    /**
     * Cleared to null when a new theme is picked, so a detail from an earlier theme never reaches
     * sendEmail.
     */
    private var selectedMenu: ChoiceThemeMenu? = null
    private var selectedSubMenu: ChoiceSubMenu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The theme menu is built before initUI wires the listeners that show it, although
        // showChooseThemeMenu also checks that the menu is initialized.
        prepareChooseThemeMenu(prepareMenu())
        initUI()
    }

    private fun initUI() {
        binding.scrollView.removeFitsSystemPadding()
        binding.linkContactTv.setOnClickListener {
            openWebUrl("https://stat.marketplace.example/?utm_source=c_company&utm_medium=link&utm_campaign=healthboard")
        }
        binding.choiceThemeEt.setReadOnly(true)
        binding.choiceDetailEt.setReadOnly(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.linkContactTv.text =
                Html.fromHtml(getString(R.string.contact_link_text), Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            binding.linkContactTv.text = Html.fromHtml(getString(R.string.contact_link_text))
        }
        binding.choiceThemeTil.setEndIconOnClickListener {
            showChooseThemeMenu()
        }
        binding.choiceThemeEt.setOnClickListener {
            showChooseThemeMenu()
        }
        binding.choiceDetailTil.setEndIconOnClickListener {
            showChooseDetailMenu()
        }
        binding.choiceDetailEt.setOnClickListener {
            showChooseDetailMenu()
        }
        binding.sendBtn.setOnClickListener {
            hideKeyboard()
            // Sending does nothing until a theme, and a detail where the theme needs one, has been
            // chosen.
            if (selectedMenu != null && (!selectedMenu?.email.isNullOrEmpty() || selectedSubMenu != null)) {
                sendEmail()
            }
        }
    }

    /**
     * Builds nine themes from indexes 0 to 8 of prom_choice_theme_array, so that array needs at
     * least nine entries. A theme carries either a sub-item list with a null email or an email
     * with a null sub-list. prepareChooseThemeMenu uses that split to decide whether a detail must
     * be chosen.
     */
    private fun prepareMenu(): ArrayList<ChoiceThemeMenu> {
        val list = ArrayList<ChoiceThemeMenu>()
        setLang()
        val menuArray =
            resources.getStringArray(R.array.prom_choice_theme_array)
        val detailMenuArray0 =
            resources.getStringArray(R.array.prom_choice_detail_0)
        val detailMenuArray3 =
            resources.getStringArray(R.array.prom_choice_detail_3)
        val detailMenuArray6 =
            resources.getStringArray(R.array.prom_choice_detail_6)
        val detailMenuArray8 =
            resources.getStringArray(R.array.prom_choice_detail_8)

        val detailSubMenuArray0 = arrayListOf<ChoiceSubMenu>()
        val detailSubMenuArray3 = arrayListOf<ChoiceSubMenu>()
        val detailSubMenuArray6 = arrayListOf<ChoiceSubMenu>()
        val detailSubMenuArray8 = arrayListOf<ChoiceSubMenu>()
        detailMenuArray0.forEach { detail ->
            detailSubMenuArray0.add(ChoiceSubMenu(detail, "s@support.example"))
        }
        list.add(
            ChoiceThemeMenu(
                menuArray[0],
                detailSubMenuArray0,
                null
            )
        )
        list.add(
            ChoiceThemeMenu(
                menuArray[1],
                null,
                "s@support.example"
            )
        )
        list.add(
            ChoiceThemeMenu(
                menuArray[2],
                null,
                "s@support.example"
            )
        )
        // The first detail goes to the support address and the rest go to the manager's email,
        // or to the support address when there is none.
        detailMenuArray3.forEachIndexed { index, detail ->
            when(index) {
                0 -> detailSubMenuArray3.add(ChoiceSubMenu(detail, "s@support.example"))
                else -> detailSubMenuArray3.add(
                    ChoiceSubMenu(
                        detail,
                        AppStatus.getInstance()?.settingsModel?.manager_info?.email ?: "s@support.example"
                    )
                )
            }
        }
        list.add(
            ChoiceThemeMenu(
                menuArray[3],
                detailSubMenuArray3,
                null
            )
        )
        list.add(
            ChoiceThemeMenu(
                menuArray[4],
                null,
                AppStatus.getInstance()?.settingsModel?.manager_info?.email ?: "s@support.example"
            )
        )
        list.add(
            ChoiceThemeMenu(
                menuArray[5],
                null,
                "s@support.example"
            )
        )
        // The first detail of theme 6 goes to the abuse address and every later one goes to the
        // moderation address.
        detailMenuArray6.forEachIndexed { index, detail ->
            when(index) {
                0 -> detailSubMenuArray6.add(ChoiceSubMenu(detail, "abuse@support.example"))
                else -> detailSubMenuArray6.add(ChoiceSubMenu(detail, "moderation@support.example"))
            }
        }
        list.add(
            ChoiceThemeMenu(
                menuArray[6],
                detailSubMenuArray6,
                null
            )
        )
        list.add(
            ChoiceThemeMenu(
                menuArray[7],
                null,
                AppStatus.getInstance()?.settingsModel?.manager_info?.email ?: "s@support.example"
            )
        )
        // Every detail of theme 8 shares one recipient: the manager email, or the support address
        // when AppStatus or its manager info yields null.
        detailMenuArray8.forEach { detail ->
            detailSubMenuArray8.add(
                ChoiceSubMenu(
                    detail,
                    AppStatus.getInstance()?.settingsModel?.manager_info?.email ?: "s@support.example"
                )
            )
        }
        list.add(
            ChoiceThemeMenu(
                menuArray[8],
                detailSubMenuArray8,
                null
            )
        )
        return list
    }

    private fun showChooseThemeMenu() {
        // Guards against a tap before prepareChooseThemeMenu has run, where touching the lateinit
        // property would throw.
        if (::chooseThemeMenu.isInitialized) {
            chooseThemeMenu.show()
        }
        hideKeyboard()
    }

    private fun showChooseDetailMenu() {
        // The detail menu exists only after a theme with sub-items was picked
        if (::chooseDetailMenu.isInitialized) {
            chooseDetailMenu.show()
        }
        hideKeyboard()
    }

    /**
     * The listener maps a clicked item back to the list by itemId. This works because the loop
     * below gives each item an id equal to its position; for example, the third item added has id
     * 2 and resolves to listWorkingSchedule[2].
     */
    private fun prepareChooseThemeMenu(listWorkingSchedule: ArrayList<ChoiceThemeMenu>) {
        chooseThemeMenu = PopupMenu(this, binding.choiceThemeEt)
        chooseThemeMenu.setOnMenuItemClickListener {
            binding.choiceThemeEt.setText(listWorkingSchedule[it.itemId].name.capitalize())
            selectedMenu = listWorkingSchedule[it.itemId]
            // The previous detail is discarded and its text cleared, because the send guard would
            // otherwise accept a sub-item that belongs to another theme.
            selectedSubMenu = null
            binding.choiceDetailEt.text = null
            // A theme with its own email needs no detail, so the detail field is hidden and the
            // message field shown. Otherwise the detail field is shown and the message field
            // hidden. The button keeps the disabled background until a detail is picked, and a new
            // detail menu is built from the theme's sub-items.
            if (!listWorkingSchedule[it.itemId].email.isNullOrEmpty()) {
                binding.choiceDetailTil.gone()
                binding.inputTextTil.visible()
                binding.sendBtn.background =
                    getCompatDrawable(R.drawable.button_fill_selector)
            } else {
                binding.choiceDetailTil.visible()
                binding.inputTextTil.gone()
                binding.sendBtn.background =
                    getCompatDrawable(R.drawable.button_disable)
                listWorkingSchedule[it.itemId].subMenu?.let { list ->
                    prepareChooseDetailMenu(list)
                }
            }
            true
        }

        // Without a subscribeOn, fromCallable runs on the subscribing thread, which here is the
        // main thread, so the items are added right away. Any exception is only logged.
        Single.fromCallable {
            var index = 0
            for (item in listWorkingSchedule) {
                chooseThemeMenu.menu.add(0, index, 0, item.name)
                index++
            }
        }.subscribe({ }, { e -> Log.e(TAG, "chooseThemeMenu >>> " + e.message) })
    }

    private fun prepareChooseDetailMenu(listWorkingSchedule: ArrayList<ChoiceSubMenu>) {
        chooseDetailMenu = PopupMenu(this, binding.choiceDetailEt)
        // Choosing a detail sets selectedSubMenu, which lets the send button's guard pass for
        // themes that have no email of their own.
        chooseDetailMenu.setOnMenuItemClickListener {
            binding.choiceDetailEt.setText(listWorkingSchedule[it.itemId].name.capitalize())
            selectedSubMenu = listWorkingSchedule[it.itemId]
            binding.inputTextTil.visible()
            binding.sendBtn.background =
                getCompatDrawable(R.drawable.button_fill_selector)
            true
        }

        Single.fromCallable {
            var index = 0
            for (item in listWorkingSchedule) {
                chooseDetailMenu.menu?.add(0, index, 0, item.name)
                index++
            }
        }.subscribe()
    }

    /**
     * The error text is resolved before the call, and the lambda only shows it as a long toast
     * when ChromeTabsUtils invokes it.
     */
    private fun openWebUrl(url: String) {
        val errorMessage = resources.getString(R.string.new_tariff_packages_error)
        ChromeTabsUtils.openUrl(this, url, getCompatColor(R.color.colorAccent)) {
            ToastHelper.Toast(
                this,
                errorMessage,
                Toast.LENGTH_LONG
            )
        }
    }

    private fun sendEmail() {
        // Recipient order: the theme's email first, then the detail's email, then the support
        // address. For example, theme 6 with its first detail has a null theme email and so
        // resolves to the abuse address.
        val recipient: String = when {
            !selectedMenu?.email.isNullOrEmpty() -> selectedMenu?.email!!
            !selectedSubMenu?.email.isNullOrEmpty() -> selectedSubMenu?.email!!
            else -> "s@support.example"
        }
        // The subject reads "theme; detail; companyId", for example "Payments; Refund; 42". The
        // detail part is dropped when none was chosen, and a null theme name or company id appears
        // as the text "null".
        var subject = "${selectedMenu?.name.toString()}; "
        if (selectedSubMenu != null && selectedSubMenu?.name != null) {
            subject += "${selectedSubMenu?.name}; "
        }

        subject += AppStatus.getInstance()?.companyId.toString()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "plain/text"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, getTextBodyForSend())
        // Only a missing handler for the intent is caught, and it is reported with a toast instead
        // of crashing the screen.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast(
                "There are no email applications installed."
            )
        }
    }

    /**
     * The body holds the company name and id, the user's message, device info between two
     * "DeviceInfo" markers, the company id again and the app version. If the package lookup fails,
     * the version is left empty and the failure is logged.
     */
    private fun getTextBodyForSend(): String {
        var versionApp: String?
        try {
            val packInfo = packageManager.getPackageInfo(packageName, 0)
            versionApp = packInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "getPackageInfo >>> " + e.message)
            versionApp = ""
        }
        return StringBuilder()
            .append(AppStatus.getInstance()?.companyName)
            .append("\n")
            .append("\n")
            .append(AppStatus.getInstance()?.companyId)
            .append("\n")
            .append("\n")
            .append("\n")
            .append(binding.inputTextEt.text)
            .append("\n")
            .append("\n")
            .append("\n")
            .append("DeviceInfo")
            .append("\n")
            .append(Utils.getDeviceInfo())
            .append("\n")
            .append("DeviceInfo")
            .append("\n")
            .append("Company ID: " + AppStatus.getInstance().companyId)
            .append("\n")
            .append("Version App: $versionApp")
            .toString()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back, while the result still comes from the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen stops, for example when the email app opens on
        // top of it.
        hideKeyboard()
    }

    companion object {
        /**
         * Used as the log tag by the menu and package-info error logs.
         */
        private val TAG = WriteToUsActivityProm::class.java.canonicalName
    }
}
