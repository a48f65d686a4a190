/*
 * Lets the user pick a prefilled message template and send it to a client by SMS or email through
 * another app. onCreate reads the intent extras and sets per-type text limits. It then builds the
 * template list and its radio buttons; tapping a button copies that template into the text field
 * and records its key. onStart asks the bound presenter to load the client, whose email arrives
 * later through showClientInfo. The send button builds an SMS or email intent from the current
 * text and logs an analytics event with the order id and chosen template key.
 */
package com.zenrotia.ui.orders.action

import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.clients.ClientInfoResponse
import com.zenrotia.data.model.network.clients.OpinionModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.settings.RequisitesModel
import com.zenrotia.ui.clients.info.ClientInfoPresenter
import com.zenrotia.ui.clients.info.ClientInfoView
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.helpers.MetricHelper

import kotlinx.android.synthetic.main.activity_send_requisites.*

import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("DEPRECATION")
class SendRequisitesActivity : AppCompatActivity(), ClientInfoView {

    companion object {

        /**
         * Intent extra keys read in onCreate; the order id is read with the separate literal key
         * "order_id".
         */
        const val ORDER_INFO = "ORDER_INFO"
        const val SEND_TO = "SEND_TO"
        const val SEND_TYPE = "SEND_TYPE"

        const val TAG = "SendRequisitesActivity"

        /**
         * Values accepted for SEND_TYPE; any other value leaves the screen unconfigured and makes
         * the send button do nothing.
         */
        const val TYPE_SMS: Int = 0
        const val TYPE_EMAIL: Int = 1
    }

    // presenter
    private val presenter by viewModel<ClientInfoPresenter>()

    /**
     * Supplies the client phone for SMS and the cart totals and declaration id substituted into
     * the built-in templates; null when the extra is absent.
     */
    private var orderInfo: OrderInfoModel? = null
    private var order_id: String? = null

    // client whose info is loaded
    private var send_to: Long = 0L
    /**
     * A missing SEND_TYPE extra falls back to 0, which is TYPE_SMS.
     */
    private var send_type: Int = 0
    /**
     * Key of the chosen template, sent only as an analytics parameter; preset to "other" when
     * templates come from settings, otherwise null until a button is tapped.
     */
    private var template: String? = null

    /**
     * Overwritten by showClientInfo once the presenter load finishes; until then the email intent
     * gets this initial value as its recipient.
     */
    private var send_email: String? = ""
    private var send_sms: String? = ""

    /**
     * Filled once by mappingChoicePatterns and rendered by addRadioButtons, in that order, inside
     * onCreate.
     */
    private val objects = ArrayList<RequisitesModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_send_requisites)

        presenter.bindView(this)

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        send_to = intent.getLongExtra(SEND_TO, 0L)
        send_type = intent.getIntExtra(SEND_TYPE, 0)
        orderInfo = intent.getParcelableExtra(ORDER_INFO)
        order_id = intent.getStringExtra("order_id")
        // Null when no order was passed, so the sms URI then has no number.
        send_sms = orderInfo?.client_phone

        when (send_type) {
            TYPE_SMS -> {
                te_type_of_send.setHelperText(getString(R.string.client_will_get_sms_label))
                tv_pattern_choice_title.text = getString(R.string.sms_pattern_send_label)
                // counterMaxLength only drives the visible counter; the LengthFilter below is what
                // actually stops input past 600 characters, and it replaces any filters already on
                // the field.
                textInput.counterMaxLength = 600
                editTextInput.filters = arrayOf(InputFilter.LengthFilter(600))
                textInput.hint = getString(R.string.text_label) + " SMS"
            }
            TYPE_EMAIL -> {
                // Only the email branch changes this field's text; for SMS it keeps whatever the
                // layout sets.
                te_type_of_send.setText(getString(R.string.via_postal_service_label))
                te_type_of_send.setHelperText(getString(R.string.client_will_get_email_label))
                tv_pattern_choice_title.text = getString(R.string.email_pattern_send_label)
                textInput.counterMaxLength = 4000
                editTextInput.filters = arrayOf(InputFilter.LengthFilter(4000))
                textInput.hint = getString(R.string.text_label) + " Email"
            }
            else -> {
                // ignore
            }
        }

        // Must run before addRadioButtons, which only renders what is already in objects.
        mappingChoicePatterns()
        addRadioButtons(objects, rg_patterns)

        // Wrapped in try so a failure such as no app handling the sms URI is logged instead of
        // crashing; in that case the SMS analytics event is skipped.
        sendButton.setOnClickListener {
            try {
                when (send_type) {
                    TYPE_SMS -> {
                        val sendIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.fromParts(
                                "sms",
                                send_sms,
                                null
                            )
                        )
                        // Body text travels in the "sms_body" extra, which SMS apps read to
                        // prefill the message.
                        sendIntent.putExtra("sms_body", editTextInput.text.toString())
                        startActivity(sendIntent)

                        // Analytics has its own try so a logging failure never masks a send that
                        // already started.
                        try {
                            val bundle = FirebaseHelper(null).firebaseBundle()
                            bundle.putString("order_id", order_id.toString())
                            bundle.putString("template", template)
                            FirebaseAnalytics.getInstance(this)
                                .logEvent("order_details_actions_sms_finish", bundle)

                        } catch (e: Exception) {
                            Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
                        }
                    }

                    TYPE_EMAIL -> {
                        // Starts the intent directly rather than through a chooser.
                        val i = Intent(Intent.ACTION_SEND)
                        i.type = "plain/text"
                        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(send_email.toString()))

                        // The tag holds the chosen template's name, set in the radio click
                        // handler, and becomes the subject; with nothing selected no subject is
                        // added.
                        val tag = editTextInput.tag?.toString()
                        if (!tag.isNullOrEmpty()) i.putExtra(Intent.EXTRA_SUBJECT, tag)

                        val text = editTextInput.text
                        if (!text.isNullOrEmpty()) i.putExtra(Intent.EXTRA_TEXT, text)

                        try {
                            // A missing email app shows a toast here, and, unlike the SMS path,
                            // the analytics event below is still logged.
                            startActivity(i)

                        } catch (e: android.content.ActivityNotFoundException) {
                            Toast.makeText(
                                this,
                                "There are no email applications installed.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        // Not in its own try, so an analytics failure here falls through to the
                        // outer catch.
                        val bundle = FirebaseHelper(null).firebaseBundle()
                        bundle.putString("order_id", order_id.toString())
                        bundle.putString("template", template)

                        FirebaseAnalytics.getInstance(this)
                            .logEvent("order_details_actions_mail_finish", bundle)
                    }

                    else -> {
                        // ignore
                    }
                }
            } catch (e: Exception) {

                Log.e(TAG, "sendButton >>> " + e.message)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with bindView in onCreate so the presenter stops holding this view.
        presenter.unBindView()
    }

    /**
     * Replaces the group's children with one radio button per model; a null list leaves the group
     * empty.
     */
    private fun addRadioButtons(
        list: ArrayList<RequisitesModel>?,
        statusesView: RadioGroup
    ) {
        statusesView.removeAllViews()
        statusesView.removeAllViewsInLayout()

        if (list == null) return

        for (model in list) {
            val rb = AppCompatRadioButton(this)
            // Leading spaces keep the label clear of the start drawable set below.
            rb.text = String.format("     %s", model.name)

            val layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Vertical padding of 10 converted with MetricHelper.intToDp.
            rb.setPaddingRelative(
                0,
                MetricHelper.intToDp(10),
                0,
                MetricHelper.intToDp(10)
            )

            rb.layoutParams = layoutParams
            rb.setFont(R.font.roboto_regular)

            // Selecting a template sets the subject tag, replaces the body text and records the
            // key; an empty key is normalized to "other" on both the model and the field, so later
            // taps see "other" too.
            rb.setOnClickListener {
                editTextInput.tag = model.name
                editTextInput.setText(model.description)
                template = model.template

                if (template.isNullOrEmpty()) {
                    model.template = "other"
                    template = "other"
                }
            }

            // use the compound drawable option to make your radio button -or- just make your own!
            rb.buttonDrawable = StateListDrawable()
            // Since the button drawable is an empty StateListDrawable, this start drawable stands
            // in for the radio circle.
            rb.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.custom_btn_radio_yellow,
                0,
                0,
                0
            )

            statusesView.addView(rb)
        }
    }

    /**
     * Uses the settings' SMS templates when present and non-empty; otherwise builds a payment and
     * a delivery entry from the order. Either way an "other" entry with an empty body is appended
     * last. An exception is logged and leaves the list with whatever was added before it.
     */
    private fun mappingChoicePatterns() {
        try {
            if (AppStatus.getInstance().settingsModel != null
                && AppStatus.getInstance().settingsModel.sms_templates != null
                && AppStatus.getInstance().settingsModel.sms_templates.size > 0) {
                objects.addAll(AppStatus.getInstance().settingsModel.sms_templates)
                template = "other"

            } else {
                // ORDER_SUM is replaced by the first discounted total, so with totals ["1200",
                // "900"] it becomes "1200"; without a cart or totals the placeholder stays, and a
                // null first total makes the description null.
                var description1: String? = getString(R.string.requisites_for_pay_text)
                orderInfo?.let {
                    if (it.cart != null) {

                        val pr = it.cart?.discounted_price_totals
                        if (!pr.isNullOrEmpty()) {

                            val num = it.cart?.discounted_price_totals?.get(0)
                            description1 = num?.let { sum -> description1?.replace("ORDER_SUM", sum) }
                        }
                    }
                }

                objects.add(
                    RequisitesModel(
                        getString(R.string.requisites_for_pay_label),
                        description1,
                        "payment"
                    )
                )

                // NUMBER_EN gets the declaration id and COMPANY_NAME the company name, but both
                // replacements only happen when the order has a cart.
                var description2 = getString(R.string.waybill_text)
                orderInfo?.let {
                    if (it.cart != null) {

                        val pr = it.declaration_id
                        if (!pr.isNullOrEmpty()) {
                            description2 = description2?.replace("NUMBER_EN", pr)
                        }

                        val name = AppStatus.getInstance().companyName
                        if (!name.isNullOrEmpty()) {
                            description2 = description2?.replace("COMPANY_NAME", name)
                        }
                    }
                }

                objects.add(
                    RequisitesModel(
                        getString(R.string.waybill_label),
                        description2,
                        "delivery"
                    )
                )
            }

            // Added in both branches, so "other" is always the last option.
            objects.add(
                RequisitesModel(
                    getString(R.string.other_label),
                    "",
                    "other"
                )
            )

        } catch (e: Exception) {
            Log.e(TAG, "onClickSendReq >>> " + e.message)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reloads the client and refreshes
        // send_email.
        presenter.loadInfo(send_to)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The close icon behaves like back; the event still goes on to super.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showClientInfo(clientInfoResponse: ClientInfoResponse) {
        // Throws a NullPointerException if the response has no client; a null email is stored as
        // is.
        send_email = clientInfoResponse.client!!.email
    }

    override fun showOpinions(list: ArrayList<OpinionModel>) {
        // do nothing
    }

    override fun hideProgress() {
        progressBar.gone()
    }

    override fun noNetwork() {
        // Network loss is shown as a Snackbar while errors use toasts.
        makeToast(getString(R.string.no_network_connection))
    }

    override fun showProgress() {
        progressBar.visible()
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    /**
     * Shows a Snackbar on root, not a Toast; any failure to build it is only logged.
     */
    private fun makeToast(text: String) {
        try {
            val snackbar = Snackbar.make(root, text, Snackbar.LENGTH_LONG)
            snackbar.show()

        } catch (e: Exception) {
            Log.e(TAG, "makeToast >>> " + e.message)
        }
    }

}
