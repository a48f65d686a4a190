/*
 * Shows an invoice summary (services, totals, discount, VAT, bonus) and a two-column grid of
 * payment methods. Picking a method builds a form of text fields and checkboxes from that method's
 * field models. Pressing pay validates the form, collects the values into a map and asks the
 * presenter to change the invoice's payment type. The presenter answers through the SelectPayView
 * overrides, which open a web payment screen or an offline-bill screen, or mark errors on the
 * form. The otherCaseOfPay and detailsOfPay flags from the arguments choose between method
 * selection and a one-tap card pay bar, and initUI re-applies them whenever cards arrive or the
 * flow changes. The presenter is bound in onViewCreated and unbound in onDestroy, and data is
 * requested in onStart.
 */
package com.zenrotia.ui.payments.payinvoice.payflow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.ServiceModel
import com.zenrotia.ui.payWay.DoneOfflineBillFragment
import com.zenrotia.ui.payWay.WebViewFragment
import com.zenrotia.ui.payWay.adapter.GridSpacingItemDecoration
import com.zenrotia.ui.payWay.models.ChangePaymentTypeRequest
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsModel
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payWay.models.PaymentTypeModel
import com.zenrotia.ui.payWay.models.PaymentTypesModel
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.ui.payments.action.ActionPaymentDialogFragment
import com.zenrotia.ui.payments.anotherpayway.ErrorPayWayDialogActivity
import com.zenrotia.ui.payments.cards.add.ActionPaymentCardActivity
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.ui.payments.paymentphone.PaymentPhoneActivity
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.Utils
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.DateTimeHelper
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.helpers.ToastHelper
import com.zenrotia.utils.isProm
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import java.util.Locale
import kotlinx.android.synthetic.main.select_pay_fragment.*
import org.apache.commons.lang3.StringUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the presenter's view; every result of a presenter request comes back through one of the
 * overridden SelectPayView methods below.
 */
class SelectPayFragment : Fragment(), SelectPayView {

    /**
     * Supplied by Koin's viewModel delegate, so the presenter outlives the view; bindView and
     * unbindView attach and detach this fragment.
     */
    private val presenter: SelectPayPresenter by viewModel()
    /**
     * Assigned in onViewCreated; fillTypesOfPayment pushes method lists into it.
     */
    private lateinit var selectPayAdapter: SelectPayAdapter
    /**
     * Read from the "invoiceModel" argument; when null the totals are blanked and send does
     * nothing but restore the button.
     */
    private var invoiceModel: InvoiceModel? = null
    /**
     * Fallback invoice id from the "invoice_id" argument, used by onStart only when invoiceModel
     * has no positive invoice_id.
     */
    private var invoice_id: String = ""
    /**
     * Set by onChangePayType; passed to the Firebase start events and checked before the
     * offline-bill analytics events.
     */
    var selectedPaymentModel:PaymentTypeModel.PaymentModel? = null
    /**
     * Replaced only when showPaymentCards gets a non-empty list; handed to the card choice dialog.
     */
    private var paymentCards = ArrayList<PaymentCardModel>()
    private var paymentTypesModel:PaymentTypesModel? = null
    /**
     * Field models of the chosen method's form. The checkbox rules mutate these same objects, and
     * send, isValidate and errorHandler read them. Null when the method has no form.
     */
    private var paymentFields:ArrayList<PaymentTypeModel.FieldModel>? = null
    /**
     * Set to "" when the chosen method has no form; send contacts the presenter only when this is
     * non-empty.
     */
    private var paymentType:String?= null
    private var detailsOfPay = false
    private var otherCaseOfPay = false
    /**
     * True while only the first service row is shown.
     */
    private var isCollapsed = true
    /**
     * Stays null until onFinancePhone runs; in the details pay bar, a null value sends the user to
     * the phone screen instead of paying.
     */
    private var mFinancePhone: String? = null
    /**
     * The last card in the latest list with primary set, or null; it decides how the details pay
     * bar pays and what its label says.
     */
    private var primaryPaymentCard: PaymentCardModel? = null

    companion object {
        private val TAG = SelectPayFragment::class.java.simpleName
        /**
         * Request code for the phone screen; its result is handled in onActivityResult.
         */
        private const val PAYMENT_PHONE_REQUEST_CODE = 3333
        /**
         * showAnotherPayWay starts its screen through the activity, so Android delivers the result
         * for this code to the activity's onActivityResult.
         */
        private const val ANOTHER_PAY_FLOW = 3335

        @JvmStatic
        fun newInstance(isPaid: Boolean): SelectPayFragment {
            val f = SelectPayFragment()
            val args = Bundle()
            args.putBoolean("isPaid", isPaid)
            f.arguments = args
            return f
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.setLang()
        return inflater.inflate(R.layout.select_pay_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before anything else so that presenter callbacks triggered later in this method or
        // in onStart have a view.
        presenter.bindView(this)

        // Missing keys keep the field defaults, so a fragment without arguments starts in plain
        // selection mode with no invoice.
        val args = arguments
        if (args != null) {
            invoiceModel =
                    args.getParcelable("invoiceModel")
            invoice_id =
                    args.getString("invoice_id", "")
            otherCaseOfPay =
                    args.getBoolean("otherCaseOfPay", false)
            detailsOfPay =
                    args.getBoolean("detailsOfPay", false)
        }


        // A tap on any grid item goes straight to onChangePayType, which enables the pay button
        // and builds that method's form.
        selectPayAdapter = SelectPayAdapter(object : SelectPayAdapter.CallbackListener
        {
            override fun clickItem(paymentModel: PaymentTypeModel.PaymentModel) {
                onChangePayType(paymentModel)
            }

        })
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.gridSpacing)
        // The span count 2 here must match the count given to GridSpacingItemDecoration, or the
        // spacing is computed for the wrong columns.
        val glm = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        glm.isAutoMeasureEnabled = true

        rv_list.layoutManager = glm
        rv_list.addItemDecoration(GridSpacingItemDecoration(2, spacingInPixels, true))
        rv_list.adapter = selectPayAdapter

        // isProm chooses which wording the requisites heading uses.
        if (isProm()) {
            tv_requisites_label.setText(getText(R.string.fill_requisites_label))
        } else {
            tv_requisites_label.setText(getText(R.string.fill_requisites_label_other))
        }

        tvInvoiceBottomDiscountLabel.text = getString(R.string.product_discount) + ": "
        // Each amount is parsed with getFloatFromString and printed with two decimals in the
        // default locale, e.g. a parsed 1234.5 becomes "1234.50" with the locale's separator,
        // followed by the currency suffix.
        if (invoiceModel?.order_info != null) {
            addLayoutService(invoiceModel?.order_info?.services, true)
            tvInvoiceBottomSum.text =
                String.format("%.2f", Utils.getFloatFromString(invoiceModel?.order_info?.total_with_discount)) + " руб"
            tvInvoiceBottomDiscountSum.text =
                String.format("%.2f", Utils.getFloatFromString(invoiceModel?.order_info?.discount)) + " руб"
            tvInvoiceVATSum.text =
                String.format("%.2f", Utils.getFloatFromString(invoiceModel?.order_info?.vat_amount)) + " руб"
            // A later non-empty service_bonus overwrites an earlier one, so the last one is shown,
            // not a sum: bonuses "10", "", "5" show 5.00.
            var bonus: String? = null
            if (!(invoiceModel?.order_info?.services.isNullOrEmpty())) {
                invoiceModel?.order_info?.services?.forEach {
                    if (!it.service_bonus.isNullOrEmpty()) bonus = it.service_bonus
                }
            }
            if (!bonus.isNullOrEmpty()) {
                bonusRl.visible()
                tvInvoiceBonusSum.text = String.format("%.2f", Utils.getFloatFromString(bonus)) + " руб"
            } else bonusRl.gone()
        } else {
            tvInvoiceBottomSum.text = ""
            tvInvoiceBottomDiscountSum.text = ""
            tvInvoiceVATSum.text = ""
            bonusRl.gone()
        }
        // Number and date are filled only with an invoice; otherwise the layout's own text stays.
        if (invoiceModel != null) {
            tvInvoiceNumber.text = invoiceModel!!.invoice_no
            tvInvoiceDate.text =
                DateTimeHelper.formatDateForInvoice(invoiceModel!!.date_created, true)
        }
        // Each tap toggles between the first service only and the full list.
        tvServicesDropDown.setOnClickListener {
            collapseDetails()
        }
        // Stays disabled until onChangePayType runs for a picked method.
        btnPay.isEnabled = false
        initUI()
    }

    /**
     * In details mode isCollapsed is never set to false, so every call takes the first branch and
     * shows the full list; initUI relies on this to expand the services once.
     */
    private fun collapseDetails() {
        if (isCollapsed) {
            if (!detailsOfPay)
                isCollapsed =
                    false
            addLayoutService(invoiceModel?.order_info?.services, false)
            tvServicesDropDown.text = getString(R.string.hide_label_lowercase)
        } else {
            // Collapsing shows the first service and counts the rest, e.g. 4 services give the
            // "more" label with 3.
            isCollapsed =
                true
            addLayoutService(invoiceModel?.order_info?.services, isCollapsed)
            invoiceModel?.order_info?.services?.takeIf { it.isNotEmpty() }?.let {
                tvServicesDropDown.text =
                    getString(R.string.more_eshe_label) + " " + (it.size - 1) + " " + getString(
                        R.string.articles_label
                    )
            }

        }
    }

    /**
     * Runs from onViewCreated, showPaymentCards and changeTypePayFlow. It resets every visibility
     * and replaces the click listeners each time, so it can be called repeatedly with the current
     * flags.
     */
    private fun initUI() {
        sv_main.visible()
        cvBottomAction.visible()
        inAnotherPayWay.gone()
        // The toolbar title lives in the host activity and is looked up by id; when the activity
        // or view is absent the title is left as is.
        if (otherCaseOfPay) {
            llInvoice.gone()
            tv_choice_pay_label.gone()
            setLang()
            (activity?.findViewById(com.zenrotia.tiu.R.id.toolbar_title) as TextView?)?.setText(getString(R.string.action_pay_another_case_label))
        } else {
            llInvoice.visible()
            tv_choice_pay_label.visible()
            setLang()
            (activity?.findViewById(com.zenrotia.tiu.R.id.toolbar_title) as TextView?)?.setText(getString(R.string.paining_bill_title))
        }
        // Details mode hides the method grid and shows a bar that pays straight away with the
        // primary card or, without one, through the finance phone.
        if (detailsOfPay) {
            collapseDetails()
            tvServicesDropDown.gone()
            rv_list.gone()
            tv_choice_pay_label.gone()
            llPayBottom.visible()
            // Called again on every initUI, so the label follows the latest primaryPaymentCard.
            setButtonPayText(tvInvoicePay, ibInvoicePayChoice)
            tvInvoicePay.setOnClickListener {
                // With a primary card the payment carries that card's id. invoiceModel must be
                // non-null here, or the !! throws.
                primaryPaymentCard?.let { paymentCard ->
                    presenter.makePay(invoiceModel!!.invoice_id, paymentCard.id)
                    //Firebase
                    val firebaseHelper = FirebaseHelper(activity)
                    firebaseHelper.paymentCardStart(
                        invoiceModel?.invoice_id.toString(),
                        invoiceModel?.invoice_no,
                        invoiceModel?.order_info?.total_with_discount,
                        true,
                        selectedPaymentModel
                    )
                } ?: run {
                    // Without a card and without a finance phone, the phone screen is opened
                    // first; its OK result comes back under PAYMENT_PHONE_REQUEST_CODE and makePay
                    // is called there.
                    if (mFinancePhone == null) {
                        val intent = Intent(activity, PaymentPhoneActivity::class.java)
                        intent.putExtra("invoice_id", invoiceModel!!.invoice_id)
                        startActivityForResult(intent, PAYMENT_PHONE_REQUEST_CODE)
                        activity?.overridePendingTransition(
                            R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_left
                        )
                    } else
                        presenter.makePay(invoiceModel!!.invoice_id)
                    //Firebase
                    val firebaseHelper = FirebaseHelper(activity)
                    firebaseHelper.paymentCardStart(
                        invoiceModel?.invoice_id.toString(),
                        invoiceModel?.invoice_no,
                        invoiceModel?.order_info?.total_with_discount,
                        false,
                        selectedPaymentModel
                    )
                }
            }
            // Opens the card choice for the current invoice; nothing appears when invoiceModel is
            // null.
            ibInvoicePayChoice.setOnClickListener {
                openActionDialog(invoiceModel, paymentCards)
            }
            btnPay.gone()
        } else {
            // Selection mode: the grid and pay button are shown, and the method label only when
            // otherCaseOfPay is off.
            llPayBottom.gone()
            btnPay.visible()
            tvServicesDropDown.visible()
            rv_list.visible()
            if (!otherCaseOfPay)
                tv_choice_pay_label.visible()


            // Pressing pay does nothing when isValidate is false. That includes a method with no
            // form, because paymentFields is then null. A form with an empty field list passes.
            btnPay.setOnClickListener {
                if (isValidate()) {
                    send()
                    //Firebase
                    val firebaseHelper = FirebaseHelper(activity)
                    firebaseHelper.paymentCardStart(
                        invoiceModel?.invoice_id.toString(),
                        invoiceModel?.invoice_no,
                        invoiceModel?.order_info?.total_with_discount,
                        primaryPaymentCard != null,
                        selectedPaymentModel
                    )
                }
            }
        }
    }


    /**
     * Passes the current invoice, possibly null, to the other-way screen.
     */
    override fun showAnotherPayWay() {
        val intent = Intent(activity, ErrorPayWayDialogActivity::class.java)
        intent.putExtra("invoiceModel", invoiceModel as Parcelable?)
        activity?.startActivityForResult(intent, ANOTHER_PAY_FLOW)
    }

    /**
     * Nothing is shown when payModel is null or the fragment is detached from its activity.
     */
    private fun openActionDialog(payModel: Any?, paymentCards: ArrayList<PaymentCardModel>) {
        payModel?.let {
            val dialogFragment = ActionPaymentDialogFragment.newInstance(paymentCards, payModel, null)
            activity?.let { activity ->
                dialogFragment.show(activity.supportFragmentManager, dialogFragment.tag)
            }
        }
    }

    /**
     * A null or empty reply keeps the earlier cards and primary card. Otherwise primaryPaymentCard
     * is recomputed from scratch, and initUI refreshes the pay bar label.
     */
    override fun showPaymentCards(result: GetPaymentCardsModel?) {
        result?.let {
            if (!it.cards.isNullOrEmpty()) {
                paymentCards = it.cards
                this.primaryPaymentCard = null
                it.cards.forEach { paymentCard ->
                    if (paymentCard.primary) this.primaryPaymentCard = paymentCard
                }
                initUI()
            }
        }
    }

    /**
     * Acts only under RalteNia, otherwise the layout's text and button stay as they are. When bin is
     * longer than 8 characters, the first 8 are dropped and the rest is kept, e.g. "12345678abcd"
     * becomes "abcd". With 8 or fewer, nothing is appended.
     */
    private fun setButtonPayText(tv: TextView, ib: ImageButton) {
        // Outside RalteNia even the card choice button keeps the layout's visibility.
        if (Utils.isRalteNia()) {
            ib.visible()
            primaryPaymentCard?.let { paymentCard ->
                val maxLength = 8
                // removeRange(0, 8) keeps everything after the eighth character, which is what the
                // label shows.
                val bin = if (paymentCard.bin!!.length > maxLength)
                    paymentCard.bin!!.removeRange(
                        0,
                        maxLength
                    )
                else ""
                tv.text = StringBuilder().append(activity?.getString(R.string.pay_label)?.uppercase(Locale.getDefault()))
                    .append(' ').append(bin).toString()
            } ?: run {
                // Without a primary card the label asks to pay by card and shows no digits.
                tv.text = activity?.getString(R.string.pay_card_label)?.uppercase(Locale.getDefault())
            }
        }
    }

    /**
     * Null or empty URLs are ignored. The screen is started through the activity, so no result
     * returns to this fragment.
     */
    override fun onPayPaymentCardUrl(user_action_url: String?) {
        user_action_url?.let {
            if (it.isNotEmpty()) {
                val intent = Intent(activity, ActionPaymentCardActivity::class.java)
                intent.putExtra("url", user_action_url)
                intent.putExtra("title", getString(R.string.paining_bill_title))
                activity?.startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left
                )
            }
        }
    }

    /**
     * Same as onPayPaymentCardUrl, but titled for adding a card.
     */
    override fun onAddPaymentCardUrl(user_action_url: String?) {
        user_action_url?.let {
            if (it.isNotEmpty()) {
                val intent = Intent(activity, ActionPaymentCardActivity::class.java)
                intent.putExtra("url", user_action_url)
                intent.putExtra("title", getString(R.string.add_payment_card_label))
                activity?.startActivity(intent)
                activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
            }
        }
    }

    /**
     * The button is disabled first to block repeat taps. It comes back on through showError or
     * paymentTypeForInvoice, or right here when there is no network or no invoice.
     */
    private fun send() {
        btnPay.isEnabled = false
        Utils.hideKeyBoard(activity)
        // Offline, only the button is restored; no message is shown from here.
        if (NetworkUtil.isNetworkAvailable()) {
            showProgress()
            // Field name to value map sent along with the change request.
            val hashMap = HashMap<String, Any>()
            if (invoiceModel != null) {
                paymentFields?.let { paymentFields ->
                    if (paymentFields.size > 0) {
                        paymentFields.forEach {
                            // A type containing "bool" is read from the checkbox as a Boolean.
                            // Other fields are read as text and left out when empty, e.g. text
                            // fields a="x" and b="" plus a checked c give {a="x", c=true}.
                            if (it.type.contains("bool")) {
                                // Views are found by tag, which addLayoutFields sets to the field
                                // name, so rebuilt forms are still found.
                                val checkView = ll_form.findViewWithTag<CheckBox>(it.name)
                                hashMap[it.name] = checkView.isChecked
                            } else {
                                val textView = ll_form.findViewWithTag<TextView>(it.name)
                                val value = textView.text.toString()
                                if (value.isNotEmpty()) hashMap[it.name] = value

                            }
                        }

                    }
                }


                // The request is sent only for a method that had a form, since onChangePayType
                // clears paymentType otherwise.
                if (!paymentType.isNullOrEmpty()) {
                    val request = ChangePaymentTypeRequest(invoiceModel!!.invoice_id, paymentType!!)
                    presenter.changePaymentTypeForInvoice(request, hashMap)
                }
            } else {
                // Without an invoice there is nothing to send, so the progress and button states
                // are undone.
                hideProgress()
                btnPay.isEnabled = true
            }

        } else {
            btnPay.isEnabled = true
        }
    }

    /**
     * Returns false when no form is loaded. Otherwise it checks every field without stopping, so
     * all required-but-empty fields show an error at once. Checkboxes match too, since CheckBox is
     * a TextView subclass; their text is the title, so they count as filled when the title is
     * non-empty.
     */
    private fun isValidate() = paymentFields?.let {
        var isRequired = true
        it.forEach {
            val textView = ll_form.findViewWithTag<TextView>(it.name)
            if ((textView.text.toString().isEmpty() && it.isRequired)) {
                textView.error = getString(R.string.error_field_required)
                isRequired = false
            }
        }
        isRequired
    } ?: false


    /**
     * Cancelled or failed results are ignored for both request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            PAYMENT_PHONE_REQUEST_CODE -> {
                data?.let {
                    // A missing or non-positive invoice_id extra reads as 0 and no payment is
                    // made.
                    val invoiceId = data.getLongExtra("invoice_id", 0L)
                    if (invoiceId > 0L) presenter.makePay(invoiceId)
                }
            }
            // Switches to the other-case selection flow.
            ANOTHER_PAY_FLOW -> changeTypePayFlow()
        }
    }


    /**
     * Runs every time the fragment starts, so payment types are fetched again after returning from
     * another screen. A positive invoice_id on invoiceModel takes priority. Otherwise the string
     * argument is parsed as a long, or else as a float and truncated, e.g. "12345" becomes 12345L.
     */
    override fun onStart() {
        super.onStart()
        // This is the only place the finance phone, and therefore the card list, is requested.
        if (Utils.isRalteNia()) presenter.getFinancePhone()
        // A positive id on the model wins, and the labelled return skips the string fallback
        // below.
        invoiceModel?.let {
            if (it.invoice_id > 0L) {
                presenter.getPaymentTypesForInvoice(it.invoice_id)
                setLang()
                return@onStart
            }
        }
        if (invoice_id.isNotEmpty()) {
            presenter.getPaymentTypesForInvoice(invoice_id.toLongOrNull() ?: Utils.getFloatFromString(invoice_id).toLong())
        }
        setLang()
    }

    /**
     * Cards are requested only after the phone reply arrives, and this chain starts only under
     * RalteNia in onStart.
     */
    override fun onFinancePhone(finance_phone: String?) {
        // Stored before the card request so the initUI run from showPaymentCards sees the phone.
        mFinancePhone = finance_phone
        presenter.getPaymentCards()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with bindView in onViewCreated so the presenter stops calling into a destroyed
        // fragment.
        presenter.unbindView()
    }

    override fun noNetwork() {
        activity?.let {
            it.noNetworkSnackbar()
        }
    }

    /**
     * Re-enables the button that send disabled so the user can retry.
     */
    override fun showError(resId: Int) {
        toast(resId)
        btnPay.isEnabled = true
    }

    override fun showError(text: String) {
        toast(text)
        btnPay.isEnabled = true
    }

    /**
     * Safe-call because the synthetic view can be null when no view exists.
     */
    override fun showProgress() {
        progressBar?.visible()
    }

    override fun hideProgress() {
        progressBar?.gone()
    }

    /**
     * The button is re-enabled first in every case. A "success" with a result goes to a web
     * payment or an offline bill, a "success" without a result or an "error" goes to errorHandler,
     * and any other status does nothing more.
     */
    override fun paymentTypeForInvoice(createInvoiceResponse: CreateInvoiceResponse) {
        btnPay.isEnabled = true
        if (!createInvoiceResponse.status.isNullOrEmpty() && createInvoiceResponse.status == "success") {
            if (createInvoiceResponse.result != null) {
                if (createInvoiceResponse.result.wayforpay_request != null) {
                    val gson = Gson()
                    val args = Bundle()
                    val req = gson.toJson(createInvoiceResponse.result.wayforpay_request)
                    // The JSON is stored under the model class's name, which is the key the
                    // receiving fragment has to read.
                    args.putString(CreateInvoiceResponse.WayForPay_RequestModel::class.java.name, req)

                    // The host activity must be a PayInvoiceActivity, or this cast throws.
                    val activity = activity as PayInvoiceActivity
                    activity.createAndAddFragment(
                        WebViewFragment::class.java.simpleName,
                        WebViewFragment::class.java,
                        args,
                        true
                    )
                } else if (createInvoiceResponse.result.invoice_info != null) {
                    val gson = Gson()
                    val args = Bundle()
                    val req = gson.toJson(createInvoiceResponse.result.invoice_info)
                    args.putString(CreateInvoiceResponse.InvoiceInfoModel::class.java.name, req)

                    val activity = activity as PayInvoiceActivity
                    activity.createAndAddFragment(
                        DoneOfflineBillFragment::class.java.simpleName,
                        DoneOfflineBillFragment::class.java,
                        args,
                        false
                    )

                    //Firebase
                    try {
                        // The currency is chosen by substring matches against this fixed site
                        // string and falls back to UAH when none matches.
                        val siteUrl = "https://my.shop.example"
                        val currency: String = when {
                            siteUrl.contains("prom") -> "UAH"
                            siteUrl.contains("deal") -> "BYR"
                            siteUrl.contains("tiu") -> "RUB"
                            siteUrl.contains("satu") -> "KZT"
                            else -> "UAH"
                        }
                        // Analytics failures are caught and only logged, so they never undo the
                        // navigation that already happened above.
                        try {
                            val bundle = FirebaseHelper(null).firebaseBundle().apply {
                                putString("item_id", invoiceModel?.invoice_id.toString())
                                putString("item_name", invoiceModel?.invoice_no)
                                putString("price", invoiceModel?.order_info?.total_with_discount)
                                putString("currency", currency)
                            }
                            // Events are sent only for offline methods whose payment_type is
                            // company_bank or private_bank.
                            if (selectedPaymentModel != null && !selectedPaymentModel?.isOnline!!) {
                                if (selectedPaymentModel?.payment_type == "company_bank")
                                    FirebaseAnalytics.getInstance(activity!!)
                                        .logEvent("payment_send_bill_company",bundle)
                                else if (selectedPaymentModel?.payment_type == "private_bank")
                                    FirebaseAnalytics.getInstance(activity!!)
                                        .logEvent("payment_send_bill_individual",bundle)
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "send payment_send_bill_company >>> " + e.message)
                    }
                }
            } else {
                val reason = createInvoiceResponse.reason
                errorHandler(reason)
            }
        } else {
            if (!createInvoiceResponse.status.isNullOrEmpty() && createInvoiceResponse.status == "error") {
                val reason = createInvoiceResponse.reason
                errorHandler(reason)
            }
        }
    }

    /**
     * The reason map is keyed by field name and holds that field's messages. Each key with a
     * matching tagged view gets its first message as the view's error. The toast lists "Title:"
     * followed by the messages for keys that match paymentFields, e.g. {email=[bad]} with title
     * Email builds "Email:\nbad\n\n", and chomp trims one trailing newline. A null map shows a
     * generic error toast.
     */
    private fun errorHandler(reason: HashMap<String, ArrayList<String>>?) {
        reason?.let {
            val sb = StringBuilder()
            reason.forEach {
                val key = it.key
                val value = it.value
                if (ll_form.findViewWithTag<View>(key) != null) {
                    val tv = ll_form.findViewWithTag<TextView>(key)
                    // An empty message list leaves the view's error unchanged.
                    if (value != null && value.size > 0) {
                        tv.error = value[0]
                    }
                }
                paymentFields?.let {
                    for (model in it) {
                        if (model.name.equals(key)) {
                            sb.append(model.title).append(":\n")
                            value.forEach {
                                sb.append(it).append("\n")
                            }
                        }
                    }
                    // A blank separator line is added for every key while paymentFields is loaded,
                    // whether or not the key matched a field.
                    sb.append("\n")
                }
            }
            ToastHelper.Toast(activity, StringUtils.chomp(sb.toString()), Toast.LENGTH_LONG)
        } ?: ToastHelper.Toast(activity, getString(R.string.error_title), Toast.LENGTH_LONG)
    }

    /**
     * The model is kept, then the grid is filled from it.
     */
    override fun showPaymentTypesForInvoice(paymentTypesModel: PaymentTypesModel) {
        this.paymentTypesModel = paymentTypesModel
        fillTypesOfPayment(paymentTypesModel)
    }

    /**
     * Online methods come first, then offline ones. isOnline is set from the list each came from,
     * and onChangePayType and the analytics check read that flag. A null result leaves the grid as
     * it was, and exceptions are logged only.
     */
    private fun fillTypesOfPayment(obj: PaymentTypesModel?) {
        try {
            obj?.let {
                if (it.result != null) {
                    val list = ArrayList<PaymentTypeModel.PaymentModel>()
                    it.result.online_payments?.let {
                        it.forEach { paymentModel -> paymentModel.isOnline = true }
                        list.addAll(it)
                    }

                    it.result.offline_payments?.let {
                        it.forEach { paymentModel -> paymentModel.isOnline = false }
                        list.addAll(it)
                    }

                    selectPayAdapter.setData(list)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "fillTypesOfPayment >>> " + e.message)
        }

    }

    /**
     * Any pick enables the pay button. A method with a form stores its type and fields and shows
     * the form when it has fields. A method without a form clears paymentType and paymentFields,
     * so send and isValidate do nothing for it.
     */
    private fun onChangePayType(paymentModel: PaymentTypeModel.PaymentModel) {
        btnPay.isEnabled = true
        selectedPaymentModel = paymentModel
        val form = paymentModel.form
        if (form?.fields != null) {
            // Offline methods get the bill-sending label and online ones the pay label.
            if (!paymentModel.isOnline) btnPay.setText(R.string.sending_bill_label)
            else
                btnPay.setText(R.string.pay_label)

            paymentType = paymentModel.payment_type
            paymentFields = form.fields
            if (form.fields.isNotEmpty()) {
                ll_form.visible()
                tv_requisites_label.visible()
                addLayoutFields(form.fields, form.rules)
                // Posted so the scroll runs after the new fields are laid out; it targets the
                // form's y plus 320 dp.
                sv_main.post(Runnable {
                    sv_main.scrollTo(
                        0, lv_fields.y.toInt() + MetricHelper.intToDp(320)
                    )
                })
            } else {
                ll_form.gone()
                tv_requisites_label.gone()
            }
        } else {
            paymentType = ""
            paymentFields = null
            ll_form.gone()
            tv_requisites_label.gone()
        }
    }

    /**
     * Rebuilds llServices from scratch each call. Collapsed mode shows only the first service and
     * shows the "more" link only when there are more, e.g. 3 services give one row and a count of
     * 2. Expanded mode shows all of them and leaves the link text to collapseDetails. A null or
     * empty list leaves llServices empty, and exceptions are logged with whatever rows were
     * already added kept.
     */
    private fun addLayoutService(items: ArrayList<ServiceModel>?, isCollapsed: Boolean) {
        try {
            llServices.removeAllViewsInLayout()
            llServices.removeAllViews()
            items?.let { items ->
                if (items.isNotEmpty()) {
                    val listShow: List<ServiceModel>
                    if (isCollapsed) {
                        listShow = items.take(1)
                        if (items.size > 1) {
                            tvServicesDropDown.visible()
                            tvServicesDropDown.text = getString(R.string.more_eshe_label) + " " + (items.size - 1) + " " + getString(
                                R.string.articles_label
                            )
                        } else {
                            tvServicesDropDown.gone()
                        }
                    } else {
                        listShow = items
                    }
                    listShow.forEach {
                        val inflater = LayoutInflater.from(context)
                        val view = inflater.inflate(R.layout.item_invoice_service, llServices, false)
                        // Each row shows the service's price without discount, formatted like the
                        // totals.
                        view.findViewById<TextView>(R.id.tvItemSum).text =
                            String.format("%.2f", Utils.getFloatFromString(it.service_price_without_discount)) + " руб"
                        view.findViewById<TextView>(R.id.tvItemText).text = it.service_name
                        llServices.addView(view)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "addLayoutService >>> " + e.message)
        }

    }

    /**
     * Clears lv_fields and rebuilds the whole form from the models, hiding it when there are none.
     * Text fields are refilled from each model's value; the checkbox listener writes back only its
     * own checkbox's value before it calls this again.
     */
    private fun addLayoutFields(
        fieldModels: ArrayList<PaymentTypeModel.FieldModel>?,
        rules: HashMap<String, PaymentTypeModel.BoolModel>?
    ) {
        lv_fields.removeAllViews()
        lv_fields.removeAllViewsInLayout()
        if (fieldModels == null || fieldModels.isEmpty()) {
            lv_fields.gone()
        } else {
            lv_fields.visible()
        }
        fieldModels?.let { fieldModels ->
            fieldModels.forEach {
                // Uses the same "bool" substring test as send, so each field is read back from the
                // kind of view created for it.
                if (!it.type.contains("bool")) {
                    val eText = MaterialEditText(activity)
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.setMargins(MetricHelper.intToDp(20), MetricHelper.intToDp(20), MetricHelper.intToDp(20), MetricHelper.intToDp(0))
                    eText.layoutParams = lp
                    eText.setFont(R.font.roboto_regular)
                    // Required fields get a trailing asterisk in both the label and the hint.
                    if (it.isRequired) {
                        eText.setFloatingLabelText(it.title + "*")
                        eText.setHint(it.title + "*")
                    } else {
                        eText.setFloatingLabelText(it.title)
                        eText.setHint(it.title)
                    }
                    // The tag is the field name, which send, isValidate and errorHandler use to
                    // find this view.
                    eText.tag = it.name
                    eText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT)
                    eText.setFont(R.font.roboto_regular)
                    eText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    if (it.value != null) eText.setText(it.value)
                    // isEnabled can be switched by a checkbox rule, and the rebuild applies it.
                    if (!it.isEnabled) eText.isEnabled = false
                    lv_fields.addView(eText)
                } else {
                    // The checkbox is only created while a context exists; otherwise every cb?.
                    // call below is skipped.
                    val cb = context?.let {
                        AppCompatCheckBox(it)
                    }
                    cb?.setText("text")
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(MetricHelper.intToDp(16), MetricHelper.intToDp(16), MetricHelper.intToDp(0), MetricHelper.intToDp(0))
                    cb?.layoutParams = layoutParams
                    cb?.setFont(R.font.roboto_regular)
                    cb?.text = it.title
                    cb?.tag = it.name
                    // String.toBoolean is true only for "true", ignoring case; null or any other
                    // value leaves the box unchecked.
                    cb?.isChecked = it.value.toBoolean()
                    cb?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    cb?.supportButtonTintList = context?.let { context ->
                        ContextCompat.getColorStateList(
                            context, R.color.colorAccent)
                    }
                    if (!it.isEnabled) cb?.isEnabled = false

                    // The rule for this checkbox's name lists field overrides for the checked and
                    // unchecked states. Each override copies isRequired and isEnabled onto the
                    // paymentFields entry with the same name, then the form is rebuilt with the
                    // same rules. A missing rule or a null paymentFields throws inside the try and
                    // is only logged.
                    cb?.setOnCheckedChangeListener { buttonView, isChecked ->
                        rules?.let { rules ->
                            try {
                                // apply the rule attached to this checkbox to the other fields
                                var boolModel = rules[it.name]
                                // Saved into the model so the rebuilt checkbox keeps the new
                                // state.
                                it.value = isChecked.toString()
                                if (isChecked) {
                                    boolModel!!.mtrue.forEach { field ->
                                        paymentFields!!.forEach { parentField ->
                                            if (parentField.name == field.name) {
                                                parentField.isRequired = field.isRequired
                                                parentField.isEnabled = field.isEnabled
                                            }
                                        }
                                    }
                                    addLayoutFields(paymentFields, rules)
                                } else {
                                    boolModel!!.mfalse.forEach { field ->
                                        paymentFields!!.forEach { parentField ->
                                            if (parentField.name == field.name) {
                                                parentField.isRequired = field.isRequired
                                                parentField.isEnabled = field.isEnabled
                                            }
                                        }
                                    }
                                    addLayoutFields(paymentFields, rules)
                                }
                            } catch (e: Exception) {
                                Log.e(TAG, cb?.tag.toString() + "onCheckedChanged >>> " + e.message)
                            }


                        }
                    }
                    lv_fields.addView(cb)
                }
            }
        }
    }

    /**
     * Pays with the given card only when payModel is an InvoiceModel; any other value is ignored.
     */
    public fun makePayFromDialog(payModel: Any?, cardId: Int) {
        (payModel as? InvoiceModel)?.let { presenter.makePay(it.invoice_id, cardId) }
    }


    /**
     * An InvoiceModel leads to makePay with card id -1; anything else, including null, asks the
     * presenter to add a card.
     */
    public fun addPaymentCard(payModel: Any?) {
        (payModel as? InvoiceModel)?.let { presenter.makePay(it.invoice_id, -1) }
            ?: run { presenter.addPaymentCard() }
    }


    /**
     * Leaves details mode for the other-case selection flow, with the invoice block hidden and the
     * method grid shown.
     */
    fun changeTypePayFlow() {
        otherCaseOfPay = true
        detailsOfPay = false
        initUI()
    }
}
