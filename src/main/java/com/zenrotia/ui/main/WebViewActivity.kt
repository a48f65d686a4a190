/*
 * Shows a web page in an embedded WebView and, when a service id is supplied, lets the user create
 * an invoice for that service and move on to paying it. A caller builds the launch intent with
 * newIntent. onCreate reads its extras, sets up the WebView and picks the bottom button's role.
 * The button either closes the screen or calls send, which posts the invoice request through the
 * injected ApiService. On a successful reply, send copies the invoice into app models and opens
 * PayInvoiceActivity. The request is held in subscription so that onDestroy can dispose of it.
 */
package com.zenrotia.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.OrderInfoModel
import com.zenrotia.data.model.network.payments.ServiceModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.ToastHelper
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_web_view.*
import org.koin.android.ext.android.inject

class WebViewActivity : AppCompatActivity() {

    private val apiService: ApiInterface by inject()
    /**
     * Holds the pending invoice request so onDestroy can cancel it. It is replaced on each send
     * call.
     */
    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_web_view)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        toolbar_title.setOnClickListener { onBackPressed() }
        toolbar_back.setOnClickListener { onBackPressed() }
        toolbar_back.setImageResource(R.drawable.ic_arrow_back)

        val serviceId = intent.getStringExtra(EXTRA_SERVICE_ID)
        val redirectUrl = intent.getStringExtra(EXTRA_REDIRECT_URL)
        intent.getStringExtra(EXTRA_TYPE)
        // Cache and history are cleared before loading, so back navigation in onKeyDown starts
        // from the redirect page.
        redirectWv.clearCache(true)
        redirectWv.clearHistory()
        redirectWv.settings.javaScriptEnabled = true
        redirectWv.settings.javaScriptCanOpenWindowsAutomatically = true
        redirectWv.settings.setSupportZoom(true)
        redirectWv.isVerticalScrollBarEnabled = true
        // Returning true after loading the URL into the same view keeps every link inside this
        // WebView instead of handing it to an outside browser.
        redirectWv?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && view != null) {
                    view.loadUrl(url)
                }
                return true
            }
        }

        // With a null or empty redirect URL, the WebView stays blank but the button is still
        // shown.
        if (!redirectUrl.isNullOrEmpty()) {
            redirectWv?.loadUrl(redirectUrl)
        }

        generateBtn.visible()
        // A non-empty service id turns the button into a purchase action. Otherwise the button
        // just closes the activity, for example when newIntent was given a null serviceID.
        if (!serviceId.isNullOrEmpty()) {
            generateBtn.text = getString(R.string.buy_caps_label)
            generateBtn.setOnClickListener {
                // The id string is read as a float and then truncated toward zero by toInt, so a
                // float of 12.9 becomes service 12.
                send(Utils.getFloatFromString(serviceId).toInt())
            }
        } else {
            generateBtn.text = getString(R.string.ok_understand_label)
            generateBtn.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Back first walks the WebView's own history. Only when there is no earlier page does the
     * default back handling close the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && redirectWv.canGoBack()) {
            redirectWv.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the result callbacks from touching the views of a destroyed activity.
        subscription?.let {
            if (!it.isDisposed) it.dispose()
        }

    }

    override fun onResume() {
        super.onResume()
        // The language is set again each time the screen returns to the foreground, not only at
        // creation.
        setLang()
    }

    /**
     * Sends a create-invoice request for serviceId. When the network is unavailable it returns
     * without a request or a message. The network call runs on the io scheduler and its results
     * arrive on the main thread.
     */
    private fun send(serviceId: Int) {
        try {
            Utils.hideKeyBoard(this)
            if (NetworkUtil.isNetworkAvailable()) {
                val params: HashMap<String, Any> = HashMap()
                params["service_id"] = serviceId

                progressBar?.let { progressBar.visible() }
                subscription = apiService.setCreateInvoice(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->

                            progressBar?.let { progressBar.gone() }

                            // Only the status "success" counts as success. A success reply without
                            // invoice_info starts nothing and shows no message.
                            if (result != null && result.status == "success") {
                                if (result.result != null && result.result!!.invoice_info != null) {
                                    val invoiceInfo = result.result!!.invoice_info
                                    // The reply's invoice fields are copied field by field into
                                    // InvoiceModel and OrderInfoModel, and each service line
                                    // becomes a ServiceModel. The whole model is then passed as a
                                    // Parcelable extra.
                                    val invoiceModel = InvoiceModel()
                                    invoiceModel.invoice_id = invoiceInfo!!.invoice_id
                                    invoiceModel.can_be_paid = invoiceInfo.isCan_be_paid
                                    invoiceModel.date_created = invoiceInfo.date_created
                                    invoiceModel.date_expired = invoiceInfo.date_expired
                                    invoiceModel.email_recipient = invoiceInfo.email_recipient
                                    invoiceModel.invoice_no = invoiceInfo.invoice_no
                                    val orderInfoModel = OrderInfoModel()
                                    orderInfoModel.discount = invoiceInfo.order_info!!.discount
                                    orderInfoModel.total_with_discount = invoiceInfo.order_info!!.total_with_discount
                                    orderInfoModel.total_without_vat = invoiceInfo.order_info!!.total_without_vat
                                    orderInfoModel.vat_amount = invoiceInfo.order_info!!.vat_amount
                                    invoiceModel.order_info = orderInfoModel
                                    orderInfoModel.services = ArrayList()
                                    for (item in invoiceInfo.order_info!!.services) {
                                        orderInfoModel.services?.add(ServiceModel(item.service_name, item.service_price, item.service_price_without_discount, item.service_bonus))
                                    }
                                    val intent = Intent(this, PayInvoiceActivity::class.java)
                                    intent.putExtra("invoiceModel", invoiceModel as Parcelable)
                                    // The invoice id is also sent separately as a string, next to
                                    // two boolean flags read by PayInvoiceActivity.
                                    intent.putExtra("invoice_id", invoiceModel.invoice_id.toString())
                                    intent.putExtra("otherCaseOfPay", false)
                                    intent.putExtra("detailsOfPay", true)
                                    startActivity(intent)
                                }
                            } else if (result != null) {
                                ToastHelper.Toast(this, getString(R.string.error_title), Toast.LENGTH_LONG)
                            } else {
                                ToastHelper.Toast(this, getString(R.string.error_title), Toast.LENGTH_LONG)
                            }
                            // Each completion path, whether success, failure or a thrown
                            // exception, resets the shared isProcessing flag to false.
                            isProcessing = false
                        }) { throwable ->
                            progressBar?.let { progressBar.gone() }
                            isProcessing = false
                            ToastHelper.Toast(this, throwable.message, Toast.LENGTH_LONG)
                        }
            }
        } catch (e: Exception) {
            isProcessing = false
            Log.e(TAG, "button_create_bill >>>${e.message}")
        }
    }

    companion object {
        private const val TAG = "WebViewActivity"
        private const val EXTRA_REDIRECT_URL = "redirect_url"
        private const val EXTRA_SERVICE_ID = "service_id"
        private const val EXTRA_TYPE = "type"
        /**
         * This flag lives in the companion object, so every instance of the activity shares it.
         */
        var isProcessing: Boolean = false

        /**
         * Null arguments are stored as null extras. onCreate treats a null the same as an empty
         * string.
         */
        fun newIntent(context: Context, serviceID: String?, redirectUrl: String?, type: String?): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_SERVICE_ID, serviceID)
            intent.putExtra(EXTRA_REDIRECT_URL, redirectUrl)
            intent.putExtra(EXTRA_TYPE, type)
            return intent
        }
    }
}
