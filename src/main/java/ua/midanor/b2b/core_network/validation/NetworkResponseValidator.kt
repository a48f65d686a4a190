/*
 * Contract for checking an HttpResponse and handling a thrown exception, both suspending.
 */
package ua.midanor.b2b.core_network.validation

import io.ktor.client.statement.HttpResponse

interface NetworkResponseValidator {

    suspend fun handleResponseException(exception: Throwable)

    suspend fun validateResponse(response: HttpResponse)
}
