/*
 * Sends invoice POST requests with JSON bodies to a configurable base URL and decodes the replies
 * into response DTOs. createInvoice and getPaymentTypes each encode a request DTO, let
 * fillHeadersCaseParameters add auth, language, extra headers and query parameters, and read the
 * reply as text. Any failure goes to httpClientException, which rethrows it as HttpClientException
 * with a status code and a cause label. An empty reply body yields a fallback response instead of
 * being decoded.
 */
package ua.midanor.b2b.payments.data.network

import io.ktor.client.features.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import io.ktor.http.takeFrom
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.network.httpClient
import ua.midanor.b2b.payments.data.PaymentsRepository
import ua.midanor.b2b.payments.dto.CreateInvoiceRequest
import ua.midanor.b2b.payments.dto.GetPaymentTypesRequest
import ua.midanor.b2b.payments.dto.GetPaymentTypesResponse
import ua.midanor.b2b.payments.dto.InvoiceResponse
import ua.midanor.b2b.quarodex.data.network.HttpClientException

private const val CREATE_INVOICE_URL = "/api/_/invoice/v2/create_invoice"
private const val PAYMENT_TYPE_URL = "/api/_/invoice/v2/change_payment_type"
private const val PAY_INVOICE_URL = "/api/_/invoice/v2/change_payment_type"

/**
 * token and language are fixed per instance and sent on every request built through
 * fillHeadersCaseParameters.
 */
class NetworkPaymentsRepository(
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null,
    ) : PaymentsRepository {


    override suspend fun createInvoice(
        serviceID: Int,
        periodID: Int,
        customSum: Float?,
        paymentType: String?
    ): InvoiceResponse {
        // Stays null only if the request block never assigns it; since httpClientException throws
        // in every branch, a failed request never reaches the return below.
        var jsonString: String? = null
        httpClient.use {  client ->
            try {
                 jsonString = client.request<HttpResponse> {
                    url.takeFrom("$baseUrl/api/_/invoice/v2/create_invoice")
                    method = HttpMethod.Post
                    body = TextContent(
                        Json.encodeToString(CreateInvoiceRequest(serviceID, periodID, customSum, paymentType)),
                        ContentType.Application.Json
                    )
                    fillHeadersCaseParameters(otherHeaders, otherParams)
                }.readText()
            } catch (e: Exception) {
               httpClientException(e)
            }
        }
        // An empty or missing body returns InvoiceResponse("false", "Json is Empty", null); any
        // other text is decoded as a whole.
        return if (jsonString.isNullOrEmpty()) InvoiceResponse("false","Json is Empty",null)
        else Json.decodeFromString(jsonString!!)
    }

    override suspend fun payInvoice(invoiceID: Int): InvoiceResponse {
        TODO("Not yet implemented")
    }

    override suspend fun getPaymentTypes(
        serviceID: Int?,
        periodID: Int?,
        customSum: Float?,
        invoiceID: Int?
    ): GetPaymentTypesResponse {
        var jsonString: String? = null

        httpClient.use { client ->
            try {
                jsonString = client.request<HttpResponse> {
                    // All four ids are nullable and are encoded as given, nulls included, in
                    // GetPaymentTypesRequest.
                    url.takeFrom("$baseUrl/api/_/invoice/v2/change_payment_type")
                    method = HttpMethod.Post
                    body = TextContent(
                        Json.encodeToString(GetPaymentTypesRequest(serviceID, periodID, customSum, invoiceID)),
                        ContentType.Application.Json
                    )
                    fillHeadersCaseParameters(otherHeaders, otherParams)
                }.readText()


            } catch (e: Exception) {
                httpClientException(e)
            }
        }
        return if (jsonString.isNullOrEmpty()) GetPaymentTypesResponse("false","Json is Empty",null)
        else Json.decodeFromString(jsonString!!)
    }

    /**
     * Maps errors by status: 404 with a JSON body gives the ErrorModel message and cause "http";
     * 503 gives the status description and cause "server"; a non-HTTP exception gives its message,
     * code 0 and cause "other".
     */
    private suspend fun httpClientException(e: Exception){
        when(e){
            is ResponseException -> {
                val code= e.response?.status?.value
                val cause = "http"
                val text = e.response?.status?.description

                when(code){
                    in 400..499 -> {
                        val errorObject = e.response?.readText()
                        // A non-empty 4xx body is decoded as ErrorModel; an empty body falls back
                        // to the status description.
                        if(errorObject!!.length > 0) {
                            val errorModel = Json.decodeFromString<ErrorModel>(errorObject)
                            throw HttpClientException(errorModel.message, code, cause)
                        }else {
                            throw HttpClientException(text, code, cause)
                        }
                    }
                    else -> throw HttpClientException(text, code, "server")
                }
            }
            else -> {
                throw HttpClientException(e.message, 0, "other")
            }
        }
    }

    /**
     * The two fixed headers are set first, then the extra maps are applied; header() appends, so
     * an extra key matching an existing one adds a second value.
     */
    private fun HttpRequestBuilder.fillHeadersCaseParameters(
        otherHeaders: HashMap<String, Any>?,
        otherParams: HashMap<String, Any>?
    ) {
        // Header
        header(HttpHeaders.Authorization, "Bearer $token")
        header("X-LANGUAGE", language)

        if (otherHeaders != null && otherHeaders.isNotEmpty()) {
            otherHeaders.forEach { (key, value) ->
                header(key, value)
            }
        }

        // Each entry becomes a URL query parameter, with its value converted to text.
        if (otherParams!= null && otherParams.isNotEmpty()) {
            otherParams.forEach { (key, value) ->
                parameter(key, value)
            }
        }
    }
}
