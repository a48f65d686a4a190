/*
 * Calls a delivery backend over HTTP to fetch a shipment form schema and shipment info, save a
 * declaration number and create a shipment, then decodes each JSON reply into a response model.
 * Each public call opens its own client, builds the request, reads the body as text and closes the
 * client in finally. fillHeadersCaseParameters adds the auth and language headers, the extra
 * headers and the query params to every request. Request failures go to httpClientException, which
 * always throws, so decoding runs only on a body that was read. An empty body returns a response
 * model carrying an error text instead.
 */
package delivery.data.network

import core.ErrorModel
import delivery.data.DeliveryRepository
import delivery.dto.CreateModelResponse
import delivery.dto.FetchDeliveryInfoResponse
import delivery.dto.PropertiesModel
import delivery.dto.SaveDeclarationIDResponse
import delivery.dto.SchemaModelResponse
import delivery.dto.fields.BoolFieldModel
import delivery.dto.fields.BoxItemSectionModel
import delivery.dto.fields.BoxItemsSubObjectModel
import delivery.dto.fields.DateFieldModel
import delivery.dto.fields.EnumFieldModel
import delivery.dto.fields.NumberFieldModel
import delivery.dto.fields.StringFieldModel
import delivery.dto.fields.SubObjectFieldModel
import delivery.dto.fields.SuggesterFieldModel
import delivery.dto.objectbox.ObjectModel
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
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.serializer
import network.getHttpClient

/**
 * Every request sends the token and language, plus the optional header and param maps given here;
 * the maps are read on each call and are copied, not changed, when per-call params are added.
 */
class NetworkDeliveryRepository(
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null
) : DeliveryRepository {

    /**
     * Tells the schema decoder which concrete PropertiesModel subclass to build for each schema
     * entry from its class discriminator; an entry whose type is not registered here makes
     * decoding in getSchemaDelivery throw.
     */
    val schemaModule = SerializersModule {
        polymorphic(PropertiesModel::class) {
            subclass(ObjectModel::class, serializer<ObjectModel>())
            subclass(SubObjectFieldModel::class, serializer<SubObjectFieldModel>())
            subclass(BoolFieldModel::class, serializer<BoolFieldModel>())
            subclass(DateFieldModel::class, serializer<DateFieldModel>())
            subclass(EnumFieldModel::class, serializer<EnumFieldModel>())
            subclass(NumberFieldModel::class, serializer<NumberFieldModel>())
            subclass(StringFieldModel::class, serializer<StringFieldModel>())
            subclass(SuggesterFieldModel::class, serializer<SuggesterFieldModel>())
            subclass(BoxItemsSubObjectModel::class, serializer<BoxItemsSubObjectModel>())
            subclass(BoxItemSectionModel::class, serializer<BoxItemSectionModel>())
        }
    }

    /**
     * Sends a GET with order_id and delivery_option_id as query params and decodes the reply with
     * the polymorphic module.
     */
    override suspend fun getSchemaDelivery(
        orderID: Int,
        deliveryOptionID: Int
    ): SchemaModelResponse {
        val client = getHttpClient()
        var response: String? = null
        try {
            response = client.request<HttpResponse> {
                url.takeFrom("$baseUrl/api/_/delivery/v1/get_shipment_form_schema")
                method = HttpMethod.Get
                // Starts from a copy of the shared params map when it has entries
                var params = HashMap<String, Any>()
                if (!otherParams.isNullOrEmpty()) params = HashMap(otherParams)
                // These keys overwrite the same keys from otherParams: otherParams {order_id=1,
                // x=2} with orderID 7 sends order_id=7 and x=2.
                params["order_id"] = orderID
                params["delivery_option_id"] = deliveryOptionID
                // Passes the merged map, not otherParams, so the shared params are sent once along
                // with the IDs.
                fillHeadersCaseParameters(otherHeaders, params)
            }.readText()
        } catch (e: Exception) {
            httpClientException(e)
        } finally {
            client.close()
        }

        // The error path returns early, so language is set only on a decoded schema.
        if (response.isNullOrEmpty()) return SchemaModelResponse("Json is Empty")

        // Without ignoreUnknownKeys, a key that the schema models lack makes decoding throw, and
        // nothing here catches it.
        return Json {
            serializersModule = schemaModule
        }.decodeFromString(SchemaModelResponse.serializer(), response)
            .also {
                it.language = language // Add language to default schema
            }
    }

    /**
     * Language is sent twice, as a query param and as the X-LANGUAGE header.
     */
    override suspend fun getDeliveryInfo(
        declarationID: String,
        orderID: Int,
        provider: String,
        source: String,
        signature: String
    ): FetchDeliveryInfoResponse {
        val client = getHttpClient()
        var response: String? = null
        try {
            response = client.request<HttpResponse> {
                url.takeFrom("$baseUrl/general/shipment/v1/shipment_info")
                method = HttpMethod.Get
                var params = HashMap<String, Any>()
                if (!otherParams.isNullOrEmpty()) params = HashMap(otherParams)
                params["declaration_id"] = declarationID
                params["order_id"] = orderID
                params["provider"] = provider
                params["source"] = source
                params["signature"] = signature
                params["language"] = language
                fillHeadersCaseParameters(otherHeaders, params)
            }.readText()
        } catch (e: Exception) {
            httpClientException(e)
        } finally {
            client.close()
        }

        if (response.isNullOrEmpty()) return FetchDeliveryInfoResponse(null, 0, "empty JSON", null)

        // Unknown keys are skipped; declaration_id is written only when the reply has a data
        // object.
        return Json {
            ignoreUnknownKeys = true
        }.decodeFromString(FetchDeliveryInfoResponse.serializer(), response).also { model ->
            model.data?.declaration_id = declarationID // Add declaration number to info
        }
    }

    /**
     * Posts a JSON body built by hand. The IDs go in as bare numbers. The strings are wrapped in
     * JsonPrimitive, so they print quoted and escaped: a"b becomes "a\"b".
     */
    override suspend fun saveDeclarationID(
        orderID: Int,
        deliveryOptionID: Int,
        declarationID: String,
        phone: String
    ): SaveDeclarationIDResponse {
        val client = getHttpClient()
        var response: String? = null
        try {
            response = client.request<HttpResponse> {
                url.takeFrom("$baseUrl/api/_/delivery/nova_poshta/v1/save_created_declaration_number")
                method = HttpMethod.Post
                body = TextContent(
                    text = "{" +
                            "\"order_id\":$orderID," +
                            "\"delivery_option_id\":$deliveryOptionID," +
                            "\"declaration_id\":${JsonPrimitive(declarationID)}," +
                            "\"phone\":${JsonPrimitive(phone)}" +
                            "}",
                    contentType = ContentType.Application.Json
                )
                // Here otherParams go out unchanged as query params, since the body carries the
                // call's own fields.
                fillHeadersCaseParameters(otherHeaders, otherParams)
            }.readText()
        } catch (e: Exception) {
            httpClientException(e)
        } finally {
            client.close()
        }

        if (response.isNullOrEmpty()) return SaveDeclarationIDResponse(false, "empty JSON", null, null)

        return Json {
            ignoreUnknownKeys = true
        }.decodeFromString(SaveDeclarationIDResponse.serializer(), response)
    }


    /**
     * The params text is spliced raw after a comma, so it must hold JSON members without braces.
     * For example, "\"a\":1" with saveOnly true, orderID 5 and deliveryOptionID 3 gives
     * {"save_only":true,"order_id":"5","delivery_option_id":"3","a":1}. Unlike saveDeclarationID,
     * the IDs are sent as strings.
     */
    override suspend fun createDelivery(
        params: String,
        orderID: Int,
        deliveryOptionID: Int,
        saveOnly: Boolean
    ): CreateModelResponse {
        val client = getHttpClient()
        var response: String? = null
        try {
            response = client.request<HttpResponse> {
                url.takeFrom("$baseUrl/api/_/delivery/v1/create_shipment")
                method = HttpMethod.Post
                body = TextContent(
                    text = "{" +
                            "\"save_only\":${saveOnly}," +
                            "\"order_id\":\"${orderID}\"," +
                            "\"delivery_option_id\":\"${deliveryOptionID}\"," +
                            params +
                            "}",
                    contentType = ContentType.Application.Json
                )
                fillHeadersCaseParameters(otherHeaders, otherParams)
            }.readText()
        } catch (e: Exception) {
            httpClientException(e)
        } finally {
            client.close()
        }

        if (response.isNullOrEmpty()) return CreateModelResponse(null, "Json is Empty", null)

        // Uses the default Json, so any key that CreateModelResponse lacks makes decoding throw.
        return Json.decodeFromString(CreateModelResponse.serializer(), response)
    }

    override suspend fun generateDeliveryEN(params: HashMap<String, Any?>): Any {
        return Any()
    }

    /**
     * Every path throws. A 4xx with a body uses the server's message, or reason when message is
     * null, plus its errors. A 4xx without a body, or with one that is not an error model, uses
     * the status description. Any other status is tagged "server", and a failure with no HTTP
     * response gets status 0 and "other".
     */
    private suspend fun httpClientException(e: Exception) {
        // Only a ResponseException carries an HTTP response whose status and body can be read.
        if (e is ResponseException) {
            val response = e.response
            val status = response.status.value
            val message = response.status.description
            if (status in 400..499) {
                // The error body is read from the response held by the exception, since the
                // request block's readText never returned.
                val body: String = response.readText()
                if (body.isNotEmpty()) {
                    val httpError = try {
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString(ErrorModel.serializer(), body)
                    } catch (se: Exception) {
                        // A 4xx body that is not a valid error model falls back to the HTTP status
                        // description.
                        throw HttpClientException(message, status, "http")
                    }
                    val toastMessage = httpError.message ?: httpError.reason
                    throw HttpClientException(
                        toastMessage,
                        status,
                        "http",
                        errors = httpError.errors
                    )
                } else {
                    throw HttpClientException(message, status, "http")
                }
            } else {
                // Any status outside 400..499 gets only the status description, and its body is
                // not read.
                throw HttpClientException(message, status, "server")
            }
        } else {
            throw HttpClientException(e.message, 0, "other")
        }
    }

    /**
     * Sets the bearer token and X-LANGUAGE first, then appends each extra header and query param,
     * with values turned into text through toString. header and parameter append rather than
     * replace, so an extra Authorization entry adds a second value beside the token.
     */
    private fun HttpRequestBuilder.fillHeadersCaseParameters(
        otherHeaders: HashMap<String, Any>?,
        otherParams: HashMap<String, Any>?
    ) {
        header("Authorization", "Bearer $token")
        header("X-LANGUAGE", language)
        if (!otherHeaders.isNullOrEmpty()) {
            otherHeaders.forEach {
                header(it.key, it.value)
            }
        }
        if (!otherParams.isNullOrEmpty()) {
            otherParams.forEach {
                parameter(it.key, it.value)
            }
        }
    }
}
