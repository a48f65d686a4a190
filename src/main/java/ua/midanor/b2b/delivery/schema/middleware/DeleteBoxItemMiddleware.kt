/*
 * Removes a box-item section from a schema when a DeleteBoxItem action arrives and emits the
 * updated schema. bind picks DeleteBoxItem actions out of the stream, runs deleteBoxItem for each
 * on the io scheduler, and maps the result to SchemaUpdated. Any exception becomes an Error action
 * tagged SUB_OBJECTS instead. deleteBoxItem encodes the action's schema to JSON and decodes it
 * again, so the removal happens on a fresh copy. It then wraps the remaining properties in a new
 * visible ObjectModel.
 */
package ua.midanor.b2b.delivery.schema.middleware

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.onErrorReturn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.toSingle
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.map as mapSingle
import com.badoo.reaktive.single.onErrorReturn as onErrorReturnSingle
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.delivery.dto.PropertiesModel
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
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

class DeleteBoxItemMiddleware : Middleware<SchemaAction> {

    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {
        // The filter lets only DeleteBoxItem through, so the cast in map cannot fail.
        return actions.filter { it is SchemaAction.DeleteBoxItem }.map { it as SchemaAction.DeleteBoxItem }
            .flatMapSingle { action ->
                singleFromFunction { deleteBoxItem(action) }
                    .mapSingle<SchemaModelResponse, SchemaAction> { response ->
                        SchemaAction.SchemaUpdated(response, response?.errors, InteractActions.SUB_OBJECTS)
                    }.onErrorReturnSingle {
                        // Exceptions thrown in deleteBoxItem, such as serialization or cast
                        // failures, end up here as an Error action, so the action stream keeps
                        // running after a failed deletion.
                        SchemaAction.Error(
                            ErrorModel(
                                false,
                                it.message,
                                action = InteractActions.SUB_OBJECTS
                            )
                        )
                    }
            }
            .subscribeOn(ioScheduler)
    }

    private fun deleteBoxItem(action: SchemaAction.DeleteBoxItem): SchemaModelResponse {
        // Lists the PropertiesModel subclasses the JSON round trip uses to encode and decode the
        // polymorphic properties of the schema.
        val module = SerializersModule {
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

        // The response stays null if encoding yields an empty string. In that case properties is
        // null and the returned ObjectModel has a null key and null properties.
        var response: SchemaModelResponse? = null
        SchemaModelResponse().apply { schema = action.schema?.schema }.let { s ->
            val json = Json {
                // The decoder skips unknown keys and accepts lenient input, because it reads JSON
                // that this same encoder wrote.
                ignoreUnknownKeys = true
                isLenient = true
                serializersModule = module
            }

            // Encode and decode again to work on a copy of the schema
            val jsonString = json.encodeToString(SchemaModelResponse.serializer(), s)
            if (jsonString.isNotEmpty()) {
                response = json.decodeFromString(SchemaModelResponse.serializer(), jsonString)
            }
        }

        val schema = response?.schema
        val properties = if (response != null && schema != null) {
            schema.properties
        } else {
            null
        }

        // Every property is cast to BoxItemSectionModel, so a property of any other type throws,
        // and bind reports that as an Error. Every section whose key matches is removed; with
        // boxItemKey "a", two sections keyed "a" both go.
        properties?.removeAll { (it as BoxItemSectionModel).key == action.boxItemKey }

        // visibility is always set to true. Fields other than schema take their constructor
        // defaults.
        return SchemaModelResponse(
            schema = ObjectModel(
                key = response?.schema?.key,
                visibility = true,
                properties = properties
            )
        )
    }
}
