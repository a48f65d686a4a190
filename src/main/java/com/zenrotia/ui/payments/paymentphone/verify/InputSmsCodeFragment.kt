/*
 * Collects a four-digit SMS verification code for a phone number through four single-character
 * fields and hands it to an InputSmsCodePresenter supplied by Koin. The phone arrives in the
 * fragment arguments set by newInstance and is shown in bold under the title. Text watchers on the
 * fields move focus forward or back and, once every field holds text, click the next button, whose
 * listener joins the four fields and calls confirmFinancePhone. The presenter is bound in
 * onViewCreated and unbound in onDestroy, and in between it drives the screen through the
 * InputSmsCodeView callbacks for progress, errors, the resend timer, a filled-in code and success.
 */
package com.zenrotia.ui.payments.paymentphone.verify

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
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
import com.zenrotia.R
import com.zenrotia.ui.payments.paymentphone.VerificationViewCallback
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.invisible
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class InputSmsCodeFragment : Fragment(), InputSmsCodeView {

    val presenter: InputSmsCodePresenter by viewModel()

    /**
     * Filled from the arguments in onViewCreated and used both for the bold title line and for
     * resendCode; if the argument is missing it stays empty and the bold span covers zero
     * characters.
     */
    private var phone: String = ""

    companion object {
        private const val TAG = "InputSmsCodeFragment"

        const val PHONE_KEY = "phone_key"

        /**
         * The phone is stored in the arguments Bundle rather than a constructor parameter, so the
         * system can restore it when it recreates the fragment.
         */
        fun newInstance(phone: String): InputSmsCodeFragment {
            val fragment = InputSmsCodeFragment()

            val args = Bundle()
            args.putString(PHONE_KEY, phone)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setLang()

        return inflater.inflate(R.layout.fragment_input_sms_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is bound before any listener is set, so presenter callbacks can reach this
        // fragment from the start.
        presenter.bindView(this)

        phone = arguments?.getString(PHONE_KEY) ?: ""

        // Plain title first; the phone line is appended at the end of this method by reading this
        // text back, so that step must stay after this one.
        view.findViewById<TextView>(R.id.titleTextView).text =
                getString(R.string.input_sms_code_for_verify)

        // Each digit field moves focus to its neighbour and submits the code once all four are filled
        view.findViewById<EditText>(R.id.firstEditText).addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    view.findViewById<EditText>(R.id.secondEditText).requestFocus()
                }

                // Because performClick follows as soon as the button is enabled, typing the last
                // missing digit submits the code without a tap.
                view.findViewById<Button>(R.id.nextButton).isEnabled = allFieldsFilled(this@InputSmsCodeFragment)
                if (view.findViewById<Button>(R.id.nextButton).isEnabled) {
                    view.findViewById<Button>(R.id.nextButton).requestFocus()
                    view.findViewById<Button>(R.id.nextButton).performClick()
                }
            }
        })

        view.findViewById<EditText>(R.id.secondEditText).addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                try {
                    if (s.isNotEmpty()) {
                        view.findViewById<EditText>(R.id.thirdEditText).requestFocus()
                    } else {
                        // On backspace that empties this field, focus returns to the previous
                        // field only when it holds a digit; setSelection(1) places the cursor
                        // after that digit, and the length check keeps it from going past the end.
                        if (view.findViewById<EditText>(R.id.firstEditText).length() > 0) {
                            view.findViewById<EditText>(R.id.firstEditText).requestFocus()
                            view.findViewById<EditText>(R.id.firstEditText).setSelection(1)
                        }
                    }
                } catch (e: Exception) {
                    // Focus or selection errors are logged rather than thrown, so the
                    // enable-and-submit check below still runs.
                    Log.e(TAG, "afterTextChanged >>> ${e.message}")
                }

                view.findViewById<Button>(R.id.nextButton).isEnabled = allFieldsFilled(this@InputSmsCodeFragment)
                if (view.findViewById<Button>(R.id.nextButton).isEnabled) {
                    view.findViewById<Button>(R.id.nextButton).requestFocus()
                    view.findViewById<Button>(R.id.nextButton).performClick()
                }
            }
        })

        view.findViewById<EditText>(R.id.thirdEditText).addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                try {
                    if (s.isNotEmpty()) {
                        view.findViewById<EditText>(R.id.fourthEditText).requestFocus()
                    } else {
                        if (view.findViewById<EditText>(R.id.secondEditText).length() > 0) {
                            view.findViewById<EditText>(R.id.secondEditText).requestFocus()
                            view.findViewById<EditText>(R.id.secondEditText).setSelection(1)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "afterTextChanged >>> ${e.message}")
                }

                view.findViewById<Button>(R.id.nextButton).isEnabled = allFieldsFilled(this@InputSmsCodeFragment)
                if (view.findViewById<Button>(R.id.nextButton).isEnabled) {
                    view.findViewById<Button>(R.id.nextButton).requestFocus()
                    view.findViewById<Button>(R.id.nextButton).performClick()
                }
            }
        })

        view.findViewById<EditText>(R.id.fourthEditText).addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                try {
                    // The last field has no forward neighbour, so only the backward move on empty
                    // text is handled.
                    if (s.isEmpty()) {
                        if (view.findViewById<EditText>(R.id.thirdEditText).length() > 0) {
                            view.findViewById<EditText>(R.id.thirdEditText).requestFocus()
                            view.findViewById<EditText>(R.id.thirdEditText).setSelection(1)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "afterTextChanged >>> ${e.message}")
                }

                view.findViewById<Button>(R.id.nextButton).isEnabled = allFieldsFilled(this@InputSmsCodeFragment)
                if (view.findViewById<Button>(R.id.nextButton).isEnabled) {
                    view.findViewById<Button>(R.id.nextButton).requestFocus()
                    view.findViewById<Button>(R.id.nextButton).performClick()
                }
            }
        })

        view.findViewById<Button>(R.id.nextButton).setOnClickListener {
            // The leading empty string makes this String concatenation of the four Editables, e.g.
            // "1", "2", "3", "4" gives "1234".
            val inputCode =
                    "" +
                            view.findViewById<EditText>(R.id.firstEditText).text +
                            view.findViewById<EditText>(R.id.secondEditText).text +
                            view.findViewById<EditText>(R.id.thirdEditText).text +
                            view.findViewById<EditText>(R.id.fourthEditText).text

            // Any earlier error is hidden before each attempt; invisible keeps its layout space,
            // so the screen does not shift.
            view.findViewById<View>(R.id.errorTextView).invisible()

            presenter.confirmFinancePhone(inputCode)
        }

        view.findViewById<Button>(R.id.resendSmsButton).setOnClickListener {
            view.findViewById<View>(R.id.errorTextView).invisible()

            // Clearing each field fires its watcher with empty text, which disables the next
            // button, so no submit follows.
            view.findViewById<EditText>(R.id.firstEditText).setText("")
            view.findViewById<EditText>(R.id.secondEditText).setText("")
            view.findViewById<EditText>(R.id.thirdEditText).setText("")
            view.findViewById<EditText>(R.id.fourthEditText).setText("")

            view.findViewById<EditText>(R.id.firstEditText).requestFocus()

            presenter.resendCode(phone)
        }

        // The span runs from 0 to phone.length, so the whole number is bold;
        // SpannableStringBuilder keeps that span when it is appended on a new line.
        val spannable = SpannableString(phone)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, phone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.findViewById<TextView>(R.id.titleTextView).text =
                SpannableStringBuilder(view.findViewById<TextView>(R.id.titleTextView).text)
                        .append("\n")
                        .append(spannable)

        UIUtil.showKeyboard(context!!, view.findViewById(R.id.firstEditText))
    }

    /**
     * True only when every field has at least one character; view!! throws if this runs while the
     * fragment has no view.
     */
    private fun allFieldsFilled(fragment: InputSmsCodeFragment): Boolean {
        val view = fragment.view!!
        return view.findViewById<EditText>(R.id.firstEditText).text.length > 0 &&
                view.findViewById<EditText>(R.id.secondEditText).text.length > 0 &&
                view.findViewById<EditText>(R.id.thirdEditText).text.length > 0 &&
                view.findViewById<EditText>(R.id.fourthEditText).text.length > 0
    }

    override fun onStop() {
        super.onStop()
        Utils.hideKeyBoard(activity)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unbinding happens in onDestroy, not when the view goes; in the callbacks below, those
        // using view?. do nothing without a view, while those using view!! throw.
        presenter.unbindView()
    }

    /**
     * Needs at least four characters; a shorter array throws. Each setText fires that field's
     * watcher, so once all four are set the code is submitted on its own.
     */
    override fun showCode(code: CharArray) {
        view!!.findViewById<EditText>(R.id.firstEditText).setText(code[0].toString())
        view!!.findViewById<EditText>(R.id.secondEditText).setText(code[1].toString())
        view!!.findViewById<EditText>(R.id.thirdEditText).setText(code[2].toString())
        view!!.findViewById<EditText>(R.id.fourthEditText).setText(code[3].toString())
    }

    /**
     * The next button is removed with gone while the request runs, so it cannot be tapped twice;
     * hideProgress reverses both steps.
     */
    override fun showProgress() {
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visible()
        view?.findViewById<Button>(R.id.nextButton)?.gone()
    }

    override fun hideProgress() {
        view?.findViewById<ProgressBar>(R.id.progressBar)?.gone()
        view?.findViewById<Button>(R.id.nextButton)?.visible()
    }

    /**
     * The host activity must implement VerificationViewCallback, otherwise this cast throws
     * ClassCastException.
     */
    override fun phoneWasVerified() {
        (activity as VerificationViewCallback).phoneWasVerified()
    }

    /**
     * The countdown text replaces the resend button; hideResendSmsTimer swaps them back.
     */
    override fun showResendSmsTimer() {
        view?.findViewById<Button>(R.id.resendSmsButton)?.gone()
        view?.findViewById<TextView>(R.id.resendSmsTimerTextView)?.visible()
    }

    override fun hideResendSmsTimer() {
        view?.findViewById<Button>(R.id.resendSmsButton)?.visible()
        view?.findViewById<TextView>(R.id.resendSmsTimerTextView)?.gone()
    }

    /**
     * The remaining seconds are formatted into the send_sms_again_through string resource.
     */
    override fun updateResendSmsTimer(seconds: Long) {
        view?.findViewById<TextView>(R.id.resendSmsTimerTextView)?.text =
                getString(R.string.send_sms_again_through, seconds.toString())
    }

    /**
     * Error messages stay visible until the next button or resend hides them again.
     */
    override fun noNetwork() {
        view!!.findViewById<TextView>(R.id.errorTextView).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.errorTextView).setText(R.string.no_network_connection)
    }

    override fun showError(resId: Int) {
        view!!.findViewById<TextView>(R.id.errorTextView).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.errorTextView).text = getString(resId)
    }

    override fun showError(text: String) {
        view!!.findViewById<TextView>(R.id.errorTextView).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.errorTextView).text = text
    }
}
