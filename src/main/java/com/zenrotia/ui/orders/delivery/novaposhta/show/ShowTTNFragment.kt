/*
 * Shows a shipment's tracking details. The declaration number, order id and delivery option come
 * from the fragment arguments, and the header and carrier icon are filled in at once. Each onStart
 * clears the info list and, when there is an order id, asks the presenter for delivery fields.
 * onDeliveryInfo then requests either the Nova Poshta tracking record or the generic shipment
 * record, and adds a recipient row. The response callback fills in the status and addresses and
 * appends label/value rows through addLayoutInfoNP.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.show

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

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
import com.zenrotia.ui.orders.delivery.novaposhta.NovaPoshtaActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.Utils
import com.zenrotia.utils.helpers.BufferCopyHelper

import kotlinx.android.synthetic.main.fragment_show_ttn_np.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

class ShowTTNFragment : Fragment(), ShowTTNView {

    companion object {
        private const val TAG = "ShowTTNFragment"

        @JvmStatic
        fun newInstance(isPaid: Boolean): ShowTTNFragment {
            val fragment = ShowTTNFragment()
            val bundle = Bundle()
            bundle.putBoolean("isPaid", isPaid)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolved through Koin on first use, which is bindView in onViewCreated.
     */
    val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<ShowTTNPresenter>() }

    /**
     * These empty defaults stay whenever an argument key is absent. An empty orderId stops onStart
     * from loading anything.
     */
    private var declarationId: String = ""
    private var orderId: String = ""
    private var source: String = ""
    private var deliveryServiceSignature: String = ""
    private var delivery_info: DeliveryInfoModel? = null
    private var deliveryFieldsModel: DeliveryFieldsModel? = null
    private var hasOrderPromPayPromoFreeDelivery = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setLang()
        return inflater.inflate(R.layout.fragment_show_ttn_np, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)

        // With null arguments every field keeps its default, and delivery_info stays null.
        arguments?.let { bundle ->
            declarationId = bundle.getString("declaration_id", "")
            deliveryServiceSignature = bundle.getString("delivery_service_signature", "")
            source = bundle.getString("source", "")
            orderId = bundle.getString("order_id", "")
            hasOrderPromPayPromoFreeDelivery = bundle.getBoolean("hasOrderPromPayPromoFreeDelivery", false)

            delivery_info = bundle.getParcelable("delivery_info")
        }

        headerTtnNpCv.setOnClickListener { activity?.finish() }
        statusTtnTv.text = ""
        // The display text is the label, a space, then the number. For example, declarationId
        // "2045" gives the label followed by " 2045".
        numberTtnTv.text = getString(R.string.label_en_np) + " " + declarationId
        fromAddressTv.text = ""
        toAddressTv.text = ""
        BufferCopyHelper().copyToBufferListener(numberTtnTv)
        // The edit icon is hidden by default and shown only in the Nova Poshta branch below.
        editTtnIv.gone()


        if (DeliveryHelper().isDeliveryNovaPoshta(delivery_info?.delivery_option_type)) {
            deliveryIv.setImageResource(R.drawable.ic_nova_poshta_24dp_wrapped)
            editTtnIv.visible()

            editTtnIv.setOnClickListener {
                (activity as NovaPoshtaActivity).setInputTTN(true)
            }

        } else {
            if (DeliveryHelper().isDeliveryJustin(delivery_info?.delivery_option_type)) {
                deliveryIv.setImageResource(R.drawable.ic_justin_24dp_wrapped)
            } else {
                deliveryIv.setImageResource(R.drawable.ic_delivery_yellow_24dp_wrapped)
            }
        }

        deliveryTv.text = delivery_info?.delivery_option_name
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onShipmentInfo(shipmentInfoResponse: ShipmentInfoResponse?) {
        statusTtnTv.text = shipmentInfoResponse?.data?.status
        fromAddressTv.text = shipmentInfoResponse?.data?.full_sender_address
        toAddressTv.text = shipmentInfoResponse?.data?.full_recipient_address

        val phoneLabel = getString(R.string.order_phone)
        addLayoutInfoNP(phoneLabel, shipmentInfoResponse?.data?.recipient_phone)
        // payer stays null for any other value, such as "thirdperson" or a null response.
        // addLayoutInfoNP then shows the not-specified text for it.
        var payer: String? = null
        when (shipmentInfoResponse?.data?.delivery_payer) {
            "recipient" -> payer = getString(R.string.label_recipient)
            "sender" -> payer = getString(R.string.label_sender)
        }

        if (DeliveryHelper().isDeliveryNovaPoshta(delivery_info?.delivery_option_type)) {

            addLayoutInfoNP(getString(R.string.label_date_send), shipmentInfoResponse?.data?.send_date)

            // The payer row is hidden only when both flags are true. For example, an order flag of
            // true with a remote flag of false still shows the row.
            if (!hasOrderPromPayPromoFreeDelivery || !FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery() )
                addLayoutInfoNP(getString(R.string.label_payer), payer)

        } else if (DeliveryHelper().isDeliveryJustin(delivery_info?.delivery_option_type)) {
            // For Justin, the payer row appears only when the payer is not "thirdperson" and the
            // price, turned into a string, parses above zero.
            if (shipmentInfoResponse?.data?.delivery_payer != "thirdperson" && Utils.getFloatFromString(shipmentInfoResponse?.data?.delivery_price.toString()) > 0f) {
                addLayoutInfoNP(getString(R.string.label_payer), payer)
            }

            // This is true only for a non-null, non-empty date. A null response gives null, which
            // is not false, so the row is skipped.
            if (shipmentInfoResponse?.data?.send_date?.isNullOrEmpty() == false) {
                addLayoutInfoNP(getString(R.string.label_date_send), shipmentInfoResponse?.data?.send_date)
            }
        } else {
            addLayoutInfoNP(getString(R.string.label_date_send), shipmentInfoResponse?.data?.send_date)
            addLayoutInfoNP(getString(R.string.label_payer), payer)
        }



        // The template always yields a non-empty string, even "null руб" when the cost is null. So
        // unlike other rows, this one never falls back to the not-specified text.
        addLayoutInfoNP(getString(R.string.label_assessed_value), "${shipmentInfoResponse?.data?.declared_cost} руб")


        if (!hasOrderPromPayPromoFreeDelivery  || !FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery())
            addLayoutInfoNP(getString(R.string.label_cost_of_delivery), "${shipmentInfoResponse?.data?.delivery_price} руб")
    }

    override fun onNovaPoshtaInfoTTN(ttnNovaPoshtaInfoResponse: TtnNovaPoshtaInfoResponse?) {

        statusTtnTv.text = ttnNovaPoshtaInfoResponse?.data?.status
        fromAddressTv.text = ttnNovaPoshtaInfoResponse?.data?.full_sender_address
        toAddressTv.text = ttnNovaPoshtaInfoResponse?.data?.full_recipient_address

        val phoneLabel = getString(R.string.order_phone)
        addLayoutInfoNP(phoneLabel, ttnNovaPoshtaInfoResponse?.data?.phone)
        // Unlike onShipmentInfo, the send date row is added on every call here.
        addLayoutInfoNP(getString(R.string.label_date_send), ttnNovaPoshtaInfoResponse?.data?.send_date)
        var payer: String? = null
        when (ttnNovaPoshtaInfoResponse?.data?.delivery_payer) {
            "recipient" -> payer = getString(R.string.label_recipient)
            "sender" -> payer = getString(R.string.label_sender)
        }
        // This uses the same two-flag rule as onShipmentInfo, and it hides the cost row below in
        // the same way.
        if (!hasOrderPromPayPromoFreeDelivery  || !FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery())
            addLayoutInfoNP(getString(R.string.label_payer), payer)
        addLayoutInfoNP(getString(R.string.label_assessed_value), "${ttnNovaPoshtaInfoResponse?.data?.declared_cost} руб")


        if (!hasOrderPromPayPromoFreeDelivery  || !FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery())
            addLayoutInfoNP(getString(R.string.label_cost_of_delivery), "${ttnNovaPoshtaInfoResponse?.data?.delivery_price} руб")

    }

    /**
     * This is the first response after onStart. It picks the second request from the delivery
     * option type. The recipient row is added right after that request is issued, so it comes
     * before the rows added by the later callback.
     */
    override fun onDeliveryInfo(deliveryInfoResponse: DeliveryFieldsModel?) {
        deliveryFieldsModel = deliveryInfoResponse

        if (DeliveryHelper().isDeliveryNovaPoshta(delivery_info?.delivery_option_type)) {
            presenter.getNovaPoshtaTTN(TtnNovaPoshtaInfoRequest(declarationId, orderId, source, deliveryServiceSignature))
        } else {
            presenter.getShipmentInfo(ShipmentInfoRequest(declarationId, orderId, delivery_info?.delivery_option_type,
                    source = source, delivery_service_signature = deliveryServiceSignature))
        }

        // Sender's name from its non-empty parts, separated by spaces
        val strBuilder = StringBuilder("")
        deliveryInfoResponse?.delivery_from_first_name?.takeIf ( String::isNotEmpty )?.let(strBuilder::append)
        deliveryInfoResponse?.delivery_from_second_name?.takeIf ( String::isNotEmpty )?.let { name ->
            strBuilder.takeIf ( StringBuilder::isNotEmpty )?.let { _ -> strBuilder.append(" ") }
            strBuilder.append(name)
        }
        deliveryInfoResponse?.delivery_from_last_name?.takeIf ( String::isNotEmpty )?.let { name ->
            strBuilder.takeIf ( StringBuilder::isNotEmpty )?.let { _ -> strBuilder.append(" ") }
            strBuilder.append(name)
        }

        // If all three parts are empty, the empty string makes this row show the not-specified
        // text.
        addLayoutInfoNP(getString(R.string.order_recipient), strBuilder.toString())
    }

    override fun onStart() {
        super.onStart()
        // The rows are cleared before reloading. Otherwise each return to the fragment would
        // append a second set of rows on top of the old ones.
        infoNpListLl.removeAllViewsInLayout()
        if (orderId.isNotEmpty()) {
            // toLong throws on a non-numeric order id.
            presenter.getDeliveryInfo(orderId.toLong())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with bindView in onViewCreated.
        presenter.unbindView()
    }

    override fun noNetwork() {
        requireActivity().noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    /**
     * A null message falls back to the generic something-wrong text.
     */
    override fun showError(text: String?) {
        if (text != null) {
            toast(text)
        } else {
            toast(getString(R.string.something_wrong))
        }
    }

    override fun showProgress() {
        progressBar.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
    }

    /**
     * The row is inflated without attaching and then appended at the end, so rows appear in the
     * order of the calls. Both a null and an empty value show the not-specified text.
     */
    private fun addLayoutInfoNP(label: String, value: String?) {
        val inflater = LayoutInflater.from(context)

        val view = inflater.inflate(R.layout.item_np_info, infoNpListLl, false)
        if (value == null || value.isEmpty()) {
            (view.findViewById<TextView>(R.id.valueTv)).text = getString(R.string.not_specified)
        } else {
            (view.findViewById<TextView>(R.id.valueTv)).text = value
        }
        (view.findViewById(R.id.labelTv) as TextView).text = label

        infoNpListLl.addView(view)
    }
}
