/*
 * Turns each CreateDelivery action into a network call that creates a delivery, then maps the
 * outcome back into a schema action. The schema JSON is turned into text and cleaned before the
 * repository call runs on the IO scheduler. On success the result is DeliveryCreated. An
 * HttpClientException with a non-empty errors object is flattened by recursionJSON into a map
 * keyed by path and returned as SchemaUpdated with the original schema and dependencies, and any
 * other failure becomes an Error action.
 */
package delivery.schema.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.ofType
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn
import core.ErrorModel
import core.Middleware
import delivery.data.network.HttpClientException
import delivery.data.network.NetworkDeliveryRepository
import delivery.dto.SchemaModelResponse
import delivery.schema.InteractActions
import delivery.schema.SchemaAction
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

class CreateMiddleware(
    private val schemaRepository: NetworkDeliveryRepository
) : Middleware<SchemaAction> {

    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {
        // Only CreateDelivery actions pass the filter, and each one becomes its own single whose
        // result or error is merged back into the output stream.
        return actions.ofType<SchemaAction.CreateDelivery>().flatMapSingle { action ->
            singleFromCoroutine {
                // Strip line breaks and trailing commas before closing braces
                val schema =
                    action.schema.schema.toString().replace("\n", "").replace(" ,}", "}").replace(" , }","}").replace(", }","}").replace(",}","}")
                // The repository receives the cleaned text rather than the JsonObject, together
                // with the order, delivery option and saveOnly flag taken from the action.
                schemaRepository.createDelivery(schema, action.orderID, action.deliveryOptionID, action.saveOnly)
            }.subscribeOn(ioScheduler).map { result ->
                SchemaAction.DeliveryCreated(result)
            }.onErrorReturn { t ->
                when (t) {
                    is HttpClientException -> {
                        // A null or empty errors object skips this branch and falls through to the
                        // generic Error at the end.
                        if (!t.errors.isNullOrEmpty()) {
                            try {
                                val deliveryOptionErrors: HashMap<String, ArrayList<String>> =
                                    hashMapOf()
                                // For example, {"address":{"city":["required"]}} yields the key
                                // "address/city" mapped to a list holding "\"required\"", because
                                // toString keeps the JSON quotes of string elements.
                                recursionJSON(t.errors, null, deliveryOptionErrors)
                                return@onErrorReturn SchemaAction.SchemaUpdated(
                                    SchemaModelResponse(
                                        errors = deliveryOptionErrors,
                                        schema = action.schema.schema,
                                        dependencies = action.schema.dependencies
                                    ), deliveryOptionErrors, InteractActions.CREATE_DELIVERY
                                )
                            } catch (exc: Exception) {
                                // If flattening throws, the exception's own message is reported
                                // instead of the HTTP error.
                                return@onErrorReturn SchemaAction.Error(
                                    ErrorModel(
                                        false,
                                        message = exc.message,
                                        interactAction = InteractActions.SCHEMA
                                    )
                                )
                            }
                        }

                    }
                }
                // Reached for errors that are not HttpClientException and for HttpClientException
                // without usable errors.
                return@onErrorReturn SchemaAction.Error(
                    ErrorModel(
                        false,
                        message = t.message,
                        interactAction = InteractActions.SCHEMA
                    )
                )
            }
        }
    }

    private fun recursionJSON(
        objJSON: JsonObject?,
        prevKey: String?,
        deliveryOptionErrors: HashMap<String, ArrayList<String>>
    ) {
        // A null object adds nothing, and entries whose value is neither an array nor an object,
        // including JSON null, are skipped.
        objJSON?.entries?.forEach { currentEntity ->
            val errors = currentEntity.value
            if (errors is JsonArray) {
                val arrayString = errors.map { it.toString() }
                if (prevKey.isNullOrEmpty()) {
                    // An entry whose path repeats overwrites the list stored earlier.
                    deliveryOptionErrors[currentEntity.key] = ArrayList(arrayString)
                } else {
                    deliveryOptionErrors["$prevKey/${currentEntity.key}"] = ArrayList(arrayString)
                }
            } else if (errors is JsonObject) {
                if (prevKey.isNullOrEmpty()) {
                    // At the top level, the key alone becomes the prefix, with no leading slash.
                    recursionJSON(errors, currentEntity.key, deliveryOptionErrors)
                } else {
                    recursionJSON(
                        errors,
                        "$prevKey/${currentEntity.key}",
                        deliveryOptionErrors
                    )
                }
            }
        }
    }
}
