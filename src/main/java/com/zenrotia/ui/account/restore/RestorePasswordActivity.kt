/*
 * Hosts the password-restore flow as a sequence of fragments swapped into one container. onCreate
 * shows the restore screen, and a link that carries a code skips straight to password input.
 * Fragment callbacks through OnUserActionListener move the flow to the SMS, email, account-choice
 * or password screens, updating the shared mLogin as they go. Errors and missing network appear as
 * snackbars, and success returns RESULT_OK with an isSuccess extra.
 */
package com.zenrotia.ui.account.restore

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zenrotia.ui.account.restore.email.EmailVerificationFragment
import com.zenrotia.ui.account.restore.main.RestorePasswordFragment
import com.zenrotia.ui.account.restore.multiaccount.ChooseAccountFragment
import com.zenrotia.ui.account.restore.password.PasswordInputFragment
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationUserModel
import com.zenrotia.ui.account.restore.sms.SMSVerificationPhoneFragment
import com.zenrotia.ui.account.restore.utils.Util
import com.zenrotia.utils.KeyboardUtil
import com.zenrotia.utils.setLang
import java.util.ArrayList

class RestorePasswordActivity : AppCompatActivity(), RestorePasswordView, OnUserActionListener {

    /**
     * Current login or phone used to build later screens; onCreate relies on it being non-null
     * when it asserts with !!.
     */
    private var mLogin: String? = ""

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(com.zenrotia.R.layout.activity_restore_password)
        val toolbar = findViewById<Toolbar>(com.zenrotia.R.id.toolbar)
        setSupportActionBar(toolbar)

        val bundle = intent.extras
        // getString can return null here, which would make the !! below throw.
        if (bundle != null && bundle.containsKey(ARG_PARAM_LOGIN)) {
            mLogin = bundle.getString(ARG_PARAM_LOGIN)
        }

        // The first screen is the root: it is not added to the back stack, so Back from it closes
        // the activity.
        addFragment(RestorePasswordFragment.newInstance(mLogin!!), true, true)

        // A deep link carries the verification code after its last '='
        val action = intent.dataString
        if (action != null) {
            val lastParameter = action.substring(
                    action.lastIndexOf('=') + 1, action.length)
            if (lastParameter.isNotEmpty()) {
                // -1 stands for no user id, since a code from a link has no chosen account.
                onChoosePassword(-1, lastParameter, mLogin)
            }
        }

        KeyboardUtil(this, findViewById(android.R.id.content))
    }

    override fun showRestorePasswordView() {
    }

    override fun showSMSVerificationCodeView() {
        addFragment(SMSVerificationPhoneFragment.newInstance(mLogin!!), true, false)
    }

    override fun showEmailVerificationView(login: String) {
        addFragment(EmailVerificationFragment.newInstance(login), true, false)
        mLogin = login
    }

    override fun onSuccess(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        val intent = Intent()
        intent.putExtra("isSuccess", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @SuppressLint("WrongConstant")
    private fun addFragment(fragment: Fragment, withAnimation: Boolean, parentBackStack: Boolean) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (withAnimation) fragmentTransaction.setCustomAnimations(com.zenrotia.R.anim.fade_in, com.zenrotia.R.anim.fade_out)
        fragmentTransaction.replace(com.zenrotia.tiu.R.id.container, fragment, fragment.tag)
        if (!parentBackStack)
            fragmentTransaction.addToBackStack(fragment.tag)
        // Allows committing after state is saved, at the cost that this change can be lost if the
        // activity is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun noNetwork() {
        val message = getString(com.zenrotia.R.string.no_network_connection)
        Util.showSnackBar(message, findViewById(com.zenrotia.R.id.container))
    }

    override fun showError(resId: Int) {
        val message = getString(resId)
        Util.showSnackBar(message, findViewById(com.zenrotia.R.id.container))
    }

    override fun showError(text: String) {
        Util.showSnackBar(text, findViewById(com.zenrotia.R.id.container))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home arrow acts as Back, popping the fragment stack before closing the activity.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSMSCodeVerificationSent(phone: String) {
        // Stored first because showSMSVerificationCodeView reads mLogin.
        mLogin = phone
        showSMSVerificationCodeView()
    }

    override fun onEmailVerificationSent(login: String) {
        mLogin = login
        showEmailVerificationView(login)
    }

    override fun onEmailChooseDialog() {
        showMailChooserDialog()
    }

    override fun onChooseAccount(smsTokenVerificationUserModels: ArrayList<SmsTokenVerificationUserModel>) {
        val chooseAccountFragment = ChooseAccountFragment.newInstance(smsTokenVerificationUserModels)
        addFragment(chooseAccountFragment, true, false)
    }

    override fun onChangePasswordSuccess(login: String?, password: String?) {
        // No result is set here, so the caller receives the default RESULT_CANCELED.
        finish()
    }

    override fun onChoosePassword(userId: Int, authCode: String, login: String?) {
        addFragment(PasswordInputFragment.newInstance(userId, authCode, login), true, false)
    }

    private fun showMailChooserDialog() {
        try {
            // Opens the launcher entry of an email app so the user can read the verification mail.
            val emailIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,
                    Intent.CATEGORY_APP_EMAIL)
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(emailIntent)
        } catch (ignored: Exception) {
            // Reached when no activity handles the selector, for example when no email app is
            // installed.
            showError(com.zenrotia.R.string.not_exist_email_clients)
        }
    }

    companion object {
        /**
         * Intent extra key read in onCreate for the initial login.
         */
        const val ARG_PARAM_LOGIN = "login"
    }
}
