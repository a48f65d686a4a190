/*
 * Wraps a payment card and finance-phone HTTP API behind RalteNiaRepository, with one suspend
 * method per endpoint under baseUrl/api/_/evo_pay/v1. Each method gets its own client from
 * getHttpClient and builds a request whose headers and query parameters come from
 * fillHeadersCaseParameters. It then reads the body as text and closes the client in finally.
 * Request failures go through httpClientException, which turns them into HttpClientException.
 * Callers therefore get a decoded response, a thrown error, or a locally built fallback when the
 * body is empty. Calls share no state beyond the constructor values.
 */
package raltenia.data.network

import core.ErrorModel

import raltenia.data.RalteNiaRepository
import raltenia.dto.AddCardResponse
import raltenia.dto.ConfirmPhoneRequest
import raltenia.dto.ConfirmPhoneResponse
import raltenia.dto.DeleteCardResponse
import raltenia.dto.RalteNiaCardModel
import raltenia.dto.RalteNiaPayRequest
import raltenia.dto.RalteNiaPayResponse
import raltenia.dto.GetCardsResponse
import raltenia.dto.GetFinancePhoneResponse
import raltenia.dto.SetPrimaryCardRequest
import raltenia.dto.SetPrimaryCardResponse
import raltenia.dto.VerifyPhoneRequest
import raltenia.dto.VerifyPhoneResponse

import io.ktor.client.features.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.http.content.TextContent

import kotlinx.serialization.json.Json

import network.getHttpClient

import quarodex.data.network.HttpClientException

/**
 * The constructor values hold for the instance's whole life. token and language go into every
 * request's headers, and otherHeaders and otherParams, when non-null, add extra headers and query
 * parameters to every request.
 */
class NetworkRalteNiaRepository(
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null
) : RalteNiaRepository {

    /**
     * Sends a GET to the cards URL; addCard uses the same URL with POST, so only the method tells
     * the two calls apart.
     */
    override suspend fun getCards(): GetCardsResponse {
        val httpClient = getHttpClient()

        // This stays null only if the request threw, and in that case httpClientException has
        // already thrown. After the try block, result is therefore either the body text or an
        // empty string.
        var result: String? = null
        try {

            val response = httpClient.request<HttpResponse> {
                url.takeFrom("$baseUrl/api/_/evo_pay/v1/cards")

                method = HttpMethod.Get

                fillHeadersCaseParameters(this, otherHeaders, otherParams)

            }

            result = response.readText()

        } catch (e: Exception) {
           // This never returns normally, so a failed request never reaches the decode step below.
           httpClientException(e)
        } finally {
            // Runs on both the success and the failure path, so the life of each fresh client from
            // getHttpClient ends with this one call.
            httpClient.close()
        }


        // A body that is present but is not valid JSON for GetCardsResponse makes decodeFromString
        // throw a serialization exception. That exception is outside the try, so it is not mapped
        // to HttpClientException.
        if (!result.isNullOrEmpty()) {
            return Json.decodeFromString(GetCardsResponse.serializer(), result)
        }

        // Reached only when the server answered with an empty body. The "false" first argument and
        // the "Json is Empty" text mark the result as built locally; the other methods follow the
        // same pattern with their own argument order.
        return GetCardsResponse("false", "Json is Empty", null)

    }

    /**
     * Sends a POST with no body, so the server receives only the shared headers and query
     * parameters.
     */
    override suspend fun addCard(): AddCardResponse {
        val httpClient = getHttpClient()

        var result: String? = null
        try {

            val response = httpClient.request<HttpResponse> {
                url.takeFrom("$baseUrl/api/_/evo_pay/v1/cards")

                method = HttpMethod.Post

                fillHeadersCaseParameters(this, otherHeaders, otherParams)

            }

            result = response.readText()

        } catch (e: Exception) {
            httpClientException(e)
        } finally {
            httpClient.close()
        }


        if (!result.isNullOrEmpty()) {
            return Json.decodeFromString(AddCardResponse.serializer(), result)
        }

        return AddCardResponse("false", null, "Json is Empty")
    }

    /**
     * Follows the same flow as getCards against the finance_phone URL; its empty-body fallback
     * carries only "false" and null, with no message text.
     */
    override suspend fun getFinancePhone(): GetFinancePhoneResponse {
        val httpClient = getHttpClient()

        var result: String? = null
        try {

            val response = httpClient.request<HttpResponse> {
                url.takeFrom("$baseUrl/api/_/evo_pay/v1/finance_phone")

                method = HttpMethod.Get

                fillHeadersCaseParameters(this, otherHeaders, otherParams)

            }

            result = response.readText()

        } catch (e: Exception) {
            httpClientException(e)
        } finally {
            httpClient.close()
        }


        if (!result.isNullOrEmpty()) {
            return Json.decodeFromString(GetFinancePhoneResponse.serializer(), result)
        }

        return GetFinancePhoneResponse("false", null)
    }

    /**
     * Only card.cardID is taken from the model, and it goes into the URL path; the PATCH body is
     * SetPrimaryCardRequest(true) serialized to JSON.
     */
    override suspend fun setPrimaryCard(card: RalteNiaCardModel): SetPrimaryCardResponse {
        val httpClient = getHttpClient()

        var result: String? = null
        try {

            val setFirstRequest = Json.encodeToString(
                SetPrimaryCardRequest.serializer(),
                SetPrimaryCardRequest(true)
            )

            val response = httpClient.request<HttpResponse> {
                url.takeFrom("$baseUrl/api/_/evo_pay/v1/cards/${card.cardID}")

                method = HttpMethod.Patch

                body = TextContent(setFirstRequest, contentType = ContentType.Application.Json)

                fillHeadersCaseParameters(this, otherHeaders, otherParams)

            }

            result = response.readText()

        } catch (e: Exception) {
            httpClientException(e)
        } finally {
            httpClient.close()
        }

        if (!result.isNullOrEmpty()) {
            return Json.decodeFromString(SetPrimaryCardResponse.serializer(), result)
        }

        return SetPrimaryCardResponse("false", "Json is Empty", null)

    }

    /**
     * Uses the same per-card URL as setPrimaryCard, but with DELETE and no body.
     */
    override suspend fun deleteCard(card: RalteNiaCardModel): DeleteCardResponse {
        val httpClient = getHttpClient()

        var result: String? = null
        try {

            val response = httpClient.request<HttpResponse> {
                url.takeFrom("$baseUrl/api/_/evo_pay/v1/cards/${card.cardID}")

                method = HttpMethod.Delete

                fillHeadersCaseParameters(this, otherHeaders, otherParams)

            }

            result = response.readText()

        } catch (e: Exception) {
            httpClientException(e)
        } finally {
            httpClient.close()
        }

        if (!result.isNullOrEmpty()) {
            return Json.decodeFromString(DeleteCardResponse.serializer(), result)
        }

        return DeleteCardResponse("false", "Json is Empty", null)
    }

    /**
     * The phone string is sent unchanged inside a VerifyPhoneRequest JSON body, with no format
     * check here.
     */
    override suspend fun verifyFinancePhone(phone: String): VerifyPhoneResponse {
        val httpClient = getHttpClient()

        var result: String? = null
        try {
            val phoneRequest =
                Json.encodeToString(VerifyPhoneRequest.serializer(), VerifyPhoneRequest(phone))

            val response = httpClient.request<HttpResponse> {
                url.takeFrom("$baseUrl/api/_/evo_pay/v1/verify_finance_phone")

                method = HttpMethod.Post

                body = TextContent(phoneRequest, contentType = ContentType.Application.Json)

                fillHeadersCaseParameters(this, otherHeaders, otherParams)

            }

            result = response.readText()

        } catch (e: Exception) {
            httpClientException(e)
        } finally {
            httpClient.close()
        }

        if (!result.isNullOrEmpty()) {
            return Json.decodeFromString(VerifyPhoneResponse.serializer(), result)
        }

        return VerifyPhoneResponse("false", "Json is Empty", null)
    }

    /**
     * Posts the code in a ConfirmPhoneRequest body and decodes whatever JSON comes back into
     * ConfirmPhoneResponse.
     */
    override suspend fun confirmFinancePhone(code: String): ConfirmPhoneResponse {
        val httpClient = getHttpClient()

        var result: String? = null
        try {
            val confirmRequest =
                Json.encodeToString(ConfirmPhoneRequest.serializer(), ConfirmPhoneRequest(code))

            val response = httpClient.request<HttpResponse> {
                url.takeFrom(
                    "$baseUrl/api/_/evo_pay/v1/confirm_finance_phone"
                )

                method = HttpMethod.Post

                body = TextContent(confirmRequest, contentType = ContentType.Application.Json)

                fillHeadersCaseParameters(this, otherHeaders, otherParams)

            }

            result = response.readText()

        } catch (e: Exception) {
            httpClientException(e)
        } finally {
            httpClient.close()
        }

        if (!result.isNullOrEmpty()) {
            return Json.decodeFromString(ConfirmPhoneResponse.serializer(), result)
        }

        return ConfirmPhoneResponse("false", "Json is Empty", null)
    }

    /**
     * invoiceID and cardID travel together in the JSON body, not in the URL.
     */
    override suspend fun pay(
        invoiceID: Int,
        cardID: Int?
    ): RalteNiaPayResponse {
        val httpClient = getHttpClient()

        var result: String? = null
        try {
            // cardID may be null. How null is written to the body depends on the RalteNiaPayRequest
            // serializer.
            val payRequest = Json.encodeToString(
                RalteNiaPayRequest.serializer(),
                RalteNiaPayRequest(invoiceID, cardID)
            )

            val response = httpClient.request<HttpResponse> {
                url.takeFrom("$baseUrl/api/_/evo_pay/v1/pay")

                method = HttpMethod.Post

                body = TextContent(payRequest, contentType = ContentType.Application.Json)

                fillHeadersCaseParameters(this, otherHeaders, otherParams)

            }

            result = response.readText()

        } catch (e: Exception) {
            httpClientException(e)
        } finally {
            httpClient.close()
        }

        if (!result.isNullOrEmpty()) {
            return Json.decodeFromString(RalteNiaPayResponse.serializer(), result)
        }

        return RalteNiaPayResponse("false", null, "Json is Empty")
    }


    // Always throws: maps a failed request to an HttpClientException.
    private suspend fun httpClientException(e: java.lang.Exception) {
        when (e) {
            is ResponseException -> {
                val status = e.response.status

                val code = status.value
                val message = status.description
                // For example, a 404 with an empty body throws HttpClientException("Not Found",
                // 404, "http"), taking the message from the status description. A 503 skips the
                // body entirely and throws with kind "server".
                when (code) {
                    in 400..499 -> {
                        // Only for 4xx is the error body read, so the server's own message can
                        // replace the status text.
                        val response = e.response.readText()

                        if (response.isNotEmpty()) {


                            // A non-empty 4xx body that does not match ErrorModel makes this
                            // decode throw a serialization exception instead of
                            // HttpClientException.
                            val error = Json.decodeFromString(ErrorModel.serializer(), response)

                            throw HttpClientException(error.message, code, "http")

                        } else {
                            throw HttpClientException(message, code, "http")
                        }
                    }
                    else -> {
                        // Any ResponseException status outside 400..499, such as 3xx or 5xx, ends
                        // up here without its body being read.
                        throw HttpClientException(message, code, "server")
                    }
                }
            }
            else -> {
                // Failures that are not ResponseException keep the exception's message, which may
                // be null, and use code 0 with kind "other".
                throw HttpClientException(e.message, 0, "other")
            }
        }
    }

    /**
     * Each request builder calls this last, after url, method and body are set.
     */
    private fun fillHeadersCaseParameters(
        builder: HttpRequestBuilder,
        headers: HashMap<String, Any>?,
        parameters: HashMap<String, Any>?
    ) {

        with(builder) {
            // Every request carries the bearer token and the language header before any extra
            // entries.
            header("Authorization", "Bearer $token")
            header("X-LANGUAGE", language)
            // header() appends rather than replaces and writes each value via toString(). An extra
            // entry named Authorization would therefore add a second value next to the one above.
            headers?.forEach { header(it.key, it.value) }
            // Each extra parameter is added to the URL query string of every request, including
            // POST, PATCH and DELETE.
            parameters?.forEach { parameter(it.key, it.value) }
        }
    }
}
