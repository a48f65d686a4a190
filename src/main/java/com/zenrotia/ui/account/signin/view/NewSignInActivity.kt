/*
 * Runs the sign-in screen. It checks the typed login and password, sends them to the view model,
 * and handles the results that come back through the view model's flows, which are collected in
 * setObservers. The normal order is step one, then step two, then setAuth, then finishLogin, then
 * loadSettings, then onSettings. When the server asks for a verification code or a verified phone,
 * TwoStepActivity opens and its result comes back in onActivityResult. Tokens from the first
 * OAuth2 entry go into AppStatus and SecurePrefHelper, and the main screen opens only when the
 * loaded settings carry no denied manager role.
 */
package com.zenrotia.ui.account.signin.view

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.otto.Subscribe
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.db.SecurePrefHelper
import com.zenrotia.data.enums.UserRolesEnum
import com.zenrotia.data.model.auth.OAuth2RespModel
import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.databinding.ActivitySignInBinding
import com.zenrotia.ui.Router
import com.zenrotia.ui.account.register.view.RegisterActivity
import com.zenrotia.ui.account.restore.RestorePasswordActivity
import com.zenrotia.ui.account.signin.model.dto.ErrorSignIn
import com.zenrotia.ui.account.signin.model.dto.SetEmailModel
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.ui.account.verifyphone.TwoStepActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.Utils
import ua.midanor.b2b.core.extensions.getCompatColor
import com.zenrotia.utils.helpers.DialogHelper
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.helpers.ToastHelper
import com.zenrotia.utils.helpers.ValidateHelper
import com.zenrotia.utils.setInputTypeForXiaomi
import com.zenrotia.utils.setLang
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id passed to the constructor is inflated by the base class, and the viewBinding
 * delegate then binds to that view, so binding must not be read before super.onCreate.
 */
class NewSignInActivity : AppCompatActivity(R.layout.activity_sign_in) {
    private val viewModel: SignInViewModel by viewModel()
    private val binding: ActivitySignInBinding by viewBinding(ActivitySignInBinding::bind)

    private val securePrefHelper: SecurePrefHelper by inject()

    /**
     * Set to this in onCreate, so the later activity!! calls in click handlers and callbacks find
     * it non-null.
     */
    private var activity: Activity? = null
    /**
     * Filled by onStepTwoSucceeded and then read by setAuth, so it must be assigned before setAuth
     * runs.
     */
    private var oAuth2RespModel: ArrayList<OAuth2RespModel>? = null
    /**
     * Read from the launching intent once, and shown by onStart every time the screen starts
     * again.
     */
    private var isDeny = false
    private var denyMessage: String? = null

    /**
     * Returns false and moves focus to a bad field when either input fails. The password is
     * checked before the login, so if both fail, focus ends on the login. For example, password
     * "ab" with an empty login marks both fields and focuses the login.
     */
    private fun isValidate(): Boolean {
        var cancel = false
        var focusView: View? = null

        binding.teUsername.error = null
        binding.tilPassword.error = null

        // strip whitespace around the login
        try {
            // The regex removes leading whitespace and the trim removes control characters and
            // spaces at both ends. The result is written back into the field, so submitClick and
            // the later step handlers read the trimmed login.
            binding.teUsername.setText(
                binding.teUsername.text?.toString()?.replace(Regex("^\\s+"), "")?.trim { it <= ' ' }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val email = "${binding.teUsername.text}"
        val password = "${binding.etPassword.text}"
        try {
            //check password
            if (TextUtils.isEmpty(password)) {
                binding.tilPassword.error = getString(R.string.error_field_required)
                focusView = binding.etPassword
                cancel = true
            } else if (password.length < 3) {
                binding.tilPassword.error = getString(R.string.error_invalid_password)
                focusView = binding.etPassword
                cancel = true
            }

            if (TextUtils.isEmpty(email)) {
                binding.teUsername.error = getString(R.string.error_field_required)
                focusView = binding.teUsername
                cancel = true
            } else if (!validateUserName(email)) {
                binding.teUsername.error = getString(R.string.error_invalid_email)
                focusView = binding.teUsername
                cancel = true
            }
        } catch (e: Exception) {
            Log.e(TAG, "isValidate >>> " + e.message)
        }

        // Only the last field assigned to focusView gets focus, even when both fields show errors.
        if (cancel) {
            focusView?.requestFocus()
            return false
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLang()

        // The registration lets getMessage receive SetEmailModel events. onDestroy removes it.
        App.instance.bus.register(this)

        activity = this
        val intent = intent
        isDeny = intent.getBooleanExtra("isDeny", false)
        denyMessage = intent.getStringExtra("denyMessage")

        // Prefills the login saved by the last submitClick.
        binding.teUsername.setText(AppStatus.getInstance().lastInputLogin)
        binding.teUsername.setInputTypeForXiaomi()
        binding.tvGoTo.text = "${getString(R.string.want_buy_on_label)} shop.example"

        // OR-ing the flag adds the underline and keeps the paint flags already set.
        binding.tvRegister.paintFlags = binding.tvRegister.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvForgotPassword.paintFlags = binding.tvForgotPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        activity?.let {
            FirebaseAnalytics.getInstance(it)
                .logEvent("login_page", null)
        }
        binding.tvRegister.setOnClickListener {
            try {
                val intent = Intent(this, RegisterActivity::class.java)
                intent.putExtra(
                    "field",
                    binding.teUsername.text?.toString()?.replace(Regex("^\\s+"), "")?.trim { it <= ' ' }
                )
                startActivity(intent)
                activity?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("login_page_shop_registration", null)
                }
            } catch (e: Exception) {
                Log.e(TAG, "tv_register?.setOnClickListener >>> " + e.message)
            }
        }

        AppStatus.getInstance().setRunFirst(false)
        binding.teUsername.setFloatingLabelText(activity?.getString(R.string.prompt_email))
        binding.teUsername.setHint(activity?.getString(R.string.prompt_email))
        binding.teUsername.setFloatingLabel(2)

        binding.svMain.setPadding(0, 0, 0, MetricHelper.intToDp(50))

        binding.llGoTo.visibility = View.VISIBLE
        binding.llGoTo.setOnClickListener {
            // The !! relies on activity having been set a few lines above.
            Utils.goToB2C(activity!!)
            activity?.let {
                FirebaseAnalytics.getInstance(it)
                    .logEvent("login_page_want_to_buy", null)
            }
        }

        // statusBarColor exists only from API 21, and it has no effect unless
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window? = activity?.window
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = getCompatColor(R.color.black)
            }
        }

        binding.btnSubmit.setOnClickListener { submitClick() }
        binding.tvForgotPassword.setOnClickListener { forgotPasswordClick() }

        // Must run in onCreate so the results of signIn, signInStepTwo and loadSettings reach
        // their handlers.
        setObservers()
    }

    /**
     * Saves the login for the next launch. A login accepted as a phone loses every '+' and gets
     * exactly one in front, so "+380501112233" and "380501112233" both become "+380501112233".
     * Emails are sent unchanged.
     */
    private fun submitClick() {
        Utils.hideKeyBoard(activity)

        var phone: String? = null
        if (isValidate()) {
            AppStatus.getInstance().lastInputLogin = binding.teUsername.text?.toString()
            phone = binding.teUsername.text?.toString()
            if (ValidateHelper.isPhoneValid(phone)) {
                phone = "+" + phone?.replace("+", "")
            }
            viewModel.signIn(phone ?: return, binding.etPassword.text?.toString() ?: return)
        }
    }

    /**
     * Passes the current login to the restore screen under request code 888. onActivityResult only
     * reacts to TWOSTEPAUTH, so this result goes to the base class alone.
     */
    private fun forgotPasswordClick() {
        Utils.hideKeyBoard(activity)
        val intent = Intent(activity, RestorePasswordActivity::class.java)
        intent.putExtra("login", binding.teUsername.text?.toString())
        activity?.startActivityForResult(intent, 888)
        activity?.let {
            FirebaseAnalytics.getInstance(it)
                .logEvent("login_page_forgot_password", null)
        }
    }

    /**
     * The counter is above zero when at least one of the email and phone checks passes.
     */
    private fun validateUserName(user: String): Boolean {
        var valid  = 0
        if(ValidateHelper.isEmailValid(user))
            valid += 1
        if (ValidateHelper.isPhoneValid(user))
            valid += 1
        return valid > 0
    }

    /**
     * Receives SetEmailModel events from the application bus and replaces the login text with the
     * email they carry.
     */
    @Subscribe
    fun getMessage(model: SetEmailModel) {
        binding.teUsername.setText(model.email)
    }

    override fun onDestroy() {
        Log.i(TAG, "onDestroy")
        super.onDestroy()
        App.instance.bus.unregister(this)
    }

    /**
     * Because the toast is raised in onStart, a screen opened with isDeny shows the deny message
     * again each time it comes back to the foreground.
     */
    override fun onStart() {
        Log.i(TAG, "onStart")
        super.onStart()
        if (isDeny) {
            ToastHelper.Toast(activity!!, denyMessage, 9)
        }
    }

    /**
     * Normalizes the login the same way submitClick does, so both steps send the same value. When
     * a verification code is needed, the login, account phone and password go to TwoStepActivity.
     * Otherwise step two is requested at once with an empty code.
     */
    private fun onStepOneSucceeded(signInRes: SignInRes?) {
        showProgress(false)
        Log.i(TAG, "onStepOneSucceeded >>> $signInRes")

        var phone: String? = binding.teUsername.text?.toString()
        if (ValidateHelper.isPhoneValid(phone)) {
            phone = "+" + phone?.replace("+", "")
        }

        if (signInRes != null && signInRes.isShowVerificationCodePopup) {
            val intent = Intent(this, TwoStepActivity::class.java)
            intent.putExtra("IS_PHONE_REQUIRED", false)
            intent.putExtra("EMAIL_KEY", phone)
            intent.putExtra("ACCOUNT_PHONE_KEY", signInRes.phone)
            intent.putExtra("PASSWORD_KEY", binding.etPassword.text?.toString())
            startActivityForResult(intent, TWOSTEPAUTH)
            // Keeps the account phone in AppStatus alongside the one passed in the intent.
            AppStatus.getInstance().accountPhone = signInRes.phone
        } else {
            viewModel.signInStepTwo(
                phone ?: return,
                binding.etPassword.text?.toString() ?: return, ""
            )
        }
    }

    /**
     * When the server wants a verified phone, the tokens are stored without finishing, through
     * setAuth(false), and TwoStepActivity opens with the phone required. Otherwise a non-null
     * result list goes to setAuth(true), which leads on to loading settings. A null response or a
     * null result only hides the progress.
     */
    private fun onStepTwoSucceeded(signInRes: SignInRes?) {
        showProgress(false)
        Log.i(TAG, "onStepTwoSucceeded >>> $signInRes")

        var phone: String? = binding.teUsername.text?.toString()
        if (ValidateHelper.isPhoneValid(phone)) {
            phone = "+" + phone?.replace("+", "")
        }

        if (signInRes != null && signInRes.isShowVerifiedPhonePopup) {
            oAuth2RespModel = signInRes.result
            setAuth(false)

            val intent = Intent(this, TwoStepActivity::class.java)
            intent.putExtra("IS_PHONE_REQUIRED", true)
            intent.putExtra("EMAIL_KEY", phone)
            intent.putExtra("PASSWORD_KEY", binding.etPassword.text?.toString())
            startActivityForResult(intent, TWOSTEPAUTH)
        } else if (signInRes != null && signInRes.result != null) {
            oAuth2RespModel = signInRes.result
            setAuth(true)
        }
    }

    /**
     * Only the first OAuth2 entry decides the outcome, but the whole list is stored as companies.
     * If the entry has neither a token with a company id nor an error, nothing further happens.
     */
    private fun setAuth(responseReady: Boolean) {
        if (oAuth2RespModel != null) {
            if (oAuth2RespModel!!.size > 0) {
                val model = oAuth2RespModel!![0]
                if (model.accessToken != null && model.company_id != null) {
                    AppStatus.getInstance().companies = oAuth2RespModel
                    AppStatus.getInstance().companyId = model.company_id
                    AppStatus.getInstance().companyName = model.company_name
                    AppStatus.getInstance().token = model.accessToken
                    securePrefHelper.token = model.accessToken

                    if (responseReady) finishLogin()
                } else if (model.error != null) {
                    showProgress(false)
                    // This error code gets its own dialog text. Any other error shows the server's
                    // explanation as a toast.
                    if ("user_without_company" == model.error) {
                        Utils.ShowDialogSignIn(getString(R.string.user_without_company_label), activity)
                    } else {
                        ToastHelper.Toast(activity!!, model.explanation, 9)
                    }
                }
            }
        }
    }

    /**
     * The explanation is preferred over the reason. If both are null, or the argument is null,
     * only the progress is hidden.
     */
    private fun onSignInFailed(errorSignIn: ErrorSignIn?) {
        Log.i(TAG, "onSignInFailed")
        showProgress(false)
        if (errorSignIn != null) {
            try {
                if (errorSignIn.explanation != null) {
                    DialogHelper.ShowErrorDialog(errorSignIn.explanation, activity)
                } else if (errorSignIn.reason != null) {
                    DialogHelper.ShowErrorDialog(errorSignIn.reason, activity)
                }
            } catch (e: Exception) {
                Log.e(TAG, "onSignInFailed >>> " + e.message)
            }
        }
    }

    /**
     * Settings and roles are stored first, and can_sudo_su is never added. The denied-role check
     * then runs through Utils.isUserRoleContains. A matching role wipes the company and token data
     * from AppStatus and secure storage, so the login is undone. Otherwise a login event is
     * logged, the main screen opens and this activity finishes. Null settings show a retry-later
     * error.
     */
    private fun onSettings(settingsModel: SettingsModel?) {
        if (settingsModel != null) {
            FirebaseAnalytics.getInstance(App.appContext).setUserId("${settingsModel.company_id}")
            AppStatus.getInstance().settingsModel = settingsModel
            if (settingsModel.user_roles != null) {
                for (role in settingsModel.user_roles!!) {
                    if (role != UserRolesEnum.can_sudo_su.toString()) AppStatus.getInstance()
                        .setUserRole(role)
                }
            }

            val deniedRoles = arrayListOf(
                UserRolesEnum.content_manager.toString(),
                UserRolesEnum.seo_manager.toString()
            )
            if (Utils.isUserRoleContains(deniedRoles)) {
                AppStatus.getInstance().companies = null
                AppStatus.getInstance().companyId = null
                AppStatus.getInstance().companyName = null
                AppStatus.getInstance().token = null
                securePrefHelper.token = null
                Snackbar.make(binding.rlRoot, getString(R.string.access_deny_manager), Snackbar.LENGTH_SHORT).show()
                showProgress(false)
            } else {
                try {
                    val bundle = FirebaseHelper(null).firebaseBundle()
                    activity?.let {
                        FirebaseAnalytics.getInstance(it).logEvent("login", bundle)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }

                Router.openMain(activity, null)
                overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
                finish()
            }
        } else {
            DialogHelper.ShowErrorDialog(getString(R.string.error_auth_try_later), activity)
        }
    }

    /**
     * While in progress, both inputs and the button are disabled and the button label is cleared
     * so that viewProgress shows in its place. Hiding the progress restores the sign-in label.
     */
    private fun showProgress(show: Boolean) {
        binding.teUsername.isEnabled = !show
        binding.etPassword.isEnabled = !show
        binding.btnSubmit.isEnabled = !show

        binding.viewProgress.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            binding.btnSubmit.text = ""
        } else {
            binding.btnSubmit.setText(R.string.action_sign_in_register)
        }
    }

    /**
     * Starts the settings load, whose result comes back through fSettings into onSettings.
     */
    private fun finishLogin() {
        try {
            Log.d("zenrotia", "$TAG> finishLogin")
            viewModel.loadSettings()
        } catch (e: Exception) {
            Log.e(TAG, "finishLogin >>> " + e.message)
        }
    }

    /**
     * A successful two-step result that carries a SignInRes goes through onStepTwoSucceeded again,
     * which stores the returned tokens. Without one, the settings load starts directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == TWOSTEPAUTH) {
            if (data?.getParcelableExtra<SignInRes>("signInRes") != null) {
                onStepTwoSucceeded(data.getParcelableExtra<SignInRes>("signInRes"))
            } else {
                finishLogin()
            }
        }
    }

    /**
     * flowWithLifecycle collects only while STARTED and restarts upstream collection on each new
     * start. A state flow replays its current value on every restart, so for fSettings the
     * distinctUntilChanged placed after flowWithLifecycle stops the same settings from triggering
     * onSettings twice. The drop(1) there skips only the very first value.
     */
    private fun setObservers() = with(viewModel) {
        fFirstStepOnSucceeded
            .onEach(::onStepOneSucceeded)
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
        fSecondStepOnSucceeded
            .onEach(::onStepTwoSucceeded)
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
        fError
            .onEach(::onSignInFailed)
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
        // The state flow starts out empty; only settings loaded after sign-in are handled.
        fSettings
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
            .drop(1)
            .onEach(::onSettings)
            .launchIn(lifecycleScope)
        // Lets the view model switch the progress state shown by showProgress.
        fProgress
            .onEach(::showProgress)
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
    }

    companion object {
        private const val TAG = "NewSignInActivity"
        /**
         * The request code used by both TwoStepActivity launches and checked in onActivityResult.
         */
        private const val TWOSTEPAUTH = 11111
    }
}
