/*
 * Callbacks that the delivery info presenter calls on its fragment: three result handlers, each
 * taking a possibly null response, plus error, progress and no-network hooks.
 */
package com.zenrotia.ui.orders.delivery.deliveryinfo

import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoResponse

interface DeliveryInfoFragmentView {

    fun onNovaPoshtaInfoTTN(ttnNovaPoshtaInfoResponse: TtnNovaPoshtaInfoResponse?)

    fun onShipmentInfo(shipmentInfoResponse: ShipmentInfoResponse?)

    fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel?)

    fun showError(resId: Int)

    fun showError(text: String?)

    fun showProgress()

    fun hideProgress()

    fun noNetwork()
}
