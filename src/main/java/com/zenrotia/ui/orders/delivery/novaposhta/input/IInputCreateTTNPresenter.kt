/*
 * Declares what the TTN screen's presenter offers: creating or saving a shipment, fetching and
 * storing delivery info, turning errors into results, and reacting to list selections by index.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoRequestNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaRequest
import java.io.IOException

interface IInputCreateTTNPresenter {

  /**
   * isAfterGenerate is nullable, unlike the other Boolean flags here.
   */
  fun setNovaPoshtaTTN(ttnNovaPoshtaRequest: TtnNovaPoshtaRequest, isAfterGenerate: Boolean?)

  fun createShipmentNP(createShipmentRequest: CreateShipmentRequest)

  fun saveShipmentNP(createShipmentRequest: CreateShipmentRequest)

  fun getDeliveryInfo(order_id: Long)

  /**
   * Declared to throw IOException. It returns an Int built from the error, and isAfterGenerate
   * defaults to false.
   */
  @Throws(IOException::class)
  fun handleError(error: Throwable, isAfterGenerate: Boolean? = false): Int

  @Throws(IOException::class)
  fun handleErrorGenerateNP(throwable: Throwable, isAddENNP: Boolean = false)

  fun getDeliveryInfoNP(deliveryInfoRequestNP: DeliveryInfoRequestNP)

  fun setDeliveryInfo(editOrderMap: HashMap<String, Any>, isBeforeGenerate: Boolean)

  /**
   * Each selection callback takes the position picked in its list.
   */
  fun onReturnShippingCargoTypeSelected(index: Int)

  fun onWarehouseSelected(index: Int)

  fun fillWarehousesFrom(warehousesFrom: ArrayList<WarehousesItemModel>?)

  fun onDocumentWeightSelected(index: Int)
}
