/*
 * Lets the user choose a way to pay for one of three purchase kinds and then create an invoice on
 * the server. onCreate decodes the purchase model from the arguments according to the type code.
 * onViewCreated draws the header and an empty grid, then DataLoader requests the payment ways and
 * fill puts the online and offline ones into the grid adapter. A PaymentModel posted on the app
 * bus reaches getMessage, which builds a form of text fields and checkboxes tagged with field
 * names. The create button checks those fields by tag, send posts them with the purchase ids, and
 * the response opens an online-payment screen or an offline-bill screen in PayActivity.
 */
package com.zenrotia.ui.payWay

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.rengwuxian.materialedittext.MaterialEditText
import com.squareup.otto.Subscribe
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.databinding.CreateBillFragmentBinding
import com.zenrotia.ui.custom.OnBackPressedListener
import com.zenrotia.ui.payWay.adapter.GridSpacingItemDecoration
import com.zenrotia.ui.payWay.adapter.ListWayToPayAdapter
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.CustomSumModel
import com.zenrotia.ui.payWay.models.PackageOfferModel
import com.zenrotia.ui.payWay.models.PaymentTypeModel
import com.zenrotia.ui.payWay.models.PaymentTypesModel
import com.zenrotia.ui.payWay.models.QuaroDexPackageModel
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.Utils
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.helpers.CurrencyHelper
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.helpers.PackageHelper
import com.zenrotia.utils.helpers.ToastHelper
import com.zenrotia.utils.isProm
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * Shows its own progress dialog through ProgressView, and also takes back presses, which it
 * ignores.
 */
class CreateBillFragmentNew : Fragment(R.layout.create_bill_fragment), ProgressView, OnBackPressedListener {

    private var alertDialog: AlertDialog? = null
    /**
     * Holds a dialog only while one is showing. Null means none is showing, so showProgress never
     * stacks two dialogs and hideProgress can reset it.
     */
    private var progressDialog: ProgressDialog? = null
    private var customSumModelModel: CustomSumModel? = null
    private var packageOfferModel: PackageOfferModel? = null
    private var quaroDexPackageModel: QuaroDexPackageModel? = null
    /**
     * The payment_type code of the chosen way, which send puts in the request. It is set to an
     * empty string when the chosen model has no form.
     */
    private var paymentType: String? = null
    /**
     * Form field models of the chosen way. Checkbox rules change these same objects, and
     * isValidate, send and errorHandler read them. The field stays null until a way with a form is
     * chosen, and while it is null isValidate returns false.
     */
    private var paymentFields: ArrayList<PaymentTypeModel.FieldModel>? = null
    /**
     * The pending invoice request. onDestroyView disposes it so its callbacks stop once the view
     * is gone.
     */
    private var subscription: Disposable? = null
    private var type: Int = 0 // 0 - пакет, 1 - проСейл пакет, 2 - пополнить счет
    /**
     * Sent as service_id. It is -1 when the decoded model is null, and it stays 0 when the type
     * code matches none of the three kinds.
     */
    private var serviceId: Int = 0
    private var isInit = false
    private var isOnline = false
    /**
     * Koin's inject is lazy; the service is resolved the first time it is read, which the
     * DataLoader constructor below does.
     */
    private val apiService by inject<ApiInterface>()
    private val binding by viewBinding(CreateBillFragmentBinding::bind)

    /**
     * Built during fragment construction, so every request in this fragment goes through this one
     * loader.
     */
    private val dataLoader: DataLoader = DataLoader(apiService)
    private var mFirebaseAnalytics: FirebaseAnalytics? = null


    /**
     * Ties the abstract loader's callbacks to this fragment's progress dialog, grid and error
     * toasts. It is an inner class so it can call the fragment's private methods.
     */
    private inner class DataLoader(apiService: ApiInterface) : CreateBillLoaderNewAbstract(apiService) {

        override fun onStartLoad() {
            showProgress()
            try {
                // The toolbar title view belongs to the activity layout. If it is missing, the
                // exception is caught and logged instead of failing the load.
                requireActivity().findViewById<TextView>(com.zenrotia.tiu.R.id.toolbar_title).setText(App.appContext.getString(R.string.create_bill_title))
            } catch (ex: Exception) {
                Log.e(TAG, "onStartLoad Set Title" + ex.message)
            }
        }

        override fun onStopLoad() {
            hideProgress()
        }

        override fun onErrorLoad(error: String?, isRetrofit: Boolean) {
            // Network-layer errors also close any open alert dialog and use a long toast; other
            // errors use a short one. Both paths hide the progress dialog.
            if (isRetrofit) {
                dismissAlertDialog()
                ToastHelper.Toast(activity, error, Toast.LENGTH_LONG)
            } else {
                ToastHelper.Toast(activity, error, Toast.LENGTH_SHORT)
            }
            hideProgress()
        }

        override fun onLoad(model: PaymentTypesModel?) {
            try {
                // Only the status "success" fills the grid. A null model fails this check and
                // reaches errorHandler(null), which shows the generic error title.
                if (model?.status == "success") {
                    fill(model)
                } else {
                    errorHandler(model?.reason)
                }
            } catch (ex: Exception) {
                // Anything thrown while updating the views is logged, so the loader callback does
                // not crash the screen.
                Log.e(TAG, "requestMessages onNext >>> " + ex.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        val helper = PackageHelper()
        helper.setLang(requireActivity())

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        if (args != null) {
            try {
                var json: String? = null
                // A missing "type" key yields -1, which matches no branch. All three models then
                // stay null and serviceId stays 0, so fillHeader writes nothing and no period_id
                // is sent.
                type = args.getInt("type", -1)
                when (type) {
                    0 -> {
                        // Each model arrives as JSON stored under its class's full name. The
                        // offline branch of send writes the same keys when it passes the model on.
                        json = args.getString(PackageOfferModel::class.java.name)
                        packageOfferModel = Gson().fromJson(json, PackageOfferModel::class.java)
                        serviceId = packageOfferModel?.service_id ?: -1
                    }
                    1 -> {
                        json = args.getString(QuaroDexPackageModel::class.java.name)
                        quaroDexPackageModel = Gson().fromJson(json, QuaroDexPackageModel::class.java)
                        serviceId = quaroDexPackageModel?.service_id ?: -1
                    }
                    2 -> {
                        json = args.getString(CustomSumModel::class.java.name)
                        customSumModelModel = Gson().fromJson(json, CustomSumModel::class.java)
                        serviceId = customSumModelModel?.service_id ?: -1
                    }
                }
                Log.d(TAG, "PackageOfferModel >>> " + json)
            } catch (ex: JsonSyntaxException) {
                Log.e(TAG, "onCreate " + ex.message)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding can reach the inflated view, which initViews and fillHeader both
        // need.
        initViews()
    }

    private fun initViews() {
        val bus = App.instance.bus
        // Registering lets getMessage receive chosen payment ways; onDestroyView unregisters. If
        // the bus is null, no choice ever reaches the form.
        bus?.register(this)

        requireActivity().findViewById<TextView>(com.zenrotia.tiu.R.id.toolbar_title).text = requireContext().getString(R.string.create_bill_title)

        showProgress()
        // loadPaymentTypes hides this dialog as its first step; after that, the loader callbacks
        // control the dialog.
        loadPaymentTypes()

        // The label text under the grid depends on isProm().
        if (isProm()) {
            binding.tvRequisitesLabel.text = getText(R.string.fill_requisites_label)
        } else {
            binding.tvRequisitesLabel.text = getText(com.zenrotia.R.string.fill_requisites_label_other)
        }

        // The button stays hidden, with no bottom padding, until getMessage receives a way that
        // has a form. getMessage then shows the button and adds 60dp of padding so the last field
        // can scroll above it.
        binding.buttonCreateBill.visibility = View.GONE
        binding.svMain.setPadding(0, 0, 0, MetricHelper.intToDp(0))
        fillHeader()

        val spanCount = 2
        val spacing = resources.getDimensionPixelSize(R.dimen.gridSpacing)
        val includeEdge = true

        val layoutManager = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)
        // Lets the grid measure itself to its content inside svMain.
        layoutManager.isAutoMeasureEnabled = true
        binding.rvList.layoutManager = layoutManager
        binding.rvList.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, includeEdge))
        // The grid starts with an empty adapter; fill replaces it once the payment ways arrive.
        binding.rvList.adapter = ListWayToPayAdapter(activity, ArrayList())

        binding.buttonCreateBill.setOnClickListener {
            // send may still return early when the network is down, but the checkout event for
            // type 0 is logged whenever validation passes.
            if (isValidate()) {
                send()

                if (type == 0) {
                    val bundle = Bundle()
                    // The checkout value is the price before discount, passed on as the model's
                    // string.
                    bundle.putString(FirebaseAnalytics.Param.VALUE, packageOfferModel?.price_without_discount)
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, CurrencyHelper.getCurrency())
                    mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
                }

            }
        }
    }

    private fun isValidate(): Boolean {
        // With no way chosen there are no fields to check, so the button does nothing.
        val paymentFields = paymentFields ?: return false

        var success = true
        for (field in paymentFields) {
            // Fields are found by the tag addLayoutFields set, which is the field name. A CheckBox
            // is a TextView, so a required checkbox passes because its title text is not empty.
            val tvField = binding.llForm.findViewWithTag<TextView>(field.name)
            if (tvField != null && tvField.text.toString().isEmpty() && field.isRequired) {
                tvField.error = getString(R.string.error_field_required)
                // The loop keeps going after a failure, so every empty required field shows its
                // error at once rather than only the first.
                success = false
            }
        }
        return success
    }

    private fun send() {
        try {

            Utils.hideKeyBoard(activity)

            // With no network, send returns before showing progress or building a request.
            if (!NetworkUtil.isNetworkAvailable()) {
                return
            }
            showProgress()

            val map = HashMap<String, Any?>()

            map["payment_type"] = paymentType

            when (type) {
                0 -> {
                    //пакет
                    map["service_id"] = serviceId
                    // Type 0 always sends period 0, the same as loadPaymentTypes.
                    map["period_id"] = 0
                }
                1 -> {
                    //проСейл пакет
                    map["service_id"] = serviceId
                    map["period_id"] = quaroDexPackageModel!!.period
                }
                2 -> {
                    //пополнить счет
                    map["service_id"] = serviceId
                    map["period_id"] = customSumModelModel!!.period
                    map["payment_sum"] = customSumModelModel!!.sum
                }
            }

            // isValidate has already returned false for null fields, so this loop runs only after
            // a way was chosen.
            for (fieldModel in paymentFields!!) {
                // This local type is the field's type string and hides the fragment's type field
                // only inside this loop.
                val type = fieldModel.type
                if (type.contains("bool")) {
                    //это boolChekBox
                    map[fieldModel.name] = binding.llForm.findViewWithTag<CheckBox>(fieldModel.name).isChecked
                } else {
                    val value = binding.llForm.findViewWithTag<TextView>(fieldModel.name).text.toString()
                    // Empty text fields are left out of the map rather than sent as empty strings.
                    if (value.isNotEmpty()) {
                        map[fieldModel.name] = value
                    }
                }
            }

            // The request runs on an io thread and its result is handled on the main thread. The
            // handle is kept so onDestroyView can dispose it.
            subscription = apiService.setCreateInvoice(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response: CreateInvoiceResponse? ->
                        hideProgress()
                        if (response?.status == "success") {
                            if (response.result != null) {
                                // A non-null online request object means the online flow. That
                                // flow opens the next screen only when invoice_info is also
                                // present; if there is no request object, invoice_info alone leads
                                // to the offline bill screen.
                                if (response.result.wayforpay_request != null) {
                                    val url = response.result.wayforpay_request.url
                                    // The request params are serialized here only for the debug
                                    // log.
                                    val am = Gson().toJson(response.result.wayforpay_request.params)
                                    Log.d(TAG, "url >>> $url")
                                    Log.d(TAG, "params >>> $am")
                                    if (response.result.invoice_info != null) {

                                        val bundle = Bundle()
                                        bundle.putString(CreateInvoiceResponse.InvoiceInfoModel::class.java.name, Gson().toJson(response.result.invoice_info))
                                        bundle.putString(CreateInvoiceResponse.WayForPay_RequestModel::class.java.name, Gson().toJson(response.result.wayforpay_request))
                                        // Here type is the fragment's purchase kind again, since
                                        // the loop's local variable has gone out of scope.
                                        bundle.putInt("type", type)
                                        // The package model is added whatever the type. For types
                                        // 1 and 2 it is null, which Gson writes as the JSON text
                                        // "null".
                                        bundle.putString("packageOfferModel", Gson().toJson(packageOfferModel))

                                        // The activity is copied to a local so the type check can
                                        // narrow it. Any activity other than PayActivity opens
                                        // nothing.
                                        val activity = activity
                                        (if (activity is PayActivity) activity else null)?.createAndAddFragment(
                                            FootTheBillFragment::class.java.simpleName,
                                            FootTheBillFragment::class.java,
                                            bundle,
                                            true
                                        )
                                    }
                                } else if (response.result.invoice_info != null) {
                                    val bundle = Bundle()
                                    bundle.putString(CreateInvoiceResponse.InvoiceInfoModel::class.java.name, Gson().toJson(response.result.invoice_info))
                                    // The key for each type matches the argument key onCreate
                                    // reads, so the next screen gets the model in the same form.
                                    when (type) {
                                        0 -> bundle.putString(PackageOfferModel::class.java.name, Gson().toJson(packageOfferModel))
                                        1 -> bundle.putString(QuaroDexPackageModel::class.java.name, Gson().toJson(quaroDexPackageModel))
                                        2 -> bundle.putString(CustomSumModel::class.java.name, Gson().toJson(customSumModelModel))
                                    }
                                    bundle.putInt("type", type)
                                    (activity as PayActivity?)!!.createAndAddFragment(
                                        DoneOfflineBillFragment::class.java.simpleName,
                                        DoneOfflineBillFragment::class.java,
                                        bundle,
                                        false
                                    )
                                }
                            }
                        } else {
                            // A failed status with a reason map shows the per-field messages; a
                            // null response shows the generic error title.
                            if (response != null) {
                                errorHandler(response.reason)
                            } else {
                                errorHandler(null)
                            }
                        }
                    }) { error: Throwable ->
                        hideProgress()
                        // Network and parsing failures hide the progress dialog and show the
                        // throwable's message in a long toast.
                        ToastHelper.Toast(activity, error.message, Toast.LENGTH_LONG)
                    }
        } catch (ex: Exception) {
            // Exceptions thrown while building the map, such as a null model behind !!, are logged
            // here.
            Log.e(TAG, "button_create_bill >>>" + ex.message)
        }
    }

    /**
     * Drops the last character: "abc" becomes "ab". Null and the empty string are returned as they
     * are.
     */
    fun method(str: String?): String? {
        var str = str
        try {
            if (str != null && str.isNotEmpty()) {
                str = str.substring(0, str.length - 1)
            }
        } catch (ex: Exception) {
            Log.e(TAG, "method >>> " + ex.message)
        }
        return str
    }

    /**
     * Fills the header text, the final price and the discount for the current type. Each branch
     * needs both its own type code and a non-null model; otherwise the views keep their layout
     * text.
     */
    private fun fillHeader() {
        val company = AppStatus.getInstance().companyId
        if (packageOfferModel != null && type == 0) {
            val packageOfferModel = packageOfferModel
            val serviceTitle = packageOfferModel?.service_title ?: ""


            // The format string receives the company id, a fixed site name and the service title,
            // or an empty string when there is no title.
            val header = String.format(
                getString(R.string.create_bill_description_text),
                company, "Tiu.ru", serviceTitle
            )
            binding.tvHeader.text = header

            // A nonzero discount_percentage switches to discounted display. For example,
            // price_without_discount "1000" and discount_price "800" show 800 as the price and
            // 1000 − 800 = 200 as the discount.
            if (Utils.getFloatFromString(packageOfferModel?.discount_percentage) != 0f) {

                binding.tvWithDiscount.text = String.format("%s %s", Utils.getStringFromFloat(Utils.getFloatFromString(packageOfferModel?.discount_price)), "руб")

                var temp: Float
                try {
                    temp = Utils.getFloatFromString(packageOfferModel?.price_without_discount)
                    val discount = Utils.getFloatFromString(packageOfferModel?.discount_price)
                    temp -= discount
                } catch (ex: Exception) {
                    // If the price strings cannot be converted, the discount shows 0 instead of
                    // failing the header.
                    temp = 0f
                    Log.e(TAG, "temp_int >>> " + ex.message)
                }

                // Replacing commas with dots keeps a locale decimal comma from showing in the
                // amount.
                binding.tvDiscount.text = String.format("%s %s", Utils.getStringFromFloat(temp).replace(",", "."), "руб")

            } else {

                // With no discount, the full price is shown and the discount line reads 0.
                binding.tvWithDiscount.text = String.format("%s %s", Utils.getStringFromFloat(Utils.getFloatFromString(packageOfferModel?.price_without_discount)).replace(",", "."), "руб")

                binding.tvDiscount.text = String.format("%s %s", "0", "руб")

            }

        } else if (quaroDexPackageModel != null && type == 1) {

            val quaroDexPackageModel = quaroDexPackageModel

            val header = String.format(
                    getString(R.string.replenishment_of_the_budget_for_advertising_text),
                    company
            )
            binding.tvHeader.text = header

            // For type 1 the discount string is shown as it arrives. The final price subtracts it,
            // so price "500" and discount "50" show 450.
            binding.tvDiscount.text = String.format("%s %s", quaroDexPackageModel?.discount, "руб")

            var temp: Float
            try {
                val packagePrice = Utils.getFloatFromString(quaroDexPackageModel?.price)
                val discount = Utils.getFloatFromString(quaroDexPackageModel?.discount)
                temp = packagePrice - discount
            } catch (ex: Exception) {
                temp = 0f
                Log.e(TAG, "temp_int >>> " + ex.message)
            }
            binding.tvWithDiscount.text = String.format("%s %s", Utils.getStringFromFloat(temp).replace(",", "."), "руб")

        } else if (customSumModelModel != null && type == 2) {

            val customSumModel = customSumModelModel

            val header = String.format(
                    getString(R.string.replenishment_of_the_budget_for_advertising_text),
                    company
            )
            binding.tvHeader.text = header

            // A top-up has no discount, so the entered sum is shown unchanged as the total.
            binding.tvDiscount.text = String.format("%s %s", 0, "руб")

            binding.tvWithDiscount.text = String.format("%s %s", customSumModel?.sum, "руб")
        }
    }

    /**
     * Builds the payment-ways request in the same shape send uses: service_id, a per-type
     * period_id, and for type 2 the payment_sum.
     */
    private fun loadPaymentTypes() {
        try {
            hideProgress()
            NetworkUtil.isNetworkAvailable()
            // When AppStatus reports offline, no request is made and the grid stays empty.
            if (!AppStatus.getInstance().isOffline) {
                val map = HashMap<String, Any>()
                val serviceIdAsString = serviceId.toString()
                // Here service_id is sent as a string, while send puts the Int itself.
                map["service_id"] = serviceIdAsString
                map["show_form"] = ""
                when (type) {
                    0 -> map["period_id"] = 0
                    1 -> map["period_id"] = quaroDexPackageModel!!.period
                    2 -> {
                        map["period_id"] = customSumModelModel!!.period
                        val paymentSum = customSumModelModel!!.sum
                        map["payment_sum"] = paymentSum
                    }
                }
                // The loader's onLoad, onErrorLoad and progress callbacks above handle the reply.
                dataLoader.requestPaymentsTypes(map)
            }
        } catch (ex: Exception) {
            Log.e(TAG, "loadPaymentTypes >>> " + ex.message)
        }
    }

    override fun onStart() {
        super.onStart()
        // Setting the title again on every start restores it, for example after coming back from
        // the screen this fragment opened.
        requireActivity().findViewById<TextView>(com.zenrotia.tiu.R.id.toolbar_title).text = requireContext().getString(R.string.create_bill_title)
    }

    override fun onDestroyView() {
        // The pending request is disposed before the view goes away, so its callback cannot touch
        // a binding that no longer exists.
        if (subscription != null) {
            if (!subscription!!.isDisposed) {
                subscription?.dispose()
            }
        }
        val bus = App.instance.bus
        bus?.unregister(this)
        super.onDestroyView()
    }

    /**
     * Otto calls this for each PaymentModel posted on the bus while the fragment is registered. A
     * model with form fields becomes the chosen way; any other model clears the choice.
     */
    @Subscribe
    fun getMessage(paymentModel: PaymentTypeModel.PaymentModel?) {
        if (paymentModel != null && paymentModel.form != null && paymentModel.form.fields != null) {
            binding.llForm.visibility = View.VISIBLE
            paymentType = paymentModel.payment_type
            isOnline = paymentModel.isOnline
            paymentFields = paymentModel.form.fields
            // An empty field list hides the requisites label. The form and the button are still
            // shown, and with no fields isValidate returns true.
            if (paymentModel.form.fields?.size ?: 0 > 0) {
                binding.tvRequisitesLabel.visibility = View.VISIBLE
            } else {
                binding.tvRequisitesLabel.visibility = View.GONE
            }
            addLayoutFields(paymentModel.form.fields, paymentModel.form.rules)
            binding.buttonCreateBill.visibility = View.VISIBLE
            binding.svMain.setPadding(0, 0, 0, MetricHelper.intToDp(60))
            // The scroll is posted so it runs after the new fields are laid out, when lvFields has
            // its final y. It then moves 300dp past that point.
            binding.svMain.post {
                binding.svMain.scrollTo(
                    0,
                    binding.lvFields.y.toInt() + MetricHelper.intToDp(300)
                )
            }
        } else {
            // Clearing the fields makes isValidate return false, and the hidden button keeps send
            // from running.
            paymentType = ""
            paymentFields = null
            isOnline = false
            binding.svMain.setPadding(0, 0, 0, MetricHelper.intToDp(60))
            binding.buttonCreateBill.visibility = View.GONE
            binding.llForm.visibility = View.GONE
            binding.tvRequisitesLabel.visibility = View.GONE
        }
    }

    //добавляет поля формы: текстовые поля и чек боксы
    private fun addLayoutFields(fields: ArrayList<PaymentTypeModel.FieldModel>?, rules: HashMap<String, PaymentTypeModel.BoolModel>?) {
        // Every call rebuilds lvFields from scratch, including calls from the checkbox listener.
        // Values typed into the old views survive only if they were copied into the models first.
        binding.lvFields.removeAllViewsInLayout()
        binding.lvFields.removeAllViews()
        if (fields == null) {
            return
        }
        for (field in fields) {
            val type = field.type
            // Any type containing "bool" becomes a checkbox; every other type becomes a text
            // field.
            if (type.contains("bool")) {
                //это boolChekBox
                val checkBox = CheckBox(activity)
                checkBox.text = "text"
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    MetricHelper.intToDp(20),
                    MetricHelper.intToDp(0),
                    MetricHelper.intToDp(0),
                    MetricHelper.intToDp(0)
                )
                checkBox.layoutParams = params
                checkBox.setFont(com.zenrotia.R.font.roboto_regular)
                checkBox.text = field.title
                checkBox.tag = field.name
                // Boolean.valueOf is true only for "true" in any letter case, so a null or other
                // value starts the box unchecked.
                val value = java.lang.Boolean.valueOf(
                    field.value
                )
                checkBox.isChecked = value
                if (!field.isEnabled) {
                    checkBox.isEnabled = false
                }

                //включает отключает поля чек бокса
                checkBox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                    if (rules != null) {
                        // rules maps a checkbox name to the field states that apply when it is
                        // checked or unchecked. Before the rebuild, the listener saves this box's
                        // value and the current text of every text field into the models, so typed
                        // input survives.
                        try {
                            // If this checkbox has no rule, the !! below throws and is logged. The
                            // values are already saved by then, but the form is not rebuilt.
                            val boolModel = rules[field.name]
                            field.value = isChecked.toString()
                            // Other checkboxes keep their state in the models only through their
                            // own listeners, so this loop copies text fields alone.
                            for (f in paymentFields!!) {
                                if (!f.type.contains("bool")) {
                                    binding.lvFields.findViewWithTag<TextView>(f.name)?.let { f.value = it.text.toString() }
                                }
                            }
                            if (isChecked) {
                                // Each listed field takes the required and enabled flags given for
                                // the checked state; fields not listed keep theirs.
                                for (fieldModel in boolModel!!.mtrue) {
                                    for (f in paymentFields!!) {
                                        if (f.name == fieldModel.name) {
                                            f.isRequired = fieldModel.isRequired
                                            f.isEnabled = fieldModel.isEnabled
                                        }
                                    }
                                }
                                // The rebuild draws asterisks and enabled states from the updated
                                // models, and it replaces this checkbox too.
                                addLayoutFields(paymentFields, rules)
                            } else {
                                for (fieldModel in boolModel!!.mfalse) {
                                    for (f in paymentFields!!) {
                                        if (f.name == fieldModel.name) {
                                            f.isRequired = fieldModel.isRequired
                                            f.isEnabled = fieldModel.isEnabled
                                        }
                                    }
                                }
                                addLayoutFields(paymentFields, rules)
                            }
                        } catch (ex: Exception) {
                            Log.e(
                                TAG,
                                "" + checkBox.tag + "onCheckedChanged >>> " + ex.message
                            )
                        }
                    }
                }

                binding.lvFields.addView(checkBox)
            } else {
                //это text
                val textField = MaterialEditText(activity)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    MetricHelper.intToDp(20),
                    MetricHelper.intToDp(20),
                    MetricHelper.intToDp(20),
                    MetricHelper.intToDp(0)
                )
                textField.layoutParams = params
                textField.setFont(com.zenrotia.R.font.roboto_regular)
                // Required fields show an asterisk in both the label and the hint; isValidate
                // applies the same rule.
                if (field.isRequired) {
                    textField.setFloatingLabelText(field.title + "*")
                    textField.hint = field.title + "*"
                } else {
                    textField.setFloatingLabelText(field.title)
                    textField.hint = field.title
                }
                // The field name as tag is how isValidate, send and the checkbox listener find
                // this view again.
                textField.tag = field.name
                textField.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT)
                // Prefills any value from the server or from a rebuild; a null value leaves the
                // field empty.
                if (field.value != null) {
                    textField.setText(field.value)
                }
                if (!field.isEnabled) {
                    textField.isEnabled = false
                }
                binding.lvFields.addView(textField)
            }
        }
    }

    override fun hideProgress() {
        // Errors from dismiss are ignored, for example when the dialog's window has already gone.
        try {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        } catch (ignored: Exception) {
        }
    }

    override fun showProgress() {
        // A dialog is created only when none is held, so repeated calls show just one.
        if (progressDialog == null) {
            progressDialog = Utils.createProgressDialog(activity, Gravity.CENTER, true, false)
            progressDialog?.show()
        }
    }

    private fun dismissAlertDialog() {
        // Dismisses only a dialog that exists and is showing.
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.dismiss()
        }
    }

    /**
     * reason maps field names to messages, e.g. {"phone": ["Required"]} with a field titled
     * "Phone" builds "Phone:\nRequired\n\n". All entries go into one toast; keys matching no field
     * add only a blank line, and with no payment way chosen the messages are shown without titles.
     */
    private fun errorHandler(reason: HashMap<String, ArrayList<String>>?) {
        if (reason != null) {
            val strBuilder = StringBuilder()
            // Each key is matched against every payment field by name, so one reason entry adds
            // the messages for each field that has that name.
            for ((key, value) in reason.entries) {
                if (paymentFields != null) {
                    for (model in paymentFields!!) {
                        if (model.name == key) {
                            strBuilder.append(model.title)
                            strBuilder.append(":\n")
                            for (str in value) {
                                strBuilder.append(str)
                                strBuilder.append("\n")
                            }
                        }
                    }
                    strBuilder.append("\n")
                } else {
                    for (str in value) {
                        strBuilder.append(str)
                        strBuilder.append("\n")
                    }
                }
            }
            ToastHelper.Toast(activity, strBuilder.toString(), Toast.LENGTH_LONG)
        } else {
            // With no reason map, only the generic error title is shown.
            ToastHelper.Toast(
                activity,
                getString(R.string.error_title),
                Toast.LENGTH_LONG
            )
        }
    }

    /**
     * Marks every model with its group before merging; online ways come first and offline ways
     * follow. For example, 2 online and 3 offline give 5 grid items, the first two with isOnline
     * true.
     */
    private fun fill(obj: PaymentTypesModel?) {
        try {
            if (obj != null && obj.result != null) {
                val paymentModels = ArrayList<PaymentTypeModel.PaymentModel>()
                if (obj.result.online_payments != null) {
                    for (model in obj.result.online_payments) {
                        model.isOnline = true
                    }
                    paymentModels.addAll(obj.result.online_payments!!)
                }
                if (obj.result.offline_payments != null) {
                    for (model in obj.result.offline_payments) {
                        model.isOnline = false
                    }
                    paymentModels.addAll(obj.result.offline_payments!!)
                }

                // A new adapter replaces the placeholder one that initViews set.
                binding.rvList.adapter = ListWayToPayAdapter(activity, paymentModels)
            }
        } catch (ex: Exception) {
            Log.e(TAG, "fill >>> " + ex.message)
        } finally {
            // Runs whether or not the fill succeeded.
            isInit = false;
        }
    }

    /**
     * The empty body means a back press does nothing inside this fragment.
     */
    override fun onBackPressed() {
    }

    companion object {
        private const val TAG = "CreateBillFragmentNew"

        /**
         * Stores the given id in the arguments under the key "id".
         */
        fun newInstance(id: Int): CreateBillFragmentNew {
            val fragment = CreateBillFragmentNew()
            val args = Bundle()
            args.putInt("id", id)
            fragment.arguments = args
            return fragment
        }
    }
}
