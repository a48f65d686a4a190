/*
 * Shows the user's invoices in two swipeable tabs, unpaid and paid, each an InvoiceListFragment
 * given the same optional invoice id from the launching intent. onCreate sets the language, layout
 * and toolbar, reads the id, then init builds the pager through setupViewPager, links the tab
 * strip to it and logs analytics events. A tab's selection logs an event naming that tab, and one
 * unpaid-page event is logged by hand at startup. Successful results from started activities are
 * passed to the fragment the manager finds under the pager id. The view callbacks show a
 * no-network snackbar or a toast, and the progress callbacks do nothing.
 */
package com.zenrotia.ui.payments.invoice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import kotlinx.android.synthetic.main.activity_invoices.*

class InvoicesActivity : AppCompatActivity(), InvoicesView {

    companion object {

        const val TAG = "InvoicesActivity"

        private const val EXTRA_INVOICE_ID = "invoice_id"

        /**
         * Callers should start the screen through this; a null invoiceId is stored as a null
         * extra, so onCreate reads null and both tabs get a null id.
         */
        fun newIntent(context: Context, invoiceId: String?) =
                Intent(context, InvoicesActivity::class.java).apply {
                    putExtra(EXTRA_INVOICE_ID, invoiceId)
                }
    }

    // Must be read from the intent before init runs, because setupViewPager passes it to both tab
    // fragments.
    var invoiceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_invoices)

        setSupportActionBar(toolbar)
        // The up arrow is hidden; the toolbar_title and toolbar_back views handle going back
        // instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.elevation = 0f
        toolbar_title.setOnClickListener {
            onBackPressed()
        }
        toolbar_back.setOnClickListener {
            onBackPressed()
        }

        invoiceId = intent.getStringExtra(EXTRA_INVOICE_ID)
        init(intent)
    }

    private fun init(intent: Intent) {
        val viewPager = findViewById<View>(R.id.viewpager) as ViewPager

        setupViewPager(viewPager)

        // Tab titles come from Adapter.getPageTitle, so the order of the addFragment calls sets
        // the tab order.
        result_tabs.setupWithViewPager(viewpager)
        result_tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                try {
                    val firebaseHasp = FirebaseHelper(null)
                    val bundle = firebaseHasp.firebaseBundle()
                    // Positions follow the adapter order: 0 is the unpaid list and 1 the paid
                    // list; any other position logs nothing.
                    if (tab.position == 0) {
                        FirebaseAnalytics.getInstance(this@InvoicesActivity).logEvent("payment_page_bills_unpaid", bundle)
                    } else if (tab.position == 1) {
                        FirebaseAnalytics.getInstance(this@InvoicesActivity).logEvent("payment_page_bills_paid", bundle)
                    }
                } catch (e: Exception) {
                    // Analytics errors are only logged so they don't break tab switching.
                    Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // The first tab is already selected when the listener is attached, so its event is logged
        // here once for the initial page.
        try {
            val firebaseHasp = FirebaseHelper(null)
            val mFirebaseAnalytics: FirebaseAnalytics?
            val bundle = firebaseHasp.firebaseBundle()
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            mFirebaseAnalytics.logEvent("payment_page_bills_unpaid", bundle)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = Adapter(supportFragmentManager)
        // Both pages get the same invoiceId; the flag is false for the not-paid tab and true for
        // the paid tab.
        adapter.addFragment(InvoiceListFragment.newInstance(false, invoiceId), getString(R.string.not_pay_bills_label))
        adapter.addFragment(InvoiceListFragment.newInstance(true, invoiceId), getString(R.string.pay_bills_label))
        viewPager.adapter = adapter
    }

    // Keeps fragments and titles in two parallel lists indexed by page position; addFragment
    // appends to both, so the indices stay aligned.
    class Adapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList = java.util.ArrayList<Fragment>()
        private val mFragmentTitleList = java.util.ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK results that carry data are forwarded; the target fragment may be null,
        // and any exception is just logged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                val fragment = supportFragmentManager.findFragmentById(com.zenrotia.tiu.R.id.viewpager)
                fragment?.onActivityResult(requestCode, resultCode, data)

            } catch (e: Exception) {
                Log.e(TAG, "onActivityResult >>> " + e)
            }
        }
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After going back, the item still goes to the superclass, whose result is returned.
        if (item.itemId == android.R.id.home) {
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

    private fun makeToast(message: String) {
        try {
            // Shows the message in a long snackbar on the root view; a failure is logged, not
            // thrown.
            Snackbar.make(findViewById<LinearLayout>(R.id.root), message, Snackbar.LENGTH_LONG).show()
        } catch (e: Exception) {
            Log.e(TAG, "makeToast >>> " + e.message)
        }
    }
}
