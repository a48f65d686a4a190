/*
 * Captures HttpResponse as the generic type for the create-shipment request.
 */
package delivery.data.network

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

class NetworkDeliveryRepositoryCreateDeliveryRequest : TypeBase<HttpResponse>()
