/*
 * Shows tracking details for one shipment declaration. In onViewCreated it reads the declaration,
 * order and carrier data from the fragment arguments, fills the header and picks the carrier icon.
 * Each onStart clears the detail list and asks the presenter for the order's delivery fields.
 * onDeliveryInfo then requests either Nova Poshta TTN info or general shipment info, and the
 * matching callback fills the status, the addresses and label/value rows through addLayoutInfoNP.
 * The argument fields and the infoNpListLl container are shared by all of these steps.
 */
package com.zenrotia.ui.orders.delivery.deliveryinfo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.DeliveryInfoModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoRequest
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoResponse
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.ui.orders.delivery.DeliveryHelper
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.BufferCopyHelper
import kotlinx.android.synthetic.main.fragment_delivery_info.*
import kotlinx.android.synthetic.main.item_np_info.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliveryInfoFragment : Fragment(), DeliveryInfoFragmentView {

    companion object {

        private const val TAG = "ShowTTNFragment"

        @JvmStatic
        fun newInstance(isPaid: Boolean) = DeliveryInfoFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isPaid", isPaid)
            }
        }
    }

    /**
     * These argument fields are filled once in onViewCreated and default to empty strings when a
     * key is absent; they are later passed unchanged into the presenter requests.
     */
    private var deliveryServiceSignature = ""
    private var declarationId: String = ""

    private var source: String = ""

    /**
     * Its delivery_option_type chooses the carrier branch for the icon, for the request type in
     * onDeliveryInfo and for the rows added in onShipmentInfo.
     */
    private var delivery_info: DeliveryInfoModel? = null

    private val presenter by viewModel<DeliveryInfoPresenter>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setLang()
        val view = inflater.inflate(R.layout.fragment_delivery_info, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before any presenter call so results can reach this view; it is paired
        // with unbindView in onDestroy.
        presenter.bindView(this)

        arguments?.let {
            declarationId = it.getString("declaration_id", "")
            source = it.getString("source", "")

            deliveryServiceSignature = it.getString("delivery_service_signature", "")
            // An empty orderId makes onStart skip loading, so no rows are ever requested.
            orderId = it.getString("order_id", "")
            hasOrderPromPayPromoFreeDelivery = it.getBoolean("hasOrderPromPayPromoFreeDelivery", false)
            delivery_info = it.getParcelable("delivery_info")
        }

        headerTtnNpCv.setOnClickListener { activity?.finish() }
        statusTtnTv.text = ""
        numberTtnTv.text = "${getString(R.string.label_en_np)} $declarationId"
        fromAddressTv.text = ""
        toAddressTv.text = ""

        BufferCopyHelper().copyToBufferListener(numberTtnTv)
        // The edit icon is hidden by default and shown only for Nova Poshta; its click casts the
        // host to DeliveryInfoActivity, which throws if the fragment sits in any other activity.
        editTtnIv.gone()
        if (DeliveryHelper().isDeliveryNovaPoshta(delivery_info?.delivery_option_type)) {
            deliveryIv.setImageResource(R.drawable.ic_nova_poshta_24dp_wrapped)
            editTtnIv.visible()
            editTtnIv.setOnClickListener {
                (activity as DeliveryInfoActivity).setInputTTN(true)
            }
        } else if (DeliveryHelper().isDeliveryJustin(delivery_info?.delivery_option_type)) {
            deliveryIv.setImageResource(R.drawable.ic_justin_24dp_wrapped)
        } else {
            deliveryIv.setImageResource(R.drawable.ic_delivery_yellow_24dp_wrapped)
        }
        deliveryTv.text = delivery_info?.delivery_option_name
    }
    
    /**
     * Inflates one label/value row without attaching it, then adds it to infoNpListLl, so rows
     * appear in call order; a null or empty value shows the not_specified text instead.
     */
    private fun addLayoutInfoNP(label: String?, value: String?) {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(
            R.layout.item_np_info,
            infoNpListLl,
            false
        )
        if (value.isNullOrEmpty()) {
            layout.valueTv.text = getString(R.string.not_specified)
        } else {
            layout.valueTv.text = value
        }
        layout.labelTv.text = label
        infoNpListLl.addView(layout)
    }

    private var deliveryFieldsModel: DeliveryFieldsModel? = null

    /**
     * Fills the view from a general shipment response; every field is read null-safely, so a null
     * response leaves the texts null.
     */
    override fun onShipmentInfo(shipmentInfoResponse: ShipmentInfoResponse?) {
        statusTtnTv.text = shipmentInfoResponse?.data?.status
        fromAddressTv.text = shipmentInfoResponse?.data?.full_sender_address
        toAddressTv.text = shipmentInfoResponse?.data?.full_recipient_address

        addLayoutInfoNP(getString(R.string.order_phone), shipmentInfoResponse?.data?.recipient_phone)

        // Only "sender" and "recipient" are mapped to labels; any other payer, including null,
        // leaves delivery_payer null, which addLayoutInfoNP shows as not specified.
        val payer = shipmentInfoResponse?.data?.delivery_payer
        var delivery_payer: String? = null
        when (payer) {
            "sender" -> {
                delivery_payer = getString(R.string.label_sender)
            }
            "recipient" -> {
                delivery_payer = getString(R.string.label_recipient)
            }
        }

        if (DeliveryHelper().isDeliveryNovaPoshta(delivery_info?.delivery_option_type)) {
            addLayoutInfoNP(getString(R.string.label_date_send), shipmentInfoResponse?.data?.send_date)
            // The payer row is hidden only when both the order flag and the remote config flag are
            // true; for example, flag true with config false still shows it.
            if (!hasOrderPromPayPromoFreeDelivery || !FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery())
                addLayoutInfoNP(getString(R.string.label_payer), delivery_payer)
        }
        else if (DeliveryHelper().isDeliveryJustin(delivery_info?.delivery_option_type)) {
            // For Justin the payer row needs a payer other than "thirdperson" and a price that
            // Utils.getFloatFromString parses as above zero, so a price of 0 hides it.
            if (shipmentInfoResponse?.data?.delivery_payer != "thirdperson"
                && Utils.getFloatFromString(shipmentInfoResponse?.data?.delivery_price.toString()) > 0
            ) {
                addLayoutInfoNP(getString(R.string.label_payer), delivery_payer)
            }
            // Unlike the other branches, Justin adds the send date row only when the date is
            // present, rather than showing not specified.
            if (!shipmentInfoResponse?.data?.send_date.isNullOrEmpty()) {
                addLayoutInfoNP(getString(R.string.label_date_send), shipmentInfoResponse?.data?.send_date)
            }
        } else {
            addLayoutInfoNP(getString(R.string.label_date_send), shipmentInfoResponse?.data?.send_date)
            addLayoutInfoNP(getString(R.string.label_payer), delivery_payer)
        }

        addLayoutInfoNP(getString(R.string.label_assessed_value), "${shipmentInfoResponse?.data?.declared_cost} руб")
        // The delivery cost uses the same two-flag rule as the payer row.
        if (!hasOrderPromPayPromoFreeDelivery || !FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery())
            addLayoutInfoNP(getString(R.string.label_cost_of_delivery), "${shipmentInfoResponse?.data?.delivery_price} руб")
    }

    /**
     * Handles the Nova Poshta result: the phone comes from the phone field, and the send date row
     * is always added before the payer row.
     */
    override fun onNovaPoshtaInfoTTN(ttnNovaPoshtaInfoResponse: TtnNovaPoshtaInfoResponse?) {
        statusTtnTv.text = ttnNovaPoshtaInfoResponse?.data?.status
        fromAddressTv.text = ttnNovaPoshtaInfoResponse?.data?.full_sender_address
        toAddressTv.text = ttnNovaPoshtaInfoResponse?.data?.full_recipient_address

        addLayoutInfoNP(getString(R.string.order_phone), ttnNovaPoshtaInfoResponse?.data?.phone)
        addLayoutInfoNP(getString(R.string.label_date_send), ttnNovaPoshtaInfoResponse?.data?.send_date)

        val payer = ttnNovaPoshtaInfoResponse?.data?.delivery_payer
        var delivery_payer: String? = null
        when (payer) {
            "sender" -> {
                delivery_payer = getString(R.string.label_sender)
            }
            "recipient" -> {
                delivery_payer = getString(R.string.label_recipient)
            }
        }

        // The same two-flag rule as in onShipmentInfo hides the payer and delivery cost rows when
        // both flags are true.
        if (!hasOrderPromPayPromoFreeDelivery || !FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery())
            addLayoutInfoNP(getString(R.string.label_payer), delivery_payer)
        addLayoutInfoNP(getString(R.string.label_assessed_value), "${ttnNovaPoshtaInfoResponse?.data?.declared_cost} руб")
        if (!hasOrderPromPayPromoFreeDelivery || !FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery())
            addLayoutInfoNP(getString(R.string.label_cost_of_delivery), "${ttnNovaPoshtaInfoResponse?.data?.delivery_price} руб")
    }

    private var orderId: String = ""

    /**
     * Called with the order's delivery fields; it stores them and then issues the carrier-specific
     * request whose callback fills the rest of the list.
     */
    override fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel?) {
        this.deliveryFieldsModel = deliveryFields

        if (DeliveryHelper().isDeliveryNovaPoshta(delivery_info?.delivery_option_type)) {
            presenter.getNovaPoshtaTTN(
                TtnNovaPoshtaInfoRequest(declarationId, orderId, source, deliveryServiceSignature)
            )
        } else {
            // Every non-Nova Poshta carrier, Justin included, uses the general request, which
            // carries the delivery type and passes null as its fourth argument.
            presenter.getShipmentInfo(
                ShipmentInfoRequest(
                    declarationId,
                    orderId,
                    delivery_info?.delivery_option_type,
                    null,
                    source,
                    deliveryServiceSignature
                )
            )
        }

        // Sender's full name from the non-empty name parts, separated by spaces
        var delivery_from = ""
        // Joins the non-empty name parts with single spaces; for example, first "A", second null
        // and last "B" give "A B". If all parts are empty, the row shows not specified.
        deliveryFieldsModel?.let {
            if (!it.delivery_from_first_name.isNullOrEmpty())
                delivery_from += it.delivery_from_first_name!!
            if (!it.delivery_from_second_name.isNullOrEmpty()) {
                if (delivery_from.isNotEmpty()) delivery_from += " "
                delivery_from += it.delivery_from_second_name!!
            }
            if (!it.delivery_from_last_name.isNullOrEmpty()) {
                if (delivery_from.isNotEmpty()) delivery_from += " "
                delivery_from += it.delivery_from_last_name!!
            }
        }
        addLayoutInfoNP(getString(R.string.order_recipient), delivery_from)

    }

    /**
     * Read from the arguments and checked together with FBRemoteConfig before the payer and
     * delivery cost rows are added.
     */
    private var hasOrderPromPayPromoFreeDelivery = false

    override fun onStart() {
        super.onStart()

        // Clearing first keeps rows from piling up when the fragment restarts, because every load
        // appends new rows.
        infoNpListLl.removeAllViewsInLayout()

        if (orderId.isNotEmpty()) {
            // orderId must be numeric text; toLong throws NumberFormatException otherwise.
            presenter.getDeliveryInfo(orderId.toLong())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding here stops presenter callbacks from reaching this fragment after it is
        // destroyed.
        presenter.unbindView()
    }

    override fun noNetwork() {
        requireActivity().noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String?) {
        // A null message falls back to the generic something_wrong text.
        toast(text ?: getString(R.string.something_wrong))
    }

    override fun showProgress() {
        progressBar.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }
}
