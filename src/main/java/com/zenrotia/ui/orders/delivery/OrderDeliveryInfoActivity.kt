/*
 * Lets the user pick a delivery option for an order and fill in the sender and address fields that
 * option requires, then either saves them through OrderDeliveryPresenter or hands them back to the
 * caller. init reads the launch extras, wires the listeners and OrderDeliveryAdapter, prefills
 * name and phone in create mode, and may go straight on to NovaPoshtaActivity,
 * DynamicDeliveryActivity or DeliveryInfoActivity. The presenter is asked for options in
 * onPostCreate and onStart and answers through the OrderDeliveryView callbacks such as
 * onDeliveryOptions, onDeliveryInfo and onSetDeliveryInfo. Two panels, rootDeliveryList and
 * rootDeliveryInfo, are swapped by setListVisible and setInfoVisible, while mDeliveryOptions
 * decides which fields setFields shows, validateFields checks and sendRequest copies. Child
 * screens report back through onActivityResult, where a region pick updates the address fields and
 * request code 4000 or 123005 closes this screen with RESULT_OK.
 */
package com.zenrotia.ui.orders.delivery

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.ErrorModel
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.DeliveryOptionsResponse
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoRequest
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionModel
import com.zenrotia.databinding.ActivityOrderDeliveryInfoBinding
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.ui.orders.delivery.deliveryinfo.DeliveryInfoActivity
import com.zenrotia.ui.orders.delivery.dynamic.DynamicDeliveryActivity
import com.zenrotia.ui.orders.delivery.novaposhta.NovaPoshtaActivity
import com.zenrotia.ui.orders.region.RegionActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.isVisible
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.helpers.ValidateHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Intent extra keys read in init and reused when launching child screens, so those screens get the
 * same OrderInfoModel and DeliveryOptionModel under the same names.
 */
const val ORDER_INFO_MODEL = "orderInfoModel"
const val DELIVERY_OPTION_MODEL = "deliveryOptionModel"

class OrderDeliveryInfoActivity : AppCompatActivity(), OrderDeliveryView {

    /**
     * Created in init and filled in onDeliveryOptions; its callback is where a tapped option is
     * applied or handed off to another screen.
     */
    private lateinit var deliveryAdapter: OrderDeliveryAdapter
    /**
     * Option passed in DELIVERY_OPTION_MODEL, later replaced by the option tapped or matched in
     * the loaded list; its type feeds the isDeliveryNovaPoshta branches in onBackPressed and
     * onDeliveryOptions.
     */
    private var deliveryOptionModel: DeliveryOptionModel? = null
    /**
     * Starts in init as a blank model titled with the order's delivery_city and is replaced by the
     * region returned from RegionActivity under request code 301.
     */
    private lateinit var deliveryRegionModel: DeliveryRegionModel
    /**
     * Holds the field values loaded from the server; onDeliveryInfo replaces it wholesale, and a
     * region pick writes address_region_id and, for city regions, address_region_text into it.
     */
    private lateinit var mDeliveryFields: DeliveryFieldsModel
    private lateinit var binding: ActivityOrderDeliveryInfoBinding

    /**
     * Option whose *_required flags govern setFields, validateFields and sendRequest; when the
     * loaded list has no option with deliveryOptionId, onDeliveryOptions sets it to a fallback
     * with every flag true.
     */
    private var mDeliveryOptions: DeliveryOptionModel? = null
    private var fromEmail: String? = ""
    private var orderInfoModel = OrderInfoModel()
    /**
     * These ids start at -1 and are only treated as set when greater than 0, so 0 counts as unset
     * too; orderId > 0 decides whether sendRequest saves through the presenter or returns the data
     * to the caller.
     */
    private var deliveryOptionId = -1L
    private var cartId = -1L
    private var orderId = -1L
    private var deliveryOptionName = ""
    /**
     * Read from the "isCreate" extra; when true the header tap does not open the list, name and
     * phone are prefilled from the order, and prefilled fields are locked in setFields.
     */
    var isCreate = false
    var isRalteNiaStatus = false
    var isSupported = true
    /**
     * Defaults to true when the extra is absent; when false, choosing an option of the
     * isDeliveryNovaPoshta type shows a snackbar instead of opening the child screen.
     */
    var isCanAddOrInputENNP = true
    /**
     * Copied from the chosen region in sendRequest and returned to the caller as the "isCity"
     * extra.
     */
    var isCity = false
    companion object {
        val TAG: String = OrderDeliveryInfoActivity::class.java.name
    }

    /**
     * Provided by Koin's viewModel delegate; the view is bound in onCreate and unbound in
     * onDestroy.
     */
    private val presenter: OrderDeliveryPresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        binding = ActivityOrderDeliveryInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view is bound before init runs, so presenter calls made by listeners set up in init
        // have a view to answer.
        presenter.bindView(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Both the title and the back icon go through the overridden onBackPressed, which may
        // switch panels instead of leaving.
        binding.toolbarTitle.setOnClickListener { onBackPressed() }
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        init(intent)
    }

    /**
     * Also run from onNewIntent, so every extra is read again and every listener and the adapter
     * are created anew.
     */
    private fun init(intent: Intent) {
        intent.getParcelableExtra<OrderInfoModel>(ORDER_INFO_MODEL)?.let { orderInfoModel = it }
        deliveryOptionModel = intent.getParcelableExtra(DELIVERY_OPTION_MODEL)
        isCreate = intent.getBooleanExtra("isCreate", false)
        isRalteNiaStatus = intent.getBooleanExtra("isRalteNiaStatus", false)
        isCanAddOrInputENNP = intent.getBooleanExtra("isCanAddOrInputENNP", true)
        fromEmail = intent.getStringExtra("from_email")

        // An explicit option with a positive id wins; otherwise the order's saved option is used,
        // e.g. an extra with id 0 falls back to orderInfoModel.delivery_option_id.
        if (deliveryOptionModel != null && deliveryOptionModel!!.id > 0) {
            deliveryOptionId = deliveryOptionModel!!.id
            deliveryOptionName = deliveryOptionModel!!.name.toString()
        } else {
            deliveryOptionId = orderInfoModel.delivery_option_id
            deliveryOptionName = orderInfoModel.delivery_option_name.toString()
        }
        if (!fromEmail.isNullOrEmpty()) {
            binding.tvEmail.setText(fromEmail)
        }

        // cart is dereferenced with !!, so the OrderInfoModel supplied must carry a cart.
        cartId = orderInfoModel.cart!!.cart_id
        orderId = orderInfoModel.order_id

        deliveryRegionModel = DeliveryRegionModel()
        deliveryRegionModel.title = orderInfoModel.delivery_city.toString()
        mDeliveryFields = DeliveryFieldsModel()
        binding.tvDeliveryText.text = deliveryOptionName

        // The region picker opens both on click and when the field gains focus; both use request
        // code 301, handled in onActivityResult.
        binding.tvAddressRegion.setOnClickListener {
            startActivityForResult(Intent(this, RegionActivity::class.java), 301)
        }

        binding.tvAddressRegion.setOnFocusChangeListener { _, hasFocus ->
            try {
                if (hasFocus)
                    startActivityForResult(Intent(this, RegionActivity::class.java), 301)
            } catch (ex: Exception) {
                Log.e(TAG, "tv_address_region.setOnFocusChangeListener >>> ${ex.message}")
            }
        }

        // While offline the tap does nothing; validateFields marks every bad field, and the
        // request is built only when it reports zero errors.
        binding.saveButton.setOnClickListener {
            if (!NetworkUtil.isNetworkAvailable()) return@setOnClickListener
            if (validateFields()) {
                sendRequest()
            }
        }

        // Outside create mode the header reopens the option list with the current option checked.
        binding.deliveryParentView.setOnClickListener {
            if (!isCreate) {
                setListVisible()
                deliveryAdapter.setChecked(deliveryOptionId)
            }
        }

        deliveryAdapter = OrderDeliveryAdapter(object : OrderDeliveryAdapter.CallbackListener {
            override fun clickItem(deliveryOptionModel: DeliveryOptionModel) {
                try {
                    // isSupported is set before setInfoVisible, which reads it to choose the
                    // not-supported layout.
                    isSupported = DeliveryHelper().isDeliverySupported(deliveryOptionModel.type)
                    // Options of the isDeliveryNovaPoshta type are handled on another screen
                    // outside create mode: the dynamic flow when FBRemoteConfig enables it,
                    // otherwise NovaPoshtaActivity with request code 4000.
                    if (DeliveryHelper().isDeliveryNovaPoshta(deliveryOptionModel.type) && !isCreate) {
                        if (isCanAddOrInputENNP) {
                            if (FBRemoteConfig.isDynamicDelivery()) {
                                openDynamicDelivery(deliveryOptionModel)
                            } else {
                                val intent = Intent(this@OrderDeliveryInfoActivity, NovaPoshtaActivity::class.java)
                                intent.putExtra(DELIVERY_OPTION_MODEL, deliveryOptionModel)
                                intent.putExtra(ORDER_INFO_MODEL, orderInfoModel)
                                startActivityForResult(intent, 4000)
                            }
                        } else {
                            // Shows a fixed message instead of opening the child screen while
                            // isCanAddOrInputENNP is false.
                            snackbar(binding.root, "Создание ЭН недоступно для бесплатной доставки \"Новая почта\", пока заказ не оплачен")
                        }
                    } else {
                        // Any other option is applied in place: the info panel is shown, the
                        // current region is written back into the address fields and the option
                        // becomes the selected one.
                        setInfoVisible(DeliveryHelper().isDeliveryNovaPoshta(deliveryOptionModel.type))
                        this@OrderDeliveryInfoActivity.deliveryOptionModel = deliveryOptionModel
                        binding.tvAddressRegion.setText(deliveryRegionModel.title)
                        mDeliveryFields.address_region_id = deliveryRegionModel.id
                        // A city region hides the city field and fills it and address_region_text
                        // with the region title, so validateFields skips the city check and
                        // sendRequest sends an empty address_city.
                        if (deliveryRegionModel.is_city) {
                            binding.tvAddressCity.gone()
                            binding.tvAddressCity.setText(deliveryRegionModel.title)
                            mDeliveryFields.address_region_text = deliveryRegionModel.title
                        } else {
                            binding.tvAddressCity.visible()
                            binding.tvAddressCity.setText("")
                        }
                        binding.tvDeliveryText.text = deliveryOptionModel.name
                        // For an existing order the saved fields are fetched again; onDeliveryInfo
                        // then overwrites the form values.
                        if (orderId > 0) presenter.getDeliveryInfo(orderId)
                        // setFields shows the new option's fields, and storing it in
                        // mDeliveryOptions makes validation and the request follow it.
                        setFields(deliveryOptionModel)
                        mDeliveryOptions = deliveryOptionModel
                        deliveryOptionId = deliveryOptionModel.id
                        deliveryOptionName = deliveryOptionModel.name.toString()
                    }
                } catch (ex: Exception) {
                    Log.e(TAG, "clickItem >>> ${ex.message}")
                }
            }
        })
        binding.deliveryRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.deliveryRecyclerView.adapter = deliveryAdapter

        // In create mode the client's full name is split on whitespace: one token goes to the
        // first name, two to first and last, three to first, second and last, and from four on the
        // rest is joined into the last name, e.g. "A B C D" gives first "A", second "B", last "C D
        // " with a trailing space.
        if (isCreate) {
            // Names without any whitespace, or empty ones, go whole into the first name field
            // without splitting.
            if (!orderInfoModel.client_full_name.isNullOrEmpty()
                &&
                Regex("\\s").containsMatchIn(orderInfoModel.client_full_name!!)
            ) {
                try {
                    val newStr = orderInfoModel.client_full_name!!.trimStart().trimEnd().trim()
                    // The split is on single whitespace characters, so "A  B" with two spaces
                    // yields ["A", "", "B"], three tokens, and an empty second name.
                    val lstNameAndOther: List<String> = newStr.split(Regex("\\s"))
                    if (lstNameAndOther.size == 1) {
                        binding.tvFirstName.setText(lstNameAndOther[0])
                    } else if (lstNameAndOther.size == 2) {
                        binding.tvFirstName.setText(lstNameAndOther[0])
                        binding.tvLastName.setText(lstNameAndOther[1])
                    } else if (lstNameAndOther.size == 3) {
                        binding.tvFirstName.setText(lstNameAndOther[0])
                        binding.tvSecondName.setText(lstNameAndOther[1])
                        binding.tvLastName.setText(lstNameAndOther[2])
                    } else if (lstNameAndOther.size > 3) {
                        binding.tvFirstName.setText(lstNameAndOther[0])
                        binding.tvSecondName.setText(lstNameAndOther[1])
                        val stringBuilder = StringBuilder()
                        var index = 2
                        while (index < lstNameAndOther.size) {
                            stringBuilder.append(lstNameAndOther[index] + ' ')
                            index++
                        }
                        binding.tvLastName.setText(stringBuilder.toString())
                    }
                } catch (ex: Exception) {
                    Log.e(TAG, "client_full_name.split >>> ${ex.message}")
                    binding.tvFirstName.setText(orderInfoModel.client_full_name)
                }
            } else {
                binding.tvFirstName.setText(orderInfoModel.client_full_name)
            }
            binding.tvPhone.setText(orderInfoModel.client_phone)
        }

        // When the order's saved option is of the isDeliveryNovaPoshta type and this is not create
        // mode, the child screen is opened right away, with deliveryOptionModel passed even if it
        // is null.
        if (DeliveryHelper().isDeliveryNovaPoshta(orderInfoModel.delivery_option_type) && !isCreate) {
            if (isCanAddOrInputENNP) {
                if (FBRemoteConfig.isDynamicDelivery()) {
                    openDynamicDelivery(deliveryOptionModel)
                } else {
                    val intent = Intent(this, NovaPoshtaActivity::class.java)
                    intent.putExtra(DELIVERY_OPTION_MODEL, deliveryOptionModel)
                    intent.putExtra(ORDER_INFO_MODEL, orderInfoModel)
                    intent.putExtra("isCanAddOrInputENNP", isCanAddOrInputENNP)
                    startActivityForResult(intent, 4000)
                }
            } else {
                snackbar(binding.root, "Создание ЭН недоступно для бесплатной доставки \"Новая почта\", пока заказ не оплачен")
            }
        }
        // An order whose delivery_info is of the isDeliveryJustin type and already has a
        // declaration_id also goes to NovaPoshtaActivity.
        if (DeliveryHelper().isDeliveryJustin(orderInfoModel.delivery_info?.delivery_option_type) &&
            !isCreate && !orderInfoModel.delivery_info?.declaration_id.isNullOrEmpty()) {
            val intent = Intent(this, NovaPoshtaActivity::class.java)
            intent.putExtra(DELIVERY_OPTION_MODEL, deliveryOptionModel)
            intent.putExtra(ORDER_INFO_MODEL, orderInfoModel)
            intent.putExtra("isCanAddOrInputENNP", isCanAddOrInputENNP)
            startActivityForResult(intent, 4000)
        }
    }

    /**
     * Without a declaration_id the DynamicDeliveryActivity flow starts with the explicit option id
     * when positive, else the order's option id, both narrowed to Int; with one,
     * DeliveryInfoActivity opens under request code 4000.
     */
    private fun openDynamicDelivery(deliveryOptionModel: DeliveryOptionModel?) {
        if (orderInfoModel.declaration_id.isNullOrEmpty()) {
            val deliveryOptionId = if (deliveryOptionModel != null && deliveryOptionModel.id > 0) {
                deliveryOptionModel.id.toInt()
            } else {
                orderInfoModel.delivery_option_id.toInt()
            }
            DynamicDeliveryActivity.start(
                this,
                orderInfoModel.order_id.toInt(),
                deliveryOptionId,
                orderInfoModel,
                deliveryOptionModel,
                false
            )
        } else {
            val intent = Intent(this, DeliveryInfoActivity::class.java)
            intent.putExtra(DELIVERY_OPTION_MODEL, deliveryOptionModel)
            intent.putExtra(ORDER_INFO_MODEL, orderInfoModel)
            startActivityForResult(intent, 4000)
        }
    }

    /**
     * aBoolean is whether the option is of the isDeliveryNovaPoshta type. An unsupported option
     * greys the header, hides the form and save button and shows the not-supported card; a
     * supported one of that type in create mode shows the card with a save-the-order-first message
     * and hides the header; otherwise the normal form is shown.
     */
    private fun setInfoVisible(aBoolean: Boolean) {
        if (!isSupported) {
            binding.tvDeliveryText.setTextColor(ContextCompat.getColor(App.appContext, R.color.hint))
            binding.tvDeliveryHint.visible()
            binding.cvFillFields.gone()
            binding.saveButton.gone()
            binding.cvNotSupported.visible()
            binding.tvText1.text = getString(R.string.label_not_supported_delivery)
            binding.deliveryParentView.visible()
        } else if (isSupported && isCreate && (aBoolean)) {
            binding.tvDeliveryText.setTextColor(ContextCompat.getColor(App.appContext, R.color.hint))
            binding.tvDeliveryHint.visible()
            binding.cvFillFields.gone()
            binding.saveButton.gone()
            binding.cvNotSupported.visible()
            binding.tvText1.text = getString(R.string.label_save_order_to_set_delivery)
            binding.deliveryParentView.gone()
        } else {
            binding.tvDeliveryText.setTextColor(ContextCompat.getColor(App.appContext, R.color.textColor))
            binding.tvDeliveryHint.gone()
            binding.cvFillFields.visible()
            binding.saveButton.visible()
            binding.cvNotSupported.gone()
            binding.deliveryParentView.visible()
        }

        // The slide_up animation plays only when the info panel was hidden, so repeated calls do
        // not replay it; the list panel is hidden in every case.
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        if (!binding.rootDeliveryInfo.isVisible()) {
            binding.rootDeliveryInfo.visible()
            binding.rootDeliveryInfo.startAnimation(animation)
        }
        binding.rootDeliveryList.gone()
    }

    /**
     * Hides the form, save button, hint and not-supported card and restores the header colour so
     * the list is the only content; it animates only when the list was hidden.
     */
    private fun setListVisible() {
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        if (!binding.rootDeliveryList.isVisible()) {
            binding.rootDeliveryList.visible()
            binding.rootDeliveryList.startAnimation(animation)
        }
        binding.rootDeliveryInfo.gone()
        binding.saveButton.gone()
        binding.tvDeliveryText.setTextColor(ContextCompat.getColor(App.appContext, R.color.textColor))
        binding.tvDeliveryHint.gone()
        binding.cvNotSupported.gone()
    }

    /**
     * Re-runs init with the new extras; init reassigns all state read from extras and recreates
     * the adapter.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        init(intent!!)
    }

    /**
     * Builds the request with only the fields whose flags are set in mDeliveryOptions; option_id
     * is left out when deliveryOptionId is not positive. For a saved order it is sent as a map
     * with the option type, otherwise it is returned to the caller. Any exception, including a
     * null mDeliveryOptions, is logged and nothing is sent.
     */
    private fun sendRequest() {
        try {
            val deliveryInfoRequest = DeliveryInfoRequest()
            if (deliveryOptionId > 0) {
                deliveryInfoRequest.option_id = deliveryOptionId
            }
            deliveryInfoRequest.isCity = deliveryRegionModel.is_city
            isCity = deliveryInfoRequest.isCity
            deliveryInfoRequest.order_id = orderId

            // The region id is sent whenever an address is required, while region text is added
            // only when set by a city region pick or loaded from the server.
            if (mDeliveryOptions!!.address_required) {
                deliveryInfoRequest.address_region = mDeliveryFields.address_region_id
                if (!mDeliveryFields.address_region_text.isNullOrEmpty()) {
                    deliveryInfoRequest.address_region_text = mDeliveryFields.address_region_text!!
                }
                if (!isCity) {
                    deliveryInfoRequest.address_city = binding.tvAddressCity.text.toString()
                } else {
                    deliveryInfoRequest.address_city = ""
                }
                deliveryInfoRequest.address_street = binding.tvAddressStreet.text.toString()
            }
            if (mDeliveryOptions!!.address_zip_code_required) {
                deliveryInfoRequest.address_zip_code = binding.tvAddressZipCode.text.toString()
            }
            if (mDeliveryOptions!!.from_first_name_required) {
                deliveryInfoRequest.from_first_name = binding.tvFirstName.text.toString()
            }
            if (mDeliveryOptions!!.from_second_name_required) {
                deliveryInfoRequest.from_second_name = binding.tvSecondName.text.toString()
            }
            if (mDeliveryOptions!!.from_last_name_required) {
                deliveryInfoRequest.from_last_name = binding.tvLastName.text.toString()
            }
            if (mDeliveryOptions!!.from_email_required) {
                deliveryInfoRequest.from_email = binding.tvEmail.text.toString()
            }
            if (mDeliveryOptions!!.phone_required) {
                deliveryInfoRequest.phone = binding.tvPhone.text.toString()
            }
            // option_name is taken from the header text, so the caller gets the name shown to the
            // user.
            if (orderId > 0) {
                val fields = deliveryInfoRequest.toMap()
                presenter.setDeliveryInfo(fields, mDeliveryOptions!!.type)
            } else {
                deliveryInfoRequest.option_name = binding.tvDeliveryText.text.toString()
                val intent = Intent()
                intent.putExtra("deliveryInfoRequest", deliveryInfoRequest)
                intent.putExtra("isCity", isCity)
                setResult(RESULT_OK, intent)
                finish()
            }
        } catch (ex: Exception) {
            Log.e(TAG, "sendRequest >>> ${ex.message}")
        }
    }


    /**
     * Checks every rule without stopping at the first failure and sets an error text on each bad
     * field. Name, email and phone fields are skipped when hidden or disabled, so locked prefilled
     * fields in create mode are not checked. If an exception is thrown part-way it is logged and
     * the result counts only errors found before it.
     */
    private fun validateFields(): Boolean {
        var errors = 0
        try {
            // Street and zip code need at least 3 characters once spaces are removed, e.g. " 12 "
            // becomes "12", length 2, and fails.
            if (mDeliveryOptions!!.address_required && binding.tvAddressStreet.text.toString().replace(" ", "").length < 3) {
                errors++
                binding.tvAddressStreet.error = getString(R.string.wrong_address_error)
            }
            if (mDeliveryOptions!!.address_zip_code_required && binding.tvAddressZipCode.text.toString().replace(" ", "").length < 3) {
                errors++
                binding.tvAddressZipCode.error = getString(R.string.wrong_index_error)
            }
            if (mDeliveryOptions!!.from_last_name_required &&
                binding.tvLastName.isVisible() &&
                binding.tvLastName.isEnabled &&
                binding.tvLastName.text.toString().replace(" ", "").isEmpty()
            ) {
                errors++
                binding.tvLastName.error = getString(R.string.wrong_lastname_error)
            }
            // The first name has no required-flag check; a hidden field is skipped through
            // isVisible instead.
            if (binding.tvFirstName.isVisible() &&
                binding.tvFirstName.isEnabled &&
                binding.tvFirstName.text.toString().replace(" ", "").isEmpty()
            ) {
                errors++
                binding.tvFirstName.error = getString(R.string.wrong_firstname_error)
            }
            if (mDeliveryOptions!!.from_second_name_required &&
                binding.tvSecondName.isVisible() &&
                binding.tvSecondName.isEnabled &&
                binding.tvSecondName.text.toString().replace(" ", "").isEmpty()
            ) {
                errors++
                binding.tvSecondName.error = getString(R.string.wrong_secondname_error)
            }
            // With an address required, a region must have been picked or loaded so that
            // address_region_id is set.
            if (mDeliveryOptions!!.address_required && mDeliveryFields.address_region_id.isNullOrEmpty()) {
                errors++
                binding.tvAddressRegion.error = getString(R.string.choice_region_error)
            }
            if (mDeliveryOptions!!.address_required && !deliveryRegionModel.is_city &&
                binding.tvAddressCity.text.toString().replace(" ", "").isEmpty()
            ) {
                errors++
                binding.tvAddressCity.error = getString(R.string.wrong_city_error)
            }
            if (mDeliveryOptions!!.from_email_required &&
                binding.tvEmail.isVisible() &&
                binding.tvEmail.isEnabled
            ) {
                // The email is normalised in the field itself before checking, so the user sees
                // the trimmed value; trim with it <= ' ' also removes control characters.
                binding.tvEmail.setText(
                    binding.tvEmail.text.toString().replace(Regex("^\\s+"), "").trim { it <= ' ' }
                )
                if (binding.tvEmail.text.toString().isEmpty()) {
                    errors++
                    binding.tvEmail.error = getString(R.string.wrong_email_error)
                } else if (!ValidateHelper.isEmailValid(binding.tvEmail.text.toString())) {
                    errors++
                    binding.tvEmail.error = getString(R.string.wrong_email_error)
                }
            }
            if (mDeliveryOptions!!.phone_required &&
                binding.tvPhone.isVisible() &&
                binding.tvPhone.isEnabled
            ) {
                // The phone is written back with brackets, dashes and spaces removed before
                // validation, e.g. "(012) 345-67-89" becomes "0123456789".
                binding.tvPhone.setText(
                    binding.tvPhone.text.toString().replace(Regex("^\\s+"), "").trim { it <= ' ' }
                        .replace("(", "").replace(")", "").replace("-", "").replace(" ", "")
                )
                if (binding.tvPhone.text.toString().isEmpty()) {
                    errors++
                    binding.tvPhone.error =
                        getString(R.string.error_invalid_phone)
                } else if (!ValidateHelper.isPhoneValid(binding.tvPhone.text.toString())) {
                    errors++
                    binding.tvPhone.error =
                        getString(R.string.error_invalid_phone)
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, "validateFields >>> ${ex.message}")
        }
        return errors == 0
    }


    /**
     * Server validation errors arrive as a map from field name to messages and are shown on the
     * matching inputs.
     */
    override fun showErrorToParse(mError: ErrorModel) {
        errorHandler(mError.errors)
    }

    /**
     * A null map does nothing, and keys not listed here are ignored.
     */
    private fun errorHandler(errors: HashMap<String, ArrayList<String>>?) {
        errors?.let {
            for (entry in it.entries) {
                if ("phone" == entry.key) {
                    binding.tvPhone.error = getStringBuilder(entry).toString()
                }
                if ("from_email" == entry.key) {
                    binding.tvEmail.error = getStringBuilder(entry).toString()
                }
                if ("from_first_name" == entry.key) {
                    binding.tvFirstName.error = getStringBuilder(entry).toString()
                }
                if ("address_region" == entry.key) {
                    binding.tvAddressRegion.error = getStringBuilder(entry).toString()
                }
                if ("address_city" == entry.key) {
                    binding.tvAddressCity.error = getStringBuilder(entry).toString()
                }
                if ("from_second_name" == entry.key) {
                    binding.tvSecondName.error = getStringBuilder(entry).toString()
                }
                if ("from_last_name" == entry.key) {
                    binding.tvLastName.error = getStringBuilder(entry).toString()
                }
                if ("address_street" == entry.key) {
                    binding.tvAddressStreet.error = getStringBuilder(entry).toString()
                }
                if ("address_zip_code" == entry.key) {
                    binding.tvAddressZipCode.error = getStringBuilder(entry).toString()
                }
            }
        }
    }

    /**
     * Each message is followed by a newline, so ["a", "b"] becomes "a\nb\n".
     */
    private fun getStringBuilder(entry: Map.Entry<String, ArrayList<String>>): StringBuilder {
        val strings = StringBuilder()
        for (str in entry.value) {
            strings.append(str).append("\n")
        }
        return strings
    }

    /**
     * On success the screen closes with RESULT_OK and a "delivery_change" analytics event with the
     * order id and typeName is logged; finish only schedules closing, so the logging after it
     * still runs. On failure nothing is done here.
     */
    override fun onSetDeliveryInfo(it: DeliveryInfoResponse, typeName: String?) {
        if (it.isSuccess) {
            setResult(RESULT_OK, Intent())
            finish()

            try {
                val bundle = FirebaseHelper(null).firebaseBundle().apply {
                    putString("order_id", orderId.toString())
                    putString("delivery", typeName)
                }
                FirebaseAnalytics.getInstance(this).logEvent("delivery_change", bundle)
            } catch (ex: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${ex.message}")
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. For 301 the previous region is kept if no region came
     * back, and the address fields are refreshed as in the adapter callback. For 4000 and 123005
     * "isNovaPoshta" is added to this activity's intent, which is returned as the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                301 -> {
                    data?.getParcelableExtra<DeliveryRegionModel>("deliveryRegionModel")?.let { deliveryRegionModel = it }
                    binding.tvAddressRegion.setText(deliveryRegionModel.title)
                    mDeliveryFields.address_region_id = deliveryRegionModel.id

                    if (deliveryRegionModel.is_city) {
                        binding.tvAddressCity.gone()
                        binding.tvAddressCity.setText(deliveryRegionModel.title)
                        mDeliveryFields.address_region_text = deliveryRegionModel.title
                    } else {
                        binding.tvAddressCity.visible()
                        binding.tvAddressCity.setText("")
                    }
                }
                4000 -> {
                    intent.putExtra("isNovaPoshta", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                123005 -> {
                    intent.putExtra("isNovaPoshta", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * By now init has set cartId and orderId, so options for the cart and, for a saved order, its
     * delivery fields are requested.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        presenter.getDeliveryOptions(cartId)
        if (orderId > 0) presenter.getDeliveryInfo(orderId)
    }

    /**
     * Options are reloaded every time the screen comes to the foreground; on first launch this and
     * onPostCreate both request them.
     */
    override fun onStart() {
        super.onStart()
        presenter.getDeliveryOptions(cartId)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    /**
     * Marks the option with deliveryOptionId as checked and applies its fields, then orders the
     * list off the main thread and chooses which panel to show. A failure of that ordering step is
     * ignored, and any other exception is logged.
     */
    override fun onDeliveryOptions(deliveryOptionsResponse: DeliveryOptionsResponse) {
        try {
            // filter and map are used for their side effects; if several options share the id, the
            // last one ends up in mDeliveryOptions.
            deliveryOptionsResponse.options.filter { it.id == deliveryOptionId }
                .map {
                    it.isChecked = true
                    setFields(it)
                    mDeliveryOptions = it
                }
            if (mDeliveryOptions == null) {
                mDeliveryOptions = DeliveryOptionModel().apply {
                    address_required = true
                    from_email_required = true
                    address_zip_code_required = true
                    from_first_name_required = true
                    from_last_name_required = true
                    from_second_name_required = true
                    phone_required = true
                }
            }
            // Unsupported options are gathered first and supported ones after, then the whole list
            // is reversed, e.g. [U1, S1, U2, S2] becomes [U1, U2, S1, S2] and then [S2, S1, U2,
            // U1].
            Single.fromCallable {
                val listTemp = ArrayList<DeliveryOptionModel>()
                val listTemp1 = ArrayList<DeliveryOptionModel>()
                for (item in deliveryOptionsResponse.options) {
                    if (DeliveryHelper().isDeliverySupported(item.type)) {
                        listTemp1.add(item)
                    } else {
                        listTemp.add(item)
                    }
                }
                listTemp.addAll(listTemp1)
                listTemp.reverse()
                listTemp
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->

                    deliveryAdapter.setData(list, orderInfoModel.declaration_id, isRalteNiaStatus)

                    // With a saved option id and a current option not of the isDeliveryNovaPoshta
                    // type, only the matching item is counted and opens the info panel. Otherwise
                    // every item shows the list and is counted. A count of 0, as when the saved id
                    // is missing or the list is empty, marks the option unsupported and shows the
                    // not-supported card.
                    var isContainsDeliveryOptionModelInList = 0
                    for (model: DeliveryOptionModel in list) {

                        if (deliveryOptionId > 0) {
                            if (!DeliveryHelper().isDeliveryNovaPoshta(deliveryOptionModel?.type)) {
                                if (model.id == deliveryOptionId) {
                                    deliveryOptionModel = model
                                    isSupported = DeliveryHelper().isDeliverySupported(deliveryOptionModel?.type)
                                    setInfoVisible(
                                        DeliveryHelper().isDeliveryNovaPoshta(
                                            deliveryOptionModel?.type
                                        )
                                    )
                                } else {
                                    continue
                                }
                            } else {
                                setListVisible()
                            }
                        } else {
                            setListVisible()
                        }
                        isContainsDeliveryOptionModelInList++
                    }

                    if (isContainsDeliveryOptionModelInList == 0) {
                        isSupported = false
                        setInfoVisible(DeliveryHelper().isDeliveryNovaPoshta(deliveryOptionModel?.type))
                    }

                }, {

                })
        } catch (ex: Exception) {
            Log.e(TAG, "onDeliveryOptions >>> ${ex.message}")
        }
    }


    /**
     * Fills the form from the server values and replaces mDeliveryFields, so a region id set by an
     * earlier pick is replaced by the server's.
     */
    override fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel) {
        mDeliveryFields = deliveryFields
        binding.tvAddressZipCode.setText(mDeliveryFields.address_zip_code)
        binding.tvFirstName.setText(mDeliveryFields.delivery_from_first_name)
        binding.tvSecondName.setText(mDeliveryFields.delivery_from_second_name)
        binding.tvLastName.setText(mDeliveryFields.delivery_from_last_name)
        binding.tvEmail.setText(mDeliveryFields.from_email)
        // The phone saved for the delivery is preferred, and from_phone is used when it is null or
        // empty.
        if (mDeliveryFields.delivery_from_phone.isNullOrEmpty()) {
            binding.tvPhone.setText(mDeliveryFields.from_phone)
        } else {
            binding.tvPhone.setText(mDeliveryFields.delivery_from_phone)
        }
        binding.tvAddressStreet.setText(mDeliveryFields.address_street)
        binding.tvAddressCity.setText(mDeliveryFields.address_city)
        binding.tvAddressRegion.setText(mDeliveryFields.address_region_text)
    }

    /**
     * Shows only the fields the option requires. In create mode first name, email and phone are
     * disabled when they already hold text and enabled when empty, e.g. a prefilled phone is
     * locked and skipped by validateFields.
     */
    private fun setFields(it: DeliveryOptionModel) {
        binding.llAddress.visibility =
            if (it.address_required) View.VISIBLE else View.GONE
        binding.tvAddressZipCode.visibility =
            if (it.address_zip_code_required) View.VISIBLE else View.GONE
        binding.tvSecondName.visibility =
            if (it.from_second_name_required) View.VISIBLE else View.GONE
        binding.tvLastName.visibility =
            if (it.from_last_name_required) View.VISIBLE else View.GONE
        if (it.from_first_name_required) {
            binding.tvFirstName.visible()
            binding.tvFirstName.isEnabled = !isCreate
            if (binding.tvFirstName.text.isNullOrEmpty()) {
                binding.tvFirstName.isEnabled = true
            }
        } else {
            binding.tvFirstName.gone()
        }
        if (it.from_email_required) {
            binding.tvEmail.visible()
            binding.tvEmail.isEnabled = !isCreate
            if (binding.tvEmail.text.isNullOrEmpty()) {
                binding.tvEmail.isEnabled = true
            }
        } else {
            binding.tvEmail.gone()
        }
        if (it.phone_required) {
            binding.tvPhone.visible()
            binding.tvPhone.isEnabled = !isCreate

            if (binding.tvPhone.text.isNullOrEmpty()) {
                binding.tvPhone.isEnabled = true
            }
        } else {
            binding.tvPhone.gone()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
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
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * With a saved option, back leaves from the info panel; from the list it returns to the info
     * panel unless the current option is of the isDeliveryNovaPoshta type, in which case it
     * leaves. Without one, back leaves from the list and otherwise first shows the list.
     */
    override fun onBackPressed() {
        if (orderInfoModel.delivery_option_id > 0) {
            if (binding.rootDeliveryInfo.isVisible()) {
                super.onBackPressed()
            } else {
                if (!DeliveryHelper().isDeliveryNovaPoshta(deliveryOptionModel?.type)) {
                    setInfoVisible(DeliveryHelper().isDeliveryNovaPoshta(deliveryOptionModel?.type))
                } else {
                    super.onBackPressed()
                }
            }
        } else {
            if (binding.rootDeliveryList.isVisible()) {
                super.onBackPressed()
            } else {
                setListVisible()
            }
        }
    }
}
