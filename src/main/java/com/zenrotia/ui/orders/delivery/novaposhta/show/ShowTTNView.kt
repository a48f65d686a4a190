/*
 * Defines the screen callbacks the presenter drives: showing and hiding progress around each
 * request, error text as either a string or a string resource, and one result callback per request
 * type, each taking a nullable payload.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.show

import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoResponse

interface ShowTTNView {

    fun showProgress()

    fun hideProgress()

    fun noNetwork()

    fun showError(text: String?)

    fun showError(resId: Int)

    fun onNovaPoshtaInfoTTN(ttnNovaPoshtaInfoResponse: TtnNovaPoshtaInfoResponse?)

    fun onShipmentInfo(shipmentInfoResponse: ShipmentInfoResponse?)

    fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel?)

}
