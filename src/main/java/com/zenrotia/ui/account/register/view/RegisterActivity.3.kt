package com.zenrotia.ui.account.register.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.account.register.RegisterDialogHelper
import com.zenrotia.ui.account.register.model.dto.BusinessTypeModel
import com.zenrotia.ui.account.register.model.dto.ErrorModel
import com.zenrotia.ui.account.register.model.dto.SetEmailModel
import com.zenrotia.ui.account.register.model.dto.SuccessCheckEmailModel
import com.zenrotia.ui.account.register.model.dto.SuccessRegisterModel
import com.zenrotia.ui.account.register.model.vo.ActionModel
import com.zenrotia.ui.account.register.presenter.BasePresenter
import com.zenrotia.ui.account.register.presenter.RegisterPresenter
import com.zenrotia.ui.account.register.view.adapters.SpinnerTypeAdapter
import com.zenrotia.ui.customviews.FixedMaterialEditText
import com.zenrotia.utils.Utils
import com.zenrotia.utils.isProm
import im.delight.android.webview.AdvancedWebView
import java.io.IOException
import retrofit2.HttpException

class RegisterActivity : BaseView(), ActivityCallback{

    private lateinit var presenter: RegisterPresenter

    private var isClick = false
    private var actionModel: ActionModel? = null

    private var activity: Activity? = null
    private var companyRegisteredDialog: AlertDialog? = null
    private var userRegisteredDialog: AlertDialog? = null

    private lateinit var spinnerTypes: ArrayList<BusinessTypeModel>
    private var saleId = 0

    private lateinit var text: String

    companion object {
        private lateinit var TAG: String
    }

    private fun setPartClickedTextTiu() {
        try {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // The keyboard is hidden before the dialog opens so it does not cover the web
                    // view.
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

                    // Unlike the other two links, this passes the `text` field itself as content;
                    // isPDF=true makes webViewDialog render it as inline HTML rather than fetch
                    // it.
                    webViewDialog(text, true)
                }

                override fun updateDrawState(radioButton: TextPaint) {
                    super.updateDrawState(radioButton)
                    radioButton.isUnderlineText = true
                    radioButton.color = ContextCompat.getColor(this@RegisterActivity.activity!!, R.color.white_opacity_70)
                }
            }

            // The span offsets 67, 98 and 141 assume a fixed length and wording for the consent
            // resource. If the text is shorter, setSpan throws, the catch below logs it, and
            // tv_offer gets no text.
            val ss = SpannableString(getString(R.string.consent_to_the_processing_of_my_personal_data_text) + " Tiu.ru")
            // Fixed character ranges of the terms, privacy policy and offer links in the consent text
            ss.setSpan(clickableSpan, 67, 95, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(clickableSpan2, 98, 126, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The last link runs to ss.length, so it always takes in the appended " Tiu.ru" suffix
            // whatever the resource length.
            ss.setSpan(clickableSpan3, 141, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            findViewById<TextView>(R.id.tv_offer)?.text = ss
            findViewById<TextView>(R.id.tv_offer)?.movementMethod = LinkMovementMethod.getInstance()
            findViewById<TextView>(R.id.tv_offer)?.highlightColor = Color.TRANSPARENT

        } catch (e: Exception) {
            Log.e(TAG, "setPartClickedText >>> ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        // Business types are requested on every resume, and onBusinessType rebuilds the spinner
        // each time.
        presenter.getBusinessType()

        try {
            findViewById<Spinner>(R.id.spinner_type)?.onItemSelectedListener = object : OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Only non-negative positions index into spinnerTypes.
                    if (position >= 0) onItemSelectedSale(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "onResume >>> ${e.message}")
        }
    }

    override fun onDestroy() {
        try {
            // Dialogs still showing are dismissed before the activity goes away; a dialog that was
            // already closed keeps its reference.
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

        // Unregistering stops getMessage from being delivered to this destroyed instance.
        App.instance.getBus()?.unregister(this)

        super.onDestroy()
    }

    override fun onBackPressed() {
        try {
            Utils.hideKeyBoard(activity)

        } catch (e: Exception) {
            Log.e(TAG, "onBackPressed >>> ${e.message}")
        }

        super.onBackPressed()
    }

    @Subscribe
    fun getMessage(actionModel: ActionModel?) {
        // A null event is ignored, so the last non-null ActionModel is kept.
        if (actionModel == null) return
        this.actionModel = actionModel
    }

    private fun onItemSelectedSale(position: Int){
        try {
            // Index 0 is the placeholder with id -1; on Prom builds the last entry has id -2 and
            // stands for the free-ad offer, not a real business type.
            saleId = spinnerTypes[position].id

            if (isProm()) {
                if (saleId == -2) {
                    RegisterDialogHelper().gotoIZI(this, object :
                        RegisterDialogHelper.CallbackGoToIZI {
                        override fun onIZIPositive() {
                            openWebUrl("https://izi.page.link/prom")
                        }

                        override fun onIZINegative() {
                            // Declining the offer reruns selection at index 0, so saleId goes back
                            // to the placeholder's -1.
                            onItemSelectedSale(0)
                        }
                    })
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "onItemSelectedSale >>> ${e.message}")
        }
    }

    private fun openWebUrl(url: String) {
        try {
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data = Uri.parse(url)
            startActivity(openURL)

        } catch (e: Exception) {
            Log.e(TAG, "openWebUrl.url >>> ${e.message}")
        }
    }

    private fun webViewDialog(url: String, isPDF: Boolean) {
        try {
            val alert: AlertDialog.Builder = AlertDialog.Builder(activity)
            alert.setTitle(null)
            val webView = AdvancedWebView(activity)
            webView.webViewClient = WebViewClient()
            // Cache and history are cleared so each dialog starts without pages from an earlier
            // one.
            webView.clearCache(true)
            webView.clearHistory()
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.setSupportMultipleWindows(true)
            webView.settings.setSupportZoom(true)
            webView.settings.allowFileAccess = true
            webView.setCookiesEnabled(true)
            // With isPDF false the argument is a URL to load; with true it is HTML markup passed
            // straight to loadData as UTF-8.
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

    private fun showDialogCompanyRegistered(){
        try {
            // Not cancelable, so the user must choose either signing in or entering another email.
            companyRegisteredDialog = AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(getString(R.string.email_already_registered_label))
                    .setMessage(getString(R.string.create_new_company_1_text) +
                            findViewById<FixedMaterialEditText>(R.id.te_email)?.text?.toString() + getString(R.string.create_new_company_2_text))
                    .setPositiveButton(getString(R.string.action_sign_in_label)) { dialog, _ ->
                        dialog.dismiss()
                        // The entered email is posted on the bus before this activity finishes, so
                        // subscribers get it before the screen closes.
                        App.instance.getBus()?.post(SetEmailModel(findViewById<FixedMaterialEditText>(R.id.te_email)?.text?.toString()))
                        activity?.finish()
                    }
                    .setNegativeButton(getString(R.string.create_new_label)) { dialog, _ ->
                        dialog.dismiss()
                        // Clearing the field lets the user type a different email and create a new
                        // company.
                        findViewById<FixedMaterialEditText>(R.id.te_email)?.setText("")
                    }
                    .create()
            companyRegisteredDialog?.show()

        } catch (e: Exception) {
            Log.e(TAG, "showDialogCompanyRegistered >>> ${e.message}")
        }
    }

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

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun makeToast(text: String) {
        val snackbar = Snackbar.make(findViewById<RelativeLayout>(R.id.root), text, Snackbar.LENGTH_LONG)
        snackbar.show()
    }


    ////////////////ViewImplementation////////////////////

    override fun onBusinessType(businessTypeModel: ArrayList<BusinessTypeModel>?) {
        try {
            hideProgress()

            // The list is cleared first because this runs after every resume, and entries would
            // otherwise pile up.
            spinnerTypes.clear()
            // The placeholder always sits at index 0 so that setSelection(0) below shows it before
            // the user picks a type.
            spinnerTypes.add(BusinessTypeModel(-1, getString(R.string.label_choice_business_type), getString(R.string.label_choice_business_type)))
            if (businessTypeModel != null) spinnerTypes.addAll(businessTypeModel)

            if (isProm())
                // The -2 entry is appended after the server list, so it is always last and appears
                // only when isProm() is true.
                spinnerTypes.add(BusinessTypeModel(-2, getString(R.string.label_want_to_submit_a_free_ad), getString(R.string.label_want_to_submit_a_free_ad)))

            val selectSpinnerTypeAdapter = SpinnerTypeAdapter(this, spinnerTypes)
            findViewById<Spinner>(R.id.spinner_type)?.adapter = selectSpinnerTypeAdapter
            findViewById<Spinner>(R.id.spinner_type)?.setSelection(0)

        } catch (e: java.lang.Exception) {
            Log.e(TAG, "onBusinessType ${e.message}")
        }
    }

    override fun onErrorBusinessType(error: Throwable?) {
        hideProgress()
    }

    override fun onRegister(successRegisterModel: SuccessRegisterModel) {
        Log.d(TAG, "send >>> $successRegisterModel")
        try {
            // Only status "ok" counts as success. Any other status resets isClick so the user can
            // submit again.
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

    override fun onCheckEmail(successCheckEmailModel: SuccessCheckEmailModel) {
        Log.d(TAG, "checkUser >>> $successCheckEmailModel")
        try {
            // Any helper text from a previous check is cleared first, so a stale password hint
            // does not stay after the email changes.
            findViewById<TextInputLayout>(R.id.tilPassword)?.helperText = ""

            if (successCheckEmailModel.status == "ok") {
                // Having a company takes priority; the occupied-email dialog is shown only when
                // the user has no company.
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

    override fun onErrorRegister(error: Throwable) {
        try {
            parseException(error)
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "onErrorRegister >>> ${e.message}")
        }
        hideProgress()
       // isClick is reset after any failure so registration can be retried.
       isClick = false
    }

    @Throws(IOException::class)
    private fun parseException(error: Throwable) {
        if (error is HttpException) {
            // Reading the OkHttp error body consumes it, so it is read once here and reused. This
            // read is the source of the declared IOException.
            val errorBody = error.response()?.errorBody()?.string()
            val code = error.code()

            // Only a 400 response with a body is parsed as field errors. Any other code, or a
            // missing body, shows the generic error toast.
            if (errorBody != null && code == 400) {
                try {
                    val gson = Gson()
                    // A body that is not valid ErrorModel JSON is caught and logged here, and no
                    // toast is shown for it.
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

    override fun onErrorEmail(error: Throwable) {
        try {
            parseException(error)

        } catch (e: IOException) {
            Log.e(TAG, "onErrorEmail >>> ${e.message}")
        }
    }
}
