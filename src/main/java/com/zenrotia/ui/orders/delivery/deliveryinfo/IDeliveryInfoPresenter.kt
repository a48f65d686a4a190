/*
 * Presenter contract with three request methods whose results go to the bound view, and
 * handleError, which shows a message and returns a code (the HTTP status, or -1 in
 * DeliveryInfoPresenter).
 */
package com.zenrotia.ui.orders.delivery.deliveryinfo

import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoRequest
import java.io.IOException

interface IDeliveryInfoPresenter {

    fun getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest: TtnNovaPoshtaInfoRequest)

    fun getShipmentInfo(shipmentInfoRequest: ShipmentInfoRequest)

    fun getDeliveryInfo(order_id:Long)

    @Throws(IOException::class)
    fun handleError(error: Throwable):Int
}
