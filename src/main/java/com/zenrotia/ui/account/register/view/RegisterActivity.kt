/*
 * Runs the registration screen: it collects email, password, phone, company name, a business type
 * from a spinner and an agreement checkbox, validates them locally and hands a key/value map to
 * RegisterPresenter. Results come back through the ActivityCallback methods (onBusinessType,
 * onCheckEmail, onRegister and the error handlers), which update views, show dialogs or store the
 * new session. While the user types, the email field is debounced and checked on the server, and
 * the answer can open the already-registered dialogs. The isClick flag, the saleId field and the
 * per-validation analytics bundle are state shared between the input handlers and these callbacks.
 * A successful registration writes the token and company into AppStatus and SharedPrefHelper,
 * opens the main screen and finishes this one.
 */
package com.zenrotia.ui.account.register.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import com.rengwuxian.materialedittext.MaterialEditText
import com.squareup.otto.Subscribe
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.db.SharedPrefHelper
import com.zenrotia.data.enums.UserRolesEnum
import com.zenrotia.data.model.auth.OAuth2RespModel
import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.Router
import com.zenrotia.ui.account.register.RegisterDialogHelper
import com.zenrotia.ui.account.register.model.dto.BusinessTypeModel
import com.zenrotia.data.model.network.ErrorModel
import com.zenrotia.ui.account.register.model.dto.SuccessCheckEmailModel
import com.zenrotia.ui.account.register.model.dto.SuccessRegisterModel
import com.zenrotia.ui.account.register.model.vo.ActionModel
import com.zenrotia.ui.account.register.presenter.BasePresenter
import com.zenrotia.ui.account.register.presenter.RegisterPresenter
import com.zenrotia.ui.account.register.view.adapters.SpinnerTypeAdapter
import com.zenrotia.ui.account.signin.model.dto.SetEmailModel
import com.zenrotia.ui.customviews.FixedMaterialEditText
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.DialogHelper
import com.zenrotia.utils.helpers.StatusToolBarHelper
import com.zenrotia.utils.helpers.ValidateHelper
import com.zenrotia.utils.isProm
import com.zenrotia.utils.setInputTypeForXiaomi
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible
import im.delight.android.webview.AdvancedWebView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.get
import retrofit2.HttpException

/**
 * Opened inside the web view dialog by the agreement link in setPartClickedText.
 */
const val POLICY_URL = "https://market.example/privacy-policy"

/**
 * Opened inside the web view dialog by the terms link in setPartClickedText.
 */
const val AGREEMENT_URL = "https://market.example/terms-of-use"

/**
 * The email stream and onEmailTextChanged both compare with a strict greater-than, so at least
 * four characters are needed: "a@bc" (4) passes, "a@b" (3) is dropped.
 */
const val MINIMUM_CHARACTERS = 3

class RegisterActivity : BaseView(), ActivityCallback {
    /**
     * Lazy with no locking: the ApiInterface is resolved from Koin on first access, which is when
     * onCreate builds the presenter.
     */
    private val apiService by lazy(LazyThreadSafetyMode.NONE) { get<ApiInterface>() }
    /**
     * Resolved from Koin on first use; tryToRegisterCompany writes the token, company id and
     * company name here, alongside AppStatus.
     */
    private val sharedPrefHelper by lazy(LazyThreadSafetyMode.NONE) { get<SharedPrefHelper>() }

    private var startTimeFieldActivated = 0L

    /**
     * Recreated at the start of every isValidate call, and filled by collectToFirebase during that
     * call, so it must not be read before isValidate has run.
     */
    private lateinit var bundle: Bundle

    /**
     * Optional prefill read from the "field" intent extra; it is copied into the email field, the
     * phone field, or both, depending on which validator accepts it.
     */
    private var field: String? = null
    /**
     * Id of the chosen business type, sent as "sales". It starts at -2, which isValidate treats as
     * "not chosen", so the user must pick a real entry before a submit passes.
     */
    private var saleId = -2
    /**
     * Self-reference set in onCreate and used as the Context for dialogs, colours and keyboard
     * hiding; the !! uses assume onCreate has already run.
     */
    private var activity: Activity? = null
    private lateinit var presenter: RegisterPresenter

    companion object {
        /**
         * Id of the placeholder entry that onBusinessType puts first in the spinner.
         */
        private const val ITEM_NOT_SELECTED = -1
        /**
         * Also the id of the extra entry that onBusinessType appends when isProm() is true, so
         * picking that entry fails validation just like the placeholder.
         */
        private const val ITEM_SELECTED_ERROR = -2
        private const val EXTRA_FIELD = "field"


        // Handlers for the email input stream and the send button wired up in onCreate
        private fun isEmailLongEnough(e: String): Boolean {
            // Filter for the email stream; text of MINIMUM_CHARACTERS or fewer never reaches the
            // debounce.
            return e.length > MINIMUM_CHARACTERS
        }

        /**
         * Runs on the main thread after the debounce. It makes no check while offline, and none
         * after send has raised isClick, until onRegister's non-ok branch or onErrorRegister
         * lowers it again.
         */
        private fun onEmailTextChanged(registerActivity: RegisterActivity, s: String) {
            if (s.length > MINIMUM_CHARACTERS) {
                if (!NetworkUtil.isNetworkAvailable()) return
                if (registerActivity.isClick) return
                registerActivity.checkEmail(s)
            }
        }

        /**
         * Logged only. In RxJava an error ends the stream, so no further email checks happen on
         * this screen after one.
         */
        private fun logEmailError(it: Throwable) {
            Log.e("MainActivity", it.toString())
        }

        private val TAG = RegisterActivity::class.java.simpleName

        /**
         * The clicked view is ignored; the click goes straight to send.
         */
        private fun sendOnClick(registerActivity: RegisterActivity, view: View) {
            registerActivity.send()
        }
    }

    /**
     * Suppresses the lint check on the Disposable returned by subscribe below, whose result is
     * discarded. onCreate calls setLang before setContentView, so inflation happens after the
     * language is set, and it registers on the event bus, which onDestroy undoes.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this@RegisterActivity
        presenter = RegisterPresenter(this, apiService)
        setLang()

        // Both layouts are read through the same view ids. Most lookups use ?. and tolerate a
        // missing view, but the header cast, the email stream, the button and the progress bar
        // assume the view exists.
        if (isProm()) {
            setContentView(R.layout.activity_register_prom)
        } else {
            setContentView(R.layout.activity_register)
        }
        // Logs one page-view event per creation of the screen.
        FirebaseAnalytics.getInstance(this).logEvent("registration_page", null)
        // Enables the @Subscribe handler getMessage; this must stay paired with the unregister
        // call in onDestroy.
        App.instance.bus.register(this)
        field = intent.getStringExtra(EXTRA_FIELD)

        NetworkUtil.isNetworkAvailable()


        if (findViewById<View>(R.id.toolbar) != null) {
            setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        }

        if (supportActionBar != null)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The cast with "as" throws if the chosen layout has no header view.
        StatusToolBarHelper.setBarStyle(this@RegisterActivity, findViewById<View>(R.id.header) as LinearLayout, false)

        findViewById<FixedMaterialEditText>(R.id.te_email)?.let { etEmail ->
            etEmail.setInputTypeForXiaomi()
        }

        findViewById<FixedMaterialEditText>(R.id.te_email)?.setFloatingLabelText(
                activity!!.getString(R.string.register_email_label))
        findViewById<FixedMaterialEditText>(R.id.te_email)?.hint =
                activity!!.getString(R.string.register_email_label)

        findViewById<MaterialEditText>(R.id.te_phone)?.setFloatingLabelText(
                activity!!.getString(R.string.register_phone_label))
        findViewById<MaterialEditText>(R.id.te_phone)?.hint =
                activity!!.getString(R.string.register_phone_label)

        findViewById<MaterialEditText>(R.id.te_company_name)?.setFloatingLabelText(
                activity!!.getString(R.string.register_compamy_name_label))
        findViewById<MaterialEditText>(R.id.te_company_name)?.hint =
                activity!!.getString(R.string.register_compamy_name_label)

        findViewById<FixedMaterialEditText>(R.id.te_email)?.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT)

        findViewById<MaterialEditText>(R.id.te_phone)?.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT)
        findViewById<MaterialEditText>(R.id.te_company_name)?.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT)

        // Checked by default; its state is sent as "agreement" in send.
        findViewById<CheckBox>(R.id.cb_offer)?.isChecked = true



        // Default phone country code depends on the domain
        val szdomen = "https://my.tiu.ru"
        if (szdomen.contains("prom")) {
            findViewById<MaterialEditText>(R.id.te_phone)?.setText("+38")
        } else if (szdomen.contains("deal")) {
            findViewById<MaterialEditText>(R.id.te_phone)?.setText("+375")
        } else if (szdomen.contains("tiu")) {
            findViewById<MaterialEditText>(R.id.te_phone)?.setText("+7")
        } else if (szdomen.contains("satu")) {
            findViewById<MaterialEditText>(R.id.te_phone)?.setText("+7")
        } else if (szdomen.contains("trunk")) {
            findViewById<MaterialEditText>(R.id.te_phone)?.setText("+38")
        }


        if (szdomen.contains("tiu")) {
            setPartClickedTextTiu()
        } else {
            setPartClickedText()
        }

        RxTextView.textChanges(findViewById<FixedMaterialEditText>(R.id.te_email)!!)
                .map { charSeq -> (charSeq.toString().replace("^\\s+".toRegex(), "")).trim() }
                .filter(::isEmailLongEnough)
                .debounce(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s -> onEmailTextChanged(this, s) }, ::logEmailError)

        // An empty extra is skipped. A value is written into each field whose validator accepts
        // it, so one value can fill both fields.
        field?.let {
            if (it.isNotEmpty()) {
                if (ValidateHelper.isEmailValid(it))
                    findViewById<FixedMaterialEditText>(R.id.te_email)?.setText(it)
                if (ValidateHelper.isPhoneValid(it))
                    findViewById<MaterialEditText>(R.id.te_phone)?.setText(it)
            }
        }


        startTimeFieldActivated = System.currentTimeMillis()
        // Records the moment the form became active, then wires the submit button to send.
        findViewById<Button>(R.id.button_try_free).setOnClickListener { view -> sendOnClick(this, view) }
        // The label is the resource text followed by a fixed word whose first letter is
        // upper-cased.
        findViewById<Button>(R.id.button_try_free).text = "${getString(R.string.try_for_free_label)} ${"tiu".capitalize()}"
    }
    /**
     * Checks every field without stopping at the first failure, so all errors show at once.
     * focusView is overwritten by each failing check in the order email, password, phone, company,
     * spinner, so focus lands on the last failing one: with a bad email and a bad phone, the phone
     * field gets focus. Returns true only when nothing failed.
     */
    private fun isValidate(): Boolean {
        bundle = Bundle()
        var cancel = false
        var focusView: View? = null

        // Reset errors.
        findViewById<FixedMaterialEditText>(R.id.te_email)?.error = null
        findViewById<TextInputLayout>(R.id.tilPassword)?.error = null
        findViewById<MaterialEditText>(R.id.te_phone)?.error = null
        findViewById<MaterialEditText>(R.id.te_company_name)?.error = null

        // Writes the cleaned password, phone and company back into their fields before reading
        // them, so what is validated is what the user sees. Phone spaces are removed: "+7 912 34"
        // becomes "+7912 34" without spaces, i.e. "+791234".
        try {
            if (findViewById<AppCompatEditText>(R.id.etPassword) != null)
                findViewById<AppCompatEditText>(R.id.etPassword).setText(findViewById<AppCompatEditText>(R.id.etPassword)?.text?.toString()?.replace("^\\s+".toRegex(), "")?.trim())

            if (findViewById<MaterialEditText>(R.id.te_phone) != null)
                findViewById<MaterialEditText>(R.id.te_phone).setText(findViewById<MaterialEditText>(R.id.te_phone)?.text?.toString()?.replace(" ", ""))

            if (findViewById<MaterialEditText>(R.id.te_company_name) != null)
                findViewById<MaterialEditText>(R.id.te_company_name).setText(findViewById<MaterialEditText>(R.id.te_company_name)?.text?.toString()?.replace("^\\s+".toRegex(), "")?.trim())

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The email is cleaned when read but not written back into its field.
        val email = findViewById<FixedMaterialEditText>(R.id.te_email)?.text?.toString()?.replace("^\\s+".toRegex(), "")?.trim()
        val viewPassword = findViewById<AppCompatEditText>(R.id.etPassword)
        val password = viewPassword?.text.toString()
        val phone = findViewById<MaterialEditText>(R.id.te_phone)?.text?.toString()
        val company = findViewById<MaterialEditText>(R.id.te_company_name)?.text?.toString()


        if (TextUtils.isEmpty(email)) {
            findViewById<FixedMaterialEditText>(R.id.te_email)?.error = getString(R.string.error_field_required)
            focusView = findViewById<FixedMaterialEditText>(R.id.te_email)
            cancel = true
        } else if (!ValidateHelper.isEmailValid(email)) {
            findViewById<FixedMaterialEditText>(R.id.te_email)?.error = getString(R.string.error_invalid_email2)
            focusView = findViewById<FixedMaterialEditText>(R.id.te_email)
            cancel = true
        } else {
            // Each passing field records its step only while cancel is still false, so the bundle
            // holds the passing fields before the first failure. For example, email ok, password
            // empty and phone ok give only step 0.
            collectToFirebase(cancel, 0)
        }

        if (TextUtils.isEmpty(password)) {
            findViewById<TextInputLayout>(R.id.tilPassword)?.error = getString(R.string.error_field_required)
            focusView = viewPassword
            cancel = true
        } else if (password.length < 3) {
            findViewById<TextInputLayout>(R.id.tilPassword)?.error = getString(R.string.error_invalid_password)
            focusView = viewPassword
            cancel = true
        } else {
            collectToFirebase(cancel, 1)
        }

        if (TextUtils.isEmpty(phone)) {
            findViewById<MaterialEditText>(R.id.te_phone)?.error = getString(R.string.error_field_required)
            focusView = findViewById<MaterialEditText>(R.id.te_phone)
            cancel = true
        } else if (!ValidateHelper.isPhoneValid(phone)) {
            findViewById<MaterialEditText>(R.id.te_phone)?.error = getString(R.string.error_invalid_phone)
            focusView = findViewById<MaterialEditText>(R.id.te_phone)
            cancel = true
        } else {
            collectToFirebase(cancel, 2)
        }

        if (TextUtils.isEmpty(company)) {
            findViewById<MaterialEditText>(R.id.te_company_name)?.error = getString(R.string.error_field_required)
            focusView = findViewById<MaterialEditText>(R.id.te_company_name)
            cancel = true
        } else {
            collectToFirebase(cancel, 3)
        }

        // Both sentinel ids count as "no business type". Instead of showing error text, this opens
        // the spinner's dropdown so the user can choose.
        if (saleId == ITEM_NOT_SELECTED || saleId == ITEM_SELECTED_ERROR) {
            focusView = findViewById<Spinner>(R.id.spinner_type)
            cancel = true
            findViewById<Spinner>(R.id.spinner_type)?.performClick()
        } else {
            collectToFirebase(cancel, 4)
        }

        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The progress event is logged on every validation attempt, failed or not.
        mFirebaseAnalytics.logEvent("registration_progress", bundle)

        if (cancel) {
            focusView?.requestFocus()
            return false
        } else {
            // Logged only when every check passed, just before send builds the request.
            FirebaseAnalytics.getInstance(this).logEvent("registration_try_for_free", null)
            return true
        }
    }

    /**
     * The key and the value both carry the step: step 2 stores "registration_step_2" = 2. Nothing
     * is recorded once an earlier check has set cancel.
     */
    private fun collectToFirebase(cancel: Boolean, step: Int) {
        if (!cancel) bundle.putInt("registration_step_$step", step)
    }




    /**
     * Raises isClick first, hides the keyboard and returns early when offline or when validation
     * fails. Only onRegister's non-ok branch and onErrorRegister lower isClick again.
     */
    private fun send() {
        isClick = true
        Utils.hideKeyBoard(activity)
        if (!NetworkUtil.isNetworkAvailable()) return
        if (!isValidate()) {
            return
        }
        try {
            // The progress bar is hidden again by onRegister, onErrorRegister or the catch below.
            showProgress()
            // The map keys match those errorHandler maps back to fields and dialogs. The trim
            // predicate c <= ' ' also removes control characters at both ends.
            val model = HashMap<String, Any>()
            findViewById<FixedMaterialEditText>(R.id.te_email)?.text?.toString()?.let {
                model["email"] = it.replace(Regex("^\\s+"), "").trim { c -> c <= ' ' }
            }
            findViewById<AppCompatEditText>(R.id.etPassword)?.text?.toString()?.let {
                model["password"] = it.replace(Regex("^\\s+"), "").trim { c -> c <= ' ' }
            }
            findViewById<MaterialEditText>(R.id.te_phone)?.text?.toString()?.let {
                model["phone"] = it.replace(" ", "")
            }
            findViewById<MaterialEditText>(R.id.te_company_name)?.text?.toString()?.let {
                model["company_name"] = it
            }
            // saleId is sent as it stands. A "sales" error from the server is answered with the
            // business type dialog.
            model["sales"] = saleId
            findViewById<CheckBox>(R.id.cb_offer)?.let {
                model["agreement"] = it.isChecked
            }
            // Fixed identifiers are sent with every registration.
            model["source_id"] = "android_app"
            model["client_name"] = "android/cabinet_app"
            // The answer arrives through onRegister on success or onErrorRegister on failure.
            presenter.register(model)
        } catch (e: Exception) {
            Log.e(TAG, "send >>> ${e.message}")
            hideProgress()
        }
    }

    /**
     * Maps each server error key to its field's error text, or to a dialog for the non-field keys;
     * keys not listed here are ignored. Several dialog keys in one answer open several dialogs. A
     * null map shows the generic error snackbar instead.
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
                // For "sales" the server's own messages are replaced by a fixed prompt to choose a
                // business type.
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
        // Keeps a trailing newline: ["Too short", "Taken"] becomes "Too short\nTaken\n".
        val builder = StringBuilder()
        for (s in entry.value) {
            builder.append(s)
            builder.append("\n")
        }
        return builder
    }

    /**
     * Uses only the first auth_info entry; a null or empty list does nothing. It stores the token,
     * company id and company name in AppStatus and SharedPrefHelper, builds a one-company list and
     * a SettingsModel with the admin and owner roles, then navigates only if that company reads
     * back a non-null accessToken and company_id.
     */
    private fun tryToRegisterCompany(response: SuccessRegisterModel) {
        try {
            if (response.auth_info != null && response.auth_info!!.size > 0) {
                AppStatus.getInstance().setToken(response.auth_info!![0].access_token)
                sharedPrefHelper.setToken(response.auth_info!![0].access_token)
                AppStatus.getInstance().setCompanyId(response.auth_info!![0].company_id.toString())
                sharedPrefHelper.setCompanyId(response.auth_info!![0].company_id.toString())
                AppStatus.getInstance().setCompanyName(response.auth_info!![0].company_name)
                sharedPrefHelper.setCompanyName(response.auth_info!![0].company_name)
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
                    // The new company's settings are stored with the package marked as paid.
                    isPackage_paid = true
                }
                AppStatus.getInstance().setUserRole(UserRolesEnum.company_owner.toString())
                AppStatus.getInstance().setSettingsModel(model)
                companies.firstOrNull {
                    it.accessToken != null && it.company_id != null
                }?.let {
                    // Repeats the stores above from the list entry, so AppStatus and the
                    // preferences end up with the same values the main screen will read.
                    AppStatus.getInstance().setCompanies(companies)
                    AppStatus.getInstance().setCompanyId(it.company_id)
                    sharedPrefHelper.setCompanyId(it.company_id)
                    AppStatus.getInstance().setCompanyName(it.company_name)
                    sharedPrefHelper.setCompanyName(it.company_name)
                    AppStatus.getInstance().setToken(it.accessToken)
                    sharedPrefHelper.setToken(it.accessToken)
                    val bundle = Bundle().apply {
                        putInt("go_to_menu", 9)
                        putString("from", "register")
                    }
                    Router.openMain(activity, bundle)
                    // Applies the enter and exit animation to the transition started by
                    // Router.openMain.
                    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
                    // Has its own try, so an analytics failure still reaches finish().
                    try {
                        val params = FirebaseHelper(null).firebaseBundle()
                        activity?.let { FirebaseAnalytics.getInstance(it).logEvent("registration_success", params) }
                    } catch (e: Exception) {
                        Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                    }
                    // Closes the registration screen so Back from the main screen does not return
                    // here.
                    finish()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "tryToRegisterCompany >>> ${e.message}")
        }
    }

    /**
     * Sends a one-key map; the answer arrives in onCheckEmail or onErrorEmail.
     */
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

    /**
     * Builds the agreement sentence with two clickable ranges that open the terms and the policy
     * in the web view dialog and log an event. The offsets are fixed per language and must follow
     * any change to the string resource; an end offset past the text length makes setSpan throw,
     * and the catch then leaves tv_offer without its text.
     */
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
                    // Link colour and underline are applied each time the span is drawn; this
                    // needs activity to be set.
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
                s1.setSpan(termClick, 14, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                s1.setSpan(privacyClick, 36, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // Offsets for every language other than the Ukrainian case above.
                s1.setSpan(termClick, 15, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                s1.setSpan(privacyClick, 46, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            findViewById<TextView>(R.id.tv_offer)?.text = s1
            // LinkMovementMethod is what dispatches taps to ClickableSpan; the transparent
            // highlight hides the tap background.
            findViewById<TextView>(R.id.tv_offer)?.movementMethod = LinkMovementMethod.getInstance()
            findViewById<TextView>(R.id.tv_offer)?.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
            Log.e(TAG, "setPartClickedText >>> ${e.message}")
        }
    }

    /**
     * No null check, so every layout used here must contain progressBar.
     */
    fun showProgress() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visible()
    }

    fun hideProgress() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.gone()
    }



    /**
     * Raised by send and checked by onEmailTextChanged, so no email check dialogs appear while a
     * registration is under way.
     */
    private var isClick: Boolean = false
    /**
     * Last non-null ActionModel received from the bus.
     */
    private var actionModel: ActionModel? = null

    /**
     * Kept as fields so onDestroy can dismiss them if they are still showing.
     */
    private var companyRegisteredDialog: AlertDialog? = null
    private var userRegisteredDialog: AlertDialog? = null

    /**
     * Backing list for the spinner adapter; a spinner position indexes it directly. onBusinessType
     * rebuilds it and onItemSelectedSale reads it.
     */
    private val spinnerTypes = ArrayList<BusinessTypeModel>()

    private lateinit var text: String


    /**
     * Builds the consent sentence with three clickable ranges. The first two open fixed pages in
     * the web view dialog; the third runs from offset 141 to the end of the text, including the
     * appended suffix. The offsets are tied to the current string resource.
     */
    private fun setPartClickedTextTiu() {
        try {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    Utils.hideKeyBoard(this@RegisterActivity.activity)

                    val urlTiuPublicOffer = "https://tiu.ru/terms-of-use"
                    webViewDialog(urlTiuPublicOffer, false)
                }

                override fun updateDrawState(radioButton: TextPaint) {
                    super.updateDrawState(radioButton)
                    radioButton.isUnderlineText = true
                    radioButton.color = ContextCompat.getColor(this@RegisterActivity.activity!!, R.color.white_opacity_70)
                }
            }

            val clickableSpan2: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    Utils.hideKeyBoard(this@RegisterActivity.activity)
                    val privacyPolicyUrl = "https://tiu.ru/privacy-policy"

                    webViewDialog(privacyPolicyUrl, false)
                }

                override fun updateDrawState(radioButton: TextPaint) {
                    super.updateDrawState(radioButton)
                    radioButton.isUnderlineText = true
                    radioButton.color = ContextCompat.getColor(this@RegisterActivity.activity!!, R.color.white_opacity_70)
                }
            }

            val clickableSpan3: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    Utils.hideKeyBoard(this@RegisterActivity.activity)

                    // The text is passed with isPDF = true, so webViewDialog loads it as inline
                    // HTML data rather than as a URL. A tap does nothing while the lateinit text
                    // is uninitialized.
                    if (this@RegisterActivity::text.isInitialized) webViewDialog(text, true)
                }

                override fun updateDrawState(radioButton: TextPaint) {
                    super.updateDrawState(radioButton)
                    radioButton.isUnderlineText = true
                    radioButton.color = ContextCompat.getColor(this@RegisterActivity.activity!!, R.color.white_opacity_70)
                }
            }

            val ss = SpannableString(getString(R.string.consent_to_the_processing_of_my_personal_data_text) + " Tiu.ru")
            // Fixed character ranges of the terms, privacy policy and offer links in the consent text
            ss.setSpan(clickableSpan, 67, 95, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(clickableSpan2, 98, 126, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(clickableSpan3, 141, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            findViewById<TextView>(R.id.tv_offer)?.text = ss
            findViewById<TextView>(R.id.tv_offer)?.movementMethod = LinkMovementMethod.getInstance()
            findViewById<TextView>(R.id.tv_offer)?.highlightColor = Color.TRANSPARENT

        } catch (e: Exception) {
            Log.e(TAG, "setPartClickedText >>> ${e.message}")
        }
    }

    /**
     * Requests the business types on every resume, so the spinner list is rebuilt each time the
     * screen returns to the foreground, and re-attaches the selection listener.
     */
    override fun onResume() {
        super.onResume()
        presenter.getBusinessType()

        try {
            findViewById<Spinner>(R.id.spinner_type)?.onItemSelectedListener = object : OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Negative positions are ignored; any other position is looked up in
                    // spinnerTypes.
                    if (position >= 0) onItemSelectedSale(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "onResume >>> ${e.message}")
        }
    }

    /**
     * Dismisses dialogs that are still showing so no window outlives the activity, then
     * unregisters from the bus before the superclass teardown.
     */
    override fun onDestroy() {
        try {
            if (companyRegisteredDialog != null) {
                if (companyRegisteredDialog?.isShowing == true) {
                    companyRegisteredDialog?.dismiss()
                    companyRegisteredDialog = null
                }
            }

            if (userRegisteredDialog != null) {
                if (userRegisteredDialog?.isShowing == true) {
                    userRegisteredDialog?.dismiss()
                    userRegisteredDialog = null
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        App.instance.bus.unregister(this)

        super.onDestroy()
    }

    /**
     * Hides the keyboard before the default back handling; a failure there is logged and does not
     * block going back.
     */
    override fun onBackPressed() {
        try {
            Utils.hideKeyBoard(activity)

        } catch (e: Exception) {
            Log.e(TAG, "onBackPressed >>> ${e.message}")
        }

        super.onBackPressed()
    }

    /**
     * Otto calls this for each posted ActionModel while the activity is registered, between
     * onCreate and onDestroy; null posts are ignored.
     */
    @Subscribe
    fun getMessage(actionModel: ActionModel?) {
        if (actionModel == null) return
        this.actionModel = actionModel
    }

    /**
     * Copies the chosen entry's id into saleId. When isProm() is true and the -2 entry is picked,
     * a dialog opens: the positive choice opens an external link, and the negative one calls this
     * method with position 0, which sets saleId to the placeholder's -1 without moving the
     * spinner's visible selection. An index out of range is caught and logged.
     */
    private fun onItemSelectedSale(position: Int){
        try {
            saleId = spinnerTypes[position].id

            if (isProm()) {
                if (saleId == -2) {
                    RegisterDialogHelper().gotoIZI(this, object :
                        RegisterDialogHelper.CallbackGoToIZI {
                        override fun onIZIPositive() {
                            openWebUrl("https://izi.page.link/prom")
                        }

                        override fun onIZINegative() {
                            onItemSelectedSale(0)
                        }
                    })
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "onItemSelectedSale >>> ${e.message}")
        }
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW; if none exists, the exception is caught
     * and logged.
     */
    private fun openWebUrl(url: String) {
        try {
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data = Uri.parse(url)
            startActivity(openURL)

        } catch (e: Exception) {
            Log.e(TAG, "openWebUrl.url >>> ${e.message}")
        }
    }

    /**
     * Creates a new WebView for every call, clears its cache and history, and either loads the URL
     * or, with isPDF true, treats the string as inline HTML. The view is shown in an AlertDialog
     * with only a close button.
     */
    private fun webViewDialog(url: String, isPDF: Boolean) {
        try {
            val alert: AlertDialog.Builder = AlertDialog.Builder(activity)
            alert.setTitle(null)
            val webView = AdvancedWebView(activity)
            webView.webViewClient = WebViewClient()
            webView.clearCache(true)
            webView.clearHistory()
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.setSupportMultipleWindows(true)
            webView.settings.setSupportZoom(true)
            webView.settings.allowFileAccess = true
            webView.setCookiesEnabled(true)
            if (!isPDF) {
                webView.loadUrl(url)
            } else
                webView.loadData(url, "text/html; charset=UTF-8", null)

            alert.setView(webView)
            alert.setNegativeButton(getText(R.string.close_label)) { dialog, id ->
                dialog.dismiss()
            }
            alert.show()

        } catch (e: Exception) {
            Log.e(TAG, "webViewDialog >>> ${e.message}")
        }
    }

    /**
     * Not cancelable, so the user must choose. Sign-in posts a SetEmailModel with the current
     * email on the bus and finishes this screen. Create-new clears the email field; the empty text
     * is then dropped by the stream's length filter, so no check follows.
     */
    private fun showDialogCompanyRegistered(){
        try {
            companyRegisteredDialog = AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(getString(R.string.email_already_registered_label))
                    .setMessage(getString(R.string.create_new_company_1_text) +
                            findViewById<FixedMaterialEditText>(R.id.te_email)?.text?.toString() + getString(R.string.create_new_company_2_text))
                    .setPositiveButton(getString(R.string.action_sign_in_label)) { dialog, _ ->
                        dialog.dismiss()
                        App.instance.bus.post(SetEmailModel(findViewById<FixedMaterialEditText>(R.id.te_email)?.text?.toString()))
                        activity?.finish()
                    }
                    .setNegativeButton(getString(R.string.create_new_label)) { dialog, _ ->
                        dialog.dismiss()
                        findViewById<FixedMaterialEditText>(R.id.te_email)?.setText("")
                    }
                    .create()
            companyRegisteredDialog?.show()

        } catch (e: Exception) {
            Log.e(TAG, "showDialogCompanyRegistered >>> ${e.message}")
        }
    }

    /**
     * Not cancelable. Continue only dismisses the dialog and keeps the email, while the password
     * helper text set by onCheckEmail stays visible. The other button clears the email so a new
     * one can be typed.
     */
    private fun showDialogUserRegistered(){
        try {
            userRegisteredDialog = AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(getString(R.string.this_email_alredy_exist_label))
                    .setMessage(getString(R.string.continue_reg_on_1_text) +
                        findViewById<FixedMaterialEditText>(R.id.te_email)?.text?.toString() + getString(R.string.continue_reg_on_2_text))
                    .setPositiveButton(getString(R.string.continue_registration_label)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(getString(R.string.inpup_a_new_email_label)) { dialog, _ ->
                        dialog.dismiss()
                        findViewById<FixedMaterialEditText>(R.id.te_email)?.setText("")
                    }
                    .create()
            userRegisteredDialog?.show()

        } catch (e: Exception) {
            Log.e(TAG, "showDialogCompanyRegistered >>> ${e.message}")
        }
    }

    /**
     * Returns null; this screen keeps its RegisterPresenter in the presenter field.
     */
    override fun getPresenter(): BasePresenter? {
        return null
    }

    /**
     * Shows the message as a long Snackbar on the root view, despite the method's name.
     */
    override fun makeToast(text: String) {
        val snackbar = Snackbar.make(findViewById<RelativeLayout>(R.id.root), text, Snackbar.LENGTH_LONG)
        snackbar.show()
    }


    ////////////////ViewImplementation////////////////////

    override fun onBusinessType(businessTypeModel: ArrayList<BusinessTypeModel>?) {
        // The list becomes the -1 placeholder, then the server types, then the -2 entry when
        // isProm() is true; for example, three server types give four entries, or five with
        // isProm(). Selection is then reset to position 0.
        try {
            hideProgress()

            spinnerTypes.clear()
            spinnerTypes.add(BusinessTypeModel(-1, getString(R.string.label_choice_business_type), getString(R.string.label_choice_business_type)))
            if (businessTypeModel != null) spinnerTypes.addAll(businessTypeModel)

            if (isProm())
                spinnerTypes.add(BusinessTypeModel(-2, getString(R.string.label_want_to_submit_a_free_ad), getString(R.string.label_want_to_submit_a_free_ad)))

            val selectSpinnerTypeAdapter = SpinnerTypeAdapter(this, spinnerTypes)
            findViewById<Spinner>(R.id.spinner_type)?.adapter = selectSpinnerTypeAdapter
            findViewById<Spinner>(R.id.spinner_type)?.setSelection(0)

        } catch (e: java.lang.Exception) {
            Log.e(TAG, "onBusinessType ${e.message}")
        }
    }

    /**
     * Only hides the progress bar; the spinner keeps whatever list it had before.
     */
    override fun onErrorBusinessType(error: Throwable?) {
        hideProgress()
    }

    /**
     * A status of "ok" marks the app as just registered and stores the session. Any other status
     * shows the generic error and lowers isClick so the user can retry. The progress bar is hidden
     * in both cases.
     */
    override fun onRegister(successRegisterModel: SuccessRegisterModel) {
        Log.d(TAG, "send >>> $successRegisterModel")
        try {
            if (successRegisterModel.status == "ok") {
                AppStatus.getInstance().setAfterRegistration(true)
                tryToRegisterCompany(successRegisterModel)

            } else {
                makeToast(getString(R.string.error_title))
                isClick = false
            }

            hideProgress()

        } catch (e: java.lang.Exception) {
            Log.e(TAG, "send >>> ${e.message}")
            hideProgress()
        }
    }

    /**
     * Clears the password helper text first, so a later check without a conflict removes the old
     * hint. An email with a company offers sign-in; an email that is taken but has no company
     * offers to continue and asks, through the helper text, for that account's password.
     */
    override fun onCheckEmail(successCheckEmailModel: SuccessCheckEmailModel) {
        Log.d(TAG, "checkUser >>> $successCheckEmailModel")
        try {
            findViewById<TextInputLayout>(R.id.tilPassword)?.helperText = ""

            if (successCheckEmailModel.status == "ok") {
                if (successCheckEmailModel.is_user_has_company()) {
                    showDialogCompanyRegistered()

                } else {
                    if (successCheckEmailModel.is_email_occupied()) {
                        showDialogUserRegistered()
                        findViewById<TextInputLayout>(R.id.tilPassword)?.helperText = getString(R.string.password_account_with_this_email_label)
                    }
                }

            } else {
                makeToast(getString(R.string.error_title))
            }

        } catch (e: Exception) {
            Log.e(TAG, "onCheckEmail >>> ${e.message}")
        }
    }

    /**
     * Hides the progress bar and lowers isClick after parsing, so email checks resume and the user
     * can submit again.
     */
    override fun onErrorRegister(error: Throwable) {
        try {
            parseException(error)
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "onErrorRegister >>> ${e.message}")
        }
        hideProgress()
       isClick = false
    }

    /**
     * Only an HTTP 400 with a body is parsed: the JSON becomes an ErrorModel whose errors go to
     * errorHandler. Other codes, a missing body and non-HTTP errors show the generic snackbar.
     * Reading the error body can throw IOException, which is declared for the callers.
     */
    @Throws(IOException::class)
    private fun parseException(error: Throwable) {
        if (error is HttpException) {
            val errorBody = error.response()?.errorBody()?.string()
            val code = error.code()

            if (errorBody != null && code == 400) {
                try {
                    val gson = Gson()
                    val errorModel = gson.fromJson(errorBody, ErrorModel::class.java)
                    errorHandler(errorModel.errors)
                } catch (e: java.lang.Exception) {
                    Log.e(TAG, "onErrorRegister >>> ${e.message}")
                }

            } else {
                makeToast(getString(R.string.error_title))
            }

        } else {
            makeToast(getString(R.string.error_title))
            error.message?.let { Log.d(TAG, it) }
        }
    }

    /**
     * Only IOException is caught here; JSON errors are caught inside parseException. A 400 answer
     * to the email check sets field errors through errorHandler, the same as a failed
     * registration.
     */
    override fun onErrorEmail(error: Throwable) {
        try {
            parseException(error)

        } catch (e: IOException) {
            Log.e(TAG, "onErrorEmail >>> ${e.message}")
        }
    }
}
