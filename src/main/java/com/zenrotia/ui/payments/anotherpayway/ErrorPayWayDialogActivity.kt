/*
 * Shows a screen reached after a payment method problem, carrying an invoiceModel extra. Its
 * "another way" button sends that same invoice back as a RESULT_OK extra and finishes. With no
 * invoice, it finishes without setting a result, so the caller gets the default RESULT_CANCELED.
 * The view callbacks keep progress as no-ops, show errors as toasts and report a missing network
 * with a snackbar.
 */
package com.zenrotia.ui.payments.anotherpayway

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast

class ErrorPayWayDialogActivity: AppCompatActivity(), ErrorPayWayView {

    private var invoiceModel: InvoiceModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_error_pay_way)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
        }
        // The title and the back icon both behave like the system back action.
        findViewById<TextView>(R.id.toolbar_title).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener { onBackPressed() }
        init(intent)
    }

    private fun init(intent: Intent) {
        // The same "invoiceModel" key is used to read the extra and to return the result, so the
        // caller reads it back under that name.
        invoiceModel = intent.getParcelableExtra("invoiceModel")
        val btnAnotherWayPay = findViewById<Button>(R.id.btnAnotherWayPay)
        btnAnotherWayPay.setOnClickListener {
            invoiceModel?.apply {
                val returnIntent = Intent()
                returnIntent.putExtra("invoiceModel", this)
                // The result is set only when an invoice was received; finish runs either way.
                setResult(Activity.RESULT_OK, returnIntent)
            }
            finish()
        }
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }


    /**
     * Home is handled as back, and the item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    companion object {
        const val TAG = "ErrorPayWayDialog"
        const val REQUEST_ID = 3335
    }
}
