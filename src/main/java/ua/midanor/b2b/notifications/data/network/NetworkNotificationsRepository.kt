/*
 * Fetches the mobile notification list over HTTP with Ktor and decodes the JSON body into a
 * NotificationsResponse. notifications() builds a GET request to the base URL plus a fixed path
 * and merges the caller's query parameters with a fixed window of limit 100 and offset 0.
 * fillHeadersCaseParameters adds the bearer token, the language and any extra headers. Any failure
 * of the request goes to httpClientException, which throws an HttpClientException in every branch,
 * so a body is decoded only after a successful request.
 */
package ua.midanor.b2b.notifications.data.network

import io.ktor.client.features.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import kotlinx.serialization.json.Json
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.network.httpClient
import ua.midanor.b2b.notifications.data.NotificationsRepository
import ua.midanor.b2b.notifications.dto.NotificationsResponse
import ua.midanor.b2b.quarodex.data.network.HttpClientException

private const val NOTIFICATION_LIST_URL = "/api/_/notifications/v1/get_mobile_notifications"

class NetworkNotificationsRepository(
        val baseUrl: String,
        private val token: String,
        private val language: String,
        private val otherHeaders: HashMap<String, Any>? = null,
        private val otherParams: HashMap<String, Any>? = null
): NotificationsRepository {

    override suspend fun notifications(): NotificationsResponse {
        // use closes httpClient once this call returns or throws.
        httpClient.use {
            val response: String? = try {
                it.request<HttpResponse> {
                    url.takeFrom("$baseUrl$NOTIFICATION_LIST_URL")
                    method = HttpMethod.Get
                    // When otherParams has entries, this is the constructor's own map, so limit
                    // and offset are written into it and replace any caller values under those
                    // keys.
                    val parameters = if (otherParams.isNullOrEmpty().not()) otherParams!! else hashMapOf<String, Any>()
                    parameters["limit"] = 100
                    parameters["offset"] = 0
                    fillHeadersCaseParameters(otherHeaders, parameters)
                }.readText()
            } catch (exception: Exception) {
                httpClientException(exception)
                null
            }
            // An empty body gives NotificationsResponse(true, null) without any decode attempt.
            return if (response.isNullOrEmpty()) {
                NotificationsResponse(true, null)
            } else {
                Json.decodeFromString(NotificationsResponse.serializer(), response)
            }
        }
    }

    // Maps a failed request to an HttpClientException and throws it.
    private suspend fun httpClientException(exception: Exception) {
        // Only ResponseException carries a status. For example, a 404 whose body decodes to an
        // ErrorModel uses its reason as the message with kind "http". A 404 with an empty body
        // uses the status description. All 3xx, 5xx and other codes use kind "server".
        if (exception is ResponseException) {
            val code = exception.response.status.value
            val description  = exception.response.status.description
            when (code) {
                in 300..399 -> throw HttpClientException(description, code, "server")
                in 400..499 -> {
                    val responseBody = exception.response.readText()
                    if (responseBody.isNotEmpty()) {
                        val errorModel = Json.decodeFromString(ErrorModel.serializer(), responseBody)
                        throw HttpClientException(errorModel.reason, code, "http")
                    }
                    throw HttpClientException(description, code, "http")
                }
                in 500..599 -> throw HttpClientException(description, code, "server")
                else -> throw HttpClientException(description, code, "server")
            }

        } else {
            // Failures without a response, such as connection errors, use code 0 and kind "other".
            throw HttpClientException(exception.message, 0, "other")
        }
    }

    /**
     * Authorization and X-LANGUAGE are always set first, and the extra headers and query
     * parameters are added after them.
     */
    private fun HttpRequestBuilder.fillHeadersCaseParameters(otherHeaders: HashMap<String, Any>?, otherParams: HashMap<String, Any>?) {
        header("Authorization", "Bearer $token")
        header("X-LANGUAGE", language)
        if (otherHeaders.isNullOrEmpty().not()) {
            otherHeaders?.forEach { it ->
                header(it.key, it.value)
            }
        }
        if (otherParams.isNullOrEmpty().not()) {
            otherParams?.forEach { it ->
                parameter(it.key, it.value)
            }
        }
    }

}
