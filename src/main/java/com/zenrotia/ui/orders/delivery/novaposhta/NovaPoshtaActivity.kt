/*
 * Hosts one fragment container for a waybill screen. onCreate reads the delivery option and order
 * info from the launching intent. If the order already has both a declaration id and a service
 * signature, it shows ShowTTNFragment; otherwise it shows InputCreateTTNFragment. Both fragments
 * receive their data through argument bundles built from fields that init fills, so init must run
 * before setShowTTN or setInputTTN. Fragments are placed through createAndAddFragment, and back
 * navigation either pops the stack or finishes the activity. Network and error callbacks from
 * NovaPoshtaView become a snackbar or a toast.
 */
package com.zenrotia.ui.orders.delivery.novaposhta

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.databinding.ActivityNovaPoshtaBinding
import com.zenrotia.tiu.R
import com.zenrotia.ui.orders.delivery.novaposhta.input.InputCreateTTNFragment
import com.zenrotia.ui.orders.delivery.novaposhta.show.ShowTTNFragment
import com.zenrotia.utils.KeyboardUtil
import com.zenrotia.utils.Utils
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast

class NovaPoshtaActivity : AppCompatActivity(), NovaPoshtaView {

    companion object {
        const val REQUEST_ID = 4000
        const val TAG = "NovaPoshtaActivity"
    }

    private lateinit var binding: ActivityNovaPoshtaBinding

    var deliveryOptionModel: DeliveryOptionModel? = null
    var orderInfoModel: OrderInfoModel? = null
    /**
     * Starts empty and is overwritten from the order model in init, so it can become null. A
     * non-empty value here, together with a non-empty signature, selects the show screen.
     */
    var declarationId: String? = ""
    var deliveryServiceSignature: String? = ""
    /**
     * The order model can supply null, so init resets this to false to keep it a definite value.
     */
    var hasOrderPromPayPromoFreeDelivery: Boolean? = false

    /**
     * Taken from the launching intent and defaults to true when the extra is absent.
     */
    var isCanAddOrInputENNP: Boolean? = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLang()
        binding = ActivityNovaPoshtaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.elevation = 0F
        binding.toolbarTitle.setOnClickListener {
            onBackPressed()
        }
        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        KeyboardUtil(this, findViewById(android.R.id.content))
        init(intent)
    }

    private fun init(intent: Intent) {
        // A missing extra leaves a model null. For the order model, this keeps declarationId
        // empty, and the input screen is chosen.
        deliveryOptionModel =
            intent.getParcelableExtra("deliveryOptionModel")
        orderInfoModel = intent.getParcelableExtra("orderInfoModel")

        isCanAddOrInputENNP = intent.getBooleanExtra(
            "isCanAddOrInputENNP", true
        )

        orderInfoModel?.let {
            declarationId = it.declaration_id
            deliveryServiceSignature = it.delivery_service_signature
            hasOrderPromPayPromoFreeDelivery = it.has_order_prom_pay_promo_free_delivery
        }
        if (hasOrderPromPayPromoFreeDelivery == null) {
            hasOrderPromPayPromoFreeDelivery = false
        }

        // An existing waybill is shown; otherwise a new one is entered
        if (!declarationId.isNullOrEmpty() && !deliveryServiceSignature.isNullOrEmpty()) {
            setShowTTN()
        } else
            setInputTTN()
    }

    private fun setShowTTN() {
        val b = Bundle().apply {
            putString("declaration_id", declarationId)
            putString(
                "delivery_service_signature", deliveryServiceSignature
            )
            putString(
                "source",
                "prom_ua"
            )
            // toString is applied to the nullable result, so with no order model the stored text
            // is "null".
            putString("order_id", orderInfoModel?.order_id.toString())
            putParcelable("delivery_info", orderInfoModel?.delivery_info)
            // This key is written only when an order model exists; otherwise the fragment finds no
            // such key in its arguments.
            orderInfoModel?.apply {
                putBoolean(
                    "hasOrderPromPayPromoFreeDelivery",
                    has_order_prom_pay_promo_free_delivery
                )
            }


        }
        createAndAddFragment(
            ShowTTNFragment::class.java.simpleName,
            ShowTTNFragment::class.java,
            b,
            false
        )
    }

    /**
     * Callable from outside init. isEditEN defaults to false, and passing null leaves the
     * "isEditEN" key out of the bundle.
     */
    fun setInputTTN(isEditEN: Boolean? = false) {
        val b = Bundle().apply {
            putString("declaration_id", declarationId)
            putString(
                "delivery_service_signature", deliveryServiceSignature
            )

            putParcelable("orderInfoModel", orderInfoModel)
            putParcelable("deliveryOptionModel", deliveryOptionModel)
            isEditEN?.let { putBoolean("isEditEN", isEditEN) }
        }

        createAndAddFragment(
            InputCreateTTNFragment::class.java.simpleName,
            InputCreateTTNFragment::class.java,
            b,
            false
        )
    }

    /**
     * Only successful results that carry data are passed on, and only to whatever fragment
     * currently sits in the container. Cancelled results and null data are dropped, and any
     * exception the fragment throws is logged instead of propagated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                val f = supportFragmentManager.findFragmentById(R.id.fragment_container)
                f?.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {
                Log.e(TAG, "onActivityResult >>> $e")
            }

        }
    }

    /**
     * Does nothing if a fragment with this tag is already attached, so repeated calls do not stack
     * duplicates. The fragment is created by reflection, which needs a public no-argument
     * constructor; creation failures are only logged.
     */
    fun createAndAddFragment(tag: String, cls: Class<out Fragment>, b: Bundle?, addToBackStack: Boolean) {
        try {
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                val f = cls.newInstance()

                b?.let { f.arguments = b }
                val transaction = supportFragmentManager.beginTransaction()
                when (addToBackStack) {
                    false -> {
                        // Clear the back stack before replacing the current fragment
                        val backEntryCount = supportFragmentManager.backStackEntryCount
                        if (backEntryCount > 0) {
                            // Each pass removes one entry. With three entries, three immediate
                            // pops leave the stack empty before the replace.
                            for (i in 0 until backEntryCount) {
                                supportFragmentManager.popBackStackImmediate()
                            }
                        }
                        // Arguments are enter, exit, pop-enter and pop-exit animations; zero means
                        // no animation for that step.
                        transaction.setCustomAnimations(
                            com.zenrotia.R.anim.anim_slide_in_left,
                            0,
                            0,
                            com.zenrotia.R.anim.anim_slide_out_right
                        )
                        transaction.replace(R.id.fragment_container, f)
                    }
                    true -> {
                        transaction.setCustomAnimations(
                            com.zenrotia.R.anim.anim_slide_in_left,
                            0,
                            0,
                            com.zenrotia.R.anim.anim_slide_out_right
                        )

                        transaction.add(R.id.fragment_container, f)
                        // The entry is named by the tag, so pressing back later removes exactly
                        // this added fragment.
                        transaction.addToBackStack(tag)
                    }
                }
                // Commits synchronously, so the fragment is in place as soon as this returns.
                // Allowing state loss also lets the commit go through after the activity state has
                // been saved.
                transaction.commitNowAllowingStateLoss()
            }
        } catch (ie: InstantiationException) {
            Log.e(TAG, "createAndAddFragment >>> " + ie.message)
        } catch (iae: IllegalAccessException) {
            Log.e(TAG, "createAndAddFragment >>> " + iae.message)
        }

    }

    override fun onBackPressed() {
        try {
            Utils.hideKeyBoard(this)
            val backEntryCount = supportFragmentManager.backStackEntryCount
            // A count of one or zero finishes the activity, so the last remaining fragment is
            // never popped on its own.
            if (backEntryCount > 1) {
                supportFragmentManager.popBackStackImmediate()
            } else {
                finish()
                overridePendingTransition(
                    com.zenrotia.R.anim.anim_slide_in_right,
                    com.zenrotia.R.anim.anim_slide_out_right
                )
                super.onBackPressed()
            }
        } catch (e: Exception) {
            Log.e(TAG, "onBackPressed >>> " + e.message)
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item takes the same path as the back button, and the superclass result
        // is still returned.
        if (item.itemId == android.R.id.home) {
            Utils.hideKeyBoard(this)
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * No progress indicator is shown for this screen; both progress callbacks do nothing.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    /**
     * The resource id and plain text overloads both end in a toast.
     */
    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }
}
