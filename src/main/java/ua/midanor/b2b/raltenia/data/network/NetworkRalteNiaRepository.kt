/*
 * Implements the card, payment and finance-phone operations as HTTP calls under baseUrl, and each
 * call returns a decoded response object. Every method follows the same path: it builds a fresh
 * client from getHttpClient and sends one request whose headers and query parameters come from
 * fillHeadersCaseParameters. It then reads the body as text and closes the client in finally. A
 * failed request goes to httpClientException, which turns it into an HttpClientException, so
 * decoding happens only after a successful read. An empty body is replaced by a placeholder
 * response with status "false" rather than an exception.
 */
package ua.midanor.b2b.raltenia.data.network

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
import ua.midanor.b2b.raltenia.data.RalteNiaRepository
import ua.midanor.b2b.raltenia.dto.AddCardResponse
import ua.midanor.b2b.raltenia.dto.ConfirmPhoneRequest
import ua.midanor.b2b.raltenia.dto.ConfirmPhoneResponse
import ua.midanor.b2b.raltenia.dto.DeleteCardResponse
import ua.midanor.b2b.raltenia.dto.RalteNiaCardModel
import ua.midanor.b2b.raltenia.dto.RalteNiaPayRequest
import ua.midanor.b2b.raltenia.dto.RalteNiaPayResponse
import ua.midanor.b2b.raltenia.dto.GetCardsResponse
import ua.midanor.b2b.raltenia.dto.GetFinancePhoneResponse
import ua.midanor.b2b.raltenia.dto.SetPrimaryCardRequest
import ua.midanor.b2b.raltenia.dto.SetPrimaryCardResponse
import ua.midanor.b2b.raltenia.dto.VerifyPhoneRequest
import ua.midanor.b2b.raltenia.dto.VerifyPhoneResponse
import ua.midanor.b2b.network.getHttpClient
import ua.midanor.b2b.quarodex.data.network.HttpClientException

private const val CARDS_URL = "/api/_/evo_pay/v1/cards"

private const val RALTENIA_PAY_URL = "/api/_/evo_pay/v1/pay"

private const val GET_FINANCE_PHONE_URL = "/api/_/evo_pay/v1/finance_phone"

private const val VERIFY_FINANCE_PHONE_URL = "/api/_/evo_pay/v1/verify_finance_phone"

private const val CONFIRM_FINANCE_PHONE_URL = "/api/_/evo_pay/v1/confirm_finance_phone"

/**
 * Holds the per-instance request settings: token and language go into every request, while
 * otherHeaders and otherParams are optional and are skipped when null. No client is kept between
 * calls, so these constructor values are the only state the methods share.
 */
class NetworkRalteNiaRepository(
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null,
):RalteNiaRepository {

    /**
     * Gets the card list; the result is either the decoded body or the placeholder below, and
     * request failures come out as exceptions.
     */
    override suspend fun getCards(): GetCardsResponse {

        // Stays null unless a non-empty body is decoded; the elvis at the return then picks the
        // placeholder.
        var modelResponsse: GetCardsResponse? =null
        var jsonString: String? =null

        // A new client for each call, closed in finally on success and failure alike, so each call
        // leaves no client open behind it.
        val client = getHttpClient()

        try {

            val httpResponse = client
                .request<HttpResponse>{
                    url.takeFrom("$baseUrl/api/_/evo_pay/v1/cards")
                    method = HttpMethod.Get
                    fillHeadersCaseParameters(
                        otherHeaders = otherHeaders,
                        otherParams = otherParams
                    )
                }
            // Runs inside try so the whole body is read while the client is still open.
            jsonString = httpResponse.readText()

        } catch (exception: Exception) {

            // Never returns normally because every branch of httpClientException throws; catch
            // runs before finally, so a 4XX error body is read before the client closes.
            httpClientException(exception)

        } finally {
            client.close()
        }
        // Skips decoding for null or empty text. Decoding sits outside the try, so JSON that does
        // not match the DTO raises the serialization library's exception, not HttpClientException.
        if(!jsonString.isNullOrEmpty()){

            modelResponsse = Json.decodeFromString(ua.midanor.b2b.raltenia.dto.GetCardsResponse.serializer(), string = jsonString!!)
        }

        // The placeholder argument order differs between response types. Here the message is
        // second, but AddCardResponse and RalteNiaPayResponse take it third.
        return modelResponsse ?: GetCardsResponse(
            "false",
            "Json is Empty",
            null
        )
    }

    override suspend fun addCard(): AddCardResponse {

        var modelResponsse: AddCardResponse? =null

        var jsonString: String? =null

        val client = getHttpClient()

        try {

            val httpResponse = client.request<HttpResponse>{
                url.takeFrom("$baseUrl/api/_/evo_pay/v1/cards")
                // POST with no request body; no card data is sent from this method.
                method = HttpMethod.Post

                fillHeadersCaseParameters(
                    otherHeaders = otherHeaders,
                    otherParams = otherParams
                )
            }
            jsonString = httpResponse.readText()

        }catch (exception: Exception){

            httpClientException(exception)

        } finally {
            client.close()
        }

        if(!jsonString.isNullOrEmpty()){

            modelResponsse = Json.decodeFromString(ua.midanor.b2b.raltenia.dto.AddCardResponse.serializer(),
                string = jsonString!!
            )
        }

        // AddCardResponse's second field is reason, a map of string lists, so the message "Json is
        // Empty" goes third.
        return  modelResponsse ?: AddCardResponse(
            "false",
            null,
            "Json is Empty"
        )
    }

    override suspend fun getFinancePhone(): GetFinancePhoneResponse {

        var modelResponsse: GetFinancePhoneResponse? =null

        var jsonString: String? =null

        val client = getHttpClient()

        try {

            val httpResponse = client.request<HttpResponse>{
                url.takeFrom("$baseUrl/api/_/evo_pay/v1/finance_phone")
                method = HttpMethod.Get
                fillHeadersCaseParameters(
                    otherHeaders = otherHeaders,
                    otherParams = otherParams
                )
            }
            jsonString = httpResponse.readText()

        }catch (exception: Exception){

            httpClientException(exception)

        } finally {

            client.close()
        }

        if(!jsonString.isNullOrEmpty()){
            modelResponsse = Json.decodeFromString(GetFinancePhoneResponse.serializer(),
                string = jsonString!!
            )
        }

        // This placeholder has only status "false" and a null second field, so an empty body is
        // signalled by the status alone, with no "Json is Empty" text.
        return modelResponsse ?: GetFinancePhoneResponse(
            "false",
            null
        )
    }

    override suspend fun setPrimaryCard(card: RalteNiaCardModel): SetPrimaryCardResponse {

        var modelResponsse: SetPrimaryCardResponse? =null

        var jsonString: String? =null

        val client = getHttpClient()

        try {

            val httpResponse = client.request<HttpResponse>{
                // The card's cardID becomes the last path segment; setPrimaryCard and deleteCard
                // address the same URL and differ only in method and body.
                url.takeFrom("$baseUrl/api/_/evo_pay/v1/cards/${card.cardID}")
                method = HttpMethod.Patch
                // The body is always SetPrimaryCardRequest(true), sent as application/json, so
                // this method can only mark a card primary, not unmark it.
                body = TextContent(
                    Json.encodeToString(SetPrimaryCardRequest.serializer(), SetPrimaryCardRequest(true)),
                    ContentType.Application.Json
                )

                fillHeadersCaseParameters(
                    otherHeaders = otherHeaders,
                    otherParams = otherParams
                )
            }
            jsonString = httpResponse.readText()

        }catch (exception: Exception){

            httpClientException(exception)

        } finally {
            client.close()
        }

        if(jsonString.isNullOrEmpty()==false){

            modelResponsse = Json.decodeFromString(SetPrimaryCardResponse.serializer(),
                string = jsonString!!
            )
        }

        return  modelResponsse ?: SetPrimaryCardResponse(
            "false",
            "Json is Empty",
            null
        )
    }

    override suspend fun deleteCard(card: RalteNiaCardModel): DeleteCardResponse {

        var modelResponsse: DeleteCardResponse? =null

        var jsonString: String? =null

        val client = getHttpClient()

        try {

            val httpResponse = client
                .request<HttpResponse>{
                    // Same per-card URL as setPrimaryCard, but a DELETE with no body.
                    url.takeFrom("$baseUrl/api/_/evo_pay/v1/cards/${card.cardID}")
                    method = HttpMethod.Delete

                    fillHeadersCaseParameters(
                        otherHeaders = otherHeaders,
                        otherParams = otherParams
                    )
                }
            jsonString = httpResponse.readText()

        }catch (exception: Exception){

            httpClientException(exception)

        } finally {
            client.close()
        }
        if(jsonString.isNullOrEmpty()==false){

            modelResponsse = Json.decodeFromString(DeleteCardResponse.serializer(),
                string = jsonString!!
            )
        }

        return modelResponsse ?: DeleteCardResponse(
            "false",
            "Json is Empty",
            null
        )
    }

    override suspend fun verifyFinancePhone(phone: String): VerifyPhoneResponse {

        var modelResponsse: VerifyPhoneResponse? =null
        var jsonString: String? =null

        val client = getHttpClient()

        try {

            val httpResponse = client
                .request<HttpResponse>{
                    url.takeFrom("$baseUrl/api/_/evo_pay/v1/verify_finance_phone")
                    method = HttpMethod.Post
                    // Sends the phone string as given inside VerifyPhoneRequest; no formatting or
                    // checking happens here.
                    body = TextContent(
                        Json.encodeToString(VerifyPhoneRequest.serializer(), VerifyPhoneRequest(phone)),
                        ContentType.Application.Json
                    )

                    fillHeadersCaseParameters(
                        otherHeaders = otherHeaders,
                        otherParams = otherParams
                    )
                }
            jsonString = httpResponse.readText()

        }catch (exception: Exception){

            httpClientException(exception)

        } finally {
            client.close()
        }

        if(jsonString.isNullOrEmpty()!=true){

            modelResponsse = Json.decodeFromString(VerifyPhoneResponse.serializer(),
                string = jsonString!!
            )
        }

        return  modelResponsse ?: VerifyPhoneResponse(
            "false",
            "Json is Empty",
            null
        )
    }

    override suspend fun confirmFinancePhone(code: String): ConfirmPhoneResponse {

        var modelResponsse: ConfirmPhoneResponse? =null

        var jsonString: String? =null

        val client = getHttpClient()

        try {

            val httpResponse = client
                .request<HttpResponse>{
                    url.takeFrom("$baseUrl/api/_/evo_pay/v1/confirm_finance_phone")
                    method = HttpMethod.Post
                    // Wraps the code in ConfirmPhoneRequest; the string is sent unchanged.
                    body = TextContent(
                        Json.encodeToString(ConfirmPhoneRequest.serializer(), ConfirmPhoneRequest(code)),
                        ContentType.Application.Json
                    )

                    fillHeadersCaseParameters(
                        otherHeaders = otherHeaders,
                        otherParams = otherParams
                    )
                }
            jsonString = httpResponse.readText()

        }catch (exception: Exception){

            httpClientException(exception)

        } finally {
            client.close()
        }

        if(!jsonString.isNullOrEmpty()){

            modelResponsse = Json.decodeFromString(ConfirmPhoneResponse.serializer(),
                string = jsonString!!
            )
        }

        return  modelResponsse ?: ConfirmPhoneResponse(
            "false",
            "Json is Empty",
            null
        )
    }

    override suspend fun pay(invoiceID: Int, cardID: Int?): RalteNiaPayResponse {

        var modelResponsse: RalteNiaPayResponse? =null
        var jsonString: String? =null

        val client = getHttpClient()

        try {

            val httpResponse = client
                .request<HttpResponse>{
                    url.takeFrom("$baseUrl/api/_/evo_pay/v1/pay")
                    method = HttpMethod.Post
                    // invoiceID and the nullable cardID both go into RalteNiaPayRequest; a null
                    // cardID is passed on unchanged, and how it appears in JSON depends on that
                    // DTO's serializer.
                    body = TextContent(
                        Json.encodeToString(RalteNiaPayRequest.serializer(), RalteNiaPayRequest(invoiceID, cardID)),
                        ContentType.Application.Json
                    )

                    fillHeadersCaseParameters(
                        otherHeaders = otherHeaders,
                        otherParams = otherParams
                    )
                }
            jsonString = httpResponse.readText()

        }catch (exception: Exception){

            httpClientException(exception)

        } finally {
            client.close()
        }

        if(!jsonString.isNullOrEmpty()){

            modelResponsse = Json.decodeFromString(RalteNiaPayResponse.serializer(),
                string = jsonString!!
            )
        }

        // Same argument order as AddCardResponse: status, then null, then the "Json is Empty"
        // message third.
        return  modelResponsse ?: RalteNiaPayResponse(
            "false",
            null,
            "Json is Empty"
        )
    }

    private suspend fun httpClientException(exception: Exception) {

        /*
            Always throws an HttpClientException built from the failed request.
            For 4XX responses the server's error message is used when the body is not empty.
        */

        when(exception){
            is ResponseException -> {

                // Only ResponseException carries the server response, so only this branch reports
                // a real HTTP status code.
                val httpResponse: HttpResponse = exception.response
                val status = httpResponse.status
                val code = status.value
                val description = status.description

                // The third argument groups the failure: 3XX, 5XX and any other code map to
                // "server" with the status description, and only 4XX maps to "http".
                when(code){

                    in 300..399 -> {
                        throw HttpClientException(description, code, "server")
                    }
                    in 400..499 -> {

                        // Example: a 404 with a JSON error body yields ErrorModel.message, code
                        // 404 and "http"; a 404 with an empty body yields the description "Not
                        // Found" instead.
                        val errorText = httpResponse.readText()

                        if(errorText.isNotEmpty()){

                            // A 4XX body is expected to decode as ErrorModel; if it does not, the
                            // decoding exception propagates in place of HttpClientException.
                            val errorModel = Json.decodeFromString(ErrorModel.serializer(), errorText)
                            throw HttpClientException(errorModel.message, code, "http")
                        }else{
                            throw HttpClientException(description, code, "http")
                        }
                    }
                    in 500..599 -> {
                        throw HttpClientException(description, code, "server")
                    }
                    else ->{
                        throw HttpClientException(description, code, "server")
                    }
                }
            }
            else -> {
                // Network and other non-response failures carry code 0 and kind "other", with the
                // exception's message, which may be null.
                throw HttpClientException(exception.message, 0, "other")
            }
        }
    }

    /**
     * The fixed headers are added first. Ktor's header() and parameter() append rather than
     * replace, so a same-named key in the extra maps adds a second value. Values
     * are sent via toString().
     */
    private fun HttpRequestBuilder.fillHeadersCaseParameters(
        otherHeaders: HashMap<String, Any>?,
        otherParams: HashMap<String, Any>?,
    ){
        // token and language are fixed per instance, so changing either needs a new repository.
        header("Authorization", "Bearer $token")
        header("X-LANGUAGE", language)

        // A null map adds nothing, and so does an empty one.
        otherHeaders?.forEach {
            header(it.key, it.value)
        }

        // Parameters go into the query string for every method, including POST, PATCH and DELETE
        // requests that have JSON bodies.
        otherParams?.forEach {
            parameter(it.key,it.value)
        }

    }
}
