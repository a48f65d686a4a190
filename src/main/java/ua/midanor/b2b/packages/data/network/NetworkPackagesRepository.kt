/*
 * Fetches package offers from the backend and decodes the JSON body into an AllPackagesResponse.
 * allPackages builds a client for each call, sets the bearer token, language header and any extra
 * headers and query parameters through fillHeadersCaseParameters, then closes the client. Request
 * failures go to httpClientException, which rethrows them as HttpClientException with a status
 * code and a category.
 */
package ua.midanor.b2b.packages.data.network

import io.ktor.client.features.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpHeaders
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.network.getHttpClient
import ua.midanor.b2b.packages.data.PackagesRepository
import ua.midanor.b2b.packages.dto.AllPackagesResponse
import ua.midanor.b2b.packages.list.PaymentFlow
import ua.midanor.b2b.quarodex.data.network.HttpClientException

private const val PACKAGES_LIST_URL = "/api/_/invoice/v2/get_package_offers"

class NetworkPackagesRepository(
    val baseUrl: String,
    private val token: String,
    private val language: String,
    private val paymentFlow: PaymentFlow,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null,
) : PackagesRepository {

    @Suppress("NestedBlockDepth")
    override suspend fun allPackages(): AllPackagesResponse {
        val httpClient = getHttpClient()

        val plans: String? = try {
            val uri = baseUrl.plus(PACKAGES_LIST_URL)
            httpClient.get<HttpResponse>(uri) {
                fillHeadersCaseParameters(otherHeaders, otherParams)
            }.readText()
        } catch (e: Exception) {
            httpClientException(e)
            null
        } finally {
            // Runs even when httpClientException throws, so the client is closed before the
            // exception reaches the caller.
            httpClient.close()
        }

        // An empty body returns a response with this message instead of being passed to the
        // decoder.
        if (plans.isNullOrEmpty()) return AllPackagesResponse("Json is Empty", null)

        return Json.decodeFromString(plans)
    }

    // Maps a failed request to an HttpClientException; always throws.
    private suspend fun httpClientException(e: Exception) {
        if (e !is ResponseException) {
            // Failures with no HTTP response, such as connection errors, get code 0 and the
            // category other.
            throw HttpClientException(e.message, 0, "other")
        }
        val response = e.response
        val code = response.status.value
        val description = response.status.description
        // For example, a 404 with a JSON body throws with that body's message and category http,
        // while a 503 or 302 throws the status description with category server.
        when (code) {
            in 300..399 -> throw HttpClientException(description, code, "server")
            in 400..499 -> {
                val body = response.readText()
                if (body.isNotEmpty()) {
                    val error = Json.decodeFromString<ErrorModel>(body)
                    throw HttpClientException(error.message, code, "http")
                }
                throw HttpClientException(description, code, "http")
            }
            in 500..599 -> throw HttpClientException(description, code, "server")
            else -> throw HttpClientException(description, code, "server")
        }
    }

    private fun HttpRequestBuilder.fillHeadersCaseParameters(
        otherHeaders: HashMap<String, Any>?,
        otherParams: HashMap<String, Any>?
    ) {
        header(HttpHeaders.Authorization, "Bearer $token")
        header("X-LANGUAGE", language)

        // Extra headers are added after the authorization and language headers, and extra params
        // become query string parameters on the GET.
        if (!otherHeaders.isNullOrEmpty())
            otherHeaders.forEach { (i, x) -> header(i, x) }
        if (!otherParams.isNullOrEmpty())
            otherParams.forEach { (i, x) -> parameter(i, x) }
    }

}
