/*
 * Converts Ktor response exceptions into the app's own exception types, carrying the server's
 * error reason. handleResponseException reads the failed response body and decodes it into
 * DefaultErrorModel when it can. It then picks an exception by exception class and HTTP status,
 * and throws it. A missing or undecodable body gives an empty reason in most branches.
 * validateResponse has an empty body, so it accepts every response.
 */
package ua.midanor.b2b.core_network.validation

import io.ktor.client.features.ClientRequestException
import io.ktor.client.features.ResponseException
import io.ktor.client.features.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import ua.midanor.b2b.core_network.exceptions.BadRequestException
import ua.midanor.b2b.core_network.exceptions.ForbiddenException
import ua.midanor.b2b.core_network.exceptions.InternalServerException
import ua.midanor.b2b.core_network.exceptions.NetworkException
import ua.midanor.b2b.core_network.exceptions.NoResultException
import ua.midanor.b2b.core_network.exceptions.NotFoundException
import ua.midanor.b2b.core_network.exceptions.UnauthorizedException

class DefaultNetworkResponseValidator(
    private val json: Json
) : NetworkResponseValidator {

    override suspend fun validateResponse(response: HttpResponse) {
        // put here validation logic
    }

    override suspend fun handleResponseException(exception: Throwable) {
        // Other throwables return normally without being rethrown, so the caller stays responsible
        // for them.
        if (exception !is ResponseException) return

        val convertedException = when(exception) {
            is ClientRequestException -> {
                val errorModel = exception.getErrorModel()
                when (exception.response.status) {
                    HttpStatusCode.BadRequest -> BadRequestException(errorModel?.reason.notNull())
                    HttpStatusCode.Unauthorized -> UnauthorizedException(errorModel?.reason.notNull())
                    HttpStatusCode.Forbidden -> ForbiddenException(errorModel?.reason.notNull())
                    // A 404 whose body decodes with success false becomes NoResultException,
                    // passing the reason as is, which may be null. Any other 404, including a
                    // blank or unparsable body, becomes NotFoundException.
                    HttpStatusCode.NotFound -> {
                        if (errorModel != null && !errorModel.isSuccess) {
                            NoResultException(errorModel.reason)
                        } else {
                            NotFoundException()
                        }
                    }
                    else -> NetworkException(errorModel?.reason.notNull())
                }
            }
            is ServerResponseException -> {
                val errorModel = exception.getErrorModel()
                InternalServerException(errorModel?.reason.notNull())
            }
            else -> {
                val errorModel = exception.getErrorModel()
                NetworkException(errorModel?.reason.notNull())
            }
        }

        throw convertedException
    }

    private suspend fun ResponseException.getErrorModel(): DefaultErrorModel? {
        // Reads the body as text; a blank body yields null without attempting to decode.
        val rawJson = response.readText()
        return if (rawJson.isBlank()) {
            null
        } else {
            rawJson.decodeError()
        }
    }

    /**
     * Any decoding failure, such as malformed JSON, is swallowed and returns null.
     */
    private fun String.decodeError(): DefaultErrorModel? = kotlin.runCatching {
        json.decodeFromString(DefaultErrorModel.serializer(), this)
    }.getOrNull()

    /**
     * Turns a null reason into an empty string for the exception constructors that use it.
     */
    private fun String?.notNull() = this ?: ""

}
