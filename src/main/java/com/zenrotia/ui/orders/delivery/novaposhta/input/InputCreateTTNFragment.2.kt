package com.zenrotia.ui.orders.delivery.novaposhta.input

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoResponseNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentRequest
import com.zenrotia.databinding.FragmentInputCreateTtnNpBinding
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.ui.orders.delivery.novaposhta.input.city.ChoiceCityNPActivity
import com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions.DimensionsNPActivity
import com.zenrotia.ui.orders.delivery.novaposhta.input.recipient.RecipientActivity
import com.zenrotia.ui.orders.delivery.novaposhta.input.street.StreetNPActivity
import com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse.WarehouseNPActivity
import com.zenrotia.ui.orders.delivery.novaposhta.models.RecipientNPModel
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.setReadOnly
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.visible
import java.util.Objects

class InputCreateTTNFragment : Fragment(), InputCreateTTNView {

    private lateinit var binding: FragmentInputCreateTtnNpBinding

    private var recipientCityNPModel: CityModel? = null
    private var recipientNPModel: RecipientNPModel? = null

    private var deliveryInfoResponseNP: DeliveryInfoResponseNP? = null

    private var cargoDocumentWeightPopupMenu: PopupMenu? = null
    /**
     * Not private; the handlers fill this request step by step as the user picks values.
     */
    var createShipmentRequest =
        CreateShipmentRequest()
    private var orderInfoModel: OrderInfoModel? = null

    /**
     * Mirrors the request's redelivery flag; the raltenia branch clears both together.
     */
    private var isRedeliverySet = false

    // Makes the picker fields read-only, wires their click and tab listeners
    // and shows or hides the delivery options.
    private fun init() {
        // Picker fields are read-only so their values come only from the launched screens or popup
        // menus, not typed text.
        binding.recipientCityEt.setReadOnly(true)
        binding.recipientWarehouseEt.setReadOnly(true)
        binding.recipientStreetEt.setReadOnly(true)
        binding.recipientFIOPhoneEt.setReadOnly(true)
        binding.cargoDimensionsEt.setReadOnly(true)
        binding.cargoDocumentTotalWeightEt.setReadOnly(true)

        binding.senderAddressEt.setReadOnly(true)
        binding.returnShippingCargoTypeEt.setReadOnly(true)
        binding.cargoDateSendEt.setReadOnly(true)

        binding.recipientCityEt.setOnClickListener {
            activity?.hideKeyboard()
            binding.recipientCityEt.error = null
            // The request code tells this picker's result apart from the others: 3011 recipient,
            // 3012 street, 3014 warehouse.
            startActivityForResult(
                Intent(activity, ChoiceCityNPActivity::class.java),
                3010
            )
        }

        binding.recipientWarehouseEt.setOnClickListener {
            binding.recipientWarehouseEt.error = null
            activity?.hideKeyboard()
            // Warehouse and street lists depend on the chosen city, so without a city holding a
            // non-null value the city field is flagged and no picker opens.
            if (recipientCityNPModel == null || recipientCityNPModel?.value == null) {
                binding.recipientCityEt.error = getString(R.string.requared_field_label)
                binding.root.snackbar(getString(R.string.label_choice_city))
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

        binding.recipientStreetEt.setOnClickListener {
            binding.recipientWarehouseEt.error = null
            activity?.hideKeyboard()
            if (recipientCityNPModel == null || recipientCityNPModel?.value == null) {
                binding.recipientCityEt.error = getString(R.string.requared_field_label)
                binding.root.snackbar(getString(R.string.label_choice_city))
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

        binding.recipientFIOPhoneEt.setOnClickListener(View.OnClickListener {
            activity?.hideKeyboard()
            binding.recipientFIOPhoneEt.error = null
            val intent = Intent(activity, RecipientActivity::class.java)
            recipientNPModel?.let { intent.putExtra("recipientNPModel", it) }
            // Phone is locked only when both the order's free-delivery flag and the remote config
            // flag are true. Objects.requireNonNull throws if orderInfoModel or its flag is null,
            // so the order must be set before init runs.
            intent.putExtra(
                "isPhoneEditable",
                if (Objects.requireNonNull(orderInfoModel?.has_order_prom_pay_promo_free_delivery) as Boolean &&
                    FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery()
                ) false else true
            )
            startActivityForResult(intent, 3011)
        })

        binding.cargoDimensionsEt.setOnClickListener(View.OnClickListener {
            binding.cargoDimensionsEt.error = null
            activity?.hideKeyboard()
            // requireActivity() throws once the fragment is detached, hence the null check first.
            if (activity != null) DimensionsNPActivity.start(
                requireActivity(),
                deliveryInfoResponseNP?.box_items
            )
        })

        binding.cargoDocumentTotalWeightEt.setOnClickListener(View.OnClickListener {
            binding.cargoDocumentTotalWeightEt.setError(null)
            activity?.hideKeyboard()
            // The weight menu opens only if it was built and the presenter returns a non-empty
            // weight map; otherwise the tap does nothing.
            if (cargoDocumentWeightPopupMenu != null) {
                val cargoDocumentWeights: Map<Float, String>? = presenter.getCargoDocumentWeight()
                if (cargoDocumentWeights != null && !cargoDocumentWeights.isEmpty()) {
                    cargoDocumentWeightPopupMenu?.show()
                }
            }
        })

        binding.senderAddressEt.setOnClickListener {
            this.onSenderAddressClick(
                binding,
                it
            )
        }
        binding.returnShippingCargoTypeEt.setOnClickListener {
            this.onReturnShippingCargoTypeClick(
                binding,
                it
            )
        }
        binding.cargoDateSendEt.setOnClickListener {
            this.onCargoDateSendClick(
                binding,
                it
            )
        }


        // ADD OR GENERATE TTN TABS
        binding.switchAddOrGenerateTtnNpSv.setTabSelectedListener { index: Int ->
            this.onAddOrGenerateTabSelected(
                binding,
                index
            )
        }

        // change ttn labels for PromPay
        if (Objects.requireNonNull(orderInfoModel?.has_order_prom_pay_promo_free_delivery) as Boolean &&
            FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery()
        ) {
            // hide LL
            binding.switchAddOrGenerateTtnNpSv.setSelectedTab(1)
            // Tab 1 is selected before the switch is hidden, so PromPay free-delivery orders stay
            // on that tab with no way back to tab 0.
            binding.switchAddOrGenerateTtnNpCv.gone()
            binding.switchWarehouseOrDoorsNpSv.gone()
            binding.switchWarehouseOrDoorsNpLabelTv.gone()
            binding.switchAddReturnShippingSc.gone()
            binding.payerLl.gone()

            binding.cargoDimensionsEt.hint = getString(R.string.label_dimensions_max_30)
        } else {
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
            this.onWarehouseOrDoorsTabSelected(binding, index)
        }
        // The listener is registered before the default tab is selected; in the reverse order any
        // callback from that selection would have no handler.
        binding.switchWarehouseOrDoorsNpSv.setSelectedTab(0)

        // CARGO TYPE TABS
        binding.switchCargoTypeNpSv.setTabSelectedListener { index: Int ->
            this.onCargoTypeTabSelected(binding, index)
        }
        binding.switchCargoTypeNpSv.setSelectedTab(0)


        // ADD REVERSE DELIVERY
        binding.switchAddReturnShippingSc.setOnCheckedChangeListener { button, checked ->
            this.onReturnShippingToggled(binding, button, checked)
        }
        // PAYER TABS
        binding.switchPayerNpSv.setTabSelectedListener { index: Int ->
            this.onPayerTabSelected(index)
        }
        // Payer and return-shipping payer both start at tab 0, after their listeners are attached.
        binding.switchPayerNpSv.setSelectedTab(0)
        // RETURN SHIPPING PAYER TABS
        binding.switchReturnShippingPayerNpSv.setTabSelectedListener { index: Int ->
            this.onReturnShippingPayerTabSelected(index)
        }
        binding.switchReturnShippingPayerNpSv.setSelectedTab(0)
        // BUTTONS
        binding.generateBtn.setOnClickListener { view: View ->
            this.onGenerateClick(view)
        }
        binding.saveBtn.setOnClickListener { view: View -> this.onSaveClick(view) }

        binding.cargoOrderCostEt.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                // The request's order cost tracks every edit, not just a final value, so it always
                // matches the field's current text.
                createShipmentRequest.order_cost =
                    Utils.getFloatFromString(s.toString())
            }
        })

        // This runs last so it overrides the visible() calls above. Orders with an raltenia status
        // text never offer return shipping, and the request's redelivery flag is forced off.
        if (!orderInfoModel?.raltenia_status_text.isNullOrEmpty()) {
            binding.switchAddReturnShippingSc.gone()
            binding.addReturnShippingLl.gone()
            isRedeliverySet = false
            createShipmentRequest.is_redelivery_set = false
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(isPaid: Boolean): InputCreateTTNFragment {
            // isPaid travels in the arguments bundle so it survives fragment re-creation.
            val fragment = InputCreateTTNFragment()
            val args = Bundle()
            args.putBoolean("isPaid", isPaid)
            fragment.arguments = args
            return fragment
        }
    }
}
