/*
 * Implements the campaign repository over HTTP with Ktor. Each call builds a request against
 * baseUrl, adds the auth and language headers plus any extra headers and query parameters, reads
 * the body as text and decodes it with kotlinx.serialization into the matching response DTO.
 * Request failures go to httpClientException, which always throws an HttpClientException
 * classified by status. A successful but empty body becomes a failure DTO with the message "Json
 * is Empty" instead of a decoding error. Each call closes the client in a finally block after the
 * body is read.
 */
package ua.midanor.b2b.quarodex.data.network

import io.ktor.client.features.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import io.ktor.http.takeFrom
import kotlinx.serialization.json.Json
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.network.httpClient
import ua.midanor.b2b.quarodex.data.CampaignsRepository
import ua.midanor.b2b.quarodex.dto.budget.QuarodexBudgetsResponse
import ua.midanor.b2b.quarodex.dto.budget.QuarodexOtherBudgetsResponse
import ua.midanor.b2b.quarodex.dto.list.QuarodexCampaignListResponse
import ua.midanor.b2b.quarodex.dto.list.QuarodexCampaignResponse
import ua.midanor.b2b.quarodex.dto.list.QuarodexCampaignSetStatusRequest

private const val QUARODEX_CAMPAIGN_LIST_URL = "/api/_/product_adv/v1/campaign"

private const val QUARODEX_BUDGETS_URL = "/api/_/product_adv/v2/get_quarodex_balances"
private const val QUARODEX_OTHER_BUDGETS_URL = "/api/_/invoice/v2/get_balances"

/**
 * Holds per-instance request settings: the bearer token and the language go on every call, and the
 * optional maps add arbitrary headers and query parameters.
 */
class NetworkCampaignRepository(
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null
) :
    CampaignsRepository {

    /**
     * GETs the campaign list. This decoder neither ignores unknown keys nor coerces values, so an
     * unexpected field raises a serialization exception. That exception is not wrapped, because
     * decoding runs outside the try.
     */
    override suspend fun allCampaigns(): QuarodexCampaignListResponse {
        val client = httpClient
        val jsonString = try {
            val response: HttpResponse = client.request {
                url.takeFrom("$baseUrl/api/_/product_adv/v1/campaign")
                method = HttpMethod.Get
                fillHeadersCaseParameters(this, otherHeaders, otherParams)
            }
            val answer = response.readText()
            answer
        } catch (e: Exception) {
            httpClientException(e)
            null
        } finally {
            // Runs after the body text has been read or the exception raised, so the response is
            // consumed before the client is closed.
            client.close()
        }

        return if (!jsonString.isNullOrEmpty()) {
            val json = Json {
                useArrayPolymorphism = false
            }
            return json.decodeFromString(QuarodexCampaignListResponse.serializer(), jsonString)
        } else {
            // An empty body produces a failure response carrying the literal message, with no
            // decode attempt.
            QuarodexCampaignListResponse(false, "Json is Empty", null)
        }
    }

    /**
     * PUTs the new status to the campaign's own path, so campaignID 42 goes to .../campaign/42.
     * The JSON body is built only from statusID.
     */
    override suspend fun setStatusOfCampaign(
        campaignID: Long,
        statusID: Int
    ): QuarodexCampaignResponse {

        val client = httpClient
        val jsonString = try {
            val response: HttpResponse = client.request {
                url.takeFrom("$baseUrl/api/_/product_adv/v1/campaign/${campaignID}")
                method = HttpMethod.Put
                // Encoded with the default Json instance, so the body's field names come from the
                // request DTO's serializer.
                val jsonRequestBody = Json.encodeToString(
                    QuarodexCampaignSetStatusRequest.serializer(),
                    QuarodexCampaignSetStatusRequest(
                        statusID
                    )
                )
                body = TextContent(jsonRequestBody, ContentType.Application.Json)
                fillHeadersCaseParameters(this, otherHeaders, otherParams)
            }
            response.readText()
        } catch (e: Exception) {
            httpClientException(e)
            null
        } finally {
            client.close()
        }

        return if (!jsonString.isNullOrEmpty()) {
            // coerceInputValues lets a null or unknown enum value in a non-nullable field fall
            // back to the property's default instead of failing. The list and Quarodex-balance
            // decoders do not enable it.
            val json = Json {
                useArrayPolymorphism = false
                coerceInputValues = true
            }
            return json.decodeFromString(QuarodexCampaignResponse.serializer(), jsonString)
        } else {
            QuarodexCampaignResponse(false, "Json is Empty", null)
        }
    }

    /**
     * GETs the Quarodex balances. Its fallback response uses the status string "error" rather than
     * a boolean flag.
     */
    override suspend fun getQuarodexBudgets(): QuarodexBudgetsResponse {
        val client = httpClient
        val jsonString = try {
            val response: HttpResponse = client.request {
                url.takeFrom("$baseUrl/api/_/product_adv/v2/get_quarodex_balances")
                method = HttpMethod.Get
                fillHeadersCaseParameters(this, otherHeaders, otherParams)
            }
            response.readText()
        } catch (e: Exception) {
            httpClientException(e)
            null
        } finally {
            client.close()
        }

        return if (!jsonString.isNullOrEmpty()) {
            val json = Json {
                useArrayPolymorphism = false
            }
            return json.decodeFromString(QuarodexBudgetsResponse.serializer(), jsonString)
        } else {
            QuarodexBudgetsResponse("error", "Json is Empty", null)
        }
    }

    /**
     * GETs balances from the invoice endpoint and decodes them leniently, the same way as the
     * status-change response.
     */
    override suspend fun getOtherQuarodexBudgets(): QuarodexOtherBudgetsResponse {
        val client = httpClient
        val jsonString = try {
            val response: HttpResponse = client.request {
                url.takeFrom("$baseUrl/api/_/invoice/v2/get_balances")
                method = HttpMethod.Get
                fillHeadersCaseParameters(this, otherHeaders, otherParams)
            }
            response.readText()
        } catch (e: Exception) {
            httpClientException(e)
            null
        } finally {
            client.close()
        }

        return if (!jsonString.isNullOrEmpty()) {
            val json = Json {
                useArrayPolymorphism = false
                coerceInputValues = true
            }
            return json.decodeFromString(
                QuarodexOtherBudgetsResponse.serializer(),
                jsonString
            )
        } else {
            QuarodexOtherBudgetsResponse("error", "Json is Empty", null)
        }
    }

    // Always throws: maps the failure to an HttpClientException by its HTTP status.
    private suspend fun httpClientException(e: Exception) {
        // Every branch throws. A status of 3xx or 5xx gives kind "server" with the status text,
        // and 4xx gives kind "http". Any exception without a response, such as a connection error,
        // gets code 0, kind "other" and the original message.
        throw when (e) {
            is ResponseException -> {
                val response = e.response
                val statusValue = response.status.value
                when (statusValue) {
                    in 300..399 -> HttpClientException(
                        response.status.description, statusValue,
                        "server"
                    )

                    in 400..499 -> {
                        // Only 4xx bodies are read. A non-empty body must parse as ErrorModel: a
                        // 400 carrying error JSON becomes HttpClientException(its message, 400,
                        // "http"). A body that is not valid ErrorModel JSON throws a serialization
                        // exception instead.
                        val responseBody = response.readText()
                        if (responseBody.isNotEmpty()) {
                            val errorResponse = Json.decodeFromString(
                                ErrorModel.serializer(),
                                responseBody
                            )
                            HttpClientException(
                                errorResponse.message,
                                statusValue,
                                "http"
                            )
                        } else {
                            // An empty 4xx body falls back to the status text, so a 404 gives
                            // ("Not Found", 404, "http").
                            HttpClientException(
                                response.status.description, statusValue,
                                "http"
                            )
                        }
                    }

                    else -> HttpClientException(
                        response.status.description, statusValue,
                        "server"
                    )
                }
            }

            else -> HttpClientException(e.message, 0, "other")
        }
    }

    /**
     * Always sets the Authorization and X-LANGUAGE headers, then adds each extra header and query
     * parameter, with values converted by toString. Ktor's header and parameter append rather than
     * replace. A key already present, such as Authorization inside otherHeaders, is therefore sent
     * a second time.
     */
    private fun fillHeadersCaseParameters(
        builder: HttpRequestBuilder,
        otherHeaders: HashMap<String, Any>?,
        otherParams: HashMap<String, Any>?
    ) {
        builder.header("Authorization", "Bearer ${token}")
        builder.header("X-LANGUAGE", language)
        otherHeaders?.let {
            if (it.isNotEmpty()) {
                it.forEach { directory ->
                    builder.header(directory.key, directory.value)
                }
            }
        }
        otherParams?.let {
            if (it.isNotEmpty()) {
                it.forEach { directory ->
                    builder.parameter(directory.key, directory.value)
                }
            }
        }
    }
}
