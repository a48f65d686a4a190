/*
 * Hosts the invoice payment flow as a stack of fragments in one container, starting with
 * SelectPayFragment. onCreate registers the activity on the Otto bus, unregistered again in
 * onDestroy, then init passes four intent extras to the first fragment and logs an analytics
 * event. createAndAddFragment either pushes a fragment onto the back stack or clears the stack and
 * replaces the container. ActionModel events posted on the bus are stored by getMessage. Once a
 * stored event reports success, back closes the screen; otherwise back pops fragments and sets the
 * toolbar title from the remaining stack depth.
 */
package com.zenrotia.ui.payments.payinvoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.otto.Subscribe
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.ui.payWay.models.ActionModel
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.ui.payments.payinvoice.payflow.SelectPayFragment
import com.zenrotia.utils.Utils
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import kotlinx.android.synthetic.main.activity_pay_invoice.*

class PayInvoiceActivity : AppCompatActivity(), PayInvoiceView {

    companion object {
        const val TAG = "PayInvoiceActivity"
    }

    // Set only by getMessage; null until a bus event arrives.
    private var actionModel: ActionModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_pay_invoice)

        //register otto
        App.instance.bus.register(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.elevation = 0f
        toolbar_title.setOnClickListener {
            onBackPressed()
        }
        toolbar_back.setOnClickListener {
            onBackPressed()
        }

        init(intent)
    }

    private fun init(intent: Intent) {
        // Extras are copied under the same keys for SelectPayFragment; a missing extra gives null
        // or false.
        val invoiceModel = intent.getParcelableExtra<InvoiceModel>("invoiceModel")
        val invoiceId = intent.getStringExtra("invoice_id")
        val otherCaseOfPay = intent.getBooleanExtra("otherCaseOfPay", false)
        val detailsOfPay = intent.getBooleanExtra("detailsOfPay", false)

        val bundle = Bundle()
        bundle.putParcelable("invoiceModel", invoiceModel)
        bundle.putString("invoice_id", invoiceId)
        bundle.putBoolean("otherCaseOfPay", otherCaseOfPay)
        bundle.putBoolean("detailsOfPay", detailsOfPay)

        // Added with back stack, so depth 1 means only the selection screen is shown, which
        // onBackPressed relies on.
        createAndAddFragment("SelectPayFragment", SelectPayFragment::class.java, bundle, true)

        try {
            val firebaseHasp = FirebaseHelper(null)
            val bundle = firebaseHasp.firebaseBundle()
            // With no invoiceModel passed, toString on the null value makes item_id the text
            // "null".
            bundle.putString("item_id", invoiceModel?.invoice_id.toString())
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            mFirebaseAnalytics.logEvent("payment_details", bundle)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
        }
    }

    override fun onDestroy() {
        //unregister otto
        App.instance.bus.unregister(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                val fragment = supportFragmentManager.findFragmentById(com.zenrotia.tiu.R.id.fragment_container)
                fragment?.onActivityResult(requestCode, resultCode, data)

            } catch (e: Exception) {
                Log.e(TAG, "onActivityResult >>> " + e.message)
            }
        }
    }

    fun createAndAddFragment(tag: String, cls: Class<out Fragment>, b: Bundle?, addToBackStack: Boolean) {
        try {
            // If a fragment with this tag already exists, nothing happens, so repeated calls with
            // one tag don't stack duplicates.
            var fragment: Any? = supportFragmentManager.findFragmentByTag(tag)
            if (fragment == null) {
                // Created through the class's no-argument constructor; failures of this reflection
                // are the only exceptions caught below.
                fragment = cls.newInstance() as Fragment
                if (b != null) {
                    (fragment as Fragment).arguments = b
                }
                val transaction = supportFragmentManager.beginTransaction()
                // Without back stack, every entry is popped first (a depth of 3 pops three times),
                // then the container is replaced, making the new fragment the root.
                if (!addToBackStack) {
                    val stackCount = supportFragmentManager.backStackEntryCount
                    if (stackCount > 0) {
                        for (i in stackCount downTo 1) {
                            supportFragmentManager.popBackStackImmediate()
                        }
                    }
                    transaction.setCustomAnimations(R.anim.anim_slide_in_left, 0, 0, R.anim.anim_slide_out_right)
                    transaction.replace(com.zenrotia.tiu.R.id.fragment_container, fragment)
                } else {
                    transaction.setCustomAnimations(R.anim.anim_slide_in_left, 0, 0, R.anim.anim_slide_out_right)
                    transaction.add(com.zenrotia.tiu.R.id.fragment_container, (fragment as Fragment?)!!)
                    // The entry is named by the tag, pushing the new fragment above the current
                    // one.
                    transaction.addToBackStack(tag)
                }
                // Allows committing after state is saved instead of throwing; such a transaction
                // can be lost if the state is restored.
                transaction.commitAllowingStateLoss()
            }
        } catch (e: InstantiationException) {
            Log.e(TAG, "createAndAddFragment >>> " + e.message)
        } catch (e: IllegalAccessException) {
            Log.e(TAG, "createAndAddFragment >>> " + e.message)
        }

    }

    override fun onBackPressed() {
        try {
            Utils.hideKeyBoard(this)
            // After a successful payment event, back finishes the activity through a posted call
            // instead of popping fragments.
            if (actionModel != null && actionModel!!.isSuccess) {
                try {
                    Handler(Looper.getMainLooper()).post { this@PayInvoiceActivity.finish() }

                } catch (e: Exception) {
                    Log.e(TAG, "onClickBackButtonAndroid >>> " + e.message)
                }
                return

            } else if (supportFragmentManager.backStackEntryCount > 1) {
                // Depth 4 pops twice and depths 2 and 3 pop once, so back from the fourth screen
                // lands on the second: 4 to 2, 3 to 2.
                if (supportFragmentManager.backStackEntryCount == 4) {
                    supportFragmentManager.popBackStackImmediate()
                    supportFragmentManager.popBackStackImmediate()
                } else {
                    supportFragmentManager.popBackStackImmediate()
                }
            } else {
                // At depth 0 or 1 the screen closes with a slide-out animation.
                this.finish()
                this.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right)
                super.onBackPressed()
            }
            // The title follows the depth after popping: 1 is paining_bill_title, 2
            // create_bill_title, 3 pay_bill_title; other depths keep the current title.
            when (supportFragmentManager.backStackEntryCount) {
                1 -> toolbar_title.setText(App.appContext.getString(R.string.paining_bill_title))
                2 -> toolbar_title.setText(App.appContext.getString(R.string.create_bill_title))
                3 -> toolbar_title.setText(App.appContext.getString(R.string.pay_bill_title))
            }

        } catch (e: Exception) {
            Log.e(TAG, "onBackPressed >>> " + e.message)
        }

    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The keyboard is hidden before going back, and the item then goes on to the
            // superclass.
            Utils.hideKeyBoard(this)
            onBackPressed()
        }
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

    @Subscribe
    fun getMessage(actionModel: ActionModel?) {
        if (actionModel == null) {
            return
        }
        this.actionModel = actionModel
    }
}
