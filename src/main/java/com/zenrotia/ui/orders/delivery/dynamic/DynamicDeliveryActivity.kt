/*
 * Shows a delivery form for one order: it reads the order and delivery-option extras, asks the
 * presenter for a field schema and the stored delivery info, and renders each "object" section
 * into schemeMainViewLl through FieldHelper. Tab 0 takes a typed number in ttnNpEt, and the other
 * tab shows the schema form. Submitting runs isValidate over presenter.global_sections;
 * setDelivery then builds a DeliveryInfoRequest, and onSetDeliveryInfo either saves the typed
 * number or asks the presenter to create the delivery. Data-source and suggester fields load one
 * at a time through queue, and results from picker activities are merged back into the presenter's
 * schema.
 */
package com.zenrotia.ui.orders.delivery.dynamic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoRequest
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.ui.orders.delivery.dynamic.npboxitems.NPBoxItemsActivity
import com.zenrotia.ui.orders.delivery.dynamic.subobject.SubObjectActivity
import com.zenrotia.ui.orders.delivery.novaposhta.DialogHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.isVisible
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.LocaleHelper
import com.zenrotia.utils.helpers.MetricHelper
import kotlinx.android.synthetic.main.activity_dynamic_delivery.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.common.AppStatusProvider
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaAddEnSuccess
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEn
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnSuccess
import ua.midanor.b2b.delivery.dto.fields.PairModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

/**
 * Implements DynamicDeliveryView, so the presenter answers through the callbacks below; it is
 * bound in onCreate and unbound in onDestroy.
 */
class DynamicDeliveryActivity : AppCompatActivity(), DynamicDeliveryView {

    private val presenter: DynamicDeliveryPresenter by viewModel()
    private val analytics: BaseAnalytics by inject()
    private val appStatusProvider: AppStatusProvider by inject()

    /**
     * Stays 0 until onCreate, which sets -1 when the extra is absent; stored delivery info is
     * requested only when the value is positive.
     */
    var orderID: Int = 0
    /**
     * Compared in setDelivery with the order's own delivery_option_id to decide whether the
     * request has to be sent at all.
     */
    var deliveryOptionID: Int = 0

    /**
     * Filled by onDeliveryInfo. setDelivery reads its fields with "as String" casts, so a null
     * field under a required flag throws, and that catch block shows an error toast.
     */
    private var deliveryFieldsModel: DeliveryFieldsModel? = null
    private var orderInfoModel: OrderInfoModel? = null
    private var deliveryOptionModel: DeliveryOptionModel? = null
    /**
     * Holds pairs returned by FieldHelper for data_source and suggester fields; the first element
     * is matched against fieldKey in schemaFieldUpdate, and both go to getItemByIdFromDataSource.
     * Only the head is requested at any time.
     */
    var queue: ArrayList<Pair<String, String>> = arrayListOf()

    /**
     * When true, save and generate both open the attention dialog first and continue only from its
     * setAccess callback.
     */
    private var isEditEN: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_dynamic_delivery)
        // Binds before fetchSchema so the schema callbacks have a view to reach.
        presenter.bindView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        orderID = intent.getIntExtra(EXTRA_ORDER_ID, -1)
        deliveryOptionID = intent.getIntExtra(EXTRA_DELIVERY_OPTION_ID, -1)
        // Either parcelable may be null; setDelivery and the save branch of onSetDeliveryInfo then
        // do nothing.
        orderInfoModel = intent.getParcelableExtra("orderInfoModel")
        deliveryOptionModel = intent.getParcelableExtra("deliveryOptionModel")
        isEditEN = intent.getBooleanExtra("isEditEN", false)

        // The answer arrives in schemaFetched, or in noNetwork when offline.
        presenter.fetchSchema(orderID, deliveryOptionID, LocaleHelper.getLang())

        // Save maps to setDelivery(true, true): createDelivery is called with isOnlySave set, and
        // no generate-success event is sent.
        saveBtn.setOnClickListener {
            /**Валидация*/
            if (!isValidate()) {
                toast(getString(R.string.error_title))
                return@setOnClickListener
            }
            if (isEditEN) DialogHelper().setAttentionDialog(this@DynamicDeliveryActivity, object : DialogHelper.CallbackAccess {
                override fun setAccess() {
                    setDelivery(true, true)
                }
            })
            else setDelivery(true, true)
        }
        // Generate maps to setDelivery(true, false), which creates the delivery and sends the
        // generate-success event.
        generateBtn.setOnClickListener {
            /**Валидация*/
            if (!isValidate()) {
                toast(getString(R.string.error_title))
                return@setOnClickListener
            }
            if (isEditEN) DialogHelper().setAttentionDialog(this@DynamicDeliveryActivity, object : DialogHelper.CallbackAccess {
                override fun setAccess() {
                    setDelivery(true, false)
                }
            })
            else setDelivery(true, false)
        }
        headerTtnNpCv.setOnClickListener { finish() }
        // Tab 0 shows the manual-number cards and hides the schema; any other tab does the reverse
        // and sends the generate analytics event on each such selection.
        switchAddOrGenerateTtnNpSv.setTabSelectedListener {
            hideKeyboard()
            if (it == 0) {
                addTtnNpCv.visible()
                addENCv.visible()
                schemeMainViewLl.gone()
                generateOrSaveENLl.gone()
            } else {
                addTtnNpCv.gone()
                addENCv.gone()
                schemeMainViewLl.visible()
                generateOrSaveENLl.visible()
                analytics.send(DeliveryNovaPoshtaGenEn(orderID.toLong(), appStatusProvider.companyId, appStatusProvider.userId, appStatusProvider.packageType))
            }
        }
        // Opens on tab 1 only when the order flag and the remote config flag are both true;
        // otherwise it opens on tab 0.
        if (orderInfoModel?.has_order_prom_pay_promo_free_delivery == true && FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery())
            switchAddOrGenerateTtnNpSv.setSelectedTab(1) else switchAddOrGenerateTtnNpSv.setSelectedTab(0)

        // Enables addENBtn only at exactly 14 characters; 13 or 15 characters disable it again.
        ttnNpEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == 14) {
                    addENBtn.isEnabled = true
                    addENBtn.setBackgroundResource(R.drawable.button_click)
                } else {
                    addENBtn.isEnabled = false
                    addENBtn.setBackgroundResource(R.drawable.button_disable)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Sets the starting disabled state, because the watcher reacts only to later edits.
        addENBtn.isEnabled = false
        addENBtn.setBackgroundResource(R.drawable.button_disable)

        // Unlike save and generate, this path skips isValidate and the attention dialog;
        // setDelivery(false, false) ends in saveDeclarationID.
        addENBtn.setOnClickListener {
            setDelivery(false, false)
        }
        if (orderID > 0 && deliveryFieldsModel == null)
            // The result arrives in onDeliveryInfo and is needed by setDelivery.
            presenter.getDeliveryInfo(orderID)
    }

    override fun onStart() {
        super.onStart()
        hideKeyboard()
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    override fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel) {
        deliveryFieldsModel = deliveryFields
    }

    /**
     * Posts the refresh event whether or not saving failed; on error the activity stays open and
     * shows the message on ttnNpEt.
     */
    override fun onSaveDeclarationID(error: ErrorModel?) {
        App.instance.bus?.post("refresh_order_details")
        if (error == null) {
            toast(R.string.success)
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else ttnNpEt?.error = error.message
    }

    // Set delivery data from form
    internal fun setDelivery(isGenerate: Boolean, isOnlySave: Boolean) {
        // Copies into the request only the fields that the option flags as required. Every cast
        // runs before hideGenerateButton, so a throwing cast leaves the buttons visible.
        try {
            val request = DeliveryInfoRequest()
            if (orderInfoModel != null && deliveryOptionModel != null) {
                deliveryOptionModel?.let { params ->
                    if (params.id > 0)
                        request.option_id = params.id.toLong()
                    request.order_id = orderID.toLong()

                    if (params.address_required) {
                        request.address_region = deliveryFieldsModel?.address_region_id
                        if (!deliveryFieldsModel?.address_region_text.isNullOrEmpty())
                            request.address_region_text = deliveryFieldsModel?.address_region_text as String
                        // The city is always sent as an empty string whenever an address is
                        // required.
                        request.address_city = ""
                        request.address_street = deliveryFieldsModel?.address_street as String
                    }
                    if (params.address_zip_code_required) {
                        request.address_zip_code = deliveryFieldsModel?.address_zip_code as String
                    }
                    if (params.from_first_name_required) {
                        request.from_first_name = deliveryFieldsModel?.delivery_from_first_name as String
                    }
                    if (params.from_second_name_required) {
                        request.from_second_name = deliveryFieldsModel?.delivery_from_second_name as String
                    }
                    if (params.from_last_name_required) {
                        request.from_last_name = deliveryFieldsModel?.delivery_from_last_name as String
                    }
                    if (params.from_email_required) {
                        request.from_email = deliveryFieldsModel?.from_email as String
                    }
                    if (params.phone_required) {
                        // delivery_from_phone wins over from_phone; when both are null the phone
                        // is left unset. Only null is checked here, so an empty
                        // delivery_from_phone still wins.
                        if (deliveryFieldsModel?.delivery_from_phone != null) {
                            request.phone = deliveryFieldsModel?.delivery_from_phone as String
                        } else if (deliveryFieldsModel?.from_phone != null) {
                            request.phone = deliveryFieldsModel?.from_phone as String
                        }
                    }
                    if (params.id > 0) {
                        request.delivery_type = params.type
                    } else {
                        request.delivery_type = orderInfoModel?.delivery_option_type
                    }
                    // Buttons stay hidden until onSetDeliveryInfo shows them again.
                    hideGenerateButton()

                    // Sends the request only when the order's current option differs from this
                    // screen's option; with order option 5 and screen option 5 it calls
                    // onSetDeliveryInfo directly with a null response.
                    if (orderInfoModel?.delivery_option_id != this@DynamicDeliveryActivity.deliveryOptionID.toLong()) {
                        presenter.setDeliveryInfo(request.toMap(), isGenerate, isOnlySave)
                    } else {
                        onSetDeliveryInfo(null, isGenerate, isOnlySave)
                    }
                }
            }
        } catch (e: Exception) {
            // Logs the exception and shows the generic error toast.
            Log.e(TAG, "sendRequest >>> ${e.message}")
            toast(getString(R.string.error_title))
        }
    }

    /**
     * The response is not read. Flag pairs: (false, false) saves the typed number and sends the
     * add-success event; (true, false) creates the delivery and sends the generate-success event;
     * (true, true) only creates it. Events are sent before the presenter reports the outcome.
     */
    override fun onSetDeliveryInfo(deliveryInfoResponse: DeliveryInfoResponse?, isGenerate: Boolean, isOnlySave: Boolean) {
        showGenerateButton()
        if (!isGenerate) {
            if (orderInfoModel != null && deliveryOptionModel != null) {
                // Unlike setDelivery, empty strings are skipped too: an empty delivery_from_phone
                // falls through to from_phone, and then to "".
                val useDeliveryPhone = deliveryFieldsModel?.let {
                    if (!it.delivery_from_phone.isNullOrEmpty()) {
                        deliveryFieldsModel?.delivery_from_phone!!
                    } else if (!it.from_phone.isNullOrEmpty()) {
                        deliveryFieldsModel?.from_phone!!
                    } else ""
                } ?: ""
                presenter.saveDeclarationID(orderID, deliveryOptionID, ttnNpEt.text.toString(), useDeliveryPhone)
            }
        } else {
            presenter.createDelivery(orderID, deliveryOptionID, isOnlySave)
        }
        if (!isGenerate && !isOnlySave)
            analytics.send(
                DeliveryNovaPoshtaAddEnSuccess(orderID.toLong(), appStatusProvider.companyId, appStatusProvider.userId, appStatusProvider.packageType)
            )
        if (isGenerate && !isOnlySave)
            analytics.send(
                DeliveryNovaPoshtaGenEnSuccess(orderID.toLong(), appStatusProvider.companyId, appStatusProvider.userId, appStatusProvider.packageType)
            )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation behaves like the back button before the default handling runs.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds so the presenter stops calling back into a destroyed activity.
        presenter.unBindView()
    }

    override fun noNetwork() {
        // Stays visible until schemaFetched, npBoxItemFetched or deliveryCreated hides it.
        emptyNetworkView.visible()
        noNetworkSnackbar()
    }

    /**
     * Rebuilds the form from scratch; sections whose type is not "object" are skipped.
     * addLayoutObject appends to queue during this loop.
     */
    override fun schemaFetched(sections: ArrayList<DeliverySectionViewModel>?) {
        emptyNetworkView.gone()

        // Clears the old views so a repeated fetch does not duplicate the form.
        schemeMainViewLl.removeAllViewsInLayout()
        schemeMainViewLl.removeAllViews()
        sections?.forEach { data ->
            when (data.type) {
                "object" -> addLayoutObject(data, schemeMainViewLl)
            }
        }
        try {
            // Request the first queued data-source field once the views are laid out
            Handler(Looper.getMainLooper()).postDelayed({
                if (queue.isNotEmpty())
                    presenter.getItemByIdFromDataSource(queue.first().first, queue.first().second)
            }, 1)
        } catch (e: Exception) {
            Log.e(TAG, "queue >>> ${e.message}")
        }
    }

    /**
     * The sections argument is ignored; only the empty view is hidden.
     */
    override fun npBoxItemFetched(sections: ArrayList<DeliverySectionViewModel>?) {
        emptyNetworkView.gone()
    }

    /**
     * Both branches toast, return RESULT_OK and finish; declarationID only chooses between them.
     */
    override fun deliveryCreated(declarationID: String?) {
        emptyNetworkView.gone()
        App.instance.bus?.post("refresh_order_details")
        if (declarationID.isNullOrEmpty()) {
            toast(R.string.success)
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            toast(R.string.success)
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Writes the model's "text" into the MaterialEditText tagged with fieldKey and copies "value"
     * and "text" into the matching global_sections fields, which isValidate reads. With updateUI
     * false the schema is updated here; with true the caller does it.
     */
    override fun showItemByIdFromDataSource(fieldKey: String, model: HashMap<String, Any>?, dataModelString: String?, updateUI: Boolean) {
        model?.get("text")?.let {
            val uiFieldForUpdate = root.findViewWithTag<MaterialEditText>(fieldKey)
            uiFieldForUpdate?.setText(it.toString())
        }
        presenter.global_sections?.forEach { sections ->
            sections.fields?.forEach { fieldModels ->
                if (fieldModels.key == fieldKey) {
                    // Each key is copied only when present, so a missing "value" leaves the old
                    // value in place.
                    model?.get("value")?.let { fieldModels.value = it.toString() }
                    model?.get("text")?.let { fieldModels.text = it.toString() }
                }
            }
        }
        if (!updateUI) {
            // On a null model or missing key, toString() yields the string "null", and model ==
            // null is passed as its own flag.
            try {
                presenter.schema?.let {
                    presenter.upDateSchema(
                        it, PairModel(model?.get("text").toString(), fieldKey, model?.get("value").toString()),
                        PairModel(model?.get("text").toString(), fieldKey, dataModelString), false, fieldKey, model == null, false
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "showItemByIdFromDataSource >>> ${e.message}")
            }
        }
    }

    override fun schemaFieldUpdate(sections: ArrayList<DeliverySectionViewModel>?, fieldKey: String?) {
        // Drop the updated field from the queue and request the next one
        if (!fieldKey.isNullOrEmpty()) {
            var itemToRemove: Pair<String, String>? = null
            if (queue.isNotEmpty()) {
                queue.forEach {
                    if (it.first == fieldKey)
                        itemToRemove = it
                }
                itemToRemove?.let { queue.remove(it) }
                if (queue.isNotEmpty() && queue.size > 0)
                    presenter.getItemByIdFromDataSource(queue.first().first, queue.first().second)
            }
        }
    }

    override fun showError(resId: Int) {
        // Resource errors use a toast; text errors use a snackbar on root.
        toast(resId)
    }

    override fun showError(text: String?) {
        snackbar(root, text)
    }

    override fun showProgress() {
        progressBar.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
    }

    override fun showGenerateButton() {
        // Shows the buttons only while addENCv is hidden, that is, on the schema tab.
        if (!addENCv.isVisible()) generateOrSaveENLl.visible()
    }

    override fun hideGenerateButton() {
        generateOrSaveENLl.gone()
    }

    /**
     * Marks required fields whose value is null or empty, in the model and on any MaterialEditText
     * tagged with the field key; enum and bool widgets get only the model error. It returns true
     * when global_sections is null.
     */
    private fun isValidate(): Boolean {
        showProgress()

        var firstErrorView: View? = null
        var errorExist = false
        presenter.global_sections?.forEach { model ->
            model.fields?.forEach { fm ->
                if (fm.required == true) {
                    if (fm.value == null || fm.value!!.isEmpty()) {
                        fm.error = getString(R.string.error_field_required)
                        val errorView = root.findViewWithTag<View>(fm.key)
                        if (errorView is MaterialEditText) {
                            errorView.error = getString(R.string.error_field_required)
                            // Keeps being overwritten, so focus goes to the last failing text
                            // field in iteration order.
                            firstErrorView = errorView
                        }
                        errorExist = true
                    }
                }
            }
        }
        hideProgress()
        if (errorExist) {
            try {
                // Focus moves after a 2000 ms delay, while this method returns false at once.
                Handler(Looper.getMainLooper()).postDelayed({
                    firstErrorView?.requestFocus()
                }, 2000)
            } catch (e: Exception) {
                Log.e(TAG, "isValidate >>> ${e.message}")
            }
            return false
        }
        return true
    }

    @SuppressLint("InflateParams")
    private fun addLayoutObject(section: DeliverySectionViewModel, rootView: ViewGroup) {
        // Inflated unattached so the parent's layout params apply; the card is added only after
        // its fields are filled.
        val view: View = LayoutInflater.from(this).inflate(R.layout.item_dynamic_delivery_object, rootView, false)
        val bodyCv = (view.findViewById(R.id.bodyCv) as CardView)
        val labelBodyTv = (view.findViewById(R.id.labelBodyTv) as TextView)
        val detailsBodyLl = (view.findViewById(R.id.detailsBodyLl) as LinearLayout)
        val dividerV = (view.findViewById(R.id.dividerV) as View)

        section.key?.let { bodyCv.tag = it }
        if (!section.label.isNullOrEmpty()) {
            labelBodyTv.text = section.label
            dividerV.visible()
            labelBodyTv.visible()
        } else {
            labelBodyTv.text = ""
            dividerV.gone()
            labelBodyTv.gone()
            // Without a label, an 8 dp top padding takes the place of the hidden header.
            detailsBodyLl.setPadding(0, MetricHelper.intToDp(8), 0, 0)
        }
        val helper = FieldHelper(this, presenter)
        if (section.fields != null && section.fields?.isNotEmpty()!!) {
            section.fields?.forEach { field ->
                when {
                    field.type == "string" -> {
                        helper.addLayoutString(field, detailsBodyLl)
                    }
                    field.type == "enum" && field.enum?.size == 2 -> {
                        helper.addLayoutTwoTabEnum(field, detailsBodyLl)
                    }
                    field.type == "enum" && (field.enum?.size ?: 0) > 2 -> {
                        helper.addLayoutMultiEnum(field, detailsBodyLl)
                    }
                    field.type == "bool" -> {
                        helper.addLayoutBool(field, detailsBodyLl)
                    }
                    field.type == "number" -> {
                        helper.addLayoutNumber(field, detailsBodyLl, field.type!!)
                    }
                    field.type == "float" -> {
                        helper.addLayoutNumber(field, detailsBodyLl, field.type!!)
                    }
                    field.type == "date" -> {
                        helper.addLayoutDate(field, detailsBodyLl)
                    }
                    field.type == "data_source" -> {
                        helper.addLayoutDataSource(field, detailsBodyLl)?.let {
                            // A non-null pair means the field's text has to be loaded, so it joins
                            // queue.
                            queue.add(it)
                        }
                    }
                    field.type == "suggester" -> {
                        helper.addLayoutSuggester(field, detailsBodyLl)?.let {
                            queue.add(it)
                        }
                    }
                    field.type == "sub_object" -> {
                        helper.addLayoutSubObject(field, detailsBodyLl)
                    }
                }
            }
        }
        rootView.addView(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; a cancelled picker leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Both picker request codes go through the same handling.
                123001 -> {
                    /**
                     * Данные из Activity
                     */
                    data?.let { applyDataForSelectSuggester(it) }
                }
                123002 -> {
                    /**
                     * Данные из Activity
                     */
                    data?.let { applyDataForSelectSuggester(it) }
                }
                // The returned intent is not read; presenter.setDataSchema runs whenever data is
                // non-null.
                NPBoxItemsActivity.DIMENSOINS_NP_REQUEST_CODE -> {
                    data?.let {
                        presenter.setDataSchema()
                    }
                }
                SubObjectActivity.SUB_OBJECT_REQUEST_CODE -> {
                    data?.let {
                        presenter.setDataSchema()
                    }
                }
            }
        }
    }

    /**
     * Needs both the "dataModel" JSON and "fieldKey" extras, otherwise it does nothing. Gson
     * parses JSON numbers in a map of Any as Double, so a value of 7 becomes "7.0" after toString.
     */
    private fun applyDataForSelectSuggester(data: Intent) {
        val dataModelString = data.getStringExtra("dataModel")
        val fieldKey = data.getStringExtra("fieldKey")
        if (fieldKey != null && dataModelString != null) {
            val type = object : TypeToken<HashMap<String, Any>>() {}.type
            var dataModel: HashMap<String, Any>? = null
            dataModel = Gson().fromJson(dataModelString, type)
            // updateUI is true, so that method skips its own schema update, which runs just below
            // with the selection flag set.
            showItemByIdFromDataSource(fieldKey, dataModel, dataModelString, true)
            presenter.schema?.let {
                presenter.upDateSchema(it, PairModel(dataModel?.get("text").toString(), fieldKey, dataModel?.get("value").toString()),
                    PairModel(dataModel?.get("text").toString(), fieldKey, dataModelString), true, null)
            }
        }
    }

    companion object {

        private const val EXTRA_ORDER_ID = "ORDER_ID"
        private const val EXTRA_DELIVERY_OPTION_ID = "DELIVERY_OPTION_ID"
        private const val TAG: String = "DynamicDeliveryActivity"

        /**
         * start launches with this code, so the caller's onActivityResult receives this screen's
         * RESULT_OK under it.
         */
        const val DYNAMIC_DELIVERY_REQUEST_CODE: Int = 123005

        /**
         * Launches for a result from the given activity; the model extras may be null, and the
         * result is RESULT_OK after a successful save or creation.
         */
        fun start(
            context: Activity,
            orderID: Int,
            deliveryOptionID: Int,
            orderInfoModel: OrderInfoModel?,
            deliveryOptionModel: DeliveryOptionModel?,
            isEditEN: Boolean? = false
        ) {
            val intent = Intent(context, DynamicDeliveryActivity::class.java)
            intent.apply {
                putExtra(EXTRA_ORDER_ID, orderID)
                putExtra(EXTRA_DELIVERY_OPTION_ID, deliveryOptionID)
                putExtra("orderInfoModel", orderInfoModel)
                putExtra("deliveryOptionModel", deliveryOptionModel)
                putExtra("isEditEN", isEditEN)
            }
            context.startActivityForResult(intent, DYNAMIC_DELIVERY_REQUEST_CODE)
        }
    }

}
