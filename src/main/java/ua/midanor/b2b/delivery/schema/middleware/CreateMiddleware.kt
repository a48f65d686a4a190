/*
 * Turns each CreateDelivery action into a create request and emits one resulting action per
 * request. bind keeps only CreateDelivery actions, cleans the schema text, calls createDelivery on
 * the IO scheduler and maps success to DeliveryCreated. Failures never end the stream. An
 * HttpClientException carrying field errors is flattened by recursionJSON into path keys and
 * returned as SchemaUpdated for CREATE_DELIVERY. Every other failure becomes Error tagged SCHEMA.
 */
package ua.midanor.b2b.delivery.schema.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.delivery.data.network.HttpClientException
import ua.midanor.b2b.delivery.data.network.NetworkDeliveryRepository
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction

internal class CreateMiddleware(
    private val schemaRepository: NetworkDeliveryRepository,
) : Middleware<SchemaAction> {

    /**
     * flatMapSingle gives each matching action its own Single, so several create requests can be
     * in flight at once and their results arrive in completion order.
     */
    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> =
        actions
            .filter { it is SchemaAction.CreateDelivery }
            .map { it as SchemaAction.CreateDelivery }
            .flatMapSingle { action ->
                singleFromCoroutine {
                    // Strip newlines and trailing commas before closing braces
                    val schema = action.schema
                        .schema
                        .toString()
                        .replace("\n", "")
                        .replace(" ,}", "}")
                        .replace(" , }", "}")
                        .replace(", }", "}")
                        .replace(",}", "}")
                    // The order of the replacements above matters: " , }" is handled before ", }",
                    // so "1 , }" becomes "1}", while the reverse order would leave "1 }". Only
                    // this cleaned string is sent.
                    schemaRepository.createDelivery(schema, action.orderID, action.deliveryOptionID, action.saveOnly)
                }.subscribeOn(ioScheduler)
                    .map { SchemaAction.DeliveryCreated(it) }
                    .onErrorReturn {
                        // Each failure is turned into an action here, so the outer actions stream
                        // keeps running after a failed request.
                        when (it) {
                            is HttpClientException -> {
                                // A client error whose errors object is null or empty has nothing
                                // to attach to fields, so it falls back to a plain Error with the
                                // exception message.
                                if (!it.errors.isNullOrEmpty()) {
                                    try {
                                        // recursionJSON fills this map in place, and a later entry
                                        // with the same path overwrites an earlier one.
                                        val hashMap = HashMap<String, ArrayList<String>>()
                                        // For example, {"a":{"b":["x"]}} gives key "a/b" with one
                                        // item, x.
                                        recursionJSON(
                                            objJSON = it.errors,
                                            map = hashMap,
                                            prevKey = null
                                        )

                                        // The schema sent back is the original, uncleaned model
                                        // with its dependencies, and the same map instance is used
                                        // both inside it and as the action's errors.
                                        SchemaAction.SchemaUpdated(
                                            schema = SchemaModelResponse(
                                                schema = action.schema.schema,
                                                dependencies = action.schema.dependencies,
                                                errors = hashMap
                                            ),
                                            errors = hashMap,
                                            action = InteractActions.CREATE_DELIVERY
                                        )
                                    } catch (e: Exception) {
                                        // Any exception thrown while flattening or building the
                                        // update becomes an Error with the SCHEMA action.
                                        SchemaAction.Error(
                                            ErrorModel(
                                                false,
                                                e.message,
                                                action = InteractActions.SCHEMA
                                            )
                                        )
                                    }
                                } else {
                                    SchemaAction.Error(
                                        ErrorModel(false, it.message, action = InteractActions.SCHEMA)
                                    )
                                }
                            }

                            else -> SchemaAction.Error(
                                ErrorModel(false, it.message, action = InteractActions.SCHEMA)
                            )
                        }
                    }
            }

    // Flattens nested error objects into a map keyed by slash-separated paths
    private fun recursionJSON(
        objJSON: JsonObject?,
        prevKey: String?,
        map: HashMap<String, ArrayList<String>>
    ) {
        // A null object leaves the map unchanged.
        objJSON ?: return
        for (entry in objJSON) {
            // Only arrays and objects are used, and primitive or null values at any level are
            // skipped, so {"a":"x"} adds no key.
            when (entry.value) {
                is JsonArray -> {
                    // String primitives give their content without quotes, so ["x"] yields x,
                    // while an object or array inside the array keeps its JSON text.
                    val strings = (entry.value as JsonArray).map {
                        (it as? JsonPrimitive)?.content ?: it.toString()
                    }.toList()

                    // An empty prefix counts the same as null, so top-level keys get no leading
                    // slash.
                    if (prevKey.isNullOrEmpty()) {
                        map[entry.key] = ArrayList(strings)
                    } else {
                        // A nested entry joins its key to the parent path, so prefix a and key b
                        // give a/b.
                        map["$prevKey/${entry.key}"] = ArrayList(strings)
                    }
                }

                is JsonObject -> {
                    if (prevKey.isNullOrEmpty()) {
                        // The child object's entries use this key as their prefix, and the
                        // recursion goes as deep as the JSON nests.
                        recursionJSON(objJSON = entry.value as JsonObject, map = map, prevKey = entry.key)
                    } else {
                        recursionJSON(objJSON = entry.value as JsonObject, map = map, prevKey = "$prevKey/${entry.key}")
                    }
                }

                else -> Unit
            }
        }
    }
}
