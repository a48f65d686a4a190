/*
 * Captures HttpResponse as the generic type for the form-schema request.
 */
package delivery.data.network

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

class NetworkDeliveryRepositoryGetSchemaDeliveryRequest : TypeBase<HttpResponse>()
