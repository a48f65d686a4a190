/*
 * Runs a screen that either attaches an existing Nova Poshta waybill number to an order or builds
 * a new shipment and sends it to the presenter. Tab switches, popup menus, a date dialog and
 * picker activities whose results arrive in onActivityResult all write into the shared
 * createShipmentRequest, and onDeliveryInfoNP seeds both that request and the form from server
 * data. The generate button runs setDelivery(true); its presenter callback onSetDeliveryInfo fills
 * the free-text fields, validates, then calls createShipmentNP. The add button runs
 * setDelivery(false), which ends in send and setNovaPoshtaTTN, while the save button validates and
 * calls saveShipmentNP directly. The presenter is bound in onStart and unbound in onDestroy, and
 * its results come back through the InputCreateTTNView overrides.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoRequest
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.BoxItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.CargoTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ErrorResponseNPModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.NpPayerTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ServiceTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoRequestNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoResponseNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.StreetModel
import com.zenrotia.databinding.FragmentInputCreateTtnNpBinding
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.ui.orders.delivery.novaposhta.DialogHelper
import com.zenrotia.ui.orders.delivery.novaposhta.input.city.ChoiceCityNPActivity
import com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions.DimensionsNPActivity
import com.zenrotia.ui.orders.delivery.novaposhta.input.recipient.RecipientActivity
import com.zenrotia.ui.orders.delivery.novaposhta.input.street.StreetNPActivity
import com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse.WarehouseNPActivity
import com.zenrotia.ui.orders.delivery.novaposhta.models.RecipientNPModel
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.Utils
import com.zenrotia.utils.focusOnView
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.setReadOnly
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toStringWithN
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.common.AppStatusProvider
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaAddEnSuccess
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEn
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnSuccess

// Fragment for creating a Nova Poshta shipment (TTN).
/**
 * Fragment that hosts the Nova Poshta waybill (TTN) input screen.
 */
class InputCreateTTNFragment : Fragment(), InputCreateTTNView {

    /**
     * Assigned in onCreateView and read by every handler and presenter callback here, so none of
     * them can run before the view has been inflated.
     */
    private lateinit var binding: FragmentInputCreateTtnNpBinding

    /**
     * Presenter obtained through Koin's viewModel delegate; it calls back into this fragment
     * between bindView in onStart and unbindView in onDestroy.
     */
    internal val presenter: InputCreateTTNPresenter by viewModel()
    private val analytics: BaseAnalytics by inject()
    /**
     * Supplies companyId, userId and packageType, which every analytics event sent from this
     * screen carries.
     */
    private val appStatusProvider: AppStatusProvider by inject()

    /**
     * Read from the arguments in onViewCreated; while it is null, setDelivery and send return
     * without sending anything.
     */
    private var orderInfoModel: OrderInfoModel? = null
    /**
     * Filled by onDeliveryInfo after onStart requests it; setDelivery reads its fields with !!, so
     * while it is null a required-field branch throws and setDelivery's catch only logs the
     * message.
     */
    private var deliveryFieldsModel: DeliveryFieldsModel? = null
    /**
     * Not private; the handlers fill this request step by step as the user picks values.
     * Built up field by field by the handlers below and sent as-is on generate.
     */
    var createShipmentRequest = CreateShipmentRequest()
    /**
     * Passed to RecipientActivity to prefill that screen; replaced by that activity's result or
     * created in onDeliveryInfoNP from the request's name and phone.
     */
    private var recipientNPModel: RecipientNPModel? = null
    /**
     * Gates the warehouse and street pickers: both refuse to open until this model and its value
     * are non-null, which happens after a city result or when onDeliveryInfoNP finds both a city
     * name and a city ref.
     */
    private var recipientCityNPModel: CityModel? = null
    private var recipientStreetNPModel: StreetModel? = null
    /**
     * Type of the chosen sender item (Warehouse or Doors); initFieldsBeforeValidate combines it
     * with mServiceType to pick one of the four service types.
     */
    private var mServiceTypeFrom: WarehousesTypeModel? = null
    /**
     * Set by the warehouse/doors tab to WarehouseWarehouse or WarehouseDoors, and rewritten by
     * initFieldsBeforeValidate in its warehouse branch.
     */
    private var mServiceType: ServiceTypeModel? = null
    private var mCargoType: CargoTypeModel? = null
    private var mNpPayerType: NpPayerTypeModel? = null
    private var mRedeliveryPayerType: NpPayerTypeModel? = null
    /**
     * Null until the server answers getDeliveryInfoNP; onGenerateTypeChanged requests it only
     * while it is null, so switching tabs back and forth fetches it once, and the dimensions
     * result writes its box list back into it.
     */
    private var deliveryInfoResponseNP: DeliveryInfoResponseNP? = null
    /**
     * Overwritten in onViewCreated with the order's id, which may be null; onStart treats null and
     * 0 alike and then skips getDeliveryInfo, and analytics events send 0 in place of null.
     */
    private var orderId: Long? = 0L

    /**
     * Mirrors the request's redelivery flag; the raltenia branch clears both together.
     */
    private var isRedeliverySet = false
    /**
     * Taken from the arguments; when true, both submit buttons first open an attention dialog
     * instead of submitting.
     */
    private var isEditEN: Boolean = false
    /**
     * Its id becomes option_id and delivery_option_id; onGenerateTypeChanged replaces an id of 0
     * or less with the order's delivery_option_id before requesting server data.
     */
    private var deliveryOptionModel: DeliveryOptionModel? = null
    /**
     * The sender item shown in senderAddressEt; picked in onDeliveryInfoNP or from the sender
     * popup through setWarehouse.
     */
    private var selectedSenderWarehouse: WarehousesItemModel? = null

    /**
     * Written by setDocumentWeight; the key for presenter.cargoDocumentWeight, whose value is the
     * label shown in the weight field.
     */
    private var selectedDocumentWeight: Float? = null
    /**
     * Drives the return-shipping sum: only Money shows the sum field, makes it mandatory in
     * isValidate and lets initFieldsBeforeValidate send redelivery_amount.
     */
    private var selectedReturnCargoType: CargoTypeModel? = null
    /**
     * Holds the generated number after onGenerateNovaPoshtaTTN; send replaces it with whatever the
     * number field contains at that moment.
     */
    private var declarationId: String? = ""
    /**
     * Each popup stays null until the matching prepare callback builds it, and the click handlers
     * show nothing while it is null.
     */
    private var warehousesPopupMenu: PopupMenu? = null
    private var cargoDocumentWeightPopupMenu: PopupMenu? = null
    private var returnShippingCargoTypePopupMenu: PopupMenu? = null

    /**
     * Supplies the date the picker opens on.
     * Starts at the current moment and is changed only by the date listener, so before any pick,
     * formatting it yields today.
     */
    private val myCalendar = Calendar.getInstance()

    /**
     * Only inflates the binding; all listeners are attached later, in onViewCreated and init.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setLang()
        binding = FragmentInputCreateTtnNpBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    /**
     * The number watcher and the header and add-button listeners are attached only when arguments
     * exist, while init runs either way.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            orderInfoModel = getParcelable("orderInfoModel")
            deliveryOptionModel = getParcelable("deliveryOptionModel")
            isEditEN = getBoolean("isEditEN")

            // If orderInfoModel is absent this makes orderId null, not 0.
            orderId = orderInfoModel?.order_id
            // The add button is only enabled for a complete 14-digit waybill number
            binding.ttnNpEt.addTextChangedListener(object : TextWatcherImpl() {
                override fun afterTextChanged(s: Editable) {
                    // Checks only the length: 13 or 15 characters disable the button again,
                    // whatever the characters are.
                    if (s.length == 14) {
                        binding.addENBtn.isEnabled = true
                        binding.addENBtn.setBackgroundResource(R.drawable.button_click)
                    } else {
                        binding.addENBtn.isEnabled = false
                        binding.addENBtn.setBackgroundResource(R.drawable.button_disable)
                    }
                }
            })
            // Closes the host activity without setting a result, unlike finishActivity, which
            // reports RESULT_OK.
            binding.headerTtnNpCv.setOnClickListener {
                activity?.finish()
            }
            // Starts disabled because the watcher reacts only to later edits, so an empty field
            // would otherwise leave the layout's own state.
            binding.addENBtn.isEnabled = false
            binding.addENBtn.setBackgroundResource(R.drawable.button_disable)
            // Add path: setDelivery with its default false, whose presenter callback
            // onSetDeliveryInfo then calls send to attach the typed number.
            binding.addENBtn.setOnClickListener {
                setDelivery()
            }
        }
        init()
    }

    /**
     * Public so the companion's date helper can pass it to DatePickerDialog; monthOfYear is
     * zero-based like Calendar.MONTH, so it goes into myCalendar unchanged.
     */
    var date =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateSend()
        }

    /**
     * Formats the picked day as two-digit day and month and four-digit year, dot-separated, and
     * writes the same string to the field and to send_date so the two always match after a pick.
     */
    private fun updateDateSend() {
        val myFormat = "dd.MM.yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.getDefault())

        binding.cargoDateSendEt.setText(sdf.format(myCalendar.time))
        createShipmentRequest.send_date = sdf.format(myCalendar.time).toString()
    }


    // Makes the picker fields read-only, wires their click and tab listeners
    // and shows or hides the delivery options.
    private fun init() {
        // Picker fields are read-only so their values come only from activities, popups or the
        // date dialog, which keep the request refs and the shown text together.
        binding.recipientCityEt.setReadOnly(true)
        binding.recipientWarehouseEt.setReadOnly(true)
        binding.recipientStreetEt.setReadOnly(true)
        binding.recipientFIOPhoneEt.setReadOnly(true)
        binding.cargoDimensionsEt.setReadOnly(true)
        binding.cargoDocumentTotalWeightEt.setReadOnly(true)

        binding.senderAddressEt.setReadOnly(true)
        binding.returnShippingCargoTypeEt.setReadOnly(true)
        binding.cargoDateSendEt.setReadOnly(true)

        // City result comes back under request code 3010 in onActivityResult.
        binding.recipientCityEt.setOnClickListener {
            activity?.hideKeyboard()
            binding.recipientCityEt.error = null
            startActivityForResult(
                Intent(activity, ChoiceCityNPActivity::class.java),
                3010
            )
        }

        // Warehouse result returns under 3014; the selected city travels as an extra so the picker
        // can list that city's warehouses.
        binding.recipientWarehouseEt.setOnClickListener {
            binding.recipientWarehouseEt.error = null
            activity?.hideKeyboard()
            // Both checks are needed: the model can exist with a null value, as after a city
            // result that held no model.
            if (recipientCityNPModel == null || recipientCityNPModel?.value == null) {
                binding.recipientCityEt.error = getString(R.string.requared_field_label)
                snackbar(binding.root, getString(R.string.label_choice_city))
                return@setOnClickListener
            }
            val intent = Intent(activity, WarehouseNPActivity::class.java)
            recipientCityNPModel?.let {
                intent.putExtra(
                    "recipientCityNPModel",
                    it
                )
            }
            startActivityForResult(intent, 3014)
        }

        // Same city precondition as the warehouse picker; the street result returns under 3012.
        binding.recipientStreetEt.setOnClickListener {
            binding.recipientWarehouseEt.error = null
            activity?.hideKeyboard()
            if (recipientCityNPModel == null || recipientCityNPModel?.value == null) {
                binding.recipientCityEt.error = getString(R.string.requared_field_label)
                snackbar(binding.root, getString(R.string.label_choice_city))
                return@setOnClickListener
            }
            val intent = Intent(activity, StreetNPActivity::class.java)
            recipientCityNPModel?.let {
                intent.putExtra(
                    "recipientCityNPModel",
                    it
                )
            }
            startActivityForResult(intent, 3012)
        }

        // Recipient result returns under 3011 and replaces recipientNPModel and the four name and
        // phone fields of the request.
        binding.recipientFIOPhoneEt.setOnClickListener(View.OnClickListener {
            activity?.hideKeyboard()
            binding.recipientFIOPhoneEt.error = null
            val intent = Intent(activity, RecipientActivity::class.java)
            recipientNPModel?.let { intent.putExtra("recipientNPModel", it) }
            // Phone is locked only when both the order's free-delivery flag and the remote config
            // flag are true; with no order (newInstance passes none) the flag reads as false.
            intent.putExtra(
                "isPhoneEditable",
                if (orderInfoModel?.has_order_prom_pay_promo_free_delivery == true &&
                    FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery()
                ) false else true
            )
            startActivityForResult(intent, 3011)
        })

        // Passes the current box list, which stays null until server data has been loaded; the
        // result returns under DimensionsNPActivity.DIMENSOINS_NP_REQUEST_CODE.
        binding.cargoDimensionsEt.setOnClickListener(View.OnClickListener {
            binding.cargoDimensionsEt.error = null
            activity?.hideKeyboard()
            // The activity check comes first because requireActivity throws when the fragment is
            // detached.
            if (activity != null) DimensionsNPActivity.start(
                requireActivity(),
                deliveryInfoResponseNP?.box_items
            )
        })

        // The weight popup opens only after prepareDocumentWeightPopupMenuFromMenu has built it
        // and the presenter's weight map has entries.
        binding.cargoDocumentTotalWeightEt.setOnClickListener(View.OnClickListener {
            binding.cargoDocumentTotalWeightEt.setError(null)
            activity?.hideKeyboard()
            if (cargoDocumentWeightPopupMenu != null) {
                val cargoDocumentWeights: Map<Float, String>? = presenter.cargoDocumentWeight
                if (cargoDocumentWeights != null && !cargoDocumentWeights.isEmpty()) {
                    cargoDocumentWeightPopupMenu?.show()
                }
            }
        })

        // Sender, return-cargo and date clicks go to companion helpers that take this fragment and
        // its binding explicitly.
        binding.senderAddressEt.setOnClickListener {
            onWarehousesFromClick(
                binding,
                this,
                it
            )
        }
        binding.returnShippingCargoTypeEt.setOnClickListener {
            onReturnCargoTypeClick(
                binding,
                this,
                it
            )
        }
        binding.cargoDateSendEt.setOnClickListener {
            onCargoDateClick(
                binding,
                this,
                it
            )
        }


        // ADD OR GENERATE TTN TABS
        binding.switchAddOrGenerateTtnNpSv.setTabSelectedListener { index: Int ->
            onGenerateTypeChanged(
                this,
                binding,
                index
            )
        }

        // change ttn labels for PromPay
        if (orderInfoModel?.has_order_prom_pay_promo_free_delivery == true &&
            FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery()
        ) {
            // hide LL
            binding.switchAddOrGenerateTtnNpSv.setSelectedTab(1)
            // After the generate tab is chosen above, its switch is hidden so the user cannot
            // return to adding a number; the service-type, return-shipping and payer controls are
            // hidden as well.
            binding.switchAddOrGenerateTtnNpCv.gone()
            binding.switchWarehouseOrDoorsNpSv.gone()
            binding.switchWarehouseOrDoorsNpLabelTv.gone()
            binding.switchAddReturnShippingSc.gone()
            binding.payerLl.gone()

            // Only the hint changes with the free-delivery case; dimension values are not checked
            // against it here.
            binding.cargoDimensionsEt.hint = getString(R.string.label_dimensions_max_30)
        } else {
            // Standard orders start on the add tab with every switch visible.
            binding.switchAddOrGenerateTtnNpSv.setSelectedTab(0)
            binding.switchAddOrGenerateTtnNpCv.visible()
            binding.switchWarehouseOrDoorsNpSv.visible()
            binding.switchWarehouseOrDoorsNpLabelTv.visible()
            binding.switchAddReturnShippingSc.visible()
            binding.payerLl.visible()

            binding.cargoDimensionsEt.hint = getString(R.string.label_dimensions)
        }

        // default tab
        binding.switchWarehouseOrDoorsNpSv.setTabSelectedListener { index: Int ->
            onServiceTypeChanged(this, binding, index)
        }
        // Default tab 0 means warehouse delivery; onDeliveryInfoNP later selects tab 1 only when
        // the server's service_type is WarehouseDoors.
        binding.switchWarehouseOrDoorsNpSv.setSelectedTab(0)

        // CARGO TYPE TABS
        binding.switchCargoTypeNpSv.setTabSelectedListener { index: Int ->
            onCargoTypeChanged(this, binding, index)
        }
        // Default tab 0 means Cargo; onDeliveryInfoNP selects tab 1 when the server's cargo_type
        // is Documents.
        binding.switchCargoTypeNpSv.setSelectedTab(0)


        // ADD REVERSE DELIVERY
        binding.switchAddReturnShippingSc.setOnCheckedChangeListener { button, checked ->
            onRedeliveryChanged(this, binding, button, checked)
        }
        // PAYER TABS
        binding.switchPayerNpSv.setTabSelectedListener { index: Int ->
            onNpPayerTypeChanged(this, index)
        }
        // Tab 0 maps to Recipient in onNpPayerTypeChanged; onDeliveryInfoNP selects tab 1 when the
        // server reports Sender.
        binding.switchPayerNpSv.setSelectedTab(0)
        // RETURN SHIPPING PAYER TABS
        binding.switchReturnShippingPayerNpSv.setTabSelectedListener { index: Int ->
            onRedeliveryPayerTypeChanged(this, index)
        }
        // Same tab mapping as the payer switch, applied to redelivery_payer_type.
        binding.switchReturnShippingPayerNpSv.setSelectedTab(0)
        // BUTTONS
        binding.generateBtn.setOnClickListener { view: View ->
            onSetDeliveryClick(this, view)
        }
        // Save path goes through onGenerateClick, which validates and calls saveShipmentNP without
        // the setDelivery round trip that the generate button makes.
        binding.saveBtn.setOnClickListener { view: View -> onGenerateClick(this, view) }

        // Keeps order_cost in step with each edit, so the setText in onDeliveryInfoNP also writes
        // the parsed value back into the request through this watcher.
        binding.cargoOrderCostEt.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                createShipmentRequest.order_cost =
                    Utils.getFloatFromString(s.toString())
            }
        })

        // This runs last so it overrides the visible() calls above. Orders with an raltenia status
        // text never offer return shipping, and the request's redelivery flag is forced off.
        if (!orderInfoModel?.raltenia_status_text.isNullOrEmpty()) {
            binding.switchAddReturnShippingSc.gone()
            binding.addReturnShippingLl.gone()
            // Keeps isRedeliverySet equal to the request flag, as onRedeliveryChanged does.
            isRedeliverySet = false
            createShipmentRequest.is_redelivery_set = false
        }
    }

    /**
     * Copies the four free-text fields, which have no watchers, into the request and resolves the
     * final service type, so it must run before isValidate, whose address checks read
     * service_type.
     */
    internal fun initFieldsBeforeValidate() {
        createShipmentRequest.apply {
            flat = binding.recipientApartmentNumberEt.text.toString()
            building_num = binding.recipientHouseNumberEt.text.toString()
            packing_number = binding.cargoPackingNumberEt.text.toString()
            addition_info = binding.cargoAdditionalInfoEt.text.toString()

            // The return cargo type is overwritten only once one has been chosen; otherwise the
            // value from the server stays.
            selectedReturnCargoType?.let {
                redelivery_cargo_type = it
            }

            // A sum is sent only for money redelivery; every other case sets it to null so an old
            // sum from the field or the server is not sent.
            if (is_redelivery_set && selectedReturnCargoType == CargoTypeModel.Money) {
                redelivery_amount = binding.returnShippingCargoSumEt.text.toString()
            } else {
                redelivery_amount = null
            }

            // Example: tab 0 gives WarehouseWarehouse; a Doors sender turns it into
            // DoorsWarehouse, and a later call still lands in this branch because DoorsWarehouse
            // is listed here too.
            if (mServiceType == ServiceTypeModel.DoorsWarehouse || mServiceType == ServiceTypeModel.WarehouseWarehouse) {
                if (mServiceTypeFrom == WarehousesTypeModel.Doors) {
                    // When mServiceTypeFrom is null, neither assignment runs and service_type
                    // keeps its current value.
                    service_type = ServiceTypeModel.DoorsWarehouse
                } else if (mServiceTypeFrom == WarehousesTypeModel.Warehouse) {
                    service_type = ServiceTypeModel.WarehouseWarehouse
                }
                // Only this branch stores the result back into mServiceType; the door branch below
                // leaves mServiceType as the tab set it.
                mServiceType = service_type
            } else if (mServiceType == ServiceTypeModel.WarehouseDoors || mServiceType == ServiceTypeModel.DoorsDoors) {
                if (mServiceTypeFrom == WarehousesTypeModel.Doors) {
                    service_type = ServiceTypeModel.DoorsDoors
                } else if (mServiceTypeFrom == WarehousesTypeModel.Warehouse) {
                    service_type = ServiceTypeModel.WarehouseDoors
                }
            }
        }
    }

    /**
     * Success callback for createShipmentNP: the new number is stored and shown, which through the
     * watcher enables the add button when it has 14 characters, and then the host activity is
     * closed with RESULT_OK.
     */
    override fun onGenerateNovaPoshtaTTN(createShipmentResponse: CreateShipmentResponse?) {
        declarationId = createShipmentResponse?.int_doc_number
        binding.ttnNpEt.setText(createShipmentResponse?.int_doc_number)
        // The progress bar is not hidden because finishActivity closes the screen right after.
        showProgress()

        val companyId = appStatusProvider.companyId
        val userId = appStatusProvider.userId
        val packageType = appStatusProvider.packageType
        val orderId = orderId ?: 0L
        analytics.send(DeliveryNovaPoshtaGenEnSuccess(orderId, companyId, userId, packageType))
        toast(getString(R.string.success))
        finishActivity()
    }

    /**
     * The response is not read; success is reported and the host activity is closed with
     * RESULT_OK.
     */
    override fun onSaveNovaPoshtaTTN(createShipmentResponse: CreateShipmentResponse?) {
        toast(getString(R.string.success))
        finishActivity()
    }

    /**
     * Success callback for the add path started by send; it logs the add event with orderId, or 0
     * when null, and closes the host activity.
     */
    override fun onNovaPoshtaTTN(ttnNovaPoshtaResponse: TtnNovaPoshtaResponse?) {
        toast(R.string.success)
        val companyId = appStatusProvider.companyId
        val orderId = orderId ?: 0L
        val userId = appStatusProvider.userId
        val packageType = appStatusProvider.packageType
        analytics.send(DeliveryNovaPoshtaAddEnSuccess(orderId, companyId, userId, packageType))
        finishActivity()
    }

    /**
     * Builds the order-level delivery request from deliveryFieldsModel, taking only the fields the
     * option marks as required, and hands isBeforeGenerate to the presenter, which returns it in
     * onSetDeliveryInfo to choose between adding a number (false) and generating a shipment
     * (true). Without an order, an order id and an option it sends nothing.
     */
    private fun setDelivery(isBeforeGenerate: Boolean = false) {
        try {
            val request = DeliveryInfoRequest()

            if (orderInfoModel != null && orderId != null && deliveryOptionModel != null) {

                // set option id
                if (deliveryOptionModel != null && deliveryOptionModel!!.id > 0) {
                    request.option_id = deliveryOptionModel!!.id
                }

                // set order id
                request.order_id = orderId!!

                // set address fields
                if (deliveryOptionModel!!.address_required) {
                    request.address_region = deliveryFieldsModel?.address_region_id
                    // Region text is set only when non-empty, so an empty value keeps the
                    // request's default.
                    if (deliveryFieldsModel?.address_region_text?.isNotEmpty() == true) {
                        request.address_region_text = deliveryFieldsModel?.address_region_text!!
                    }
                    request.address_city = ""
                    request.address_street = deliveryFieldsModel?.address_street!!
                }

                // set address_zip_code_required
                if (deliveryOptionModel!!.address_zip_code_required) {
                    request.address_zip_code = deliveryFieldsModel?.address_zip_code!!
                }

                // set from_first_name_required
                if (deliveryOptionModel!!.from_first_name_required) {
                    request.from_first_name = deliveryFieldsModel?.delivery_from_first_name!!
                }

                // set from_second_name_required
                if (deliveryOptionModel!!.from_second_name_required) {
                    request.from_second_name = deliveryFieldsModel?.delivery_from_second_name!!
                }

                // set from_last_name_required
                if (deliveryOptionModel!!.from_last_name_required) {
                    request.from_last_name = deliveryFieldsModel?.delivery_from_last_name!!
                }

                // set from_email_required
                if (deliveryOptionModel!!.from_email_required) {
                    request.from_email = deliveryFieldsModel?.from_email!!
                }

                // set phone_required
                if (deliveryOptionModel!!.phone_required) {
                    if (deliveryFieldsModel?.delivery_from_phone != null) {
                        request.phone = deliveryFieldsModel?.delivery_from_phone!!
                    } else if (deliveryFieldsModel?.from_phone != null) {
                        request.phone = deliveryFieldsModel?.from_phone!!
                    }
                }

                // set delivery_type
                request.delivery_type = "nova_poshta"

                // The request goes out as a map; the result arrives in onSetDeliveryInfo with the
                // same flag.
                presenter.setDeliveryInfo(request.toMap(), isBeforeGenerate)
            }
        } catch (e: Exception) {
            // Any exception, including a failed !! on a missing required field, is only logged;
            // nothing is shown on screen and no request is sent.
            Log.e("InputCreateTTNFragment", "sendRequest >>> " + e.message)
        }
    }

    /**
     * Second step of both submit paths: false sends the typed number and logs a delivery_change
     * event, true fills the text fields, validates and requests shipment creation.
     */
    override fun onSetDeliveryInfo(
        deliveryInfoResponse: DeliveryInfoResponse?,
        isBeforeGenerate: Boolean
    ) {
        if (!isBeforeGenerate) {
            send(isBeforeGenerate)
            // The Firebase event is sent right after send starts the request, before that
            // request's outcome is known, and its failures are only logged.
            try {
                val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                firebaseBundle.putString("order_id", orderId.toString())
                firebaseBundle.putString("delivery", "nova_poshta")

                activity?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("delivery_change", firebaseBundle)
                }
            } catch (e: Exception) {
                Log.e("InputCreateTTNFragment", "FirebaseAnalytics >>> " + e.message)
            }
        } else {
            // The text fields are copied and service_type resolved before validation because
            // isValidate reads the request's service_type.
            initFieldsBeforeValidate()
            if (isValidate()) {
                presenter.createShipmentNP(createShipmentRequest)
            }
        }
    }

    // Copies the received delivery info into the request, fills the form and picks the sender warehouse
    override fun onDeliveryInfoNP(deliveryInfoResponseNP: DeliveryInfoResponseNP?) {
        this.deliveryInfoResponseNP = deliveryInfoResponseNP
        // Order and option ids come from this fragment, not from the response.
        orderId?.let { createShipmentRequest.order_id = it }
        deliveryOptionModel?.let {
            createShipmentRequest.delivery_option_id = it.id
        }

        // Copies each field unconditionally, so a null in the response clears any value the user
        // set on the request before this callback.
        createShipmentRequest.from_first_name = deliveryInfoResponseNP?.from_first_name
        createShipmentRequest.from_last_name = deliveryInfoResponseNP?.from_last_name
        createShipmentRequest.from_second_name = deliveryInfoResponseNP?.from_second_name
        createShipmentRequest.phone = deliveryInfoResponseNP?.phone
        createShipmentRequest.send_date = deliveryInfoResponseNP?.send_date
        createShipmentRequest.order_cost = deliveryInfoResponseNP?.order_cost
        createShipmentRequest.service_type = deliveryInfoResponseNP?.service_type
        createShipmentRequest.cargo_type = deliveryInfoResponseNP?.cargo_type
        createShipmentRequest.np_payer_type = deliveryInfoResponseNP?.np_payer_type
        createShipmentRequest.city_ref = deliveryInfoResponseNP?.city_ref
        createShipmentRequest.city_name = deliveryInfoResponseNP?.city_name
        createShipmentRequest.warehouse_ref = deliveryInfoResponseNP?.warehouse_ref
        createShipmentRequest.warehouse_name = deliveryInfoResponseNP?.warehouse_name
        createShipmentRequest.street_ref = deliveryInfoResponseNP?.street_ref
        createShipmentRequest.street_name = deliveryInfoResponseNP?.street_name
        createShipmentRequest.building_num = deliveryInfoResponseNP?.building_num
        createShipmentRequest.flat = deliveryInfoResponseNP?.flat
        // The redelivery flag is copied only when present; a missing flag keeps the current one.
        deliveryInfoResponseNP?.is_redelivery_set?.let {
            createShipmentRequest.is_redelivery_set = it
        }
        createShipmentRequest.redelivery_payer_type = deliveryInfoResponseNP?.redelivery_payer_type
        createShipmentRequest.redelivery_cargo_type = deliveryInfoResponseNP?.redelivery_cargo_type
        createShipmentRequest.redelivery_string = deliveryInfoResponseNP?.redelivery_string
        createShipmentRequest.redelivery_amount = deliveryInfoResponseNP?.redelivery_amount
        createShipmentRequest.addition_info = deliveryInfoResponseNP?.addition_info
        // Both sender refs start as warehouse_from; the sender-selection block at the end keeps
        // the one that matches the matched item's type and clears the other.
        createShipmentRequest.sender_address_ref = deliveryInfoResponseNP?.warehouse_from
        createShipmentRequest.sender_warehouse_ref = deliveryInfoResponseNP?.warehouse_from

        createShipmentRequest.document_weight = deliveryInfoResponseNP?.document_weight
        createShipmentRequest.packing_number = deliveryInfoResponseNP?.packing_number

        createShipmentRequest.box_items = deliveryInfoResponseNP?.box_items

        // onWarehousesFromClick shows the sender popup only while presenter.warehousesFrom is
        // non-empty.
        presenter.fillWarehousesFrom(deliveryInfoResponseNP?.warehouses_from)

        // Must follow the document_weight copy above, which would otherwise overwrite the default;
        // setDocumentWeight stores it as the string 0.1 and shows its label.
        if (deliveryInfoResponseNP != null && deliveryInfoResponseNP.document_weight == null) {
            setDocumentWeight(0.1f)
        }

        // Only WarehouseDoors selects tab 1; DoorsDoors, DoorsWarehouse and null all select tab 0.
        if (createShipmentRequest.service_type == ServiceTypeModel.WarehouseDoors) {
            binding.switchWarehouseOrDoorsNpSv.setSelectedTab(1)
        } else {
            binding.switchWarehouseOrDoorsNpSv.setSelectedTab(0)
        }

        // Rebuilt from the request so RecipientActivity opens prefilled with the server's name and
        // phone.
        if (recipientNPModel == null) {
            recipientNPModel = RecipientNPModel()
        }
        recipientNPModel?.phone = createShipmentRequest.phone
        recipientNPModel?.from_last_name = createShipmentRequest.from_last_name
        recipientNPModel?.from_first_name = createShipmentRequest.from_first_name
        recipientNPModel?.from_second_name = createShipmentRequest.from_second_name

        // Null parts are skipped: last name A, first name B, no middle name and phone P give "A B
        // " plus a line break and P; if all are null the field is empty and isValidate flags it.
        binding.recipientFIOPhoneEt.setText(StringBuilder().apply {
            recipientNPModel?.from_last_name?.let {
                append("$it ")
            }
            recipientNPModel?.from_first_name?.let {
                append("$it ")
            }
            recipientNPModel?.from_second_name?.let {
                append(it)
            }
            recipientNPModel?.phone?.let {
                append("\n").append(it)
            }
        }.toString())

        // The street model is always filled, but the field text is set only when the ref is
        // non-empty.
        if (recipientStreetNPModel == null) {
            recipientStreetNPModel = StreetModel()
        }
        recipientStreetNPModel?.text = createShipmentRequest.street_name
        recipientStreetNPModel?.value = createShipmentRequest.street_ref
        createShipmentRequest.street_ref?.let {
            if (!it.isNullOrEmpty()) {
                binding.recipientStreetEt.setText(createShipmentRequest.street_name)
            }
        }

        // Null building or flat values show as an empty field.
        binding.recipientHouseNumberEt.setText(createShipmentRequest.building_num)
        binding.recipientApartmentNumberEt.setText(createShipmentRequest.flat)

        // The city is shown and the city model created only when both name and ref are non-empty,
        // which unlocks the warehouse and street pickers.
        createShipmentRequest.city_name?.let {
            if (!it.isNullOrEmpty()) {
                createShipmentRequest.city_ref?.let {
                    if (!it.isNullOrEmpty()) {
                        binding.recipientCityEt.setText(createShipmentRequest.city_name)

                        if (recipientCityNPModel == null) {
                            recipientCityNPModel = CityModel()
                        }
                        recipientCityNPModel?.text = createShipmentRequest.city_name
                        recipientCityNPModel?.value = createShipmentRequest.city_ref
                    }
                }
            }
        }

        // The warehouse field is filled only when both name and ref are non-empty; the refs stay
        // in the request either way.
        createShipmentRequest.warehouse_name?.let {
            if (!it.isNullOrEmpty()) {
                createShipmentRequest.warehouse_ref?.let {
                    if (!it.isNullOrEmpty()) {
                        binding.recipientWarehouseEt.setText(createShipmentRequest.warehouse_name)
                    }
                }
            }
        }

        // For Documents, redelivery_amount is cleared here before the sum field is filled further
        // down, so that field ends up empty.
        if (createShipmentRequest.cargo_type == CargoTypeModel.Documents) {
            binding.switchCargoTypeNpSv.setSelectedTab(1)

            createShipmentRequest.redelivery_amount = null
        } else {
            binding.switchCargoTypeNpSv.setSelectedTab(0)
        }

        // A cost of 0 or less leaves the field empty, so isValidate flags it as required.
        createShipmentRequest.order_cost?.let {
            if (it > 0f)
                binding.cargoOrderCostEt.setText(Utils.getStringFromFloat(it))
        }

        // The date is shown as received, but myCalendar is not updated, so the picker still opens
        // on today.
        createShipmentRequest.send_date?.let {
            if (!it.isNullOrEmpty()) {
                binding.cargoDateSendEt.setText(createShipmentRequest.send_date)
            }
        }

        createShipmentRequest.packing_number?.let {
            if (!it.isNullOrEmpty()) {
                binding.cargoPackingNumberEt.setText(createShipmentRequest.packing_number)
            }
        }
        // The label comes from the float parsed out of the stored string; a value with no matching
        // key in presenter.cargoDocumentWeight leaves the field empty.
        createShipmentRequest.document_weight?.let {
            if (!it.isNullOrEmpty()) {
                binding.cargoDocumentTotalWeightEt.setText(
                        presenter.cargoDocumentWeight.get(
                                Utils.getFloatFromString(
                                        createShipmentRequest.document_weight
                                )
                        )
                )
            }
        }
        createShipmentRequest.addition_info?.let {
            if (!it.isNullOrEmpty()) {
                binding.cargoAdditionalInfoEt.setText(createShipmentRequest.addition_info)
            }
        }
        createShipmentRequest.document_weight?.let {
            if (!it.isNullOrEmpty()) {
                binding.cargoDocumentTotalWeightEt.setText(
                        presenter.cargoDocumentWeight.get(
                                Utils.getFloatFromString(
                                        createShipmentRequest.document_weight
                                )
                        )
                )
            }
        }

        // Shows the first box and a count of the rest: three boxes, the first 2 kg and 10x20x30,
        // give weight 2 with the kg label, 10x20x30, then the and-more label and 2.
        createShipmentRequest.box_items?.let { box_items ->
            if (!box_items.isNullOrEmpty()) {
                box_items.get(0)?.let {
                    var dimens = "${it.weight} ${getString(R.string.label_dimension_kg)}, " +
                            "${it.length}x${it.width}x${it.height}"

                    // The size comes from the response list and the count from the request list;
                    // both hold the same list assigned from box_items above.
                    if (deliveryInfoResponseNP?.box_items?.size!! > 1) {
                        dimens += " ${getString(R.string.and_more_label)} " +
                                "${createShipmentRequest.box_items!!.size - 1}"
                    }
                    binding.cargoDimensionsEt.setText(dimens)
                }
            }
        }

        // A CompoundButton reports a change of state to its listener, so a changed flag runs
        // onRedeliveryChanged, which shows or hides the return block and updates both flags.
        binding.switchAddReturnShippingSc.setChecked(createShipmentRequest.is_redelivery_set)

        // Sender selects tab 1; any other value, null included, selects tab 0, Recipient.
        if (createShipmentRequest.redelivery_payer_type == NpPayerTypeModel.Sender) {
            binding.switchReturnShippingPayerNpSv.setSelectedTab(1)
        } else {
            binding.switchReturnShippingPayerNpSv.setSelectedTab(0)
        }

        if (createShipmentRequest.np_payer_type == NpPayerTypeModel.Sender) {
            binding.switchPayerNpSv.setSelectedTab(1)
        } else {
            binding.switchPayerNpSv.setSelectedTab(0)
        }

        // Anything but Documents, null included, becomes Money, which shows the sum field;
        // Documents hides it and clears redelivery_amount.
        if (createShipmentRequest.redelivery_cargo_type == CargoTypeModel.Documents) {
            setReturnCargoType(CargoTypeModel.Documents)
        } else {
            setReturnCargoType(CargoTypeModel.Money)
        }

        // Runs after setReturnCargoType, so a sum it cleared leaves the field empty.
        if (!createShipmentRequest.redelivery_amount.isNullOrEmpty()) {
            binding.returnShippingCargoSumEt.setText(createShipmentRequest.redelivery_amount)
        } else {
            binding.returnShippingCargoSumEt.setText("")
        }


        // With more than one sender item, the one whose value equals warehouse_from is chosen;
        // with exactly one, that item is chosen whatever warehouse_from is; an empty list selects
        // nothing.
        deliveryInfoResponseNP?.warehouses_from?.also {
            if (it?.size!! > 1) {
                deliveryInfoResponseNP?.warehouse_from?.let { warehouseFrom ->
                    for (warehouse in it) {
                        // The loop does not stop at a match, so if several items share the value
                        // the last one wins; with no match the selection and both refs stay as set
                        // above.
                        if (warehouse.value == warehouseFrom) {
                            selectedSenderWarehouse = warehouse

                            binding.senderAddressEt.setText(selectedSenderWarehouse?.text)

                            if (selectedSenderWarehouse?.type == WarehousesTypeModel.Warehouse) {
                                createShipmentRequest.sender_warehouse_ref = selectedSenderWarehouse?.value
                                createShipmentRequest.sender_address_ref = null
                            } else if (selectedSenderWarehouse?.type == WarehousesTypeModel.Doors) {
                                createShipmentRequest.sender_address_ref = selectedSenderWarehouse?.value
                                createShipmentRequest.sender_warehouse_ref = null
                            }
                            mServiceTypeFrom = selectedSenderWarehouse?.type
                        }
                    }
                }
            } else if (it?.size!! == 1) {
                // The only item is taken even when warehouse_from is null or different.
                selectedSenderWarehouse = it[0]

                binding.senderAddressEt.setText(selectedSenderWarehouse?.text)

                if (selectedSenderWarehouse?.type == WarehousesTypeModel.Warehouse) {
                    createShipmentRequest.sender_warehouse_ref = selectedSenderWarehouse?.value
                    createShipmentRequest.sender_address_ref = null
                } else if (selectedSenderWarehouse?.type == WarehousesTypeModel.Doors) {
                    createShipmentRequest.sender_address_ref = selectedSenderWarehouse?.value
                    createShipmentRequest.sender_warehouse_ref = null
                }
                mServiceTypeFrom = selectedSenderWarehouse?.type
            }
        }
    }


    /**
     * Builds the sender popup anchored to the sender field; each item id is its list index, which
     * presenter.onWarehouseSelected receives.
     */
    override fun prepareChooseWarehousesFromMenu(items: List<String>?) {
        warehousesPopupMenu = PopupMenu(binding.senderAddressEt.context, binding.senderAddressEt).apply {
            setOnMenuItemClickListener {
                presenter.onWarehouseSelected(it.itemId)
                true
            }
        }
        // Without a subscribeOn the callable runs on the calling thread; a null items list makes
        // it return null, which RxJava 2 reports as an error, so only the log line runs and the
        // menu stays empty.
        Single.fromCallable { items?.forEachIndexed { index, coutry -> warehousesPopupMenu!!.menu.add(0, index, 0, coutry) } }
                .subscribe({}, { Log.e(TAG, "warehousesPopupMenu >>> " + it.message) })
    }

    /**
     * Item ids are list indices, which presenter.onReturnShippingCargoTypeSelected receives;
     * filled the same way as the sender menu.
     */
    override fun prepareChooseReturnCargoTypeFromMenu(items: List<String>?) {
        returnShippingCargoTypePopupMenu = PopupMenu(binding.returnShippingCargoTypeEt.context, binding.returnShippingCargoTypeEt).apply {
            setOnMenuItemClickListener {
                presenter.onReturnShippingCargoTypeSelected(it.itemId)
                true
            }
        }
        Single.fromCallable { items?.forEachIndexed { index, coutry -> returnShippingCargoTypePopupMenu!!.menu.add(0, index, 0, coutry) } }
                .subscribe({}, { Log.e(TAG, "returnShippingCargoTypePopupMenu >>> " + it.message) })
    }

    /**
     * Item ids are list indices, which presenter.onDocumentWeightSelected receives; filled the
     * same way as the sender menu.
     */
    override fun prepareDocumentWeightPopupMenuFromMenu(items: List<String>?) {
        cargoDocumentWeightPopupMenu = PopupMenu(binding.senderAddressEt.context, binding.cargoDimensionsEt).apply {
            setOnMenuItemClickListener {
                presenter.onDocumentWeightSelected(it.itemId)
                true
            }
        }
        Single.fromCallable { items?.forEachIndexed { index, coutry -> cargoDocumentWeightPopupMenu!!.menu.add(0, index, 0, coutry) } }
                .subscribe({}, { Log.e(TAG, "cargoDocumentWeightPopupMenu >>> " + it.message) })
    }

    /**
     * Money shows the sum field and keeps redelivery_amount; any other type hides the field and
     * clears the amount so it is not sent.
     */
    override fun setReturnCargoType(cargoTypeModel: CargoTypeModel) {
        selectedReturnCargoType = cargoTypeModel
        binding.returnShippingCargoTypeEt.setText(presenter.returnCargoType[cargoTypeModel])
        createShipmentRequest.redelivery_cargo_type = cargoTypeModel
        when {
            cargoTypeModel == CargoTypeModel.Money -> {
                binding.returnShippingCargoSumRl.visible()
            }
            else -> {
                binding.returnShippingCargoSumRl.gone()
                createShipmentRequest.redelivery_amount = null
            }
        }
    }

    /**
     * Stored as Float.toString, so 0.1f becomes the string 0.1, which onDeliveryInfoNP parses back
     * to look up the same label.
     */
    override fun setDocumentWeight(weight: Float) {
        selectedDocumentWeight = weight
        binding.cargoDocumentTotalWeightEt.setText(presenter.cargoDocumentWeight[weight])
        createShipmentRequest.document_weight = weight.toString()
    }


    /**
     * Same rule as in onDeliveryInfoNP: a Warehouse item fills sender_warehouse_ref and clears
     * sender_address_ref, a Doors item does the reverse; a null item clears the text and
     * mServiceTypeFrom and leaves both refs.
     */
    override fun setWarehouse(warehousesItemModel: WarehousesItemModel?) {
        this.selectedSenderWarehouse = warehousesItemModel
        binding.senderAddressEt.setText(selectedSenderWarehouse?.text)
        when {
            selectedSenderWarehouse?.type == WarehousesTypeModel.Warehouse -> {
                createShipmentRequest.sender_warehouse_ref = selectedSenderWarehouse?.value
                createShipmentRequest.sender_address_ref = null
            }
            selectedSenderWarehouse?.type == WarehousesTypeModel.Doors -> {
                createShipmentRequest.sender_address_ref = selectedSenderWarehouse?.value
                createShipmentRequest.sender_warehouse_ref = null
            }
        }
        mServiceTypeFrom = warehousesItemModel?.type
    }

    /**
     * Both values are put into the toast as given, so a missing one prints as null.
     */
    override fun onErrorDeliveryInfoNP(error: String?, reason: String?, errors: java.util.HashMap<String, ArrayList<String>>?) {
        toast("Error >>> $error, $reason")
    }

    /**
     * Once set, onStart stops requesting delivery fields for this fragment instance.
     */
    override fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel) {
        deliveryFieldsModel = deliveryFields
    }

    /**
     * The phone uses a non-empty delivery_from_phone, else a non-empty from_phone, else an empty
     * string; the number is re-read from the field so a typed value replaces a generated one, and
     * the flag goes back to the presenter for showError.
     */
    private fun send(isAfterGenerate: Boolean?) {
        val orderInfo = orderInfoModel
        val deliveryOption = deliveryOptionModel
        if (orderInfo != null && deliveryOption != null) {

            var phone = ""
            deliveryFieldsModel?.let {
                phone = if (!it.delivery_from_phone.isNullOrEmpty()) {
                    it.delivery_from_phone!!
                } else {
                    if (!it.from_phone.isNullOrEmpty()) {
                        it.from_phone!!
                    } else {
                        ""
                    }
                }
            }
            declarationId = binding.ttnNpEt.text.toString()
            presenter.setNovaPoshtaTTN(TtnNovaPoshtaRequest(orderInfo.order_id, deliveryOption.id, declarationId, phone), isAfterGenerate)

        }

    }

    /**
     * Collects every failure before returning instead of stopping at the first, so all bad fields
     * show errors at once; it reads the request's service_type and cargo_type, so
     * initFieldsBeforeValidate must run first.
     */
    internal fun isValidate(): Boolean {
        var focusView: View? = null
        var cancel = false

        activity?.hideKeyboard()

            // Only these four errors are cleared here; other fields lose old errors when the user
            // taps them.
            binding.cargoOrderCostEt.error = null
            binding.cargoDateSendEt.error = null
            binding.returnShippingCargoSumEt.error = null
            binding.recipientCityEt.error = null





            // Check for a orderPrice
            if (binding.cargoOrderCostEt.text.isNullOrEmpty()) {
                focusView = binding.cargoOrderCostEt
                binding.cargoOrderCostEt.error = getString(R.string.requared_field_label)
                cancel = true
            }else if(Utils.getFloatFromString(binding.cargoOrderCostEt.text.toString()) <=0.1 || Utils.getFloatFromString(binding.cargoOrderCostEt.text.toString()) > 10000000){
                focusView = binding.cargoOrderCostEt
                binding.cargoOrderCostEt.error = getString(R.string.error_number_must_be_between_01_and_10000000)
                cancel = true
            }

        // The return sum is checked only when return shipping is on and the type is Money, with
        // the same bounds as the order cost.
        if(createShipmentRequest.is_redelivery_set && selectedReturnCargoType ==  CargoTypeModel.Money ){
            // Check for a return shipping sum
            if (binding.returnShippingCargoSumEt.text.isNullOrEmpty()) {
                focusView = binding.returnShippingCargoSumEt
                binding.returnShippingCargoSumEt.error = getString(R.string.requared_field_label)
                cancel = true
            }else if(Utils.getFloatFromString(binding.returnShippingCargoSumEt.text.toString()) <=0.1 || Utils.getFloatFromString(binding.returnShippingCargoSumEt.text.toString()) > 10000000){
                focusView = binding.returnShippingCargoSumEt
                binding.returnShippingCargoSumEt.error = getString(R.string.error_number_must_be_between_01_and_10000000)
                cancel = true
            }
        }

        // Check for a date send
        if (binding.cargoDateSendEt.text.isNullOrEmpty()) {
            // A missing date marks the field but sets no focusView, so focus does not move to it.
            binding.cargoDateSendEt.error = getString(R.string.requared_field_label)
            cancel = true
        }

        // Door delivery needs street and house number; warehouse delivery needs only a warehouse;
        // any other service type checks neither.
        if (createShipmentRequest.service_type == ServiceTypeModel.WarehouseDoors || createShipmentRequest.service_type == ServiceTypeModel.DoorsDoors ) {
            // Check for a street to
            if (binding.recipientStreetEt.text.isNullOrEmpty()) {
                focusView = binding.recipientStreetEt
                binding.recipientStreetEt.error = getString(R.string.requared_field_label)
                cancel = true
            }

            // Check for a houseNumber to
            if (binding.recipientHouseNumberEt.text.isNullOrEmpty()) {
                focusView = binding.recipientHouseNumberEt
                binding.recipientHouseNumberEt.error = getString(R.string.requared_field_label)
                cancel = true
            }
        }else if(createShipmentRequest.service_type == ServiceTypeModel.WarehouseWarehouse || createShipmentRequest.service_type == ServiceTypeModel.DoorsWarehouse){
            // Check for a warehouse to
            if (binding.recipientWarehouseEt.text.isNullOrEmpty()) {
                binding.recipientWarehouseEt.error = getString(R.string.requared_field_label)
                cancel = true
            }
        }
        // Cargo needs dimensions and Documents needs a weight; any other cargo type checks
        // neither.
        if(createShipmentRequest.cargo_type == CargoTypeModel.Cargo ){
            // Check for cargo dimensions
            if (binding.cargoDimensionsEt.text.isNullOrEmpty()) {
                binding.cargoDimensionsEt.error = getString(R.string.requared_field_label)
                cancel = true
            }
        }else if(createShipmentRequest.cargo_type == CargoTypeModel.Documents ){
            if (binding.cargoDocumentTotalWeightEt.text.isNullOrEmpty()) {
                binding.cargoDocumentTotalWeightEt.error = getString(R.string.requared_field_label)
                cancel = true
            }
        }

        if (binding.recipientFIOPhoneEt.text.isNullOrEmpty()) {
            binding.recipientFIOPhoneEt.error = getString(R.string.requared_field_label)
            cancel = true
        }

            // Check for a recipient city
            if (binding.recipientCityEt.text.isNullOrEmpty()) {
                binding.recipientCityEt.error = getString(R.string.requared_field_label)
                cancel = true
            }




        // focusView holds the last failing check that set it, so with a bad cost and a missing
        // street the street gets focus.
        if (cancel) {
            focusView?.requestFocus()
            return false
        }

        return true
    }



    // Maps each server error key to its input field, marks the field and scrolls to it;
    // general errors and the reason are shown in a snackbar.
    override fun showErrorGenerateEN(errorResponseNPModel: ErrorResponseNPModel) {
        activity?.let { activity ->
            activity.hideKeyboard()
        }
        // Collects errors for keys that have no input field; they end up in the snackbar together
        // with the reason.
        val errorListMessage = arrayListOf<String>()
        errorResponseNPModel.errors?.let { error ->
            if (error.isNotEmpty()) {
                error["order_id"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["delivery_option_id"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["delivery_fields_id"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["service_type"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["cargo_type"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["np_payer_type"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["is_redelivery_set"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["redelivery_payer_type"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["redelivery_cargo_type"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["redelivery_string"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                // First, last and middle name and phone errors all belong to the single recipient
                // field, so each gets a label prefix and they are joined into one error there.
                val fioError = arrayListOf<String>()
                error["from_first_name"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        fioError.add("${getString(R.string.firstname)} $errorValue")
                    }
                }
                error["from_last_name"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        fioError.add("${getString(R.string.lastname)} $errorValue")
                    }
                }
                error["from_second_name"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        fioError.add("${getString(R.string.secondname)} $errorValue")
                    }
                }
                error["phone"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        fioError.add("${getString(R.string.order_phone)} $errorValue")
                    }
                }
                if (fioError.isNotEmpty()) {
                    binding.recipientFIOPhoneEt.error = fioError.toStringWithN(true)
                    binding.root.focusOnView(binding.recipientFIOPhoneEt)
                }
                // Each field error also scrolls to its field, so the last matching key in this
                // order decides where the screen ends up.
                error["send_date"]?.let { value ->
                    value.toStringWithN(true)?.let { errorValue ->
                        binding.cargoDateSendEt.error = errorValue
                        binding.root.focusOnView(binding.cargoDateSendEt)
                    }
                }
                error["order_cost"]?.let { value ->
                    value.toStringWithN(true)?.let { errorValue ->
                        binding.cargoOrderCostEt.error = errorValue
                        binding.root.focusOnView(binding.cargoOrderCostEt)
                    }
                }
                // City ref and city name errors are combined on the city field, just as warehouse,
                // street and sender errors are below.
                val cityError = arrayListOf<String>()
                error["city_ref"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        cityError.add(errorValue)
                    }
                }
                error["city_name"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        cityError.add(errorValue)
                    }
                }
                if (cityError.isNotEmpty()) {
                    binding.recipientCityEt.error = cityError.toStringWithN(true)
                    binding.root.focusOnView(binding.recipientCityEt)
                }
                val warehouseError = arrayListOf<String>()
                error["warehouse_ref"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        warehouseError.add(errorValue)
                    }
                }
                error["warehouse_name"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        warehouseError.add(errorValue)
                    }
                }
                if (warehouseError.isNotEmpty()) {
                    binding.recipientWarehouseEt.error = warehouseError.toStringWithN(true)
                    binding.root.focusOnView(binding.recipientWarehouseEt)
                }
                val streetError = arrayListOf<String>()
                error["street_ref"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        streetError.add(errorValue)
                    }
                }
                error["street_name"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        streetError.add(errorValue)
                    }
                }
                if (streetError.isNotEmpty()) {
                    binding.recipientStreetEt.error = streetError.toStringWithN(true)
                    binding.root.focusOnView(binding.recipientStreetEt)
                }
                error["building_num"]?.let { value ->
                    value.toStringWithN(true)?.let { errorValue ->
                        binding.recipientHouseNumberEt.error = errorValue
                        binding.root.focusOnView(binding.recipientHouseNumberEt)
                    }
                }
                error["flat"]?.let { value ->
                    value.toStringWithN(true)?.let { errorValue ->
                        binding.recipientApartmentNumberEt.error = errorValue
                        binding.root.focusOnView(binding.recipientApartmentNumberEt)
                    }
                }
                error["addition_info"]?.let { value ->
                    value.toStringWithN(true)?.let { errorValue ->
                        binding.cargoAdditionalInfoEt.error = errorValue
                        binding.root.focusOnView(binding.cargoAdditionalInfoEt)
                    }
                }
                val senderError = arrayListOf<String>()
                error["sender_warehouse_ref"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        senderError.add(errorValue)
                    }
                }
                error["sender_address_ref"]?.let { value ->
                    value.toStringWithN(false)?.let { errorValue ->
                        senderError.add(errorValue)
                    }
                }
                if (senderError.isNotEmpty()) {
                    binding.senderAddressEt.error = senderError.toStringWithN(true)
                    binding.root.focusOnView(binding.senderAddressEt)
                }
                // Both box_items_mobile and box_items land on the dimensions field; when both are
                // present box_items, handled later, is what stays.
                error["box_items_mobile"]?.let { value ->
                    value.toStringWithN(true)?.let { errorValue ->
                        binding.cargoDimensionsEt.error = errorValue
                        binding.root.focusOnView(binding.cargoDimensionsEt)
                    }
                }
                error["document_weight"]?.let { value ->
                    value.toStringWithN(true)?.let { errorValue ->
                        binding.cargoDocumentTotalWeightEt.error = errorValue
                        binding.root.focusOnView(binding.cargoDocumentTotalWeightEt)
                    }
                }
                error["packing_number"]?.let { value ->
                    value.toStringWithN(true)?.let { errorValue ->
                        binding.cargoPackingNumberEt.error = errorValue
                        binding.root.focusOnView(binding.cargoPackingNumberEt)
                    }
                }
                error["box_items"]?.let { value ->
                    value.toStringWithN(true)?.let { errorValue ->
                        binding.cargoDimensionsEt.error = errorValue
                        binding.root.focusOnView(binding.cargoDimensionsEt)
                    }
                }
                error["redelivery_amount"]?.let { value ->
                    value.toStringWithN(true)?.let { errorValue ->
                        binding.returnShippingCargoSumEt.error = errorValue
                        binding.root.focusOnView(binding.returnShippingCargoSumEt)
                    }
                }
            }
        }
        // The reason joins the general errors, followed by a line break entry.
        errorResponseNPModel.reason?.let { reason ->
            if (reason.isNotEmpty()) {
                errorListMessage.add(reason.toString())
                errorListMessage.add("\n")
            }

        }
        // The snackbar appears only when the joined text is non-empty.
        errorListMessage.toStringWithN(true)?.let { message ->
            if (message.isNotEmpty()) {
                snackbar(binding.root, message)
            }
        }
    }


    /**
     * The reason comes first, then each field's messages in the map's order, all joined onto the
     * number field's error; nothing is set when the list is empty, and the progress bar is left as
     * it is.
     */
    override fun showErrorAddEN(errorResponseNPModel: ErrorResponseNPModel) {
        activity?.hideKeyboard()

        // error treatment and print
        val errorList = arrayListOf<String>()

        if (errorResponseNPModel.reason.isNullOrEmpty().not()) {
            errorList.add(errorResponseNPModel.reason.toString())
        }

        if (errorResponseNPModel.errors.isNullOrEmpty().not()) {
            errorResponseNPModel.errors?.forEach { mapError ->
                mapError.value.toStringWithN(false)?.let {
                    errorList.add(it)
                }
            }
        }
        val errorDescrText = errorList.toStringWithN(true)
        if (errorDescrText.isNullOrEmpty().not())
            binding.ttnNpEt.error = errorDescrText
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled pickers change nothing; each request code matches the one its click handler
        // used.
        if (resultCode == Activity.RESULT_OK)
            when (requestCode) {
                3010 -> {
                    if (data != null) {

                        // A new city clears the warehouse name, ref and field, since the previous
                        // warehouse was chosen for the previous city.
                        val cityModel =
                            data.getParcelableExtra<CityModel>("cityModel")
                        if (cityModel != null) {
                            binding.recipientCityEt.setText(cityModel.text)
                        }
                        // Assigned even when the extra is missing, which sets the model to null
                        // and locks the warehouse and street pickers again.
                        recipientCityNPModel = cityModel
                        createShipmentRequest.city_name = cityModel?.text
                        createShipmentRequest.city_ref = cityModel?.value

                        binding.recipientWarehouseEt.setText("")
                        createShipmentRequest.warehouse_name = null
                        createShipmentRequest.warehouse_ref = null
                    }
                }
                3012 -> {

                    if (data != null) {
                        val streetModel: StreetModel? =
                            data.getParcelableExtra("streetModel")
                        if (streetModel != null) {
                            binding.recipientStreetEt.setText(streetModel.text)
                        }
                        recipientStreetNPModel = streetModel
                        createShipmentRequest.street_name = streetModel?.text
                        createShipmentRequest.street_ref = streetModel?.value
                    }
                }
                3011 -> {
                    if (data != null) {
                        // Unlike the builder in onDeliveryInfoNP, this template does not skip
                        // missing parts, so a null name or phone appears as the text null.
                        recipientNPModel = data.getParcelableExtra("recipientNPModel")
                        if (recipientNPModel != null) {

                            binding.recipientFIOPhoneEt.setText(
                                "${recipientNPModel?.from_last_name} " +
                                        "${recipientNPModel?.from_first_name} " +
                                        "${recipientNPModel?.from_second_name}" +
                                        "\n${recipientNPModel?.phone}")
                            createShipmentRequest.from_last_name = recipientNPModel?.from_last_name
                            createShipmentRequest.from_first_name = recipientNPModel?.from_first_name
                            createShipmentRequest.from_second_name = recipientNPModel?.from_second_name
                            createShipmentRequest.phone = recipientNPModel?.phone
                        }
                    }
                }
                // The list is stored only when deliveryInfoResponseNP exists; an empty or missing
                // list leaves the field and createShipmentRequest.box_items unchanged.
                DimensionsNPActivity.DIMENSOINS_NP_REQUEST_CODE -> {
                    deliveryInfoResponseNP?.box_items =
                        data?.getParcelableArrayListExtra(DimensionsNPActivity.KEY_BOX_ITEMS_MODEL)

                    if (deliveryInfoResponseNP?.box_items.isNullOrEmpty().not()) {
                        val boxItemModel: BoxItemModel? =
                            if (deliveryInfoResponseNP != null && deliveryInfoResponseNP?.box_items != null)
                                deliveryInfoResponseNP?.box_items?.get(0)
                            else null

                        var valueText = ""
                        if (boxItemModel != null) {
                            valueText =
                                "${boxItemModel.weight} ${getString(R.string.label_dimension_kg)}" +
                                        ", " +
                                        "${boxItemModel.length}x" +
                                        "${boxItemModel.width}" + "x" +
                                        "${boxItemModel.height}"
                            // Same summary format as in onDeliveryInfoNP: the first box, then the
                            // and-more label with the number of remaining boxes.
                            if (deliveryInfoResponseNP?.box_items?.size!! > 1)
                                valueText +=
                                    " ${getString(R.string.and_more_label)} ${deliveryInfoResponseNP?.box_items?.size!! - 1}"

                            binding.cargoDimensionsEt.setText(valueText)
                        }
                        createShipmentRequest.box_items = deliveryInfoResponseNP?.box_items
                    }
                }
                // Sets the warehouse name and ref, clearing both when the extra is missing, while
                // the field text changes only for a non-null item.
                3014 -> {
                    if (data != null) {

                        val warehousesItemModel: WarehousesItemModel? =
                            data.getParcelableExtra("warehousesItemModel")
                        if (warehousesItemModel != null) {
                            binding.recipientWarehouseEt.setText(warehousesItemModel.text)
                        }
                        createShipmentRequest.warehouse_name = warehousesItemModel?.text
                        createShipmentRequest.warehouse_ref = warehousesItemModel?.value
                    }
                }
            }
    }

    /**
     * Reports RESULT_OK with an empty intent before finishing so the caller knows a number was
     * saved or created.
     */
    private fun finishActivity() {
        val intent = Intent()
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Binds first so the delivery-fields response can reach this view; an order id that is null or
     * 0 skips the request.
     */
    override fun onStart() {
        super.onStart()
        presenter.bindView(this)
        if ((orderId ?: 0) > 0 && deliveryFieldsModel == null) {
            presenter.getDeliveryInfo(orderId!!)
        }
        activity?.hideKeyboard()
    }

    override fun onStop() {
        super.onStop()
        activity?.hideKeyboard()
    }

    /**
     * Unbinding in onDestroy rather than onStop keeps results that arrive while the screen is in
     * the background.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun noNetwork() {
        activity?.noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    /**
     * Codes 400 and 403 put the text on the number field, other codes show it as a toast, and a
     * null text shows the generic message whatever the code.
     */
    override fun showError(text: String?, code: Int, isAfterGenerate: Boolean?) {
        if (text != null) {
            if (code == 400 || code == 403)
                binding.ttnNpEt.error = text
            else
                toast(text)
        } else
            toast(getString(R.string.something_wrong))
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * The helpers take the fragment and binding explicitly and reach its private members, which a
     * companion of the same class may access.
     */
    companion object {

        private const val TAG = "InputCreateTTNFragment"

        private const val ARGS_IS_PAID = "isPaid"

        @JvmStatic
        fun newInstance(isPaid: Boolean): InputCreateTTNFragment {
            // isPaid travels in the arguments bundle so it survives fragment re-creation.
            // Whatever reads this argument must use the same "isPaid" key.
            val fragment = InputCreateTTNFragment()
            val args = Bundle()
            args.putBoolean(ARGS_IS_PAID, isPaid)
            fragment.arguments = args
            return fragment
        }

        /**
         * Opens the sender popup only after prepareChooseWarehousesFromMenu has built it and the
         * presenter's sender list is non-empty.
         */
        private fun onWarehousesFromClick(binding: FragmentInputCreateTtnNpBinding, fragment: InputCreateTTNFragment, view: View) {
            binding.senderAddressEt.error = null
            fragment.activity?.let {
                it.hideKeyboard()
            }
            fragment.warehousesPopupMenu?.let {
                if (!fragment.presenter.warehousesFrom.isNullOrEmpty()) {
                    fragment.warehousesPopupMenu?.show()
                }
            }
        }

        /**
         * Same gate as the sender popup, using the popup built by
         * prepareChooseReturnCargoTypeFromMenu and the presenter's returnCargoType map.
         */
        private fun onReturnCargoTypeClick(binding: FragmentInputCreateTtnNpBinding, fragment: InputCreateTTNFragment, view: View) {
            binding.returnShippingCargoTypeEt.error = null
            fragment.activity?.let {
                it.hideKeyboard()
            }
            fragment.returnShippingCargoTypePopupMenu?.let {
                if (!fragment.presenter.returnCargoType.isNullOrEmpty()) {
                    fragment.returnShippingCargoTypePopupMenu?.show()
                }
            }
        }

        /**
         * Opens the picker on myCalendar, today until a date is picked, and the date listener
         * writes the choice back into the field and the request.
         */
        private fun onCargoDateClick(binding: FragmentInputCreateTtnNpBinding, fragment: InputCreateTTNFragment, view: View) {
            binding.cargoDateSendEt.error = null
            fragment.activity?.let {
                it.hideKeyboard()
            }
            fragment.context?.let {
                val datePickerDialog = DatePickerDialog(
                    fragment.requireContext(),
                    R.style.DialogDatePickerTheme,
                    fragment.date,
                    fragment.myCalendar[Calendar.YEAR],
                    fragment.myCalendar[Calendar.MONTH],
                    fragment.myCalendar[Calendar.DAY_OF_MONTH]
                )
                // Both buttons are relabelled with the dialog itself as listener, so the positive
                // button still reports the date through fragment.date.
                datePickerDialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    fragment.getString(R.string.good_label),
                    datePickerDialog
                )
                datePickerDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    fragment.getString(R.string.cancel_label),
                    datePickerDialog
                )
                // Setting the minimum one second before now keeps today selectable while blocking
                // every earlier day.
                datePickerDialog.datePicker.minDate =
                    System.currentTimeMillis() - 1000 // date in millis
                datePickerDialog.show()
                // The colour is set after show because an AlertDialog creates its buttons only
                // when it is shown; before that getButton returns null.
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.grey_counter)
                )
            }
        }

        /**
         * Sends the generate event on every tab change, tab 0 included; tab 0 shows the add views,
         * and any other tab shows the generate views and requests server shipment data once.
         */
        private fun onGenerateTypeChanged(
            fragment: InputCreateTTNFragment,
            binding: FragmentInputCreateTtnNpBinding,
            position: Int
        ) {
            fragment.activity?.let {
                it.hideKeyboard()
            }

            Log.d("TEST", "EVENT")
            fragment.analytics.send(
                DeliveryNovaPoshtaGenEn(
                    fragment.orderId ?: 0,
                    fragment.appStatusProvider.companyId,
                    fragment.appStatusProvider.userId,
                    fragment.appStatusProvider.packageType
                )
            )

            if (position == 0) {
                binding.addTtnNpCv.visible()
                binding.generateTtnNPLl.gone()
                binding.addENCv.visible()
                binding.generateOrSaveENLl.gone()
            } else {
                fragment.orderId?.let {
                    if(fragment.deliveryInfoResponseNP == null) {
                        // Needs a non-null deliveryOptionModel; an id of 0 or less is replaced in
                        // the model itself by the order's delivery_option_id, which then also
                        // fills the request's option id.
                        if (fragment.deliveryOptionModel!!.id > 0) {
                            fragment.presenter.getDeliveryInfoNP(DeliveryInfoRequestNP(
                                    order_id = fragment.orderId!!,
                                    delivery_option_id = fragment.deliveryOptionModel!!.id
                            ))
                        } else {
                            fragment.deliveryOptionModel!!.id =
                                fragment.orderInfoModel!!.delivery_option_id
                            fragment.presenter.getDeliveryInfoNP(DeliveryInfoRequestNP(
                                    order_id = fragment.orderId!!,
                                    delivery_option_id = fragment.orderInfoModel!!.delivery_option_id
                            ))
                        }
                    }
                }
                binding.addTtnNpCv.gone()
                binding.generateTtnNPLl.visible()
                binding.addENCv.gone()
                binding.generateOrSaveENLl.visible()
            }
        }

        /**
         * Tab 0 means warehouse delivery and shows the warehouse field; tab 1 means door delivery
         * and shows street, house and flat. initFieldsBeforeValidate later folds in the sender
         * type.
         */
        private fun onServiceTypeChanged(
            fragment: InputCreateTTNFragment,
            binding: FragmentInputCreateTtnNpBinding,
            position: Int
        ) {
            fragment.activity?.let {
                it.hideKeyboard()
            }
            if (position == 0) {
                fragment.mServiceType = ServiceTypeModel.WarehouseWarehouse
                binding.recipientWarehouseEt.visible()
                binding.recipientStreetEt.gone()
                binding.houseApartmentNumberLl.gone()
            } else {
                fragment.mServiceType = ServiceTypeModel.WarehouseDoors
                binding.recipientWarehouseEt.gone()
                binding.recipientStreetEt.visible()
                binding.houseApartmentNumberLl.visible()
            }
            fragment.createShipmentRequest.service_type = fragment.mServiceType
        }

        /**
         * Tab 0 means Cargo and shows dimensions; tab 1 means Documents and shows the weight
         * field, and isValidate checks whichever field matches.
         */
        private fun onCargoTypeChanged(
            fragment: InputCreateTTNFragment,
            binding: FragmentInputCreateTtnNpBinding,
            position: Int
        ) {
            fragment.activity?.let {
                it.hideKeyboard()
            }
            if (position == 0) {
                fragment.mCargoType = CargoTypeModel.Cargo
                binding.cargoWHZTv.gone()
                binding.cargoDocumentTotalWeightEt.gone()
                binding.cargoDimensionsEt.visible()
            } else {
                fragment.mCargoType = CargoTypeModel.Documents
                binding.cargoWHZTv.visible()
                binding.cargoDocumentTotalWeightEt.visible()
                binding.cargoDimensionsEt.gone()
            }
            fragment.createShipmentRequest.cargo_type = fragment.mCargoType
        }

        /**
         * Keeps isRedeliverySet and the request flag equal and shows the return block only while
         * the switch is on.
         */
        private fun onRedeliveryChanged(
            fragment: InputCreateTTNFragment,
            binding: FragmentInputCreateTtnNpBinding,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            fragment.activity?.let {
                it.hideKeyboard()
            }
            if (isChecked) {
                binding.addReturnShippingLl.visible()
            } else {
                binding.addReturnShippingLl.gone()
            }
            fragment.isRedeliverySet = isChecked
            fragment.createShipmentRequest.is_redelivery_set = isChecked
        }

        /**
         * Tab 0 means Recipient; any other position means Sender.
         */
        private fun onNpPayerTypeChanged(fragment: InputCreateTTNFragment, position: Int) {
            fragment.activity?.let {
                it.hideKeyboard()
            }
            val model =
                if (position == 0) NpPayerTypeModel.Recipient else NpPayerTypeModel.Sender
            fragment.mNpPayerType = model
            fragment.createShipmentRequest.np_payer_type = model
        }

        /**
         * Same mapping as the payer tabs, applied to who pays for return shipping.
         */
        private fun onRedeliveryPayerTypeChanged(fragment: InputCreateTTNFragment, position: Int) {
            fragment.activity?.let {
                it.hideKeyboard()
            }
            val model =
                if (position == 0) NpPayerTypeModel.Recipient else NpPayerTypeModel.Sender
            fragment.mRedeliveryPayerType = model
            fragment.createShipmentRequest.redelivery_payer_type = model
        }

        private fun onSetDeliveryClick(fragment: InputCreateTTNFragment, view: View) {
            // When an existing EN is being edited, the action waits for confirmation in an
            // attention dialog. CreateShipmentAccess carries it on from there.
            if (fragment.isEditEN) {
                fragment.activity?.let {
                    DialogHelper().setAttentionDialog(fragment.requireActivity(), CreateShipmentAccess(fragment))
                }
            } else {
                // The generate path starts with the order-level delivery update; validation and
                // createShipmentNP follow in onSetDeliveryInfo.
                fragment.setDelivery(true)
            }
        }

        private fun onGenerateClick(fragment: InputCreateTTNFragment, view: View) {
            // Edits to an existing EN also need confirmation before saving, handled by
            // SaveShipmentAccess.
            if (fragment.isEditEN) {
                fragment.activity?.let {
                    DialogHelper().setAttentionDialog(fragment.requireActivity(), SaveShipmentAccess(fragment))
                }
            } else {
                // The save path skips the delivery update and goes straight to validation and
                // saveShipmentNP.
                fragment.initFieldsBeforeValidate()
                if (fragment.isValidate()) {
                    fragment.presenter.saveShipmentNP(fragment.createShipmentRequest)
                }
            }
        }
    }
}
