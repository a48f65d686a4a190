package com.zenrotia.ui.orders.delivery.novaposhta.input

import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ErrorResponseNPModel
import com.zenrotia.databinding.FragmentInputCreateTtnNpBinding
import com.zenrotia.utils.focusOnView
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toStringWithN

class InputCreateTTNFragment : Fragment(), InputCreateTTNView {

    /**
     * All field errors and the snackbar read this, so showErrorGenerateEN must only run once it is
     * assigned, or the lateinit access throws.
     */
    private lateinit var binding: FragmentInputCreateTtnNpBinding

    // Maps each server error key to its input field, marks the field and scrolls to it;
    // general errors and the reason are shown in a snackbar.
    override fun showErrorGenerateEN(errorResponseNPModel: ErrorResponseNPModel) {
        // The keyboard is hidden before any field is marked; this is skipped while the fragment
        // has no activity.
        activity?.let { activity ->
            activity.hideKeyboard()
        }
        val errorListMessage = arrayListOf<String>()
        // Null or empty errors skip all field marking, but the reason can still produce a
        // snackbar.
        errorResponseNPModel.errors?.let { error ->
            if (error.isNotEmpty()) {
                // Keys from order_id to redelivery_string have no field of their own; their
                // messages only reach the snackbar, ahead of the reason.
                error["order_id"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["delivery_option_id"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["delivery_fields_id"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["service_type"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["cargo_type"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["np_payer_type"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["is_redelivery_set"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["redelivery_payer_type"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["redelivery_cargo_type"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                error["redelivery_string"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        errorListMessage.add(errorValue)
                    }
                }
                // The sender's three name parts and the phone all share one field, so each message
                // gets its localized label in front to tell them apart, e.g. the lastname label
                // followed by the server text.
                val fioError = arrayListOf<String>()
                error["from_first_name"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        fioError.add("${getString(R.string.firstname)} $errorValue")
                    }
                }
                error["from_last_name"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        fioError.add("${getString(R.string.lastname)} $errorValue")
                    }
                }
                error["from_second_name"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        fioError.add("${getString(R.string.secondname)} $errorValue")
                    }
                }
                error["phone"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        fioError.add("${getString(R.string.order_phone)} $errorValue")
                    }
                }
                // This method never clears errors, so a field whose key is absent keeps any error
                // it already had.
                if (fioError.isNotEmpty()) {
                    binding.recipientFIOPhoneEt.error = toStringWithN(fioError, true)
                    // Every focusOnView call here targets binding.root with a different field and
                    // they run in this fixed order, so the last matched key makes the final call,
                    // with redelivery_amount last of all.
                    focusOnView(binding.root, binding.recipientFIOPhoneEt)
                }
                // Single-key fields pass true when converting, while values collected into a list
                // pass false and get converted with true only when joined.
                error["send_date"]?.let { value ->
                    toStringWithN(value, true)?.let { errorValue ->
                        binding.cargoDateSendEt.error = errorValue
                        focusOnView(binding.root, binding.cargoDateSendEt)
                    }
                }
                error["order_cost"]?.let { value ->
                    toStringWithN(value, true)?.let { errorValue ->
                        binding.cargoOrderCostEt.error = errorValue
                        focusOnView(binding.root, binding.cargoOrderCostEt)
                    }
                }
                // Errors for the city ref and the city name land on the same field; when both keys
                // are present, the two messages are joined into one error text. Warehouse, street
                // and sender address below follow the same pattern.
                val cityError = arrayListOf<String>()
                error["city_ref"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        cityError.add(errorValue)
                    }
                }
                error["city_name"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        cityError.add(errorValue)
                    }
                }
                if (cityError.isNotEmpty()) {
                    binding.recipientCityEt.error = toStringWithN(cityError, true)
                    focusOnView(binding.root, binding.recipientCityEt)
                }
                val warehouseError = arrayListOf<String>()
                error["warehouse_ref"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        warehouseError.add(errorValue)
                    }
                }
                error["warehouse_name"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        warehouseError.add(errorValue)
                    }
                }
                if (warehouseError.isNotEmpty()) {
                    binding.recipientWarehouseEt.error = toStringWithN(warehouseError, true)
                    focusOnView(binding.root, binding.recipientWarehouseEt)
                }
                val streetError = arrayListOf<String>()
                error["street_ref"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        streetError.add(errorValue)
                    }
                }
                error["street_name"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        streetError.add(errorValue)
                    }
                }
                if (streetError.isNotEmpty()) {
                    binding.recipientStreetEt.error = toStringWithN(streetError, true)
                    focusOnView(binding.root, binding.recipientStreetEt)
                }
                error["building_num"]?.let { value ->
                    toStringWithN(value, true)?.let { errorValue ->
                        binding.recipientHouseNumberEt.error = errorValue
                        focusOnView(binding.root, binding.recipientHouseNumberEt)
                    }
                }
                error["flat"]?.let { value ->
                    toStringWithN(value, true)?.let { errorValue ->
                        binding.recipientApartmentNumberEt.error = errorValue
                        focusOnView(binding.root, binding.recipientApartmentNumberEt)
                    }
                }
                error["addition_info"]?.let { value ->
                    toStringWithN(value, true)?.let { errorValue ->
                        binding.cargoAdditionalInfoEt.error = errorValue
                        focusOnView(binding.root, binding.cargoAdditionalInfoEt)
                    }
                }
                val senderError = arrayListOf<String>()
                error["sender_warehouse_ref"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        senderError.add(errorValue)
                    }
                }
                error["sender_address_ref"]?.let { value ->
                    toStringWithN(value, false)?.let { errorValue ->
                        senderError.add(errorValue)
                    }
                }
                if (senderError.isNotEmpty()) {
                    binding.senderAddressEt.error = toStringWithN(senderError, true)
                    focusOnView(binding.root, binding.senderAddressEt)
                }
                error["box_items_mobile"]?.let { value ->
                    toStringWithN(value, true)?.let { errorValue ->
                        binding.cargoDimensionsEt.error = errorValue
                        focusOnView(binding.root, binding.cargoDimensionsEt)
                    }
                }
                error["document_weight"]?.let { value ->
                    toStringWithN(value, true)?.let { errorValue ->
                        binding.cargoDocumentTotalWeightEt.error = errorValue
                        focusOnView(binding.root, binding.cargoDocumentTotalWeightEt)
                    }
                }
                error["packing_number"]?.let { value ->
                    toStringWithN(value, true)?.let { errorValue ->
                        binding.cargoPackingNumberEt.error = errorValue
                        focusOnView(binding.root, binding.cargoPackingNumberEt)
                    }
                }
                // Shares cargoDimensionsEt with box_items_mobile above; because this runs later,
                // its message replaces that one when both keys are present.
                error["box_items"]?.let { value ->
                    toStringWithN(value, true)?.let { errorValue ->
                        binding.cargoDimensionsEt.error = errorValue
                        focusOnView(binding.root, binding.cargoDimensionsEt)
                    }
                }
                error["redelivery_amount"]?.let { value ->
                    toStringWithN(value, true)?.let { errorValue ->
                        binding.returnShippingCargoSumEt.error = errorValue
                        focusOnView(binding.root, binding.returnShippingCargoSumEt)
                    }
                }
            }
        }
        errorResponseNPModel.reason?.let { reason ->
            if (reason.isNotEmpty()) {
                // The reason comes after the general key messages, with a separate "\n" entry
                // added after it.
                errorListMessage.add(reason.toString())
                errorListMessage.add("\n")
            }

        }
        // With no general errors and no reason, the joined text is null or empty and no snackbar
        // is shown; field errors alone then appear only on the fields.
        toStringWithN(errorListMessage, true)?.let { message ->
            if (message.isNotEmpty()) {
                snackbar(binding.root, message)
            }
        }
    }

}
