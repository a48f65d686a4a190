/*
 * Runs the two-step phone verification flow. It reads an email, a password, a phone number and a
 * phone-required flag from the launching intent, then shows either the phone-entry fragment or the
 * SMS-code fragment in one container. The VerificationViewCallback methods return a verified phone
 * or a sign-in response to the caller as an OK result and close the activity. Activity results
 * that arrive here are passed on to whichever fragment is in the container at that moment.
 */
package com.zenrotia.ui.account.verifyphone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.ui.account.verifyphone.input.AccountPhoneFragment
import com.zenrotia.ui.account.verifyphone.verify.AccountInputSmsTokenFragment
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.KeyboardUtil

/** Use only with result TWO_STEP_AUTH_ACTIVITY and in onActivityResult use getParcelable*/
class TwoStepActivity : AppCompatActivity(), TwoStepView, VerificationViewCallback {

    /**
     * TWO_STEP_AUTH_ACTIVITY is the request code named in the class comment; the other constants
     * are the intent extra keys that init reads.
     */
    companion object {
        const val TWO_STEP_AUTH_ACTIVITY = 1112
        const val IS_PHONE_REQUIRED = "IS_PHONE_REQUIRED"
        const val EMAIL_KEY = "EMAIL_KEY"
        const val PASSWORD_KEY = "PASSWORD_KEY"
        const val ACCOUNT_PHONE_KEY = "ACCOUNT_PHONE_KEY"
        const val TAG = "TwoStepActivity"
    }


    /**
     * These defaults hold only until init overwrites them from the launching intent; a missing
     * string extra becomes an empty string.
     */
    private var isPhoneRequired : Boolean = true
    private var email                   = ""
    private var password                = ""
    private var accountPhone            = ""


    // VerificationViewCallback start
    override fun phoneWasVerified(phone: String) {
        val intent = Intent()
            .apply {
                // The caller reads the verified number back under the extra "phone"; the analytics
                // call after finish still runs, because finish returns normally.
                putExtra("phone", phone)
            }
        setResult(Activity.RESULT_OK, intent)
        finish()
        FirebaseAnalytics.getInstance(this).logEvent("login_page_2fa", null)
    }

    override fun phoneWasVerified(signInRes: SignInRes) {
        val intent = Intent()
            .apply {
                // The cast makes putExtra pick its Parcelable overload, so the caller must use
                // getParcelable; SignInRes must be Parcelable or this line throws
                // ClassCastException.
                putExtra("signInRes", signInRes as Parcelable)
            }
        setResult(Activity.RESULT_OK, intent)
        finish()
        FirebaseAnalytics.getInstance(this).logEvent("login_page_2fa", null)
    }
    // VerificationViewCallback end

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLang()
        setContentView(R.layout.activity_account_phone)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The built-in up arrow is hidden; the custom title and back image both lead to
        // onBackPressed instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        findViewById<TextView>(R.id.toolbar_title).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            onBackPressed()
        }

        // Resize mode lets the content area shrink when the soft keyboard opens, so input fields
        // stay in view.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val rootView = this.findViewById<View>(android.R.id.content)
        KeyboardUtil(this, rootView)

        init(intent)
    }

    private fun init(intent: Intent) {
        // A missing flag counts as true, so by default the flow starts at phone entry.
        isPhoneRequired = intent.getBooleanExtra(IS_PHONE_REQUIRED, true)
        email           = intent.getStringExtra(EMAIL_KEY) ?: ""
        password        = intent.getStringExtra(PASSWORD_KEY) ?: ""
        accountPhone    = intent.getStringExtra(ACCOUNT_PHONE_KEY) ?: ""

        val bundle = Bundle()
        // With the flag false, the known accountPhone is also passed, and the flow skips straight
        // to SMS code entry; for example, IS_PHONE_REQUIRED=false with ACCOUNT_PHONE_KEY set opens
        // AccountInputSmsTokenFragment.
        if (isPhoneRequired) {
            bundle.apply {
                putString("email_key", email)
                putString("password_key", password)
            }
            // The class's simple name is the tag, so a fragment already restored under that tag is
            // not added a second time.
            createAndAddFragment(AccountPhoneFragment::class.java.simpleName, AccountPhoneFragment::class.java , bundle, false)
        } else {
            bundle.apply {
                putString("email_key", email)
                putString("password_key", password)
                putString("account_phone_key", accountPhone)
            }
            createAndAddFragment(AccountInputSmsTokenFragment::class.java.simpleName, AccountInputSmsTokenFragment::class.java , bundle, false)
        }
    }

    /**
     * Adds a new instance of cls under tag unless a fragment with that tag already exists; a
     * non-null bundle becomes the fragment's arguments.
     */
    fun  createAndAddFragment(tag: String
                              , cls: Class<out Fragment>
                              , b: Bundle?
                              , addToBackStack: Boolean) {

        try {
            if (supportFragmentManager.findFragmentByTag(tag) == null) {

                // newInstance needs a public no-argument constructor; if it fails, the catches
                // below log the error and no fragment is shown.
                val fragment = cls.newInstance()
                if (b != null) fragment.arguments = b

                val transaction = supportFragmentManager.beginTransaction()

                if (!addToBackStack) {
                    // in case when we are not adding to the stack

                    // clear whole back stack
                    val fm = supportFragmentManager
                    val size = fm.backStackEntryCount
                    if (size > 0) {
                        // Each pop is synchronous, so with a size of 3 the loop pops three times
                        // and the stack is empty before the replace below.
                        for (i in 0 until size) fm.popBackStackImmediate()
                    }


                    transaction.setCustomAnimations(R.anim.anim_slide_in_left, 0, 0
                    , R.anim.anim_slide_out_right)

                    // replace removes whatever the container holds, so the new fragment becomes
                    // the only one shown.
                    transaction.replace(com.zenrotia.tiu.R.id.fragment_container, fragment, tag)
                } else {
                    transaction.setCustomAnimations(R.anim.anim_slide_in_left, 0, 0
                            , R.anim.anim_slide_out_right)

                    // add keeps the current fragment underneath, and the back-stack entry lets
                    // back navigation remove the new one.
                    transaction.add(com.zenrotia.tiu.R.id.fragment_container, fragment, tag)
                    transaction.addToBackStack(tag)
                }

                // This commits even after state has been saved, at the cost that the change may be
                // lost if the activity is later restored.
                transaction.commitAllowingStateLoss()
            }
        } catch (ex: InstantiationException) {
            Log.e(TAG, "createAndAddFragment >>> " + ex.message)
        } catch (ex: IllegalAccessException) {
            Log.e(TAG, "createAndAddFragment >>> " + ex.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only OK results that carry data are forwarded, and only to the fragment now in the
        // container; any other result stops here.
        if(resultCode == Activity.RESULT_OK && null != data) try {
            val currentFragment = supportFragmentManager.findFragmentById(com.zenrotia.tiu.R.id.fragment_container)
            currentFragment?.onActivityResult(requestCode, resultCode, data)
        } catch (ex: Exception) {
            Log.e(TAG, "onActivityResult >>> $ex")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The return value always comes from super, even after the home item has triggered back
        // navigation.
        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun showProgress() {
        findViewById<ProgressBar>(R.id.progressBar).visible()
    }

    override fun hideProgress() {
        findViewById<ProgressBar>(R.id.progressBar).gone()
    }

}
