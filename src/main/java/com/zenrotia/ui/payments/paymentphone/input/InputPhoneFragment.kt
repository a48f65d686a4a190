/*
 * Lets the user enter a phone number, accept the user agreement and start verification for a
 * payment. Once its view exists it binds itself to an InputPhonePresenter obtained through Koin's
 * viewModel, and it unbinds on destroy. In between, the presenter calls back through
 * InputPhoneView to toggle progress, flag the phone field or report errors. onStart asks the
 * presenter for a finance phone, and btnNext sends the entered text for verification. When the
 * presenter calls showInputSmsCode, InputSmsCodeFragment is pushed onto the host's back stack. The
 * agreement text gets two clickable spans that open the terms and privacy pages in a WebView
 * dialog.
 */
package com.zenrotia.ui.payments.paymentphone.input

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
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

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.payments.paymentphone.PaymentPhoneActivity
import com.zenrotia.ui.payments.paymentphone.verify.InputSmsCodeFragment
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.isProm
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import im.delight.android.webview.AdvancedWebView

import kotlinx.android.synthetic.main.fragment_payment_phone.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.jvm.JvmStatic

class InputPhoneFragment : Fragment(), InputPhoneView {

	companion object {
		private const val TAG = "InputPhoneFragment"

		/**
		 * Arguments start empty here, so invoice_id stays 0 for a fragment made this way. The
		 * activity instead creates the fragment by reflection, with invoice_id set.
		 */
		@JvmStatic
		fun newInstance() = InputPhoneFragment().apply {
			arguments = Bundle()
		}
	}

	/**
	 * Read from the arguments in onCreate, and 0 when missing.
	 */
	private var invoice_id: Long = 0

	val presenter by viewModel<InputPhonePresenter>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			invoice_id = it.getLong("invoice_id", 0)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		setLang()
		return inflater.inflate(R.layout.fragment_payment_phone, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Binding happens only after the view is inflated, so the synthetic view references used
		// by the callbacks already exist. It is undone in onDestroy.
		presenter.bindView(this)
		init()
	}

	private fun init() {

    // This is set before the listener below is attached, so no change event fires and cvBottom
    // keeps its layout visibility until the user toggles the box.
    cb_offer.isChecked = true

    // Country dialing code prefix chosen by the account host
    if ("https://my.marketplace.example".contains("prom"))
      etPhone.setText("+38")
    else if ("https://my.marketplace.example".contains("deal"))
      etPhone.setText("+375")
    else if ("https://my.marketplace.example".contains("tiu"))
      etPhone.setText("+7")
    else if ("https://my.marketplace.example".contains("satu"))
      etPhone.setText("+7")
    else if ("https://my.marketplace.example".contains("trunk"))
      etPhone.setText("+38")

		try {
      // Moves the cursor past the prefix so typing continues after it; after "+38" the cursor sits
      // at index 3. A null text throws, and the error is only logged.
      etPhone.setSelection(etPhone.text!!.length)
		} catch (e: Exception) {
			Log.e(TAG, "etPhone.setSelection >>> " + e.message)
		}

    btnNext.setOnClickListener {
      // The raw field text is passed on as typed; validation and the request belong to the
      // presenter.
      presenter.verifyFinancePhone(etPhone.text.toString())
    }

    setPartClickedText()

    cb_offer.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) cvBottom.visible() else cvBottom.gone()
    }
  }

  private fun setPartClickedText() {
    try {
      val spanableText = SpannableString(getString(R.string.agree_to_user_agreement_text) + "Marketplace.example")
      val termsOfUseClick = object : ClickableSpan() {
        override fun onClick(textView: View) {
          Utils.hideKeyBoard(activity)
          webViewDialog("https://marketplace.example/terms-of-use", false)
        }

        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.isUnderlineText = true
          ds.color = ContextCompat.getColor(activity!!, R.color.colorAccent)
        }
      }

      val privacyPolicyClick = object : ClickableSpan() {
        override fun onClick(textView: View) {
          Utils.hideKeyBoard(activity)
          webViewDialog("https://marketplace.example/privacy-policy", false)
        }

        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.isUnderlineText = true
          ds.color = ContextCompat.getColor(activity!!, R.color.colorAccent)
        }
      }

      // Link ranges depend on the localized agreement text
      if(isProm()) {
        // Offsets are character indices into spanableText, with the end excluded. For "uk" the
        // terms link covers indices 14 to 32 and the privacy link 36 to 62. If the text is shorter
        // than an end index, setSpan throws and the catch leaves tv_offer with its layout text.
        if(AppStatus.getInstance().getLangApp().isNotEmpty() && AppStatus.getInstance().getLangApp() == "uk") {
          spanableText.setSpan(termsOfUseClick, 14, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          spanableText.setSpan(privacyPolicyClick, 36, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
          spanableText.setSpan(termsOfUseClick, 15, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          spanableText.setSpan(privacyPolicyClick, 46, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
      } else {
        // Non-prom builds use the same ranges as the non-Ukrainian prom text.
        spanableText.setSpan(termsOfUseClick, 15, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableText.setSpan(privacyPolicyClick, 46, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }

      tv_offer.text = spanableText
      // LinkMovementMethod makes the spans respond to taps, and the transparent highlight color
      // hides the press highlight on the tapped link.
      tv_offer.movementMethod = LinkMovementMethod.getInstance()
      tv_offer.highlightColor = Color.TRANSPARENT

    } catch (e: Exception) {
      Log.e(TAG, "setPartClickedText >>> " + e.message)
    }
  }

  /**
   * Builds a fresh WebView on each call with cache and history cleared, so each dialog loads the
   * page anew. With isPDF false, url is loaded as an address; with true, the string itself is
   * rendered as HTML. Both callers here pass false.
   */
  private fun webViewDialog(url: String, isPDF: Boolean) {
    val alertDialog = AlertDialog.Builder(activity)
    alertDialog.setTitle(null)
    val wv = AdvancedWebView(activity)
    wv.webViewClient = WebViewClient()
    wv.clearCache(true)
    wv.clearHistory()
    wv.settings.javaScriptEnabled = true
    wv.settings.javaScriptCanOpenWindowsAutomatically = true
    wv.settings.setSupportMultipleWindows(true)
    wv.settings.setSupportZoom(true)
    wv.settings.allowFileAccess = true
    wv.setCookiesEnabled(true)

    if (!isPDF) {
      wv.loadUrl(url)
    } else {
      wv.loadData(url, "text/html; charset=UTF-8", null)
    }

    alertDialog.setView(wv)
    alertDialog.setNegativeButton(getText(R.string.close_label)) { dialog, _ -> dialog.dismiss() }
    alertDialog.show()
  }

	/**
	 * Left empty, so a phone reported by the presenter is not put into etPhone.
	 */
	override fun onFinancePhone(finance_phone: String?) {
	}

	/**
	 * The cast to PaymentPhoneActivity means this only works inside that host. The SMS step gets
	 * the number under phone_key and goes onto the back stack, so Back returns to phone entry.
	 */
	override fun showInputSmsCode(phone: String) {
		val bundle = Bundle()
		bundle.putString("phone_key", phone)
		(activity as PaymentPhoneActivity).createAndAddFragment("InputSmsCodeFragment", InputSmsCodeFragment::class.java, bundle, true)
	}

	override fun showPhoneError(resId: Int) {
    etPhone.error = getString(resId)
  }

  override fun showPhoneError(str: String) {
    etPhone.error = str
  }

  override fun hidePhoneError() {
    etPhone.error = null
  }

  override fun showProgress() {
    progressBar.visible()
  }

  override fun hideProgress() {
    progressBar.gone()
  }

  override fun showError(resId: Int) {
    toast(resId)
  }

  override fun showError(text: String) {
    toast(text)
  }

	override fun onStart() {
		super.onStart()
		try {
			// Runs on every start, including when the user returns from another screen. Failures
			// are only logged.
			presenter.getFinancePhone()
		} catch (e: Exception) {
			Log.e(TAG, "onStart >>> " + e.message)
		}

	}

	override fun onStop() {
		super.onStop()
		// Hides the keyboard whenever the fragment stops.
		Utils.hideKeyBoard(activity)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Paired with bindView in onViewCreated, but released in onDestroy rather than in
		// onDestroyView.
		presenter.unbindView()
	}

	override fun noNetwork() {
		// The snackbar shows only while the fragment is attached; otherwise the call does nothing.
		activity?.let { activity!!.noNetworkSnackbar() }
	}
}
