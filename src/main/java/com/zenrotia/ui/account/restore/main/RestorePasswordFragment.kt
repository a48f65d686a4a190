/*
 * Runs the first restore-password step, where the user enters an email or phone number. Each edit
 * goes to the presenter for validation. The presenter answers through the RestorePasswordView
 * callbacks, which set the field error and enable or disable the continue button. Tapping continue
 * shows the progress bar, locks the button and calls onForgotPassword. On success the login
 * decides the next step, opened by the hosting activity. The error and no-network callbacks hide
 * the progress bar and unlock the button so the request can be retried.
 */
package com.zenrotia.ui.account.restore.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.databinding.FragmentRestorePasswordBinding
import com.zenrotia.ui.account.restore.OnUserActionListener
import com.zenrotia.ui.account.restore.utils.Util
import com.zenrotia.utils.DataValidator
import com.zenrotia.utils.setInputTypeForXiaomi
import com.zenrotia.utils.setLang
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestorePasswordFragment : Fragment(R.layout.fragment_restore_password), RestorePasswordView {

    /**
     * Resolved through Koin's viewModel delegate, so it is held in this fragment's ViewModelStore.
     * Its view reference is managed by bindView and unbindView.
     */
    private val presenter: RestorePasswordPresenter by viewModel()

    private val binding by viewBinding<RestorePasswordFragment, FragmentRestorePasswordBinding>{
        FragmentRestorePasswordBinding.bind(requireView())
    }
    /**
     * Pairs with bindView in onViewCreated. The presenter keeps its view reference until the
     * fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLang()
        presenter.bindView(this)
        initViews()
    }

    private fun initViews() {
        binding.etMailPhone.setInputTypeForXiaomi()
        binding.etMailPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Fires on every edit, including the setText below, so validation results drive the
            // button state.
            override fun afterTextChanged(s: Editable?) {
                s?.let { presenter.validate(s.toString()) }
            }
        })
        // Starts disabled until the presenter reports a valid login through onValidateSuccess.
        binding.btnContinue.isEnabled = false

        // Pre-fills the login given to newInstance. The watcher is already attached, so setText
        // triggers validation at once. An empty login leaves the field blank.
        arguments?.getString(LOGIN)?.let { login ->
            if (login.isNotEmpty()) {
                binding.etMailPhone.setText(login)
            }
        }

        binding.btnContinue.setOnClickListener { onContinueClick() }
    }

    private fun checkField() {
        try {
            // An empty field is not validated, so no error appears and the button keeps its
            // current state.
            if (binding.etMailPhone.text == null || binding.etMailPhone.text.toString().isEmpty()) return
            presenter.validate(binding.etMailPhone.text.toString())
        } catch (e: Exception) {
            Log.e(TAG, "checkField >>> " + e.message)
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume, posts a check to the main looper after 1000 ms. Any exception that
        // checkField raises is logged there rather than thrown.
        try {
            // Re-validate a pre-filled login once the view has settled
            Handler(Looper.getMainLooper()).postDelayed({ checkField() }, 1000)
        } catch (e: Exception) {
            Log.e("RestorePasswordFragment", "onViewCreated: >>> " + e.message)
        }
    }

    private fun onContinueClick() {
        this.context?.let { Util.hideSoftKeyboard(it, view) }
        // The spinner and the locked button stay until one of the result callbacks below resets
        // them.
        binding.progressBar.visibility = View.VISIBLE
        binding.btnContinue.isEnabled = false
        presenter.onForgotPassword(binding.etMailPhone.text.toString())
    }

    /**
     * Unlike the String overload, this one leaves the progress bar visibility unchanged.
     */
    override fun onValidateError(id: Int) {
        binding.etMailPhone.error = getString(id)
        binding.btnContinue.isEnabled = false
    }

    override fun onValidateError(id: String?) {
        binding.etMailPhone.error = id
        binding.btnContinue.isEnabled = false
        binding.progressBar.visibility = View.GONE
    }

    override fun onValidateSuccess() {
        binding.etMailPhone.error = null
        binding.btnContinue.isEnabled = true
    }

    override fun onForgotPasswordRequestSuccess(login: String) {
        // For example, a login accepted by isValidMobile opens the SMS code step, while an email
        // address opens the email step.
        if (DataValidator.isValidMobile(login)) {
            (activity as? OnUserActionListener)?.onSMSCodeVerificationSent(login)
        } else {
            (activity as? OnUserActionListener)?.onEmailVerificationSent(login)
        }
        // Logged only while the fragment is attached to an activity.
        activity?.let { FirebaseAnalytics.getInstance(it).logEvent("forgot_password_restore", null) }
    }

    override fun noNetwork() {
        Util.showSnackBar(getString(R.string.no_network_connection), binding.restoreFragmentContainer)
        binding.progressBar.visibility = View.GONE
        binding.btnContinue.isEnabled = true
    }

    override fun showError(id: Int) {
        try {
            // The snackbar is shown only when the container is attached to a window. The progress
            // bar and button are reset in both cases.
            if (binding.restoreFragmentContainer.isAttachedToWindow)
                Util.showSnackBar(getString(id), binding.restoreFragmentContainer)
        } catch (e: Exception) {
            Log.e(TAG, "showError >>> " + e.message)
        }
        binding.progressBar.visibility = View.GONE
        binding.btnContinue.isEnabled = true
    }

    override fun showError(string: String) {
        Util.showSnackBar(string, binding.restoreFragmentContainer)
        binding.progressBar.visibility = View.GONE
        binding.btnContinue.isEnabled = true
    }

    companion object {
        private val TAG = RestorePasswordFragment::class.java.name

        private const val LOGIN = "login"

        /**
         * The login stored under LOGIN is read back in initViews to pre-fill the field.
         */
        fun newInstance(login: String) = RestorePasswordFragment().apply {
            arguments = Bundle().also {
                it.putString(LOGIN, login)
            }
        }
    }
}
