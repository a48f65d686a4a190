/*
 * Lists payment options for an order and returns the one tapped to its caller. The Koin-provided
 * presenter is built from the intent extras that newIntent writes, bound in onCreate and unbound
 * in onDestroy; options are requested on every onStart, and the presenter pushes results back
 * through the OrderPaymentView methods. A tap goes from the adapter to the presenter and back to
 * trackFireBaseEventAndSendResult, which sets RESULT_OK with the option and finishes.
 */
package com.zenrotia.ui.orders.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.PaymentOptionModel
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderPaymentsActivity : AppCompatActivity(),
        OrderPaymentView {

    companion object {
        private const val EXTRA_OPTION_NAME: String = "option_name"
        private const val EXTRA_OPTION_ID: String = "option_id"
        private const val EXTRA_ORDER_ID: String = "order_id"
        /**
         * The extra keys must match the ones the presenter property reads; the option id is stored
         * as a Long and read back as -1 when absent.
         */
        fun newIntent(context: Context, optionName: String, optionId: Long, orderId: String): Intent {
            return Intent(context, OrderPaymentsActivity::class.java)
                    .apply {
                        putExtra(EXTRA_OPTION_NAME, optionName)
                        putExtra(EXTRA_OPTION_ID, optionId)
                        putExtra(EXTRA_ORDER_ID, orderId)
                    }
        }
    }

    private lateinit var paymentsAdapter: OrderPaymentsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_add_order_payment)

        // Reading presenter here triggers the lazy viewModel delegate, so the intent must already
        // carry the extras.
        presenter.bindView(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        paymentsAdapter = OrderPaymentsAdapter(object : OrderPaymentsAdapter.CallbackListener {
            override fun clickItem(paymentOptionModel: PaymentOptionModel) {
                presenter.onOrderItemClicked(paymentOptionModel)
            }
        })
        findViewById<RecyclerView>(R.id.paymentsRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.paymentsRecyclerView).adapter = paymentsAdapter
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so coming back to the screen reloads and re-marks the list.
        presenter.getPaymentOptions()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding cancels pending loads; since the ViewModel can outlive this instance, a new
        // instance binds again in its own onCreate.
        presenter.unbindView()
    }

    override fun onPaymentOptions(options: ArrayList<PaymentOptionModel>) {
        paymentsAdapter.setData(options)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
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

    override fun showProgress() {
        findViewById<ProgressBar>(R.id.progressBar).visible()
    }

    override fun hideProgress() {
        findViewById<ProgressBar>(R.id.progressBar).gone()
    }

    override fun trackFireBaseEventAndSendResult(
        paymentOptionModel: PaymentOptionModel,
        orderId: String
    ) {
        val intent = Intent().apply {
            putExtra("paymentOptionModel", paymentOptionModel)
        }
        // The result is set before finishing so the caller receives the option under the key
        // paymentOptionModel; analytics run afterwards, and any exception there is only logged, so
        // it cannot stop the result.
        setResult(Activity.RESULT_OK, intent)
        finish()
        try {
            val bundle = FirebaseHelper(null).firebaseBundle()
            bundle.putString("order_id", orderId)
            bundle.putString("payment", paymentOptionModel.name)
            FirebaseAnalytics.getInstance(this).logEvent("payment_change", bundle)
        } catch (exp: Exception) {
            Log.e("OrderPaymentActivity", "FirebaseAnalytics >>> " + exp.message)
        }

    }

    /**
     * Parameters are positional and must follow the presenter constructor order: option name,
     * option id, order id.
     */
    val presenter: OrderPaymentPresenter by viewModel {
        parametersOf(
            intent.getStringExtra(EXTRA_OPTION_NAME),
            intent.getLongExtra(EXTRA_OPTION_ID, -1),
            intent.getStringExtra(EXTRA_ORDER_ID)
        )
    }
}
