package com.zenrotia.ui.orders.delivery.novaposhta.input

import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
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
import com.zenrotia.utils.Utils

class InputCreateTTNFragment : Fragment(), InputCreateTTNView {
    private lateinit var binding: FragmentInputCreateTtnNpBinding

    private var orderId: Long? = 0L
    private var deliveryOptionModel: DeliveryOptionModel? = null
    private var deliveryInfoResponseNP: DeliveryInfoResponseNP? = null

    internal var createShipmentRequest: CreateShipmentRequest = CreateShipmentRequest()

    private var recipientNPModel: RecipientNPModel? = null
    private var recipientCityNPModel: CityModel? = null
    private var recipientStreetNPModel: StreetModel? = null

    private var mServiceTypeFrom: WarehousesTypeModel? = null

    private var selectedSenderWarehouse: WarehousesItemModel? = null


    // Copies the received delivery info into the request, fills the form and picks the sender warehouse
    override fun onDeliveryInfoNP(deliveryInfoResponseNP: DeliveryInfoResponseNP?) {
        this.deliveryInfoResponseNP = deliveryInfoResponseNP
        // orderId starts at 0L, so order_id is set to 0 unless the id was assigned earlier. A null
        // id leaves the request's value untouched.
        orderId?.let { createShipmentRequest.order_id = it }
        deliveryOptionModel?.let {
            createShipmentRequest.delivery_option_id = it.id
        }

        // Fields are copied one by one, and each one missing from the response becomes null. When
        // the whole response is null, every copied field is nulled except order_id,
        // delivery_option_id and is_redelivery_set.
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
        // Overwritten only when the response carries a value. Otherwise the earlier flag is kept
        // and drives the switch below.
        deliveryInfoResponseNP?.is_redelivery_set?.let {
            createShipmentRequest.is_redelivery_set = it
        }
        createShipmentRequest.redelivery_payer_type = deliveryInfoResponseNP?.redelivery_payer_type
        createShipmentRequest.redelivery_cargo_type = deliveryInfoResponseNP?.redelivery_cargo_type
        createShipmentRequest.redelivery_string = deliveryInfoResponseNP?.redelivery_string
        createShipmentRequest.redelivery_amount = deliveryInfoResponseNP?.redelivery_amount
        createShipmentRequest.addition_info = deliveryInfoResponseNP?.addition_info
        // Both sender refs start as warehouse_from. The sender-warehouse block at the end clears
        // one of them by type. If warehouses_from is empty, or no entry matches, both stay set.
        createShipmentRequest.sender_address_ref = deliveryInfoResponseNP?.warehouse_from
        createShipmentRequest.sender_warehouse_ref = deliveryInfoResponseNP?.warehouse_from

        createShipmentRequest.document_weight = deliveryInfoResponseNP?.document_weight
        createShipmentRequest.packing_number = deliveryInfoResponseNP?.packing_number

        createShipmentRequest.box_items = deliveryInfoResponseNP?.box_items

        presenter.fillWarehousesFrom(deliveryInfoResponseNP?.warehouses_from)

        // The 0.1 default applies only when a response arrived without a weight. A null response
        // skips it.
        if (deliveryInfoResponseNP != null && deliveryInfoResponseNP.document_weight == null) {
            setDocumentWeight(0.1f)
        }

        // Tab 1 means delivery to doors. Any other service type, including null, selects tab 0.
        if (createShipmentRequest.service_type == ServiceTypeModel.WarehouseDoors) {
            binding.switchWarehouseOrDoorsNpSv.setSelectedTab(1)
        } else {
            binding.switchWarehouseOrDoorsNpSv.setSelectedTab(0)
        }

        // An existing recipient is reused, and only its name parts and phone are overwritten.
        if (recipientNPModel == null) {
            recipientNPModel = RecipientNPModel()
        }
        recipientNPModel?.phone = createShipmentRequest.phone
        recipientNPModel?.from_last_name = createShipmentRequest.from_last_name
        recipientNPModel?.from_first_name = createShipmentRequest.from_first_name
        recipientNPModel?.from_second_name = createShipmentRequest.from_second_name

        // Produces "Last First Second" with one space after each of the first two parts. The phone
        // goes on a second line, and missing parts are skipped.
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

        if (recipientStreetNPModel == null) {
            recipientStreetNPModel = StreetModel()
        }
        // The street model is always overwritten, even with nulls. The text field is filled only
        // when the ref is non-empty.
        recipientStreetNPModel?.text = createShipmentRequest.street_name
        recipientStreetNPModel?.value = createShipmentRequest.street_ref
        createShipmentRequest.street_ref?.let {
            if (!it.isNullOrEmpty()) {
                binding.recipientStreetEt.setText(createShipmentRequest.street_name)
            }
        }

        binding.recipientHouseNumberEt.setText(createShipmentRequest.building_num)
        binding.recipientApartmentNumberEt.setText(createShipmentRequest.flat)

        // The city is shown only when both name and ref are non-empty. Otherwise
        // recipientCityNPModel keeps its previous value.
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

        // As with the city, the warehouse text needs both a non-empty name and a non-empty ref.
        createShipmentRequest.warehouse_name?.let {
            if (!it.isNullOrEmpty()) {
                createShipmentRequest.warehouse_ref?.let {
                    if (!it.isNullOrEmpty()) {
                        binding.recipientWarehouseEt.setText(createShipmentRequest.warehouse_name)
                    }
                }
            }
        }

        if (createShipmentRequest.cargo_type == CargoTypeModel.Documents) {
            binding.switchCargoTypeNpSv.setSelectedTab(1)

            // Documents cargo drops the cash amount, so the return-sum field below is always
            // blanked for it.
            createShipmentRequest.redelivery_amount = null
        } else {
            binding.switchCargoTypeNpSv.setSelectedTab(0)
        }

        // A zero or negative cost leaves the field's current text unchanged.
        createShipmentRequest.order_cost?.let {
            if (it > 0f)
                binding.cargoOrderCostEt.setText(Utils.getStringFromFloat(it))
        }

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
        createShipmentRequest.document_weight?.let {
            if (!it.isNullOrEmpty()) {
                binding.cargoDocumentTotalWeightEt.setText(
                        presenter.getCargoDocumentWeight().get(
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
                        presenter.getCargoDocumentWeight().get(
                                Utils.getFloatFromString(
                                        createShipmentRequest.document_weight
                                )
                        )
                )
            }
        }

        createShipmentRequest.box_items?.let { box_items ->
            if (!box_items.isNullOrEmpty()) {
                box_items.get(0)?.let {
                    var dimens = "${it.weight} ${getString(R.string.label_dimension_kg)}, " +
                            "${it.length}x${it.width}x${it.height}"

                    // box_items here is the same list assigned from the response above, so the !!
                    // cannot fail. With 3 boxes the text reads "<weight> <kg label>, LxWxH <and
                    // more label> 2".
                    if (deliveryInfoResponseNP?.box_items?.size!! > 1) {
                        dimens += " ${getString(R.string.and_more_label)} " +
                                "${createShipmentRequest.box_items!!.size - 1}"
                    }
                    binding.cargoDimensionsEt.setText(dimens)
                }
            }
        }

        binding.switchAddReturnShippingSc.setChecked(createShipmentRequest.is_redelivery_set)

        // Only Sender selects tab 1. Any other value, including null, falls back to tab 0.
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

        // Any value other than Documents, including null, is treated as Money.
        if (createShipmentRequest.redelivery_cargo_type == CargoTypeModel.Documents) {
            setReturnCargoType(CargoTypeModel.Documents)
        } else {
            setReturnCargoType(CargoTypeModel.Money)
        }

        if (!createShipmentRequest.redelivery_amount.isNullOrEmpty()) {
            binding.returnShippingCargoSumEt.setText(createShipmentRequest.redelivery_amount)
        } else {
            binding.returnShippingCargoSumEt.setText("")
        }


        // With several sender points, the one whose value equals warehouse_from is chosen, and the
        // last match wins. With exactly one point it is chosen whatever its value. With none, the
        // selection and both refs are left as they were.
        deliveryInfoResponseNP?.warehouses_from?.let {
            if (it?.size!! > 1) {
                deliveryInfoResponseNP?.warehouse_from?.let { warehouseFrom ->
                    for (warehouse in it) {
                        if (warehouse.value == warehouseFrom) {
                            selectedSenderWarehouse = warehouse

                            binding.senderAddressEt.setText(selectedSenderWarehouse?.text)

                            // A Warehouse keeps only sender_warehouse_ref and a Doors point keeps
                            // only sender_address_ref. Any other type leaves both refs as copied
                            // from warehouse_from.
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

}
