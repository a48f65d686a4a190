/*
 * Collects a verification code typed across four text fields and sends it either to confirm a
 * phone number or as the second sign-in step with email and password. newInstance packs the inputs
 * into arguments, and onViewCreated reads them and wires the fields. Text watchers move focus
 * between the fields and submit automatically through nextButton once all four are filled. The
 * presenter reports back through the view methods for progress, errors, the resend timer, an
 * auto-filled code and success, which is passed on to the hosting activity. The presenter is bound
 * in onViewCreated and unbound in onDestroy.
 */
package com.zenrotia.ui.account.verifyphone.verify

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.ui.account.verifyphone.VerificationViewCallback
import com.zenrotia.utils.gone
import com.zenrotia.utils.invisible
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible
import com.zenrotia.utils.Utils

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.fragment_account_sms_code.*

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import org.koin.androidx.viewmodel.ext.android.getViewModel

class AccountInputSmsTokenFragment : Fragment(), AccountInputSmsTokenView {

    /**
     * Resolved through Koin on first access, which happens in onViewCreated when the view is
     * bound.
     */
    val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<AccountInputSmsTokenPresenter>() }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        setLang()
        return inflater.inflate(R.layout.fragment_account_sms_code, container, false)
    }

    /**
     * An empty string means the value was not supplied. A non-empty phone selects the
     * phone-confirmation path and is reused for sendSmsToken and phoneWasVerified; accountPhone is
     * only displayed, and only when phone is empty.
     */
    private var phone = ""
    private var accountPhone = ""

    /**
     * Used for signInStepTwo and resendSmsToken when there is no phone to confirm.
     */
    private var email = ""
    private var password = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        activity?.let { FirebaseAnalytics.getInstance(it).logEvent("login_page_2fa_start",null) }

        // Missing arguments become empty strings, so the later isNotEmpty checks choose the flow.
        accountPhone = arguments?.getString(ACCOUNT_PHONE_KEY) ?: ""
        phone = arguments?.getString(PHONE_KEY) ?: ""

        email = arguments?.getString(EMAIL_KEY) ?: ""
        password = arguments?.getString(PASSWORD_KEY) ?: ""

        // The title must be set before setPhone runs at the end of this method, because setPhone
        // appends to the current title text.
        titleTextView.text = getString(R.string.input_sms_code_for_verify)

        // Each digit field moves focus forward when filled, back when cleared,
        // and submits the code once all four fields are filled.
        firstEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null && p0.isNotEmpty()) {
                    secondEditText.requestFocus()
                }
                // Every watcher re-checks all four fields after each edit. When they are all
                // filled, clicking nextButton submits without a user tap. For example, typing 1, 2
                // and 3 keeps the button disabled; typing 4 in the last field enables it and
                // submits "1234".
                nextButton.isEnabled = allFieldsFilled(this@AccountInputSmsTokenFragment)
                if (nextButton.isEnabled) {
                    nextButton.requestFocus()
                    nextButton.performClick()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        secondEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                try {
                    if (p0 != null && p0.isNotEmpty()) {
                        thirdEditText.requestFocus()
                    } else {
                        // Clearing this field sends focus back to the previous field and puts the
                        // caret after its character, so repeated backspaces keep deleting
                        // backwards. The length check guarantees that setSelection(1) has a
                        // character to follow.
                        val prev = firstEditText
                        if (prev.length() > 0) {
                            prev.requestFocus()
                            prev.setSelection(1)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "afterTextChanged >>> ${e.message}")
                }
                nextButton.isEnabled = allFieldsFilled(this@AccountInputSmsTokenFragment)
                if (nextButton.isEnabled) {
                    nextButton.requestFocus()
                    nextButton.performClick()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        thirdEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                try {
                    if (p0 != null && p0.isNotEmpty()) {
                        fourthEditText.requestFocus()
                    } else {
                        val prev = secondEditText
                        if (prev.length() > 0) {
                            prev.requestFocus()
                            prev.setSelection(1)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "afterTextChanged >>> ${e.message}")
                }
                nextButton.isEnabled = allFieldsFilled(this@AccountInputSmsTokenFragment)
                if (nextButton.isEnabled) {
                    nextButton.requestFocus()
                    nextButton.performClick()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        fourthEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                try {
                    // The last field has no field after it, so it only acts when it becomes empty,
                    // stepping back to the third field.
                    if (p0 != null && p0.isNullOrEmpty()) {
                        val prev = thirdEditText
                        if (prev.length() > 0) {
                            prev.requestFocus()
                            prev.setSelection(1)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "afterTextChanged >>> ${e.message}")
                }
                nextButton.isEnabled = allFieldsFilled(this@AccountInputSmsTokenFragment)
                if (nextButton.isEnabled) {
                    nextButton.requestFocus()
                    nextButton.performClick()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        nextButton.setOnClickListener {
            // The field texts are joined in order; for example "7", "0", "4", "1" give the code
            // "7041".
            val code = "${firstEditText.text}${secondEditText.text}${thirdEditText.text}${fourthEditText.text}"
            errorTextView.invisible()
            // A non-empty phone means phone confirmation; otherwise the code completes a sign-in
            // with the stored credentials.
            if (phone.isNotEmpty()) {
                presenter.confirmAccountPhone(phone, code)
            } else {
                presenter.signInStepTwo(email, password, code)
            }
        }

        resendSmsButton.setOnClickListener {
            errorTextView.invisible()
            // The first field is cleared first, so when the later fields clear, their watchers
            // find it empty and make no backward focus moves. The button stays disabled because
            // the fields are no longer all filled.
            firstEditText.setText("")
            secondEditText.setText("")
            thirdEditText.setText("")
            fourthEditText.setText("")
            firstEditText.requestFocus()
            // A stored app token selects sending a fresh code to phone; without one, the code is
            // requested again using email and password.
            if (!AppStatus.getInstance().token.isNullOrEmpty()) {
                presenter.sendSmsToken(phone)
            } else {
                presenter.resendSmsToken(email, password)
            }
            activity?.let { FirebaseAnalytics.getInstance(it).logEvent("login_page_2fa_new_code",null) }
        }

        // phone takes priority over accountPhone for the title; if both are empty, the title shows
        // no number.
        if (phone.isNotEmpty()) {
            setPhone(phone)
        } else if (accountPhone.isNotEmpty()) {
            setPhone(accountPhone)
        }
        UIUtil.showKeyboard(requireContext(), firstEditText)
    }

    /**
     * Returns true only when each of the four fields holds at least one character.
     */
    private fun allFieldsFilled(fragment: AccountInputSmsTokenFragment): Boolean {
        return fragment.firstEditText.length() > 0 && fragment.secondEditText.length() > 0 && fragment.thirdEditText.length() > 0 && fragment.fourthEditText.length() > 0
    }

    /**
     * Appends the number in bold on a new line below the current title; each call appends again.
     */
    private fun setPhone(phone: String) {
        val phoneSpannableStr = SpannableString(phone)
        phoneSpannableStr.setSpan(StyleSpan(Typeface.BOLD), 0, phone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleTextView.text = SpannableStringBuilder(titleTextView.text).append("\n").append(phoneSpannableStr)
    }

    /**
     * Hides the keyboard that onViewCreated opened, whenever the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        Utils.hideKeyBoard(activity)
    }

    /**
     * Unbinding happens in onDestroy, so the presenter stays bound while the view is torn down and
     * rebuilt; the ?. calls in the view methods skip updates when a view is absent.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    /**
     * Needs at least four characters, and only the first four are used. Setting the fourth field
     * completes the set, so its watcher submits the code automatically.
     */
    override fun showCode(code: CharArray) {
        firstEditText.setText(code[0].toString())
        secondEditText.setText(code[1].toString())
        thirdEditText.setText(code[2].toString())
        fourthEditText.setText(code[3].toString())
    }

    /**
     * The progress bar takes the place of the next button, which stops a second submit while a
     * request runs.
     */
    override fun showProgress() {
        progressBar?.visible()
        nextButton?.gone()
    }

    override fun hideProgress() {
        progressBar?.gone()
        nextButton?.visible()
    }

    /**
     * The host activity must implement VerificationViewCallback, or the cast throws.
     */
    override fun phoneWasVerified(signInRes: SignInRes) {
        (activity as VerificationViewCallback).phoneWasVerified(signInRes)
    }

    /**
     * Reports success using the phone read from the arguments.
     */
    override fun phoneWasVerified() {
        (activity as VerificationViewCallback).phoneWasVerified(phone)
    }

    /**
     * The timer text replaces the resend button until hideResendSmsTimer swaps them back.
     */
    override fun showResendSmsTimer() {
        resendSmsButton?.gone()
        resendSmsTimerTextView?.visible()
    }

    override fun hideResendSmsTimer() {
        resendSmsButton?.visible()
        resendSmsTimerTextView?.gone()
    }

    /**
     * The presenter calls this with the remaining seconds, which are formatted into the countdown
     * string.
     */
    override fun updateResendSmsTimer(seconds: Long) {
        resendSmsTimerTextView?.text = getString(R.string.send_sms_again_through, seconds.toString())
    }

    override fun noNetwork() {
        errorTextView?.visibility = View.VISIBLE
        errorTextView?.setText(R.string.no_network_connection)
    }

    override fun showError(resId: Int) {
        errorTextView?.visibility = View.VISIBLE
        errorTextView?.text = getString(resId)
    }

    /**
     * Empty text is ignored, leaving any current error message as it was.
     */
    override fun showError(text: String) {
        if (text.isNotEmpty()) {
            errorTextView?.visibility = View.VISIBLE
            errorTextView?.text = text
        }
    }

    companion object {

        const val TAG = "AccountInputSmsTokenFr"

        const val ACCOUNT_PHONE_KEY = "account_phone_key"
        const val PHONE_KEY = "phone_key"
        const val EMAIL_KEY = "email_key"
        const val PASSWORD_KEY = "password_key"

        /**
         * Stores all four values as arguments; pass an empty phone to use the email and password
         * sign-in path.
         */
        fun newInstance(phone: String, email:String, password:String, accountPhone:String) = AccountInputSmsTokenFragment().apply {
            arguments = Bundle().apply {
                putString(PHONE_KEY, phone)
                putString(EMAIL_KEY, email)
                putString(PASSWORD_KEY, password)
                putString(ACCOUNT_PHONE_KEY, accountPhone)
            }
        }
    }

}
