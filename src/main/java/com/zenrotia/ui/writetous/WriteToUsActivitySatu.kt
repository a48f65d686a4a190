/*
 * Builds a feedback screen where the user picks a theme, and for some themes a detail, then types
 * a message and hands it to an email app. prepareMenu builds the theme list. Each theme carries
 * either its own address or a list of details, each detail with its own address. The theme popup's
 * listener shows either the detail field or the message field to match. Choices are kept in
 * selectedMenu and selectedSubMenu until the send button checks them, and sendEmail then builds
 * the recipient, subject and body from them.
 */
package com.zenrotia.ui.writetous

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import android.widget.PopupMenu
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.writetous.menu.ChoiceSubMenu
import com.zenrotia.ui.writetous.menu.ChoiceThemeMenu
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.isVisible
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.setReadOnly
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import io.reactivex.Single
import kotlinx.android.synthetic.main.activity_write_to_us_satu.*

class WriteToUsActivitySatu : AppCompatActivity() {
    // Created once in prepareChooseThemeMenu; while it is still null, showChooseThemeMenu does
    // nothing.
    private var chooseThemeMenu: PopupMenu? = null
    // Replaced each time a theme with details is picked, so tapping the detail field before that
    // does nothing.
    private var chooseDetailMenu: PopupMenu? = null
    // Set on each theme pick; a non-empty email on it means the mail can go out without a detail.
    private var selectedMenu: ChoiceThemeMenu? = null
    // Reset to null on every theme pick, so a detail left over from an earlier theme never reaches
    // the subject or the recipient.
    private var selectedSubMenu: ChoiceSubMenu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setLang()
        setContentView(R.layout.activity_write_to_us_satu)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Must run after setContentView because the popup is anchored to choiceThemeEt from the
        // inflated layout.
        prepareChooseThemeMenu(prepareMenu())
        initUI()
    }

    private fun initUI() {
        scrollView.removeFitsSystemPadding()
        linkContactTv.setOnClickListener { openWebUrl("https://stat.shop.example/?utm_source=c_company&utm_medium=link&utm_campaign=healthboard") }
        // Read-only so these fields change only through the popup listeners.
        choiceThemeEt.setReadOnly(true)
        choiceDetailEt.setReadOnly(true)

        // The flags overload of Html.fromHtml exists from API 24; older devices use the deprecated
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            linkContactTv.setText(Html.fromHtml(getString(R.string.contact_link_text), Html.FROM_HTML_MODE_COMPACT))
        else @Suppress("DEPRECATION")
        linkContactTv.setText(Html.fromHtml(getString(R.string.contact_link_text)))

        choiceThemeTil.setEndIconOnClickListener { showChooseThemeMenu() }
        choiceThemeEt.setOnClickListener { showChooseThemeMenu() }

        choiceDetailTil.setEndIconOnClickListener { showChooseDetailMenu() }
        choiceDetailEt.setOnClickListener { showChooseDetailMenu() }

        sendBtn.setOnClickListener {
            this.hideKeyboard()
            // Sending needs a theme, plus either the theme's own address or a picked detail, plus
            // valid text. For example, a theme with details but no detail chosen yet makes the tap
            // only hide the keyboard.
            if (selectedMenu != null && (!selectedMenu?.email.isNullOrEmpty() || selectedSubMenu != null) && isValidate()) sendEmail()
        }
    }

    // Returns true without checking while the message field is hidden. Otherwise it clears the old
    // error first, so a corrected field loses its message.
    private fun isValidate(): Boolean {
        if (!inputTextTil.isVisible()) return true
        inputTextTil.error = null
        if (inputTextEt.text.isNullOrEmpty()) {
            inputTextTil.error = getString(R.string.error_field_required)
            inputTextEt.requestFocus()
            return false
        }
        return true
    }

    // Reads themesArray at indexes 0 to 8, so the resource needs at least nine entries or this
    // throws. Every theme gets either a detail list with a null email or an email with a null
    // detail list; the theme listener relies on that split. The manager address falls back to the
    // default one whenever AppStatus, its settings or the manager info is null.
    private fun prepareMenu(): ArrayList<ChoiceThemeMenu> {
        val temp = ArrayList<ChoiceThemeMenu>()
        setLang()
        val themesArray = resources.getStringArray(R.array.satu_choice_theme_array)
        val detail1Array = resources.getStringArray(R.array.satu_choice_detail_0)
        val detail2Array = resources.getStringArray(R.array.satu_choice_detail_1)
        val detail7Array = resources.getStringArray(R.array.satu_choice_detail_7)
        val detail8Array = resources.getStringArray(R.array.satu_choice_detail_8)

        val temp1 = ArrayList<ChoiceSubMenu>()
        val temp2 = ArrayList<ChoiceSubMenu>()
        val temp3 = ArrayList<ChoiceSubMenu>()
        val temp4 = ArrayList<ChoiceSubMenu>()

        detail1Array.forEach { subTheme -> temp1.add(ChoiceSubMenu(subTheme, "s@mail.example")) }
        temp.add(ChoiceThemeMenu(themesArray[0], temp1, null))

        // The first two details go to the general address, the rest to the personal manager
        detail2Array.forEachIndexed { detail2Index, subTheme ->
            if (detail2Index == 0 || detail2Index == 1) temp2.add(ChoiceSubMenu(subTheme, "s@mail.example")) else
                temp2.add(ChoiceSubMenu(subTheme, AppStatus.getInstance()?.settingsModel?.manager_info?.email ?: "s@mail.example"))
        }
        temp.add(ChoiceThemeMenu(themesArray[1], temp2, null))

        temp.add(ChoiceThemeMenu(themesArray[2], null, "s@mail.example"))
        temp.add(ChoiceThemeMenu(themesArray[3], null, "s@mail.example"))
        temp.add(ChoiceThemeMenu(themesArray[4], null, "s@mail.example"))
        temp.add(ChoiceThemeMenu(themesArray[5], null, "s@mail.example"))

        // Theme 6 has no details and goes straight to the manager, with the same fallback.
        temp.add(ChoiceThemeMenu(themesArray[6], null, AppStatus.getInstance()?.settingsModel?.manager_info?.email ?: "s@mail.example"))

        detail7Array.forEach { subTheme ->
            temp3.add(ChoiceSubMenu(subTheme, AppStatus.getInstance()?.settingsModel?.manager_info?.email ?: "s@mail.example"))
        }
        temp.add(ChoiceThemeMenu(themesArray[7], temp3, null))

        // The first detail of this theme gets one fixed address and every later one shares
        // another.
        detail8Array.forEachIndexed { detail8Index, subTheme ->
            if (detail8Index == 0) temp4.add(ChoiceSubMenu(subTheme, "abuse@mail.example")) else
                temp4.add(ChoiceSubMenu(subTheme, "moderation@mail.example"))
        }
        temp.add(ChoiceThemeMenu(themesArray[8], temp4, null))

        return temp
    }

    private fun showChooseThemeMenu() {
        chooseThemeMenu?.show()
        this.hideKeyboard()
    }

    private fun showChooseDetailMenu() {
        chooseDetailMenu?.show()
        this.hideKeyboard()
    }

    // Item ids are set to list indexes below, so the listener finds the clicked theme by itemId.
    private fun prepareChooseThemeMenu(subThemeMenuArr: ArrayList<ChoiceThemeMenu>) {
        chooseThemeMenu = PopupMenu(this, choiceThemeEt)
        chooseThemeMenu?.setOnMenuItemClickListener { item ->
            choiceThemeEt.setText(subThemeMenuArr[item.itemId].name.capitalize())
            selectedMenu = subThemeMenuArr[item.itemId]
            selectedSubMenu = null
            choiceDetailEt.text = null
            // An empty email marks a theme with details. The detail field is shown, the message
            // field is hidden and the button looks disabled until a detail is picked, and a fresh
            // detail popup is built from this theme's list.
            if (subThemeMenuArr[item.itemId].email.isNullOrEmpty()) {
                choiceDetailTil.visible()
                inputTextTil.gone()
                sendBtn.background = this.getDrawable(R.drawable.button_disable)
                subThemeMenuArr[item.itemId].subMenu?.let { prepareChooseDetailMenu(it) }
            } else {
                choiceDetailTil.gone()
                inputTextTil.visible()
                sendBtn.background = this.getDrawable(R.drawable.button_fill_selector)
            }
            true
        }
        // With no scheduler given, fromCallable runs on the subscribing thread, so the items are
        // added before onCreate returns; any error is only logged.
        Single.fromCallable {
            subThemeMenuArr.forEachIndexed { index, subTheme ->
                chooseThemeMenu?.menu?.add(Menu.NONE, index, Menu.NONE, subTheme.name)
            }
        }.subscribe({ }, { e -> Log.e(TAG, "chooseThemeMenu >>> ${e.message}") })
    }

    // Drops the previous theme's popup; the item ids again index into subDetailMenuArr.
    private fun prepareChooseDetailMenu(subDetailMenuArr: ArrayList<ChoiceSubMenu>) {
        chooseDetailMenu = PopupMenu(this, choiceDetailEt)
        chooseDetailMenu?.setOnMenuItemClickListener { item ->
            choiceDetailEt.setText(subDetailMenuArr[item.itemId].name.capitalize())
            selectedSubMenu = subDetailMenuArr[item.itemId]
            inputTextTil.visible()
            sendBtn.background = this.getDrawable(R.drawable.button_fill_selector)
            true
        }
        // Runs synchronously, like the theme version.
        Single.fromCallable {
            subDetailMenuArr.forEachIndexed { index, subDetail ->
                chooseDetailMenu?.menu?.add(Menu.NONE, index, Menu.NONE, subDetail.name)
            }
        }.subscribe()
    }

    // Failures, such as having no app for the link, are only logged; the user sees nothing.
    private fun openWebUrl(inURL: String?) {
        try {
            val browse = Intent(Intent.ACTION_VIEW)
            browse.data = Uri.parse(inURL)
            startActivity(browse)
        } catch (e: Exception) {
            Log.e(TAG, "openWebUrl.url >>> ${e.message}")
        }
    }

    private fun sendEmail() {
        // The theme's own address wins, then the detail's address, and the default only when
        // neither has one.
        val email =
            if (!selectedMenu?.email.isNullOrEmpty()) selectedMenu?.email!!
            else if (!selectedSubMenu?.email.isNullOrEmpty()) selectedSubMenu?.email!!
            else "s@mail.example"
        // Yields, for example, "Theme; Detail; 42", or "Theme; 42" when no detail is set; if
        // AppStatus is null, the id part becomes "null".
        val subject = run {
            var temp = "${selectedMenu?.name}; "
            selectedSubMenu?.name?.let { temp += "${selectedSubMenu?.name}; " }
            temp += AppStatus.getInstance()?.companyId.toString()
            temp
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "plain/text"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, getTextBodyForSend())
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            this.toast("There are no email applications installed.")
        }
    }

    // The version stays empty if the package lookup fails. The body holds the company name and id,
    // the user's text, device info between two marker lines, then the id and the version again.
    private fun getTextBodyForSend(): String {
        var appVersionName: String? = ""
        try {
            val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            appVersionName = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "getPackageInfo >>> ${e.message}")
        }
        return  "${AppStatus.getInstance()?.companyName}\n" +
                "\n" +
                "${AppStatus.getInstance()?.companyId}\n" +
                "\n" +
                "\n" +
                "${inputTextEt.text}\n" +
                "\n" +
                "\n" +
                "DeviceInfo\n" +
                "${Utils.getDeviceInfo()}\n" +
                "DeviceInfo\n" +
                "Company ID: ${AppStatus.getInstance().companyId}\n" +
                "Version App: $appVersionName"
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like back, and the item still goes on to the superclass.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        this.hideKeyboard()
    }

    companion object {
        private val TAG = WriteToUsActivitySatu::class.java.canonicalName
    }
}
