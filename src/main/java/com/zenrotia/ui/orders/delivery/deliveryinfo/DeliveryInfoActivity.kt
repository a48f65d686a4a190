/*
 * Hosts the screen that shows delivery details for one order. It reads the order and delivery
 * option models from the launching intent and copies the declaration id, signature and
 * free-delivery flag from the order. It then shows DeliveryInfoFragment in the container, passing
 * those values as fragment arguments. setInputTTN hands off to DynamicDeliveryActivity and closes
 * this screen. Back handling pops the fragment back stack when it holds more than one entry and
 * otherwise finishes with a slide animation. Results from other activities go to the fragment in
 * the container only when they are OK and carry data.
 */
package com.zenrotia.ui.orders.delivery.deliveryinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.ui.orders.delivery.dynamic.DynamicDeliveryActivity
import com.zenrotia.utils.KeyboardUtil
import com.zenrotia.utils.Utils
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast

class DeliveryInfoActivity : AppCompatActivity(), DeliveryInfoView {

    companion object {
        const val TAG = "DeliveryInfoActivity"
        const val REQUEST_ID = 4000
    }

    var orderInfoModel: OrderInfoModel? = null
    var deliveryOptionModel: DeliveryOptionModel? = null
    /**
     * Read from the intent in init with a default of true when the extra is absent.
     */
    var isCanAddOrInputENNP: Boolean? = true
    var declaration_id:String? = ""
    var delivery_service_signature:String? = ""
    /**
     * Nullable because it is copied from the order model, but init replaces null with false.
     */
    var has_order_prom_pay_promo_free_delivery:Boolean? = false

    //<editor-fold desc="LIFECYCLE">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setLang runs before setContentView, so anything it changes is already in place when the
        // layout is inflated.
        setLang()
        setContentView(R.layout.activity_delivery_info)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.elevation = 0.0f

        // The toolbar title and the back icon both go through the same onBackPressed logic as the
        // system back button.
        findViewById<TextView>(R.id.toolbar_title).setOnClickListener{ onBackPressed() }

        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener{ onBackPressed() }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        KeyboardUtil(this, findViewById(android.R.id.content))

        init(intent)
    }

    //</editor-fold>

    //<editor-fold desc="INIT">

    private fun init(intent: Intent) {
        // Either model stays null if its extra is missing, and setInputTTN dereferences both with
        // !!, so it needs both to be present.
        deliveryOptionModel = intent.getParcelableExtra("deliveryOptionModel")
        orderInfoModel = intent.getParcelableExtra("orderInfoModel")
        isCanAddOrInputENNP = intent.getBooleanExtra("isCanAddOrInputENNP",true)

        // Without an order model, declaration_id and delivery_service_signature keep their ""
        // defaults.
        if(orderInfoModel!=null){
            declaration_id = orderInfoModel?.declaration_id
            delivery_service_signature = orderInfoModel?.delivery_service_signature
            has_order_prom_pay_promo_free_delivery = orderInfoModel?.has_order_prom_pay_promo_free_delivery
        }

        if(has_order_prom_pay_promo_free_delivery == null){
            has_order_prom_pay_promo_free_delivery = false
        }

        setShowTTN()
    }

    private fun setShowTTN() {
        val bundle = Bundle()
        bundle.putString("declaration_id", declaration_id)
        bundle.putString("delivery_service_signature", delivery_service_signature)
        bundle.putString("source", "prom_ua")
        // With no order model this stores the text "null", because toString on a null receiver in
        // Kotlin returns that string.
        bundle.putString("order_id", orderInfoModel?.order_id.toString())
        bundle.putParcelable("delivery_info", orderInfoModel?.delivery_info)

        // The flag key is written only when an order exists; a fragment reading it with getBoolean
        // then gets false as the default.
        if (orderInfoModel != null) {
            bundle.putBoolean("hasOrderPromPayPromoFreeDelivery", orderInfoModel!!.has_order_prom_pay_promo_free_delivery)
        }

        // addToBackStack is false, so any back stack is cleared and the fragment replaces the
        // container's contents; the fixed tag means a second call does nothing while that fragment
        // exists.
        createAndAddFragment(DeliveryInfoFragment::class.java.simpleName, DeliveryInfoFragment::class.java,bundle,false)
    }

    /**
     * Uses the option's own id when it is positive and otherwise the order's delivery_option_id;
     * for example an option id of 0 with an order option of 7 starts the next screen with 7.
     */
    fun setInputTTN(isEditEN: Boolean? = false) {
        val delivery_option_id:Int = if(deliveryOptionModel!!.id > 0) deliveryOptionModel!!.id.toInt() else orderInfoModel!!.delivery_option_id.toInt()
        DynamicDeliveryActivity.start(this, orderInfoModel?.order_id!!.toInt(), delivery_option_id, orderInfoModel, deliveryOptionModel, isEditEN)
        // Finishing keeps this screen from staying under DynamicDeliveryActivity.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are dropped; exceptions thrown by the
        // fragment's handler are only logged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                supportFragmentManager.findFragmentById(com.zenrotia.tiu.R.id.fragment_container)?.onActivityResult(requestCode,resultCode,data)
            }catch (exc:Exception){
                Log.e(TAG, "onActivityResult >>> $exc")
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="FRAGMENTS">

    fun createAndAddFragment(tag: String, cls: Class<out Fragment>, b: Bundle?, addToBackStack: Boolean) {
        // Adds a fragment only when no fragment with the same tag exists, so repeated calls do not
        // stack duplicates, and the old arguments are kept. newInstance needs a public no-argument
        // constructor; if it fails, the exception is logged and nothing is shown.
        try {
            val backStackEntryCount: Int
            var i = 0
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                val fragment: Fragment = cls.newInstance()
                if (b != null) {
                    fragment.arguments = b
                }
                val transaction: FragmentTransaction
                transaction = supportFragmentManager.beginTransaction()
                if (!addToBackStack) {
                    // clear the whole back stack before replacing the fragment
                    backStackEntryCount = supportFragmentManager.backStackEntryCount
                    // The count is captured before popping because each pop lowers it; with 3
                    // entries the loop pops exactly 3 times.
                    if (backStackEntryCount > 0) {
                        do {
                            i++
                            supportFragmentManager.popBackStackImmediate()
                        } while (i < backStackEntryCount)
                    }

                    // The arguments are enter, exit, popEnter and popExit, so only the enter and
                    // pop-exit transitions animate.
                    transaction.setCustomAnimations(R.anim.anim_slide_in_left, 0, 0, R.anim.anim_slide_out_right)
                    transaction.replace(com.zenrotia.tiu.R.id.fragment_container, fragment)
                } else {

                    transaction.setCustomAnimations(R.anim.anim_slide_in_left, 0, 0, R.anim.anim_slide_out_right);
                    transaction.add(com.zenrotia.tiu.R.id.fragment_container, fragment)
                    transaction.addToBackStack(tag)
                }
                // The commit runs synchronously and is allowed after state is saved, so the
                // fragment is in place when this method returns.
                transaction.commitNowAllowingStateLoss()
            }
        } catch (e: InstantiationException) {
            Log.e(TAG, "createAndAddFragment >>> " + e.message)
        } catch (e: IllegalAccessException) {
            Log.e(TAG, "createAndAddFragment >>> " + e.message)
        }
    }

    //</editor-fold>

    //<editor-fold desc="LIFECYCLE">

     override fun onBackPressed() {
        try {
            Utils.hideKeyBoard(this)
            // Fragments added by setShowTTN are not on the back stack, so with only that fragment
            // the count is 0 and the screen finishes.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStackImmediate()
            } else {
                finish();
                // Called right after finish, so the slide animation is used when this activity
                // closes.
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right)
                super.onBackPressed()
            }
        } catch (e: Exception) {
            Log.e(TAG, "onBackPressed >>> " + e.message)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.hideKeyBoard(this)
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    //</editor-fold>

    //<editor-fold desc="DELIVERY INFO VIEW">

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    /**
     * There is no progress indicator at the activity level, so this call and showProgress do
     * nothing.
     */
    override fun hideProgress() {

    }

    override fun showProgress() {

    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    //</editor-fold>
}
