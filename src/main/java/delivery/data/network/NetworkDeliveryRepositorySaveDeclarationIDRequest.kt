/*
 * Captures HttpResponse as the generic type for the save-declaration-number request.
 */
package delivery.data.network

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

class NetworkDeliveryRepositorySaveDeclarationIDRequest : TypeBase<HttpResponse>()
