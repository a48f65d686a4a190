/*
 * Declares the suspend operations on delivery data: fetching shipment info and the delivery form
 * schema, creating a shipment, and saving a declaration number. Each call returns a decoded
 * response model, except generateDeliveryEN.
 */
package ua.midanor.b2b.delivery.data

import java.util.HashMap
import ua.midanor.b2b.delivery.dto.CreateModelResponse
import ua.midanor.b2b.delivery.dto.FetchDeliveryInfoResponse
import ua.midanor.b2b.delivery.dto.SaveDeclarationIDResponse
import ua.midanor.b2b.delivery.dto.SchemaModelResponse

interface DeliveryRepository {

    suspend fun getDeliveryInfo(
        declarationID: String?,
        orderID: Int,
        provider: String?,
        source: String?,
        signature: String?
    ) : FetchDeliveryInfoResponse

    suspend fun getSchemaDelivery(orderID: Int, deliveryOptionID: Int): SchemaModelResponse

    /**
     * In NetworkDeliveryRepository, params is inserted unchanged after the three fixed fields of
     * the JSON request body.
     */
    suspend fun createDelivery(params: String?, orderID: Int, deliveryOptionID: Int, saveOnly: Boolean): CreateModelResponse

    /**
     * Untyped result: callers must check its runtime type.
     */
    suspend fun generateDeliveryEN(params: HashMap<String, Any?>?): Any

    suspend fun saveDeclarationID(orderID: Int, deliveryOptionID: Int, declarationID: String?, phone: String?): SaveDeclarationIDResponse
}
