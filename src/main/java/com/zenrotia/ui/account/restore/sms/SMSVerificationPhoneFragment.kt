/*
 * Collects a four-character SMS code typed one character per field and sends it with the phone
 * number to the presenter for verification. Each field's text watcher moves focus forward on input
 * and back on deletion, then re-checks all four fields and submits automatically once every field
 * has text. The presenter reports back through the view callbacks: errors, the resend countdown,
 * or the next step, which is forwarded to the hosting activity. The phone number is read from the
 * arguments in onCreate, the presenter is bound in onViewCreated and unbound in onDestroy, and the
 * listener is captured in onAttach.
 */
package com.zenrotia.ui.account.restore.sms

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.zenrotia.ui.account.restore.OnUserActionListener
import com.zenrotia.ui.account.restore.RestorePasswordActivity
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationUserModel
import com.zenrotia.ui.account.restore.utils.Util
import com.zenrotia.utils.gone
import com.zenrotia.utils.invisible
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible
import com.zenrotia.utils.Utils

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_restore_password_sms_code_verification.*
import kotlinx.android.synthetic.main.fragment_restore_password_sms_code_verification.view.*

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

class SMSVerificationPhoneFragment : Fragment(), SMSVerificationPhoneView {

    companion object {
        /**
         * Key under which newInstance stores the phone and onCreate reads it back; both sides read
         * this same field, so they stay in step.
         */
        var ARG_PHONE_NUMBER = "phone"

        /**
         * Passes the phone through the arguments bundle, which the framework keeps when it
         * recreates the fragment, so onCreate can always read it back.
         */
        fun newInstance(
                phone: String
        ): SMSVerificationPhoneFragment {
            val fragment = SMSVerificationPhoneFragment()
            val args = Bundle()
            args.putString(ARG_PHONE_NUMBER, phone)
            fragment.arguments = args

            return fragment
        }
    }

    private val TAG = "SMSVerPhoneFragment"

    /**
     * Resolved lazily through Koin's viewModel delegate on first access, which happens in
     * onViewCreated when the view is bound.
     */
    val presenter: SMSVerificationPhonePresenter by viewModel()

    /**
     * Stays null when the fragment is created without a phone argument; onContinueClick then skips
     * verification.
     */
    private var mPhoneNumber: String? = null
    /**
     * Set only when the host is a RestorePasswordActivity; onChoosePassword and onChooseAccount
     * forward the presenter's result through it.
     */
    private var mOnUserActionListener: OnUserActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mPhoneNumber = it.getString(ARG_PHONE_NUMBER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setLang()

        return inflater.inflate(R.layout.fragment_restore_password_sms_code_verification, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BIND VIEW
        presenter.bindView(this)

        // на данном фрагменте отображается несколько TextView, в которые в каждом из нихбудет по одному
        //  символу - по одному из 4х полученных символов в смс
        //  во фрагменте в конечном виде получается поле для ввода 4х символов смс-токена

        this.firstEditText.addTextChangedListener(object : TextWatcher {
            // The first field has no previous field, so it only moves forward. Example: the
            // second, third and fourth fields are already filled and the user types into the
            // first; the check below passes and the code is submitted at once.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    this@SMSVerificationPhoneFragment.secondEditText.requestFocus()
                }
                // Recomputed on every change, so clearing any one field disables the button again
                // and stops auto-submission.
                this@SMSVerificationPhoneFragment.nextButton.isEnabled = allFieldsFilled()
                if (this@SMSVerificationPhoneFragment.nextButton.isEnabled){
                    this@SMSVerificationPhoneFragment.nextButton.requestFocus()
                    this@SMSVerificationPhoneFragment.nextButton.performClick()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        )
        this.secondEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // An empty second field means its character was deleted, so focus goes back to the
                // first field, but only if that field still has text.
                try {
                    if (s.isNullOrEmpty()) {
                        // переходим на поле выше
                        if (this@SMSVerificationPhoneFragment.firstEditText.length() > 0) {
                            this@SMSVerificationPhoneFragment.firstEditText.requestFocus()
                            // Puts the cursor after the single character, so the next backspace
                            // deletes it; the length check above keeps index 1 within range.
                            this@SMSVerificationPhoneFragment.firstEditText.setSelection(1)
                        }
                    } else {
                        this@SMSVerificationPhoneFragment.thirdEditText.requestFocus()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "afterTextChanged " + e.message)
                }
                this@SMSVerificationPhoneFragment.nextButton.isEnabled = allFieldsFilled()
                if (this@SMSVerificationPhoneFragment.nextButton.isEnabled){
                    this@SMSVerificationPhoneFragment.nextButton.requestFocus()
                    this@SMSVerificationPhoneFragment.nextButton.performClick()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        )
        // Same pattern one step later: deletion returns to the second field and input moves on to
        // the fourth.
        this.thirdEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                try {
                    if (s.isNullOrEmpty()) {
                        // переходим на поле выше
                        if (this@SMSVerificationPhoneFragment.secondEditText.length() > 0) {
                            this@SMSVerificationPhoneFragment.secondEditText.requestFocus()
                            this@SMSVerificationPhoneFragment.secondEditText.setSelection(1)
                        }
                    } else {
                        this@SMSVerificationPhoneFragment.fourthEditText.requestFocus()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "afterTextChanged " + e.message)
                }
                this@SMSVerificationPhoneFragment.nextButton.isEnabled = allFieldsFilled()
                if (this@SMSVerificationPhoneFragment.nextButton.isEnabled){
                    this@SMSVerificationPhoneFragment.nextButton.requestFocus()
                    this@SMSVerificationPhoneFragment.nextButton.performClick()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        )
        this.fourthEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                try {
                    // There is no field after the fourth, so input here only triggers the fill
                    // check; typing the last character is what usually submits the code.
                    if (s.isNullOrEmpty()) {
                        // переходим на поле выше
                        if (this@SMSVerificationPhoneFragment.thirdEditText.length() > 0) {
                            this@SMSVerificationPhoneFragment.thirdEditText.requestFocus()
                            this@SMSVerificationPhoneFragment.thirdEditText.setSelection(1)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "afterTextChanged " + e.message)
                }
                this@SMSVerificationPhoneFragment.nextButton.isEnabled = allFieldsFilled()
                if (this@SMSVerificationPhoneFragment.nextButton.isEnabled){
                    this@SMSVerificationPhoneFragment.nextButton.requestFocus()
                    this@SMSVerificationPhoneFragment.nextButton.performClick()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        )

        // NEXT BUTTON OnClickListener
        this.nextButton.setOnClickListener {
            // Joins the fields in on-screen order; for example 4, 8, 1, 5 gives "4815".
            val result = "${this.firstEditText.text}${this.secondEditText.text}${this.thirdEditText.text}${this.fourthEditText.text}"
            // Clears any earlier error before the new attempt.
            this.errorTextView.invisible()
            onContinueClick(result)
        }
        // Clearing the fields fires each watcher, but no field then has text, so no backward focus
        // move and no auto-submit happens. Focus then returns to the first field.
        this.resendSmsButton.setOnClickListener {
            this.errorTextView.invisible()
            // очищаем поля ввода смс-кода
            this.firstEditText.setText("")
            this.secondEditText.setText("")
            this.thirdEditText.setText("")
            this.fourthEditText.setText("")
            this.firstEditText.requestFocus()
            // HIDE SOFT KEYBOARD
            Util.hideSoftKeyboard(requireContext(), this.view)

            presenter.resendCode(mPhoneNumber!!)
            // Logged only while the fragment is attached to an activity.
            activity?.let {
                FirebaseAnalytics.getInstance(it).logEvent("forgot_password_2fa_new_code", null)
            }
        }

        // SHOW SOFT KEYBOARD
        UIUtil.showKeyboard(requireContext(), this.firstEditText)
        // SHOW PHONE ENTERED BY USER
        val format = getString(R.string.input_sms_code_for_verify_description)
        // Puts the phone number into the localized description, so the user sees where the code
        // was sent.
        val str_result = String.format(format, mPhoneNumber)
        this.titleTextDescription.text = str_result

    }

    /**
     * True only when each of the four fields holds at least one character. This check both enables
     * the next button and triggers auto-submission.
     */
    private fun allFieldsFilled(): Boolean {
        return (this.firstEditText.text.isNotEmpty() && this.secondEditText.text.isNotEmpty()
        && this.thirdEditText.text.isNotEmpty() && this.fourthEditText.text.isNotEmpty())
    }

    override fun onStop() {
        // Hides the keyboard whenever the screen stops, so it does not stay open over the next
        // screen.
        super.onStop()
        // HIDE SOFT KEYBOARD
        Utils.hideKeyBoard(activity)
    }

    override fun onDestroy() {
        // Pairs with bindView in onViewCreated, so the presenter stops calling this fragment once
        // it is destroyed.
        super.onDestroy()
        // UNBIND VIEW
        presenter.unbindView()
    }

    /**
     * Disables the button and shows progress so a second submit cannot start while the request
     * runs. noNetwork and showError undo both. showErrorInputCode only hides the progress; the
     * button comes back when the fields are edited until all four are filled.
     */
    private fun onContinueClick(code: String) {
        // HIDE SOFT KEYBOARD
        Util.hideSoftKeyboard(requireContext(), view)
        this.view?.nextButton?.isEnabled = false
        this.view?.progressBar?.visibility = View.VISIBLE
        if (mPhoneNumber != null) presenter.onVerificationCode(mPhoneNumber!!, code)
    }

    /**
     * Shows the validation message as the error on errorTextView and blocks submission until
     * onValidateSuccess clears it.
     */
    override fun onValidateError(resId: Int) {
        this@SMSVerificationPhoneFragment.view?.errorTextView?.error = getString(resId)
        this@SMSVerificationPhoneFragment.view?.nextButton?.isEnabled = false
    }

    /**
     * Clears the error set by onValidateError and allows submission again.
     */
    override fun onValidateSuccess() {
        this@SMSVerificationPhoneFragment.view?.errorTextView?.error = null
        this@SMSVerificationPhoneFragment.view?.nextButton?.isEnabled = true
    }

    /**
     * Shows the same incorrect-code message whatever httpCode is passed.
     */
    override fun showErrorInputCode(httpCode: Int) {
        this.view?.progressBar?.visibility = View.GONE
        this.view?.errorTextView?.visible()
        this.view?.errorTextView?.text = getString(R.string.incorrect_code_label)
    }

    /**
     * Hands the verified user, auth code and phone to the host, which moves on to choosing a
     * password.
     */
    override fun onChoosePassword(userId: Int, authCode: String, phone: String) {
        mOnUserActionListener!!.onChoosePassword(userId, authCode, phone)
    }

    /**
     * Used when the code matches more than one account, so the host can show a choice.
     */
    override fun onChooseAccount(smsTokenVerificationUserModels: ArrayList<SmsTokenVerificationUserModel>) {
        mOnUserActionListener!!.onChooseAccount(smsTokenVerificationUserModels)
    }

    /**
     * Returns early if the response arrives after the view is gone. Otherwise it shows the message
     * and resets the button and progress so the user can retry.
     */
    override fun noNetwork() {
        val root = this.view ?: return
        Util.showSnackBar(getString(R.string.no_network_connection), root.containerSmsVerification)
        root.nextButton.isEnabled = true
        root.progressBar.visibility = View.GONE
    }

    /**
     * Same reset as noNetwork, with the message taken from a string resource.
     */
    override fun showError(resId: Int) {
        val root = this.view ?: return
        Util.showSnackBar(getString(resId), root.containerSmsVerification)
        root.nextButton.isEnabled = true
        root.progressBar.visibility = View.GONE
    }

    /**
     * Same reset, for a message that is already a string.
     */
    override fun showError(text: String) {
        val root = this.view ?: return
        Util.showSnackBar(text, root.containerSmsVerification)
        root.nextButton.isEnabled = true
        root.progressBar.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any other host leaves the listener null.
        if (context is RestorePasswordActivity) {
            mOnUserActionListener = context
        }
    }

    /**
     * While the countdown runs, the resend button is hidden; hideResendSmsTimer swaps the two
     * views back.
     */
    override fun showResendSmsTimer() {
        this.view?.resendSmsButton?.gone()
        this.view?.resendSmsTimerTextView?.visible()
    }

    override fun hideResendSmsTimer() {
        this.view?.resendSmsButton?.visible()
        this.view?.resendSmsTimerTextView?.gone()
    }

    /**
     * Fills the remaining seconds into the countdown text; for example 45 becomes "45" in that
     * string.
     */
    override fun updateResendSmsTimer(seconds: Long) {
        this.view?.resendSmsTimerTextView?.text = getString(R.string.send_sms_again_through, seconds.toString())
    }
}
