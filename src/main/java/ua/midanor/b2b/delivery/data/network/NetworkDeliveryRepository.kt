/*
 * Implements the delivery repository over Ktor. Each call gets a new client from getHttpClient and
 * builds a GET or POST with fillHeadersCaseParameters. It then reads the response body as text and
 * closes the client in finally. Any exception thrown by the request goes to httpClientException,
 * and every path there throws an HttpClientException. An empty body is therefore what leads to the
 * fallback responses built with a message. Bodies are decoded after the try, so decoding errors
 * reach the caller unchanged. Schema responses are decoded polymorphically through schemaModule,
 * and the other responses with plain Json configurations.
 */
package ua.midanor.b2b.delivery.data.network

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
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.delivery.data.DeliveryRepository
import ua.midanor.b2b.delivery.dto.CreateModelResponse
import ua.midanor.b2b.delivery.dto.FetchDeliveryInfoResponse
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.dto.SaveDeclarationIDResponse
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.fields.BoolFieldModel
import ua.midanor.b2b.delivery.dto.fields.BoxItemSectionModel
import ua.midanor.b2b.delivery.dto.fields.BoxItemsSubObjectModel
import ua.midanor.b2b.delivery.dto.fields.DateFieldModel
import ua.midanor.b2b.delivery.dto.fields.EnumFieldModel
import ua.midanor.b2b.delivery.dto.fields.NumberFieldModel
import ua.midanor.b2b.delivery.dto.fields.StringFieldModel
import ua.midanor.b2b.delivery.dto.fields.SubObjectFieldModel
import ua.midanor.b2b.delivery.dto.fields.SuggesterFieldModel
import ua.midanor.b2b.delivery.dto.objectbox.ObjectModel
import ua.midanor.b2b.network.getHttpClient

private const val DELIVERY_INFO_URL = "/general/shipment/v1/shipment_info"
private const val DELIVERY_SCHEMA_URL = "/api/_/delivery/v1/get_shipment_form_schema"
private const val CREATE_DECLARATION_ID_URL = "/api/_/delivery/v1/create_shipment"
private const val SAVE_DECLARATION_ID_URL = "/api/_/delivery/nova_poshta/v1/save_created_declaration_number"

/**
 * token and language go into the headers of every request. otherHeaders and otherParams are added
 * to every request as extra headers and query parameters.
 */
class NetworkDeliveryRepository(
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val otherHeaders: HashMap<String, Any?>? = null,
    private val otherParams: HashMap<String, Any?>? = null
) : DeliveryRepository {

    // Registers every concrete field type of the delivery form schema
    val schemaModule = SerializersModule {
        // A PropertiesModel subclass is picked by the class discriminator in the JSON, which is
        // "type" by default. A discriminator value matching none of these serial names makes
        // decoding fail.
        polymorphic(PropertiesModel::class) {
            subclass(ObjectModel::class)
            subclass(SubObjectFieldModel::class)
            subclass(BoolFieldModel::class)
            subclass(DateFieldModel::class)
            subclass(EnumFieldModel::class)
            subclass(NumberFieldModel::class)
            subclass(StringFieldModel::class)
            subclass(SuggesterFieldModel::class)
            subclass(BoxItemsSubObjectModel::class)
            subclass(BoxItemSectionModel::class)
        }
    }

    override suspend fun getSchemaDelivery(orderID: Int, deliveryOptionID: Int): SchemaModelResponse {
        val client = getHttpClient()
        val json: String? = try {
            client.request<HttpResponse> {
                url.takeFrom("$baseUrl/api/_/delivery/v1/get_shipment_form_schema")
                method = HttpMethod.Get
                // Extra params, when given, are copied and sent together with the query
                val map = if (otherParams.isNullOrEmpty()) hashMapOf()
                else HashMap(otherParams)
                map["order_id"] = orderID
                map["delivery_option_id"] = deliveryOptionID
                // The merged map is passed as the parameters, so the extras are sent once,
                // together with order_id and delivery_option_id.
                fillHeadersCaseParameters(
                    this,
                    otherHeaders,
                    map
                )
            }.readText()
        } catch (e: Exception) {
            // This call always throws, so a failed request never produces a value for json.
            httpClientException(e)
            null
        }finally {
            client.close()
        }

        if (!json.isNullOrEmpty()) {
            // A new Json instance is built on each call. Unknown keys are skipped, while missing
            // required fields or an unknown field type still throw.
            return Json {
                ignoreUnknownKeys = true
                serializersModule = schemaModule
            }.decodeFromString(
                SchemaModelResponse.serializer(),
                json
            ).apply {
                // The language is not read from the body; the decoded response gets the
                // repository's language.
                language = this@NetworkDeliveryRepository.language
            }
        } else {
            // The fallback is built from the message string alone, with nothing from the server.
            return SchemaModelResponse("Json is Empty")
        }
    }

    override suspend fun getDeliveryInfo(
        declarationID: String?,
        orderID: Int,
        provider: String?,
        source: String?,
        signature: String?
    ): FetchDeliveryInfoResponse {
        val client = getHttpClient()
        val json: String? = try {
            client.request<HttpResponse> {
                url.takeFrom("$baseUrl/general/shipment/v1/shipment_info")
                method = HttpMethod.Get
                val map = if (otherParams.isNullOrEmpty()) hashMapOf()
                else HashMap(otherParams)
                // Ktor's parameter skips null values, so a null declarationID, provider, source or
                // signature is left out of the query.
                map["declaration_id"] = declarationID
                map["order_id"] = orderID
                map["provider"] = provider
                map["source"] = source
                map["signature"] = signature
                // The language is sent here both as a query parameter and in the X-LANGUAGE
                // header.
                map["language"] = language
                fillHeadersCaseParameters(
                    this,
                    otherHeaders,
                    map
                )
            }.readText()
        } catch (e: Exception) {
            httpClientException(e)
            null
        }finally {
            client.close()
        }

        if (!json.isNullOrEmpty()) {
            return Json {
                ignoreUnknownKeys = true
            }.decodeFromString(
                FetchDeliveryInfoResponse.serializer(), json
            ).apply {
                data?.let {
                    // The declaration_id in the response data is replaced by the requested one,
                    // even when that is null; without data nothing is set.
                    it.declaration_id = declarationID
                }
            }
        } else {
            // The fallback has no data, code 0 and the text "empty JSON".
            return FetchDeliveryInfoResponse(null, 0, "empty JSON", null)
        }
    }

    override suspend fun saveDeclarationID(
        orderID: Int,
        deliveryOptionID: Int,
        declarationID: String?,
        phone: String?
    ): SaveDeclarationIDResponse {
        val client = getHttpClient()
        val json: String? = try {
            client.request<HttpResponse> {
                url.takeFrom("$baseUrl/api/_/delivery/nova_poshta/v1/save_created_declaration_number")
                method = HttpMethod.Post

                // These locals shadow the parameters. Each fragment ends with a comma except
                // phone, the last one. For orderID 5, deliveryOptionID 2, declarationID "123" and
                // phone "380" the body is
                // {"order_id":5,"delivery_option_id":2,"declaration_id":"123","phone":"380"}.
                val orderID = "\"order_id\":${orderID},"
                val deliveryOptionID = "\"delivery_option_id\":${deliveryOptionID},"
                // String values are written as escaped JSON string literals
                val declarationID = "\"declaration_id\":${JsonPrimitive(declarationID.toString())},"
                val phone = "\"phone\":${JsonPrimitive(phone.toString())}"

                this.body = TextContent("{" + orderID + deliveryOptionID + declarationID + phone + "}", ContentType.Application.Json)
                // The body carries the call data, so otherParams is passed directly and becomes
                // the only query parameters.
                fillHeadersCaseParameters(
                    this,
                    otherHeaders,
                    otherParams
                )
            }.readText()
        } catch (e: Exception) {
            httpClientException(e)
            null
        }finally {
            client.close()
        }

        if (!json.isNullOrEmpty()) {
            return Json {
                ignoreUnknownKeys = true
            }.decodeFromString(
                SaveDeclarationIDResponse.serializer(), json
            )
        } else {
            return SaveDeclarationIDResponse(false, "empty JSON", null, null)
        }

    }

    override suspend fun createDelivery(params: String?, orderID: Int, deliveryOptionID: Int, saveOnly: Boolean): CreateModelResponse {
        val client = getHttpClient()
        val json: String? = try {
            client.request<HttpResponse> {
                url.takeFrom("$baseUrl/api/_/delivery/v1/create_shipment")
                method = HttpMethod.Post
                // Unlike saveDeclarationID, the ids here are written as quoted strings and
                // save_only as a bare boolean. Each fragment ends with a comma, so params must
                // start with a key and must not end with a comma. For saveOnly true, orderID 7,
                // deliveryOptionID 3 and params "\"weight\":1" the body is
                // {"save_only":true,"order_id":"7","delivery_option_id":"3","weight":1}.
                val save = """"save_only":$saveOnly,"""
                val orderID = """"order_id":"$orderID","""
                val deliveryOptionID = """"delivery_option_id":"$deliveryOptionID","""
                // params is a ready JSON fragment with the form fields
                this.body = TextContent("{" + save + orderID + deliveryOptionID + params + "}", ContentType.Application.Json)
                fillHeadersCaseParameters(
                    this,
                    otherHeaders,
                    otherParams
                )
            }.readText()
        } catch (e: Exception) {
            httpClientException(e)
            null
        }finally {
            client.close()
        }

        if (!json.isNullOrEmpty()) {
            // This uses the default Json, so any key that CreateModelResponse does not declare
            // makes decoding throw.
            return Json.decodeFromString(
                CreateModelResponse.serializer(),
                json
            )
        } else {
            return CreateModelResponse(null, "Json is Empty", null)
        }
    }

    override suspend fun generateDeliveryEN(params: HashMap<String, Any?>?): Any {
        return Any()
    }

    private suspend fun httpClientException(e: Exception) {
        // Anything other than a ResponseException, such as a connection failure, becomes kind
        // "other" with code 0 and the original message.
        val responseException = (e as? ResponseException) ?: throw HttpClientException(
            message = e.message,
            code = 0,
            kind = "other"
        )

        val errorStatus = responseException.response.status.value
        val errorDescription = responseException.response.status.description

        // The kind is chosen by status: 4xx becomes "http", while 3xx, 5xx and any other status
        // become "server". For example, 302 gives "server" and 404 gives "http".
        when (errorStatus) {
            in 300..399 -> throw HttpClientException(
                message = errorDescription,
                code = errorStatus,
                kind = "server"
            )
            in 400..499 -> {
                // Only 4xx bodies are read. The message comes from ErrorModel, falling back to its
                // reason; an empty or unreadable body keeps the status description.
                val json = responseException.response.readText()
                if (json.isNotEmpty()) {
                    // A body that is not a valid ErrorModel falls back to the status description,
                    // with no field errors.
                    val error = try {
                        Json {
                            ignoreUnknownKeys = true
                        }.decodeFromString(ErrorModel.serializer(), json)
                    } catch (se: Exception) {
                        throw HttpClientException(message = errorDescription, code = errorStatus, kind = "http")
                    }
                    throw HttpClientException(
                        message = error.message ?: error.reason,
                        code = errorStatus,
                        kind = "http",
                        errors = error.errors
                    )
                } else {
                    throw HttpClientException(
                        message = errorDescription,
                        code = errorStatus,
                        kind = "http"
                    )
                }
            }
            else -> throw HttpClientException(
                message = errorDescription,
                code = errorStatus,
                kind = "server"
            )
        }
    }

    private fun fillHeadersCaseParameters(
        requestBuilder: HttpRequestBuilder,
        otherHeaders: HashMap<String, Any?>?,
        otherParams: HashMap<String, Any?>?
    ) {
        with(requestBuilder) {
            // Ktor's header appends rather than replaces, so an extra header with the same name
            // adds a second value. Extras with null values are skipped, as are null query
            // parameters.
            header(HttpHeaders.Authorization, "Bearer $token")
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
}
