/*
 * Declares the callbacks a screen implements to be told about loading state, errors, lost network,
 * delivery information, shipment document results and choices made from pop-up menus. Every method
 * only receives data and returns nothing, so results are pushed into the screen rather than read
 * from it. Many payloads are nullable, so an implementation has to cope with a missing response.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.CargoTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ErrorResponseNPModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoResponseNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaResponse

import java.util.ArrayList
import java.util.HashMap

interface InputCreateTTNView {

    fun showProgress()

    fun hideProgress()

    fun showError(resId: Int)

    /**
     * Unlike the resource-id overload, this one carries a numeric code and a nullable flag, so the
     * flag has three states: true, false and absent.
     */
    fun showError(text: String?, code: Int, isAfterGenerate: Boolean?)

    fun noNetwork()

    fun onSetDeliveryInfo(deliveryFields: DeliveryInfoResponse?, isBeforeGenerate: Boolean)

    fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel)

    fun onDeliveryInfoNP(deliveryInfo: DeliveryInfoResponseNP?)

    fun onErrorDeliveryInfoNP(error: String?, reason: String?, field: HashMap<String, ArrayList<String>>?)

    fun onGenerateNovaPoshtaTTN(ttnResponseModel: CreateShipmentResponse?)

    fun onSaveNovaPoshtaTTN(ttnResponseModel: CreateShipmentResponse?)

    fun onNovaPoshtaTTN(ttnResponseModel: TtnNovaPoshtaResponse?)

    /**
     * The prepare methods get display strings only, while the set methods get a typed value, so
     * building a menu and applying a choice are separate calls.
     */
    fun prepareChooseWarehousesFromMenu(warehousesList: List<String>?)

    fun setWarehouse(warehouse: WarehousesItemModel?)

    fun prepareChooseReturnCargoTypeFromMenu(returnCargoTypeList: List<String>?)

    fun setReturnCargoType(returnCargoType: CargoTypeModel)

    fun prepareDocumentWeightPopupMenuFromMenu(documentWeightMaxValue: List<String>?)

    fun setDocumentWeight(documentWeightValue: Float)

    fun showErrorAddEN(errorResponseModel: ErrorResponseNPModel)

    fun showErrorGenerateEN(errorResponseModel: ErrorResponseNPModel)
}
