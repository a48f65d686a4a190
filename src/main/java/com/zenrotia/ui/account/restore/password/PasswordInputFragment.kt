/*
 * Screen where the user sets a new password after proving ownership of the account. newInstance
 * supplies the user id, auth code and login, and the fragment binds itself to a Koin-provided
 * presenter. Each keystroke is validated, and the presenter's callbacks toggle the Continue
 * button. Continue hides the keyboard, shows progress and submits through the e-mail or SMS path.
 * Error callbacks undo that state, and showProfile hands login and password to the host activity.
 */
package com.zenrotia.ui.account.restore.password

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputLayout
import com.zenrotia.R
import com.zenrotia.ui.account.restore.OnUserActionListener
import com.zenrotia.ui.account.restore.RestorePasswordActivity
import com.zenrotia.ui.account.restore.utils.Util
import com.zenrotia.utils.setLang

import org.koin.androidx.viewmodel.ext.android.getViewModel

class PasswordInputFragment : Fragment(), PasswordInputView {

    private var mEmailToken: String? = null
    private var mUserId: Int = 0
    private var mAuthCode: String? = ""
    private var mLogin: String? = ""

    private var mOnUserActionListener: OnUserActionListener? = null
    private var isPasswordShow = false

    /**
     * Resolved through Koin on first access, which happens in onViewCreated through bindView.
     */
    val presenter: PasswordInputPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<PasswordInputPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Values come from the bundle built by newInstance. A missing auth code or login stays
        // null here, and onResume turns it into an empty string.
        arguments?.apply {
            mUserId = requireArguments().getInt(ARG_USER_ID)
            mAuthCode = requireArguments().getString(ARG_AUTH_CODE)
            mLogin = requireArguments().getString(ARG_LOGIN)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        setLang()
        return inflater.inflate(R.layout.fragment_input_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.bindView(this)

        requireView().findViewById<AppCompatEditText>(R.id.etPassword)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change revalidates the whole text. The presenter answers through
                // onValidateError or onValidateSuccess, which disable or enable Continue.
                presenter.validate(s.toString())
            }
        })

        // Continue stays disabled until the presenter reports a valid password.
        requireView().findViewById<Button>(R.id.btnContinue)?.isEnabled = false
        requireView().findViewById<Button>(R.id.btnContinue).setOnClickListener {

            onContinueClick()
        }
    }

    override fun onResume() {
        super.onResume()

        // These are copied on every resume, which comes before any tap on Continue, so the
        // presenter has the id, code and login when a submit starts.
        presenter.mUserId = mUserId
        presenter.mAuthCode = mAuthCode ?: ""
        presenter.mLogin = mLogin ?: ""
    }

    private fun onContinueClick() {
        var password = ""
        view?.findViewById<AppCompatEditText>(R.id.etPassword).let {
            password = it?.text.toString()
        }
        context?.let {
            Util.hideSoftKeyboard(it, view)
        }
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        // Disabling Continue blocks a second submit while the request runs. The error and
        // no-network callbacks hide the progress bar and re-enable the button.
        view?.findViewById<Button>(R.id.btnContinue)?.isEnabled = false

        // An e-mail token means the restore went through e-mail, otherwise through SMS
        if (mEmailToken != null && mEmailToken!!.isNotEmpty()) {
            presenter.onPasswordEmailChanges(password)
        } else {
            presenter.onPasswordSmsChanges(password)
        }
    }

    override fun onValidateError(resId: Int) {
        view?.findViewById<TextInputLayout>(R.id.tilPassword)?.error = getString(resId)
        view?.findViewById<Button>(R.id.btnContinue)?.isEnabled = false
    }

    override fun onValidateSuccess() {
        view?.findViewById<TextInputLayout>(R.id.tilPassword)?.error = null
        view?.findViewById<Button>(R.id.btnContinue)?.isEnabled = true
    }

    override fun showProfile(login: String, password: String) {
        // Does nothing unless the host is a RestorePasswordActivity, since only then does onAttach
        // set the listener.
        mOnUserActionListener?.onChangePasswordSuccess(login, password)
    }

    override fun noNetwork() {
        val message = getString(R.string.no_network_connection)
        // The !! requires the fragment's view to still exist when the presenter reports a result.
        val container = view?.findViewById<View>(R.id.passInputContainer)!!
        Util.showSnackBar(message, container)

        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        view?.findViewById<Button>(R.id.btnContinue)?.isEnabled = true
    }

    override fun showError(resId: Int) {
        val message = this.getString(resId)
        val container = view?.findViewById<View>(R.id.passInputContainer)!!
        Util.showSnackBar(message, container)

        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        view?.findViewById<Button>(R.id.btnContinue)?.isEnabled = true
    }

    override fun showError(text: String) {
        val container = view?.findViewById<View>(R.id.passInputContainer)!!
        Util.showSnackBar(text, container)

        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        view?.findViewById<Button>(R.id.btnContinue)?.isEnabled = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RestorePasswordActivity) {
            mOnUserActionListener = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this fragment from the presenter when the fragment is destroyed.
        presenter.unbindView()
    }

    companion object {

        private const val ARG_USER_ID = "id"
        private const val ARG_LOGIN = "login"
        private const val ARG_AUTH_CODE = "authCode"

        fun newInstance(
            userId: Int,
            authCode: String?,
            login: String?
        ): PasswordInputFragment {
            // The framework restores the arguments bundle when it recreates the fragment, so
            // onCreate can read these values again.
            val f = PasswordInputFragment()
            val args = Bundle()
            args.putInt(ARG_USER_ID, userId)
            args.putString(ARG_AUTH_CODE, authCode)
            args.putString(ARG_LOGIN, login)
            f.arguments = args
            return f
        }
    }
}
