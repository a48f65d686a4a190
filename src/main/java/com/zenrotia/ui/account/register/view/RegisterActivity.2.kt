package com.zenrotia.ui.account.register.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.enums.UserRolesEnum
import com.zenrotia.data.model.auth.OAuth2RespModel
import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.ui.Router
import com.zenrotia.ui.account.register.model.dto.SuccessRegisterModel
import com.zenrotia.ui.account.register.presenter.RegisterPresenter
import com.zenrotia.ui.customviews.FixedMaterialEditText
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.isProm
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.DialogHelper

const val POLICY_URL = "https://market.example/privacy-policy"

const val AGREEMENT_URL = "https://market.example/terms-of-use"

const val MINIMUM_CHARACTERS = 3

class RegisterActivity : BaseView(), ActivityCallback {

    private lateinit var presenter: RegisterPresenter
    private var activity: Activity? = null
    private var bundle: Bundle? = null

    private var saleId = -1
    private var isClick: Boolean = false

    private fun send() {
        // Set before the offline and validation checks, so once send is tapped the email field
        // stops triggering checkEmail, even if this call returns early.
        isClick = true
        Utils.hideKeyBoard(activity)
        if (!NetworkUtil.isNetworkAvailable()) return
        if (!isValidate()) {
            return
        }
        try {
            showProgress()
            val model = HashMap<String, Any>()
            findViewById<FixedMaterialEditText>(R.id.te_email)?.text?.toString()?.let {
                model["email"] = it.replace(Regex("^\\s+"), "").trim { c -> c <= ' ' }
            }
            findViewById<AppCompatEditText>(R.id.etPassword)?.text?.toString()?.let {
                model["password"] = it.replace(Regex("^\\s+"), "").trim { c -> c <= ' ' }
            }
            findViewById<MaterialEditText>(R.id.te_phone)?.text?.toString()?.let {
                // Only plain spaces are removed, so "+38 050 123" is sent as "+38050123". Other
                // characters stay.
                model["phone"] = it.replace(" ", "")
            }
            findViewById<MaterialEditText>(R.id.te_company_name)?.text?.toString()?.let {
                model["company_name"] = it
            }
            // saleId starts at -1 and is sent as it stands. A "sales" error from the server is
            // answered with the business type dialog.
            model["sales"] = saleId
            findViewById<CheckBox>(R.id.cb_offer)?.let {
                model["agreement"] = it.isChecked
            }
            model["source_id"] = "android_app"
            model["client_name"] = "android/cabinet_app"
            presenter.register(model)
        } catch (e: Exception) {
            Log.e(TAG, "send >>> ${e.message}")
            hideProgress()
        }
    }

    /**
     * Each known key routes its messages to its own field or to a dialog, and unknown keys are
     * ignored. A null map shows a generic toast, while an empty map shows nothing.
     */
    private fun errorHandler(hash: HashMap<String, ArrayList<String>>?) {
        hash?.entries?.forEach {
            if ("email" == it.key)
                findViewById<FixedMaterialEditText>(R.id.te_email)?.error = getStringBuilder(it).toString()
            if ("password" == it.key)
                findViewById<TextInputLayout>(R.id.tilPassword)?.error = getStringBuilder(it).toString()
            if ("phone" == it.key)
                findViewById<MaterialEditText>(R.id.te_phone)?.error = getStringBuilder(it).toString()
            if ("company_name" == it.key)
                findViewById<MaterialEditText>(R.id.te_company_name)?.error = getStringBuilder(it).toString()
            if ("sales" == it.key) {
                DialogHelper.ShowErrorDialog(getString(R.string.label_choice_business_type), this.activity)
            }
            if ("agreement" == it.key)
                DialogHelper.ShowErrorDialog(getStringBuilder(it).toString(), this.activity)
            if ("source_id" == it.key)
                DialogHelper.ShowErrorDialog(getStringBuilder(it).toString(), this.activity)
            if ("client_name" == it.key)
                DialogHelper.ShowErrorDialog(getStringBuilder(it).toString(), this.activity)
        } ?: makeToast(getString(R.string.error_title))
    }

    // Joins all messages of one error entry, one per line
    private fun getStringBuilder(entry: Map.Entry<String, ArrayList<String>>): StringBuilder {
        // Every message, the last included, ends with a newline.
        val builder = StringBuilder()
        for (s in entry.value) {
            builder.append(s)
            builder.append("\n")
        }
        return builder
    }

    private fun tryToRegisterCompany(response: SuccessRegisterModel) {
        try {
            // Only the first auth_info entry is used. With a null or empty list nothing is stored
            // and the screen stays open.
            if (response.auth_info != null && response.auth_info!!.size > 0) {
                AppStatus.getInstance().setToken(response.auth_info!![0].access_token)
                getSharedPrefHelper().setToken(response.auth_info!![0].access_token)
                AppStatus.getInstance().setCompanyId(response.auth_info!![0].company_id.toString())
                getSharedPrefHelper().setCompanyId(response.auth_info!![0].company_id.toString())
                AppStatus.getInstance().setCompanyName(response.auth_info!![0].company_name)
                getSharedPrefHelper().setCompanyName(response.auth_info!![0].company_name)
                val companies = ArrayList<OAuth2RespModel>()
                val oAuth2RespModel = OAuth2RespModel().apply {
                    company_name = response.auth_info!![0].company_name
                    company_id = response.auth_info!![0].company_id.toString()
                    setAccess_token(response.auth_info!![0].access_token)
                }
                companies.add(oAuth2RespModel)
                AppStatus.getInstance().setCompanies(companies)
                val model = SettingsModel().apply {
                    company_id = response.auth_info!![0].company_id
                    company_name = response.auth_info!![0].company_name
                    user_roles = arrayListOf<String>().apply {
                        add(UserRolesEnum.company_admin.toString())
                        add(UserRolesEnum.company_owner.toString())
                    }
                    package_paid = true
                }
                AppStatus.getInstance().setUserRole(UserRolesEnum.company_owner.toString())
                AppStatus.getInstance().setSettingsModel(model)
                // companies holds just the single entry built above. Main opens and this screen
                // closes only when that entry has a non-null access token.
                companies.firstOrNull {
                    it.accessToken != null && it.company_id != null
                }?.let {
                    AppStatus.getInstance().setCompanies(companies)
                    AppStatus.getInstance().setCompanyId(it.company_id)
                    getSharedPrefHelper().setCompanyId(it.company_id)
                    AppStatus.getInstance().setCompanyName(it.company_name)
                    getSharedPrefHelper().setCompanyName(it.company_name)
                    AppStatus.getInstance().setToken(it.accessToken)
                    getSharedPrefHelper().setToken(it.accessToken)
                    val bundle = Bundle().apply {
                        putInt("go_to_menu", 9)
                        putString("from", "register")
                    }
                    Router.openMain(activity, bundle)
                    // Called right after starting Main so the push-down animation applies to that
                    // transition.
                    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
                    // Analytics failures are caught on their own so that finish() below still
                    // runs.
                    try {
                        val params = FirebaseHelper(null).firebaseBundle()
                        activity?.let { FirebaseAnalytics.getInstance(it).logEvent("registration_success", params) }
                    } catch (e: Exception) {
                        Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                    }
                    // Closes registration so that Back from Main does not return to it.
                    finish()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "tryToRegisterCompany >>> ${e.message}")
        }
    }

    private fun checkEmail(text: String) {
        if (!NetworkUtil.isNetworkAvailable()) return
        try {
            val model = HashMap<String, Any>().apply {
                put("email", text)
            }
            presenter.checkEmail(model)
        } catch (e: Exception) {
            Log.e(TAG, "suggestTagsRequest >>> ${e.message}")
        }
    }

    private fun setPartClickedText() {
        try {
            val companyName = " Market.example"
            val text = getString(R.string.agree_to_user_agreement_text) + companyName
            val s1 = SpannableString(text)
            val termClick = object : ClickableSpan() {
                override fun onClick(view: View) {
                    Utils.hideKeyBoard(activity)
                    webViewDialog(AGREEMENT_URL, false)
                    activity?.let { FirebaseAnalytics.getInstance(it).logEvent("registration_agreement", null) }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(activity!!, R.color.white_opacity_70)
                }
            }
            val privacyClick = object : ClickableSpan() {
                override fun onClick(view: View) {
                    Utils.hideKeyBoard(activity)
                    webViewDialog(POLICY_URL, false)
                    activity?.let { FirebaseAnalytics.getInstance(it).logEvent("registration_policy_page", null) }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(activity!!, R.color.white_opacity_70)
                }
            }
            // The Ukrainian text places the links at other offsets
            if (isProm() && AppStatus.getInstance().getLangApp().isNotEmpty() && "uk" == AppStatus.getInstance().getLangApp()) {
                // The offsets are character positions in the agreement string resource followed by
                // companyName. Editing that text means moving them: here the term link covers 19
                // characters (14 to 33). An end past the text length makes setSpan throw, and the
                // catch below then leaves tv_offer without the agreement text.
                s1.setSpan(termClick, 14, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                s1.setSpan(privacyClick, 36, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // For the other texts the term link covers 28 characters (15 to 43) and the
                // privacy link 29 (46 to 75).
                s1.setSpan(termClick, 15, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                s1.setSpan(privacyClick, 46, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            findViewById<TextView>(R.id.tv_offer)?.text = s1
            findViewById<TextView>(R.id.tv_offer)?.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight keeps a tapped link from drawing a background.
            findViewById<TextView>(R.id.tv_offer)?.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
            Log.e(TAG, "setPartClickedText >>> ${e.message}")
        }
    }

    fun showProgress() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visible()
    }

    fun hideProgress() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.gone()
    }

    companion object {

        // Handlers for the email input stream and the send button wired up in onCreate
        private fun isEmailLongEnough(e: String): Boolean {
            // The length must exceed 3, so "a@bc" (4 chars) passes and "a@b" does not.
            return e.length > MINIMUM_CHARACTERS
        }

        private fun onEmailTextChanged(registerActivity: RegisterActivity, s: String) {
            // Same limit as isEmailLongEnough. Input of 3 chars or fewer never triggers a check.
            if (s.length > MINIMUM_CHARACTERS) {
                if (!NetworkUtil.isNetworkAvailable()) return
                // Email checks stop once send has been tapped, because isClick is never reset.
                if (registerActivity.isClick) return
                registerActivity.checkEmail(s)
            }
        }

        private fun logEmailError(it: Throwable) {
            Log.e("MainActivity", it.toString())
        }

        private val TAG = RegisterActivity::class.java.simpleName

        private fun sendOnClick(registerActivity: RegisterActivity, view: View) {
            registerActivity.send()
        }

    }
}
