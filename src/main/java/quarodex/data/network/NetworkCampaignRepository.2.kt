/*
 * Implements CampaignsRepository over HTTP with the shared Ktor httpClient. Three GET calls fetch
 * the campaign list and two kinds of balances, and one PUT changes a campaign's status. Each call
 * builds its URL from baseUrl plus a fixed path and lets fillHeadersCaseParameters attach the
 * bearer token, the language header and any extra headers and query parameters. It then reads the
 * body as text and closes the client in finally. Any thrown exception goes to httpClientException,
 * which rethrows it as an HttpClientException, and an empty body returns a fallback response
 * carrying "Json is Empty" instead of failing.
 */
package quarodex.data.network

import core.ErrorModel
import io.ktor.client.features.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.takeFrom
import io.ktor.http.content.TextContent
import kotlinx.serialization.json.Json
import network.httpClient
import quarodex.data.CampaignsRepository
import quarodex.dto.budget.QuarodexBudgetsResponse
import quarodex.dto.budget.QuarodexOtherBudgetsResponse
import quarodex.dto.list.QuarodexCampaignListResponse
import quarodex.dto.list.QuarodexCampaignResponse
import quarodex.dto.list.QuarodexCampaignSetStatusRequest

/**
 * The constructor values are fixed for the repository's lifetime. otherHeaders and otherParams may
 * be null or empty, in which case only the token and language headers are sent.
 */
class NetworkCampaignRepository(
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null
) : CampaignsRepository {
    override suspend fun allCampaigns(): QuarodexCampaignListResponse {
        // The client is closed in the finally block below after this single request, on success
        // and on failure alike.
        val client = httpClient

        // This stays null only when the request threw, and httpClientException always throws then,
        // so the emptiness check below only ever sees a real but empty response body.
        var bodyAsText: String? = null
        try {
            val response: HttpResponse = client.get {
                url {
                    takeFrom(baseUrl + "/api/_/product_adv/v1/campaign")
                    // Although it is called inside url {}, this still resolves against the
                    // enclosing HttpRequestBuilder, so headers land on the request and parameters
                    // on its URL.
                    fillHeadersCaseParameters(otherHeaders, otherParams)
                }
            }
            bodyAsText = response.readText()
        } catch (e: Exception) {
            // This call never returns normally because every branch inside it throws, so the
            // decoding below is skipped after a failure.
            httpClientException(e)
        } finally {
            client.close()
        }
        if (!bodyAsText.isNullOrEmpty())
            // A fresh lenient Json that ignores unknown keys is built on each call, so extra
            // fields in the response do not break decoding.
            return Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(
                QuarodexCampaignListResponse.serializer(),
                bodyAsText
            )
        else {
            return QuarodexCampaignListResponse(false, "Json is Empty", null)
        }

    }

    override suspend fun setStatusOfCampaign(
        campaignID: Long,
        statusID: Int
    ): QuarodexCampaignResponse {
        val client = httpClient

        var bodyAsText: String? = null
        try {
            val response: HttpResponse = client.put {
                url {
                    // campaignID is appended to the path as decimal text; for example, 42 gives
                    // baseUrl + "/api/_/product_adv/v1/campaign/42".
                    takeFrom(baseUrl + "/api/_/product_adv/v1/campaign/" + campaignID)
                    fillHeadersCaseParameters(otherHeaders, otherParams)
                }
                // The new status is sent as a JSON body built from
                // QuarodexCampaignSetStatusRequest(statusID).
                body = TextContent(
                    Json.encodeToString(
                        QuarodexCampaignSetStatusRequest.serializer(),
                        QuarodexCampaignSetStatusRequest(statusID)
                    ), contentType = ContentType.Application.Json
                )
            }
            bodyAsText = response.readText()
        } catch (e: Exception) {
            httpClientException(e)
        } finally {
            client.close()
        }

        if (!bodyAsText.isNullOrEmpty())
            return Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(
                QuarodexCampaignResponse.serializer(),
                bodyAsText
            )
        else {
            return QuarodexCampaignResponse(false, "Json is Empty", null)
        }
    }

    override suspend fun getQuarodexBudgets(): QuarodexBudgetsResponse {
        val client = httpClient

        var bodyAsText: String? = null
        try {
            val response: HttpResponse = client.get {
                url {
                    takeFrom(baseUrl + "/api/_/product_adv/v2/get_quarodex_balances")
                    fillHeadersCaseParameters(otherHeaders, otherParams)
                }
            }
            bodyAsText = response.readText()
        } catch (e: Exception) {
            httpClientException(e)
        } finally {
            client.close()
        }
        if (!bodyAsText.isNullOrEmpty())
            return Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(
                QuarodexBudgetsResponse.serializer(),
                bodyAsText
            )
        else {
            // The budget fallbacks pass "error" as their first argument, while the campaign
            // fallbacks pass false.
            return QuarodexBudgetsResponse(
                "error",
                "Json is Empty",
                null
            )
        }
    }

    override suspend fun getOtherQuarodexBudgets(): QuarodexOtherBudgetsResponse {
        val client = httpClient

        var bodyAsText: String? = null
        try {
            val response: HttpResponse = client.get {
                url {
                    takeFrom(baseUrl + "/api/_/invoice/v2/get_balances")
                    fillHeadersCaseParameters(otherHeaders, otherParams)
                }
            }
            bodyAsText = response.readText()
        } catch (e: Exception) {
            httpClientException(e)
        } finally {
            client.close()
        }
        if (!bodyAsText.isNullOrEmpty())
            return Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(
                QuarodexOtherBudgetsResponse.serializer(),
                bodyAsText
            )
        else {
            return QuarodexOtherBudgetsResponse("error","Json is Empty",null)
        }
    }

    /**
     * Maps a failure to an HttpClientException by status class: 5xx, 3xx and any other status give
     * kind "server" with the status description, and 4xx gives kind "http". For example, a 503
     * response becomes an exception with the description of 503, code 503 and kind "server".
     */
    private suspend fun httpClientException(e: Exception) {
        when (e) {
            is ResponseException -> {
                val response = e.response
                when (response.status.value) {
                    in 500..599 -> {
                        throw HttpClientException(
                            message = response.status.description,
                            code = response.status.value,
                            kind = "server"
                        )
                    }
                    in 400..499 -> {
                        // readText is a suspend call, which is why this function must be suspend.
                        val jsonInString = response.readText()
                        if (jsonInString.isNotEmpty()) {
                            // The default Json is used here, which is neither lenient nor ignores
                            // unknown keys, so the body must match ErrorModel exactly; for
                            // example, a 404 whose body decodes cleanly yields errorModel.message
                            // with code 404 and kind "http".
                            val errorModel = Json.decodeFromString(ErrorModel.serializer(), jsonInString)
                            throw HttpClientException(
                                message = errorModel.message,
                                code = response.status.value,
                                kind = "http"
                            )
                        } else {
                            // An empty 4xx body falls back to the status description.
                            throw HttpClientException(
                                message = response.status.description,
                                code = response.status.value,
                                kind = "http"
                            )
                        }

                    }
                    in 300..399 -> {
                        throw HttpClientException(
                            message = response.status.description,
                            code = response.status.value,
                            kind = "server"
                        )
                    }
                    else -> throw HttpClientException(
                        message = response.status.description,
                        code = response.status.value,
                        kind = "server"
                    )
                }

            }
            else -> {
                // Failures without an HTTP response get code 0 and kind "other".
                throw HttpClientException(
                    message = e.message,
                    code = 0,
                    kind = "other"
                )
            }
        }
    }

    /**
     * These parameters shadow the same-named fields, and every call site passes those fields.
     */
    private fun HttpRequestBuilder.fillHeadersCaseParameters(
        otherHeaders: HashMap<String, Any>?,
        otherParams: HashMap<String, Any>?
    ) {
        // header appends rather than replaces, so an Authorization or X-LANGUAGE key in
        // otherHeaders adds a second value instead of overriding these.
        header(HttpHeaders.Authorization, "Bearer $token")
        // Sometimes some additional headers and parameters
        header("X-LANGUAGE", language)
        otherHeaders?.let {
            if (otherHeaders.isNotEmpty()) {
                otherHeaders.forEach {
                    // Values are typed Any and are turned into text by Ktor's header helper.
                    header(it.key, it.value)
                }
            }
        }
        otherParams?.let {
            if (otherParams.isNotEmpty()) {
                otherParams.forEach {
                    // Each entry is appended as a query parameter, so a key already present in the
                    // URL gets a second value rather than being replaced.
                    parameter(it.key, it.value)
                }
            }
        }
    }

}
