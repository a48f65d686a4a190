package com.zenrotia.ui.orders.delivery.novaposhta.input

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.CargoTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ServiceTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaRequest
import com.zenrotia.databinding.FragmentInputCreateTtnNpBinding
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class InputCreateTTNFragment : Fragment(), InputCreateTTNView {

    /**
     * The popup menus are rebuilt each time the presenter sends a new list. The selected* fields
     * hold the last value the presenter pushed back.
     */
    private var returnShippingCargoTypePopupMenu: PopupMenu? = null
    private var selectedReturnCargoType: CargoTypeModel? = null
    private var warehousesPopupMenu: PopupMenu? = null
    private var cargoDocumentWeightPopupMenu: PopupMenu? = null
    private var selectedDocumentWeight: Float? = null
    private var selectedSenderWarehouse: WarehousesItemModel? = null
    private var mServiceTypeFrom: WarehousesTypeModel? = null
    private var declarationId: String = ""
    var createShipmentRequest = CreateShipmentRequest()
    private var orderInfoModel: OrderInfoModel? = null
    private var deliveryOptionModel: DeliveryOptionModel? = null
    private var deliveryFieldsModel: DeliveryFieldsModel? = null
    private lateinit var binding: FragmentInputCreateTtnNpBinding

    override fun prepareChooseWarehousesFromMenu(items: List<String>?) {
        warehousesPopupMenu = PopupMenu(binding.senderAddressEt.context, binding.senderAddressEt).apply {
            setOnMenuItemClickListener {
                presenter.onWarehouseSelected(it.itemId)
                true
            }
        }
        // Menu item ids are the list indexes, so the click handler hands the presenter a position
        // in this same list. A null list leaves the menu empty.
        Single.fromCallable { items?.forEachIndexed { index, coutry -> warehousesPopupMenu!!.menu.add(0, index, 0, coutry) } }
                .subscribeOn(Schedulers.io()).subscribe()
    }

    override fun prepareChooseReturnCargoTypeFromMenu(items: List<String>?) {
        returnShippingCargoTypePopupMenu = PopupMenu(binding.returnShippingCargoTypeEt.context, binding.returnShippingCargoTypeEt).apply {
            setOnMenuItemClickListener {
                presenter.onReturnShippingCargoTypeSelected(it.itemId)
                true
            }
        }
        Single.fromCallable { items?.forEachIndexed { index, coutry -> returnShippingCargoTypePopupMenu!!.menu.add(0, index, 0, coutry) } }
                .subscribeOn(Schedulers.io()).subscribe()
    }

    override fun prepareDocumentWeightPopupMenuFromMenu(items: List<String>?) {
        cargoDocumentWeightPopupMenu = PopupMenu(binding.senderAddressEt.context, binding.cargoDimensionsEt).apply {
            setOnMenuItemClickListener {
                presenter.onDocumentWeightSelected(it.itemId)
                true
            }
        }
        Single.fromCallable { items?.forEachIndexed { index, coutry -> cargoDocumentWeightPopupMenu!!.menu.add(0, index, 0, coutry) } }
                .subscribeOn(Schedulers.io()).subscribe()
    }

    override fun setReturnCargoType(cargoTypeModel: CargoTypeModel) {
        selectedReturnCargoType = cargoTypeModel
        binding.returnShippingCargoTypeEt.setText(presenter.getReturnCargoType()[cargoTypeModel])
        createShipmentRequest.redelivery_cargo_type = cargoTypeModel
        // Only a Money return shows the sum field. Other types hide it and clear redelivery_amount
        // so a sum typed earlier is not sent with a non-money return.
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

    override fun setDocumentWeight(weight: Float) {
        selectedDocumentWeight = weight
        binding.cargoDocumentTotalWeightEt.setText(presenter.getCargoDocumentWeight()[weight])
        // The weight goes into the request as Float.toString, e.g. 0.5f becomes "0.5".
        createShipmentRequest.document_weight = weight.toString()
    }


    override fun setWarehouse(warehousesItemModel: WarehousesItemModel?) {
        this.selectedSenderWarehouse = warehousesItemModel
        binding.senderAddressEt.setText(selectedSenderWarehouse?.text)
        // The sender warehouse and door refs are mutually exclusive: setting one nulls the other.
        // A null item or another type leaves both refs untouched, yet mServiceTypeFrom is still
        // overwritten.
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

    override fun onErrorDeliveryInfoNP(error: String?, reason: String?, errors: java.util.HashMap<String, ArrayList<String>>?) {
        toast("Error >>> $error, $reason")
    }

    override fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel) {
        deliveryFieldsModel = deliveryFields
    }

    private fun send(isAfterGenerate: Boolean?) {
        val orderInfo = orderInfoModel
        val deliveryOption = deliveryOptionModel
        // Nothing is sent unless both the order info and the delivery option are present, and no
        // error is shown otherwise.
        if (orderInfo != null && deliveryOption != null) {

            var phone = ""
            deliveryFieldsModel?.let {
                // Phone preference is delivery_from_phone, then from_phone, otherwise empty. It
                // also stays empty while the delivery fields have not arrived.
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
            // The declaration number is sent exactly as typed, without trimming.
            declarationId = binding.ttnNpEt.text.toString()
            presenter.setNovaPoshtaTTN(TtnNovaPoshtaRequest(orderInfo.order_id, deliveryOption.id, declarationId, phone), isAfterGenerate)

        }

    }

    /**
     * Every check runs without stopping at the first failure, so all errors show at once. The
     * result is false if any check failed. Focus moves to the last failing field that sets
     * focusView. The date, warehouse, dimensions, weight, phone and city checks mark an error
     * without moving focus.
     */
    internal fun isValidate(): Boolean {
        var focusView: View? = null
        var cancel = false

        activity?.hideKeyboard()

            // Errors left on these fields by the previous run are cleared before rechecking.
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

        // The sum is required only when redelivery is set and the return type is Money, the same
        // case in which the sum field is shown.
        if(createShipmentRequest.is_redelivery_set() && selectedReturnCargoType ==  CargoTypeModel.Money ){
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
            binding.cargoDateSendEt.error = getString(R.string.requared_field_label)
            cancel = true
        }

        // Delivery to doors needs a street and a house number, and delivery to a warehouse needs a
        // recipient warehouse. A null or other service type checks neither.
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
        // Cargo needs dimensions and Documents needs a total weight. Any other cargo type skips
        // both checks.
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




        // Focus is requested only on failure, and only if one of the checks that set focusView
        // failed.
        if (cancel) {
            focusView?.requestFocus()
            return false
        }

        return true
    }


}
