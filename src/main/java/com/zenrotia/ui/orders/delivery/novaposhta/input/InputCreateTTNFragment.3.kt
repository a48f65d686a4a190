package com.zenrotia.ui.orders.delivery.novaposhta.input

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.CargoTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.NpPayerTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ServiceTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoRequestNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoResponseNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentRequest
import com.zenrotia.databinding.FragmentInputCreateTtnNpBinding
import com.zenrotia.ui.orders.delivery.novaposhta.DialogHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.visible
import java.util.Calendar
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEn

class InputCreateTTNFragment : Fragment(), InputCreateTTNView {

    private var mNpPayerType: NpPayerTypeModel? = null
    private var mRedeliveryPayerType: NpPayerTypeModel? = null
    private var mCargoType: CargoTypeModel? = null
    private var mServiceType: ServiceTypeModel? = null
    private var orderInfoModel: OrderInfoModel? = null
    private var orderId: Long? = 0
    private var deliveryOptionModel: DeliveryOptionModel? = null
    private var deliveryInfoResponseNP: DeliveryInfoResponseNP? = null
    private var warehousesPopupMenu: PopupMenu? = null
    private var isRedeliverySet = false
    private var returnShippingCargoTypePopupMenu: PopupMenu? = null

    private var isEditEN = false

    /**
     * Supplies the date the picker opens on.
     */
    private val myCalendar = Calendar.getInstance()

    /**
     * Built up field by field by the handlers below and sent as-is on generate.
     */
    var createShipmentRequest = CreateShipmentRequest()

    companion object {

        // Handlers live in the companion and take the fragment explicitly, reading its private
        // state through that reference.
        private fun onWarehousesFromClick(binding: FragmentInputCreateTtnNpBinding, fragment: InputCreateTTNFragment, view: View) {
            binding.senderAddressEt.error = null
            fragment.activity?.let {
                hideKeyboard(it)
            }
            // The popup is shown only when the presenter holds warehouses. With none loaded, the
            // click does nothing beyond clearing the error and hiding the keyboard.
            fragment.warehousesPopupMenu?.let {
                if (!fragment.presenter.warehousesFrom.isNullOrEmpty()) {
                    fragment.warehousesPopupMenu?.show()
                }
            }
        }

        private fun onReturnCargoTypeClick(binding: FragmentInputCreateTtnNpBinding, fragment: InputCreateTTNFragment, view: View) {
            binding.returnShippingCargoTypeEt.error = null
            fragment.activity?.let {
                hideKeyboard(it)
            }
            // Same rule as the warehouses menu: an empty or null returnCargoType list leaves the
            // menu hidden.
            fragment.returnShippingCargoTypePopupMenu?.let {
                if (!fragment.presenter.returnCargoType.isNullOrEmpty()) {
                    fragment.returnShippingCargoTypePopupMenu?.show()
                }
            }
        }

        private fun onCargoDateClick(binding: FragmentInputCreateTtnNpBinding, fragment: InputCreateTTNFragment, view: View) {
            binding.cargoDateSendEt.error = null
            fragment.activity?.let {
                hideKeyboard(it)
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
                // DatePickerDialog implements DialogInterface.OnClickListener, so passing the
                // dialog itself keeps its own handling: the positive button delivers the picked
                // date to fragment.date.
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
                // Earlier days are disabled in the picker; the minimum sits one second before now,
                // so today remains selectable.
                datePickerDialog.datePicker.minDate =
                    System.currentTimeMillis() - 1000 // date in millis
                datePickerDialog.show()
                // getButton returns the button only after show() has built the dialog, so this
                // recolouring must stay after show().
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.grey_counter)
                )
            }
        }

        private fun onGenerateTypeChanged(
            fragment: InputCreateTTNFragment,
            binding: FragmentInputCreateTtnNpBinding,
            position: Int
        ) {
            fragment.activity?.let {
                hideKeyboard(it)
            }

            Log.d("TEST", "EVENT")
            // This event is sent on every change, position 0 included. A null orderId is reported
            // as 0.
            fragment.analytics.send(
                DeliveryNovaPoshtaGenEn(
                    fragment.orderId ?: 0,
                    fragment.appStatusProvider.companyId,
                    fragment.appStatusProvider.userId,
                    fragment.appStatusProvider.packageType
                )
            )

            // Position 0 shows the add-existing cards. Any other position shows the generation
            // layout.
            if (position == 0) {
                binding.addTtnNpCv.visible()
                binding.generateTtnNPLl.gone()
                binding.addENCv.visible()
                binding.generateOrSaveENLl.gone()
            } else {
                fragment.orderId?.let {
                    // Delivery info is requested only while no response is cached, so switching
                    // positions back and forth fetches it once. deliveryOptionModel must be set
                    // before this point, or the !! throws.
                    if(fragment.deliveryInfoResponseNP == null) {
                        if (fragment.deliveryOptionModel!!.id > 0) {
                            fragment.presenter.getDeliveryInfoNP(DeliveryInfoRequestNP(
                                    order_id = fragment.orderId!!,
                                    delivery_option_id = fragment.deliveryOptionModel!!.id
                            ))
                        } else {
                            // A non-positive option id falls back to the order's
                            // delivery_option_id. Writing it back into deliveryOptionModel means
                            // later requests use that id directly.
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

        private fun onServiceTypeChanged(
            fragment: InputCreateTTNFragment,
            binding: FragmentInputCreateTtnNpBinding,
            position: Int
        ) {
            fragment.activity?.let {
                hideKeyboard(it)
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
            // The request is updated on every change, so it always matches the visible service
            // type.
            fragment.createShipmentRequest.service_type = fragment.mServiceType
        }

        private fun onCargoTypeChanged(
            fragment: InputCreateTTNFragment,
            binding: FragmentInputCreateTtnNpBinding,
            position: Int
        ) {
            fragment.activity?.let {
                hideKeyboard(it)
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
            // Keeps the request's cargo_type in step with the fields that were just shown or
            // hidden.
            fragment.createShipmentRequest.cargo_type = fragment.mCargoType
        }

        private fun onRedeliveryChanged(
            fragment: InputCreateTTNFragment,
            binding: FragmentInputCreateTtnNpBinding,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            fragment.activity?.let {
                hideKeyboard(it)
            }
            if (isChecked) {
                binding.addReturnShippingLl.visible()
            } else {
                binding.addReturnShippingLl.gone()
            }
            // The fragment flag and the request field are written together so they never disagree.
            fragment.isRedeliverySet = isChecked
            fragment.createShipmentRequest.is_redelivery_set = isChecked
        }

        private fun onNpPayerTypeChanged(fragment: InputCreateTTNFragment, position: Int) {
            fragment.activity?.let {
                hideKeyboard(it)
            }
            // Position 0 maps to Recipient; every other position maps to Sender.
            val model =
                if (position == 0) NpPayerTypeModel.Recipient else NpPayerTypeModel.Sender
            fragment.mNpPayerType = model
            fragment.createShipmentRequest.np_payer_type = model
        }

        private fun onRedeliveryPayerTypeChanged(fragment: InputCreateTTNFragment, position: Int) {
            fragment.activity?.let {
                hideKeyboard(it)
            }
            val model =
                if (position == 0) NpPayerTypeModel.Recipient else NpPayerTypeModel.Sender
            fragment.mRedeliveryPayerType = model
            fragment.createShipmentRequest.redelivery_payer_type = model
        }

        private fun onSetDeliveryClick(fragment: InputCreateTTNFragment, view: View) {
            // When an existing EN is being edited, the action waits for confirmation in an
            // attention dialog. DeliveryAttentionCallback carries it on from there.
            if (fragment.isEditEN) {
                fragment.activity?.let {
                    DialogHelper().setAttentionDialog(fragment.requireActivity(), DeliveryAttentionCallback(fragment))
                }
            } else {
                fragment.setDelivery(true)
            }
        }

        private fun onGenerateClick(fragment: InputCreateTTNFragment, view: View) {
            // Edits to an existing EN also need confirmation before saving, handled by
            // SaveAttentionCallback.
            if (fragment.isEditEN) {
                fragment.activity?.let {
                    DialogHelper().setAttentionDialog(fragment.requireActivity(), SaveAttentionCallback(fragment))
                }
            } else {
                // Field values are copied into createShipmentRequest before validation. Reordering
                // these calls would validate or send stale data.
                fragment.initFieldsBeforeValidate()
                if (fragment.isValidate()) {
                    fragment.presenter.saveShipmentNP(fragment.createShipmentRequest)
                }
            }
        }
    }
}
