/*
 * Shows the order list in a screen with a black status bar. onCreate sets the language, inflates
 * the layout, colours the status bar on Lollipop and newer, and then puts an OrderListFragment
 * into section_container_layout. An OK result that carries data is passed on to the fragment found
 * under the container id, if there is one. openOrderActivity from ActivityCallback does nothing
 * here.
 */
package com.zenrotia.ui.orders.list

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.utils.setLang

class SearchOrdersActivity : AppCompatActivity(), ActivityCallback {
    companion object {
        private const val TAG = "TAG"

        private const val ORDER_LIST_TAG = "ORDER_LIST_TAG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_search_orders)

        // The window must draw the system bar background itself, or the statusBarColor set below
        // has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        }

        navigateToOrdersSection()
    }

    /**
     * Method for navigate to orders section.
     */
    private fun navigateToOrdersSection() {
        val orders = OrderListFragment.newInstance(true, null, "")
        addSectionFragment(orders, ORDER_LIST_TAG)
    }

    override fun openOrderActivity(order_id: Int) {
    }

    /**
     * Method for add fragment
     * @param sectionContainerFragment Fragment
     * @param tag String
     */
    private fun addSectionFragment(sectionContainerFragment: Fragment, tag: String) {
        try {
            val fragmentManager = supportFragmentManager
            val ft = fragmentManager.beginTransaction()
            // replace, not add, so calling this again swaps the fragment instead of stacking a
            // second one under the same tag.
            ft.replace(R.id.section_container_layout, sectionContainerFragment, tag)
            // The transaction runs at once, and it may run after state is saved without throwing.
            // Any exception is only logged, which leaves the container empty.
            ft.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            Log.e(TAG, "addSectionFragment >>> " + e.message)
        }
    }

    /**
     * Forwards successful results to the container fragment.
     *
     * @param requestCode
     * @param resultCode can be OK and CANCEL.
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without an Intent are dropped here and never reach the
        // fragment.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                val orderFragment = supportFragmentManager.findFragmentById(com.zenrotia.tiu.R.id.container)
                orderFragment?.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                Log.e(TAG, "onActivityResult >>> $e")
            }

        }
    }
}
