package com.zenrotia.ui.orders.delivery.novaposhta.input

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.CargoTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.NpPayerTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ServiceTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoResponseNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.StreetModel
import com.zenrotia.databinding.FragmentInputCreateTtnNpBinding
import com.zenrotia.ui.orders.delivery.novaposhta.models.RecipientNPModel
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.setLang
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.common.AppStatusProvider
import ua.midanor.b2b.core_analytics.base.BaseAnalytics

/**
 * Fragment that hosts the Nova Poshta waybill (TTN) input screen.
 */
class InputCreateTTNFragment : Fragment(), InputCreateTTNView {

    private lateinit var binding: FragmentInputCreateTtnNpBinding

    internal val presenter: InputCreateTTNPresenter by viewModel()
    private val analytics: BaseAnalytics by inject()
    private val appStatusProvider: AppStatusProvider by inject()

    private var orderInfoModel: OrderInfoModel? = null
    private var deliveryFieldsModel: DeliveryFieldsModel? = null
    internal var createShipmentRequest = CreateShipmentRequest()
    private var recipientNPModel: RecipientNPModel? = null
    private var recipientCityNPModel: CityModel? = null
    private var recipientStreetNPModel: StreetModel? = null
    private var mServiceTypeFrom: WarehousesTypeModel? = null
    private var mServiceType: ServiceTypeModel? = null
    private var mCargoType: CargoTypeModel? = null
    private var mNpPayerType: NpPayerTypeModel? = null
    private var mRedeliveryPayerType: NpPayerTypeModel? = null
    private var deliveryInfoResponseNP: DeliveryInfoResponseNP? = null
    private var orderId: Long? = 0
    private var isRedeliverySet = false
    private var isEditEN: Boolean = false
    private var deliveryOptionModel: DeliveryOptionModel? = null
    private var selectedSenderWarehouse: WarehousesItemModel? = null
    private var selectedDocumentWeight: Float? = null
    private var selectedReturnCargoType: CargoTypeModel? = null
    private var declarationId = ""
    private var warehousesPopupMenu: PopupMenu? = null
    private var cargoDocumentWeightPopupMenu: PopupMenu? = null
    private var returnShippingCargoTypePopupMenu: PopupMenu? = null

    /**
     * Starts at the current moment and is changed only by the date listener, so before any pick,
     * formatting it yields today.
     */
    private val myCalendar = Calendar.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setLang()
        binding = FragmentInputCreateTtnNpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no arguments are passed, no listeners are attached and the add button keeps its
        // layout state, but init() still runs.
        arguments?.apply {
            orderInfoModel = getParcelable("orderInfoModel")
            deliveryOptionModel = getParcelable("deliveryOptionModel")
            isEditEN = getBoolean("isEditEN")

            // Becomes null when orderInfoModel is absent, replacing the initial 0.
            orderId = orderInfoModel?.order_id
            // The add button is only enabled for a complete 14-digit waybill number
            binding.ttnNpEt.addTextChangedListener(object : TextWatcherImpl() {
                override fun afterTextChanged(s: Editable) {
                    // Exactly 14 characters are required; 13 or 15 both disable the button.
                    if (s.length == 14) {
                        binding.addENBtn.isEnabled = true
                        binding.addENBtn.setBackgroundResource(R.drawable.button_click)
                    } else {
                        binding.addENBtn.isEnabled = false
                        binding.addENBtn.setBackgroundResource(R.drawable.button_disable)
                    }
                }
            })
            binding.headerTtnNpCv.setOnClickListener {
                // Finishes the hosting activity, not just this fragment.
                activity?.finish()
            }
            // The watcher reacts only to later edits, so the button is disabled here explicitly
            // rather than left to the watcher.
            binding.addENBtn.isEnabled = false
            binding.addENBtn.setBackgroundResource(R.drawable.button_disable)
            binding.addENBtn.setOnClickListener {
                setDelivery()
            }
        }
        init()
    }

    /**
     * Calendar.MONTH is zero-based, like the picker's monthOfYear, so the value is set without
     * adjustment; picking March gives monthOfYear 2.
     */
    var date =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateSend()
        }

    /**
     * Writes the same formatted day.month.year string to both the visible field and send_date, so
     * what the user sees always matches what the request sends.
     */
    private fun updateDateSend() {
        val myFormat = "dd.MM.yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.getDefault())

        binding.cargoDateSendEt.setText(sdf.format(myCalendar.time))
        createShipmentRequest.send_date = sdf.format(myCalendar.time).toString()
    }

    companion object {

        private const val TAG = "InputCreateTTNFragment"

        private const val ARGS_IS_PAID = "isPaid"

        @JvmStatic
        fun newInstance(isPaid: Boolean): InputCreateTTNFragment {
            val fragment = InputCreateTTNFragment()
            val args = Bundle()
            args.putBoolean(ARGS_IS_PAID, isPaid)
            fragment.arguments = args
            return fragment
        }
    }

}
