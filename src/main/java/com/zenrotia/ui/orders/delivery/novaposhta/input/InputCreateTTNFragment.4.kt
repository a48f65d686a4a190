package com.zenrotia.ui.orders.delivery.novaposhta.input

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoRequest
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.CargoTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ServiceTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaResponse
import com.zenrotia.databinding.FragmentInputCreateTtnNpBinding
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.toast
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaAddEnSuccess
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnSuccess

// Fragment for creating a Nova Poshta shipment (TTN).
class InputCreateTTNFragment : Fragment(), InputCreateTTNView {

    private lateinit var binding: FragmentInputCreateTtnNpBinding
    private var mServiceType: ServiceTypeModel? = null
    private var mServiceTypeFrom: WarehousesTypeModel? = null

    private var orderId: Long? = 0L
    private var orderInfoModel: OrderInfoModel? = null
    private var declarationId: String? = ""

    private var selectedReturnCargoType: CargoTypeModel? = null

    var createShipmentRequest = CreateShipmentRequest()

    private var deliveryOptionModel: DeliveryOptionModel? = null
    private var deliveryFieldsModel: DeliveryFieldsModel? = null

    /**
     * Copies the form into createShipmentRequest and works out service_type from the destination
     * (mServiceType) and the origin (mServiceTypeFrom).
     */
    internal fun initFieldsBeforeValidate() {
        createShipmentRequest.apply {
            flat = binding.recipientApartmentNumberEt.text.toString()
            building_num = binding.recipientHouseNumberEt.text.toString()
            packing_number = binding.cargoPackingNumberEt.text.toString()
            addition_info = binding.cargoAdditionalInfoEt.text.toString()

            // A null selection keeps the cargo type already in the request.
            selectedReturnCargoType?.let {
                redelivery_cargo_type = it
            }

            // An amount is sent only for money redelivery. Otherwise it is cleared so a stale
            // value is not kept.
            if (is_redelivery_set && selectedReturnCargoType == CargoTypeModel.Money) {
                redelivery_amount = binding.returnShippingCargoSumEt.text.toString()
            } else {
                redelivery_amount = null
            }

            // Destination is a warehouse. The origin picks the prefix, e.g. WarehouseWarehouse
            // with origin Doors becomes DoorsWarehouse.
            if (mServiceType == ServiceTypeModel.DoorsWarehouse || mServiceType == ServiceTypeModel.WarehouseWarehouse) {
                if (mServiceTypeFrom == WarehousesTypeModel.Doors) {
                    service_type = ServiceTypeModel.DoorsWarehouse
                } else if (mServiceTypeFrom == WarehousesTypeModel.Warehouse) {
                    service_type = ServiceTypeModel.WarehouseWarehouse
                }
                // Stores the result, so the next call starts from it.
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

    override fun onGenerateNovaPoshtaTTN(createShipmentResponse: CreateShipmentResponse?) {
        // Null when the response or its number is missing.
        declarationId = createShipmentResponse?.int_doc_number
        binding.ttnNpEt.setText(createShipmentResponse?.int_doc_number)
        showProgress()

        val companyId = appStatusProvider.getCompanyId()
        val userId = appStatusProvider.getUserId()
        val packageType = appStatusProvider.getPackageType()
        // Analytics gets 0 when no order id is known.
        val orderId = orderId ?: 0L
        analytics.send(DeliveryNovaPoshtaGenEnSuccess(orderId, companyId, userId, packageType))
        toast(getString(R.string.success))
        finishActivity()
    }

    override fun onSaveNovaPoshtaTTN(createShipmentResponse: CreateShipmentResponse?) {
        toast(getString(R.string.success))
        finishActivity()
    }

    override fun onNovaPoshtaTTN(ttnNovaPoshtaResponse: TtnNovaPoshtaResponse?) {
        toast(R.string.success)
        val companyId = appStatusProvider.getCompanyId()
        val orderId = orderId ?: 0L
        val userId = appStatusProvider.getUserId()
        val packageType = appStatusProvider.getPackageType()
        analytics.send(DeliveryNovaPoshtaAddEnSuccess(orderId, companyId, userId, packageType))
        finishActivity()
    }

    /**
     * Builds the delivery info request from deliveryOptionModel flags. isBeforeGenerate is passed
     * through the presenter and comes back in onSetDeliveryInfo to choose the next step.
     */
    private fun setDelivery(isBeforeGenerate: Boolean = false) {
        // A required field that is null makes its !! throw. The exception is logged here, so no
        // request is sent at all.
        try {
            val request = DeliveryInfoRequest()

            // Nothing is sent unless the order, its id and the delivery option are all present.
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
                    if (deliveryFieldsModel?.address_region_text?.isNotEmpty() == true) {
                        request.address_region_text = deliveryFieldsModel?.address_region_text!!
                    }
                    // The city is always sent empty, whatever the option requires.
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
                    // delivery_from_phone wins over from_phone. If both are null, phone stays
                    // unset even when required.
                    if (deliveryFieldsModel?.delivery_from_phone != null) {
                        request.phone = deliveryFieldsModel?.delivery_from_phone!!
                    } else if (deliveryFieldsModel?.from_phone != null) {
                        request.phone = deliveryFieldsModel?.from_phone!!
                    }
                }

                // set delivery_type
                request.delivery_type = "nova_poshta"

                presenter.setDeliveryInfo(request.toMap(), isBeforeGenerate)
            }
        } catch (e: Exception) {
            Log.e("InputCreateTTNFragment", "sendRequest >>> " + e.message)
        }
    }

    /**
     * Runs after delivery info is saved. The flag decides between finishing the save and going on
     * to shipment creation.
     */
    override fun onSetDeliveryInfo(
        deliveryInfoResponse: DeliveryInfoResponse?,
        isBeforeGenerate: Boolean
    ) {
        // Plain save: send, then log the analytics event. Analytics errors are logged and never
        // stop the flow.
        if (!isBeforeGenerate) {
            send(isBeforeGenerate)
            try {
                val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                // A null orderId is logged as the text "null".
                firebaseBundle.putString("order_id", orderId.toString())
                firebaseBundle.putString("delivery", "nova_poshta")

                // Without an attached activity the event is skipped.
                activity?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("delivery_change", firebaseBundle)
                }
            } catch (e: Exception) {
                Log.e("InputCreateTTNFragment", "FirebaseAnalytics >>> " + e.message)
            }
        } else {
            // Form values must be copied into the request before isValidate() reads it.
            initFieldsBeforeValidate()
            if (isValidate()) {
                presenter.createShipmentNP(createShipmentRequest)
            }
        }
    }

}
