/*
 * Captures HttpResponse as the generic type for the shipment-info request.
 */
package delivery.data.network

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

class NetworkDeliveryRepositoryGetDeliveryInfoRequest : TypeBase<HttpResponse>()
