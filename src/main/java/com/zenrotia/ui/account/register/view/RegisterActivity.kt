package com.zenrotia.ui.account.register.view

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.widget.RxTextView
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.db.SharedPrefHelper
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.customviews.FixedMaterialEditText
import com.zenrotia.utils.isProm
import com.zenrotia.utils.setInputTypeForXiaomi
import com.zenrotia.utils.setLang
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.helpers.StatusToolBarHelper
import com.zenrotia.utils.helpers.ValidateHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.get
import java.util.concurrent.TimeUnit

class RegisterActivity : BaseView(), ActivityCallback {
    /**
     * LazyThreadSafetyMode.NONE has no locking, so first access must stay on one thread.
     */
    private val apiService by lazy(LazyThreadSafetyMode.NONE) { get<ApiInterface>() }
    private val sharedPrefHelper by lazy(LazyThreadSafetyMode.NONE) { get<SharedPrefHelper>() }

    private var startTimeFieldActivated = 0L

    private lateinit var bundle: Bundle

    private var field: String? = null
    /**
     * Starts equal to ITEM_SELECTED_ERROR, so isValidate rejects the form and opens the spinner
     * until saleId holds some other value.
     */
    private var saleId = -2
    private var activity: Activity? = null

    companion object {
        private const val ITEM_NOT_SELECTED = -1
        private const val ITEM_SELECTED_ERROR = -2
        private const val EXTRA_FIELD = "field"
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this@RegisterActivity
        setLang(this@RegisterActivity)

        if (isProm()) {
            setContentView(R.layout.activity_register_prom)
        } else {
            setContentView(R.layout.activity_register)
        }
        FirebaseAnalytics.getInstance(this).logEvent("registration_page", null)
        App.getInstance().bus?.register(this)
        field = intent.getStringExtra(EXTRA_FIELD)

        NetworkUtil.isNetworkAvailable()


        if (findViewById<View>(R.id.toolbar) != null) {
            setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        }

        if (supportActionBar != null)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

        StatusToolBarHelper.setBarStyle(this@RegisterActivity, findViewById<View>(R.id.header) as LinearLayout, false)

        findViewById<FixedMaterialEditText>(R.id.te_email)?.let { etEmail ->
            setInputTypeForXiaomi(etEmail)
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

        findViewById<CheckBox>(R.id.cb_offer)?.isChecked = true



        // Default phone country code depends on the domain
        val szdomen = "https://my.tiu.ru"
        // The first match wins, so the order of these checks matters: a domain containing both
        // "prom" and "tiu" would get "+38". With the value above, the phone starts as "+7".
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


        // Only a "tiu" domain gets the Tiu variant of the clickable text.
        if (szdomen.contains("tiu")) {
            setPartClickedTextTiu()
        } else {
            setPartClickedText()
        }

        // Reports an email only after input has been non-blank and unchanged for 2 seconds.
        // debounce emits off the main thread, so observeOn is needed before the callback touches
        // views. The !! throws if the layout has no te_email.
        RxTextView.textChanges(findViewById<FixedMaterialEditText>(R.id.te_email)!!)
                .map { charSeq -> (charSeq.toString().replace("^\\s+".toRegex(), "")).trim() }
                .filter(::isTextNotEmpty)
                .debounce(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s -> onEmailTextSettled(this, s) }, ::onEmailTextError)

        // The two checks are independent, so a value accepted by both validators would fill both
        // fields.
        field?.let {
            if (it.isNotEmpty()) {
                if (ValidateHelper.isEmailValid(it))
                    findViewById<FixedMaterialEditText>(R.id.te_email)?.setText(it)
                if (ValidateHelper.isPhoneValid(it))
                    findViewById<MaterialEditText>(R.id.te_phone)?.setText(it)
            }
        }


        startTimeFieldActivated = System.currentTimeMillis()
        findViewById<Button>(R.id.button_try_free).setOnClickListener { view -> onTryForFreeClicked(this, view) }
        // capitalize turns "tiu" into "Tiu", which is appended after the localized label.
        findViewById<Button>(R.id.button_try_free).text = "${getString(R.string.try_for_free_label)} ${"tiu".capitalize()}"
    }
    /**
     * Every field is checked with no early return, so all errors show at once. Focus goes to the
     * last failing check in the order email, password, phone, company, spinner. Returns true only
     * when all five pass.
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

        // Rewrites the fields in place before reading them. For example, phone "+7 999 12" becomes
        // "+799912". If this throws, the trace is printed and validation goes on with the text as
        // it is.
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
            // Because cancel carries over from earlier checks, the bundle records only the passing
            // steps before the first failure. For example, if email passes, password fails and
            // phone passes, only registration_step_0 is logged.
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

        if (saleId == ITEM_NOT_SELECTED || saleId == ITEM_SELECTED_ERROR) {
            focusView = findViewById<Spinner>(R.id.spinner_type)
            cancel = true
            // Opens the spinner's picker so that the missing choice is shown at once.
            findViewById<Spinner>(R.id.spinner_type)?.performClick()
        } else {
            collectToFirebase(cancel, 4)
        }

        // The progress event is logged on every call, whether the form passes or fails.
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.logEvent("registration_progress", bundle)

        if (cancel) {
            focusView?.requestFocus()
            return false
        } else {
            FirebaseAnalytics.getInstance(this).logEvent("registration_try_for_free", null)
            return true
        }
    }

    /**
     * Puts "registration_step_N" with value N, but only while no earlier check in the same
     * isValidate call has failed. It needs bundle to be set first, so calling it outside
     * isValidate throws UninitializedPropertyAccessException.
     */
    private fun collectToFirebase(cancel: Boolean, step: Int) {
        if (!cancel) bundle.putInt("registration_step_$step", step)
    }
}
