/*
 * Defines the suspending delivery operations for an order: saving or generating a declaration
 * number, fetching shipment info, loading a shipment form schema and creating a shipment. Every
 * call suspends, so callers need a coroutine.
 */
package delivery.data

import delivery.dto.CreateModelResponse
import delivery.dto.FetchDeliveryInfoResponse
import delivery.dto.SaveDeclarationIDResponse
import delivery.dto.SchemaModelResponse

interface DeliveryRepository {
    suspend fun saveDeclarationID(
        orderID: Int,
        deliveryOptionID: Int,
        declarationID: String,
        phone: String
    ): SaveDeclarationIDResponse

    /**
     * Returns Any, so callers must check or cast the result themselves.
     */
    suspend fun generateDeliveryEN(
        params: HashMap<String, Any?>
    ): Any

    suspend fun getDeliveryInfo(
        declarationID: String,
        orderID: Int,
        provider: String,
        source: String,
        signature: String
    ): FetchDeliveryInfoResponse

    suspend fun getSchemaDelivery(
        orderID: Int,
        deliveryOptionID: Int,
    ): SchemaModelResponse

    suspend fun createDelivery(
        params: String,
        orderID: Int,
        deliveryOptionID: Int,
        saveOnly: Boolean,
    ): CreateModelResponse

}
