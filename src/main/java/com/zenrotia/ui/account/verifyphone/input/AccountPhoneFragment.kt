/*
 * Runs the phone-entry step of two-step account verification. It prefills a calling code and, when
 * btnNext is tapped, passes the typed number to AccountPhonePresenter. It also implements
 * AccountPhoneView, so the presenter can drive progress, errors and navigation. The presenter is
 * bound in onViewCreated and unbound in onDestroy, and its callbacks reach this fragment only
 * between those two points. A checkbox shows or hides cvBottom, and tv_offer carries two clickable
 * spans that open the terms and privacy pages in a WebView dialog. On success the host activity,
 * which must be a TwoStepActivity, adds AccountInputSmsTokenFragment with the phone.
 */
package com.zenrotia.ui.account.verifyphone.input

import android.app.AlertDialog
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.account.verifyphone.TwoStepActivity
import com.zenrotia.ui.account.verifyphone.verify.AccountInputSmsTokenFragment
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.isProm
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import im.delight.android.webview.AdvancedWebView
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountPhoneFragment : Fragment(), AccountPhoneView {

    /**
     * Filled from the arguments bundle in onViewCreated; a missing key leaves it as an empty
     * string.
     */
    private var phone = ""
    private var email = ""
    private var password = ""

    /**
     * Koin creates this lazily and scopes it to the fragment's ViewModelStore, so it outlives a
     * recreated view and must be rebound on each onViewCreated.
     */
    private val presenter by viewModel<AccountPhonePresenter>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setLang()
        return inflater.inflate(R.layout.fragment_account_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before init so that any presenter callback triggered from the listeners set there
        // finds a view.
        presenter.bindView(this)
        phone = arguments?.getString(PHONE_KEY).orEmpty()
        email = arguments?.getString(EMAIL_KEY).orEmpty()
        password = arguments?.getString(PASSWORD_KEY).orEmpty()
        init()
    }

    private fun init() {

        // Checked before the listener is attached below, so this initial state does not run the
        // listener and cvBottom keeps its layout visibility.
        requireView().findViewById<CheckBox>(R.id.cb_offer).isChecked = true

        // Prefill the country calling code depending on the marketplace host
        when {
            "https://my.market.example".contains("prom") -> {
                requireView().findViewById<MaterialEditText>(R.id.etPhone).setText("+38")
            }
            "https://my.market.example".contains("deal") -> {
                requireView().findViewById<MaterialEditText>(R.id.etPhone).setText("+375")
            }
            "https://my.market.example".contains("tiu") -> {
                requireView().findViewById<MaterialEditText>(R.id.etPhone).setText("+7")
            }
            "https://my.market.example".contains("satu") -> {
                requireView().findViewById<MaterialEditText>(R.id.etPhone).setText("+7")
            }
            "https://my.market.example".contains("trunk") -> {
                requireView().findViewById<MaterialEditText>(R.id.etPhone).setText("+38")
            }
        }

        try {
            // Moves the cursor after any prefilled code so typing continues from there; if text is
            // null the !! throws, and the error is only logged.
            requireView().findViewById<MaterialEditText>(R.id.etPhone).setSelection(requireView().findViewById<MaterialEditText>(R.id.etPhone).text!!.length)
        } catch (e: Exception) {
            Log.e(TAG, "etPhone.setSelection ${e.message}")
        }

        requireView().findViewById<Button>(R.id.btnNext)
            .setOnClickListener {
                // Sends the raw text with spaces, brackets and dashes; the presenter strips them
                // before validating.
                presenter.verifyAccountPhone(requireView().findViewById<MaterialEditText>(R.id.etPhone).text.toString())
            }

        setPartClickedText()

        // Unchecking the agreement hides cvBottom and checking it shows cvBottom again.
        requireView().findViewById<CheckBox>(R.id.cb_offer).setOnCheckedChangeListener { _, b ->
            val cvBottom = requireView().findViewById<View>(R.id.cvBottom)
            if (b) {
                cvBottom.visible()
            } else {
                cvBottom.gone()
            }
        }

    }

    private fun setPartClickedText() {

        try {
            // Span offsets below count into this combined string: the localized agreement text
            // followed by the fixed suffix.
            val spanna = SpannableString(
                getString(R.string.agree_to_user_agreement_text) + "Market.example"
            )

            val clickableSpanTos: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // The keyboard is hidden first so it does not stay open over the dialog.
                    Utils.hideKeyBoard(activity)
                    webViewDialog("https://market.example/terms-of-use", false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    // requireActivity throws if the fragment is detached when the span is redrawn.
                    ds.color = ContextCompat.getColor(requireActivity(), R.color.colorAccent)
                }
            }

            val clickableSpanPrivacyPolice: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    Utils.hideKeyBoard(activity)
                    webViewDialog("https://market.example/privacy-policy", false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(requireActivity(), R.color.colorAccent)
                }
            }

            // Span offsets follow the positions of the links in the localized agreement text
            if (isProm()){
                val langApp = AppStatus.getInstance().langApp
                if (langApp.isNotEmpty() && AppStatus.getInstance().langApp == "uk") {
                    // If the localized text is shorter than an end offset, setSpan throws
                    // IndexOutOfBoundsException and the catch below skips the rest of the method.
                    spanna.setSpan(clickableSpanTos, 14, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanna.setSpan(clickableSpanPrivacyPolice, 36, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    spanna.setSpan(clickableSpanTos, 15, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanna.setSpan(clickableSpanPrivacyPolice, 46, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                spanna.setSpan(clickableSpanTos, 15, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanna.setSpan(clickableSpanPrivacyPolice, 46, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            requireView().findViewById<TextView>(R.id.tv_offer).text = spanna
            // ClickableSpan.onClick only receives taps when the TextView uses LinkMovementMethod;
            // the transparent highlight hides the tap background.
            requireView().findViewById<TextView>(R.id.tv_offer).movementMethod = LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.tv_offer).highlightColor = Color.TRANSPARENT

        } catch (e : Exception){
            // On any failure tv_offer keeps its layout text, with no spans and no link handling.
            Log.e("InputPhoneFragment", "setPartClickedText >>> ${e.message}")
        }

    }

    /**
     * Shows url in a WebView inside an AlertDialog; with isPDF true the string is loaded as inline
     * HTML markup instead of being fetched.
     */
    private fun webViewDialog(url: String, isPDF : Boolean) {
        val alertDialogBuilderUserInput = AlertDialog.Builder(requireActivity())
        alertDialogBuilderUserInput.setTitle(null)

        val webView = AdvancedWebView(requireActivity())
        // Setting a plain WebViewClient keeps followed links inside this WebView rather than
        // handing them to an external browser.
        webView.webViewClient = WebViewClient()

        // Cache and history are cleared so each dialog starts from a fresh load.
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
        } else {
            webView.loadData(url, "text/html; charset=UTF-8", null)
        }
        alertDialogBuilderUserInput.setView(webView)

        alertDialogBuilderUserInput.setNegativeButton(getText(R.string.close_label)
        ) { dialogBox, _ -> dialogBox.dismiss() }

        // Builds and shows the dialog; the close button is the only dismiss action added here.
        alertDialogBuilderUserInput.show()

    }

    override fun showInputSmsCode(phone: String) {
        val bundle = Bundle()
        // Only the phone is forwarded, under the same PHONE_KEY, for the SMS-code screen to read.
        bundle.putString(PHONE_KEY, phone)
        // Throws ClassCastException if this fragment is hosted by any activity other than
        // TwoStepActivity.
        val activity = requireActivity() as TwoStepActivity
        activity.createAndAddFragment("AccountInputSmsTokenFragment", AccountInputSmsTokenFragment::class.java, bundle, true)
    }

    override fun showPhoneError(resId: Int) {
        // Shows the message under the phone field; hidePhoneError clears it by setting null.
        requireView().findViewById<MaterialEditText>(R.id.etPhone).error = getString(resId)
    }

    override fun showPhoneError(str: String) {
        requireView().findViewById<MaterialEditText>(R.id.etPhone).error = str
    }

    override fun hidePhoneError() {
        requireView().findViewById<MaterialEditText>(R.id.etPhone).error = null
    }

    override fun showProgress() {
        requireView().findViewById<View>(R.id.progressBar).visible()
    }

    override fun hideProgress() {
        requireView().findViewById<View>(R.id.progressBar).gone()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view reference and disposes pending requests, so late results no longer touch
        // this destroyed fragment.
        presenter.unbindView()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen leaves the foreground.
        Utils.hideKeyBoard(activity)
    }

    override fun noNetwork() {
        // activity is null once detached, in which case no snackbar is shown.
        activity?.let {
            it.noNetworkSnackbar()
        }
    }

    companion object {

        private const val TAG = "InputPhoneFragment"
        const val PHONE_KEY = "phone_key"
        const val EMAIL_KEY = "email_key"
        const val PASSWORD_KEY = "password_key"

        /**
         * Packs the three values into arguments so they are restored after recreation;
         * onViewCreated reads them back.
         */
        fun newInstance(phone: String, email: String, password: String): AccountPhoneFragment {
            val fragment = AccountPhoneFragment()
            val bundle = Bundle()
            bundle.putString(PHONE_KEY, phone)
            bundle.putString(EMAIL_KEY, email)
            bundle.putString(PASSWORD_KEY, password)
            fragment.arguments = bundle
            return fragment
        }

    }

}
