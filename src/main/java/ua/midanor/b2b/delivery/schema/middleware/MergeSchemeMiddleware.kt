/*
 * For each merge request, this code deep-copies the current schema through a JSON round trip,
 * indexes its field models by key, and replaces the properties of the matching sub-object field
 * with those of the incoming sub-object. It then emits the copy as a schema update. The work runs
 * on the io scheduler. Each request is its own single, so a failed merge becomes an error action
 * and the stream goes on. The copy depends on the polymorphic module to keep concrete property
 * types through encode and decode.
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
import com.badoo.reaktive.single.map as mapSingle
import com.badoo.reaktive.single.onErrorReturn as onErrorReturnSingle
import com.badoo.reaktive.single.singleFromFunction

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware

import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.IObjectModel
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

import java.util.ArrayList
import java.util.HashMap

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.serializer

class MergeSchemeMiddleware : Middleware<SchemaAction> {
    /**
     * Only MergeSchema actions pass the filter; any other action is dropped from this output
     * rather than forwarded.
     */
    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> =
        actions
            .filter { it is SchemaAction.MergeSchema }
            .map { it as SchemaAction.MergeSchema }
            .flatMapSingle { action ->
                singleFromFunction { mergeScheme(flatMapSingleAction = action) }
                    .mapSingle<SchemaModelResponse?, SchemaAction> {
                        // The response's own errors travel with the update; when the merge returns
                        // null, both the schema and the errors are null.
                        SchemaAction.SchemaUpdated(
                            it,
                            it?.errors,
                            InteractActions.MERGE_SCHEMA
                        )
                    }
                    .onErrorReturnSingle {
                        // A failure of one merge is turned into one SUB_OBJECTS error; later
                        // actions are still handled.
                        SchemaAction.Error(
                            ErrorModel(
                                false,
                                message = "Something wrong",
                                action = InteractActions.SUB_OBJECTS
                            )
                        )
                    }
            }
            .subscribeOn(ioScheduler)

    /**
     * The edits apply to the decoded copy, so the schema object carried by the action is not
     * modified. The result is null only when the encoded string is empty.
     */
    private fun mergeScheme(flatMapSingleAction: SchemaAction.MergeSchema): SchemaModelResponse? {
        val subObject = flatMapSingleAction.subObject
        var response: SchemaModelResponse? = null
        // Registers every concrete property type so the schema can round-trip polymorphically
        val module = SerializersModule {
            // Encoding a property whose concrete type is not listed here throws, and that throw
            // ends up as the SUB_OBJECTS error action.
            polymorphic(PropertiesModel::class) {
                subclass(
                    ObjectModel::class, serializer<ObjectModel>()
                )
                subclass(
                    SubObjectFieldModel::class, serializer<SubObjectFieldModel>()
                )
                subclass(
                    BoolFieldModel::class, serializer<BoolFieldModel>()
                )
                subclass(
                    DateFieldModel::class, serializer<DateFieldModel>()
                )
                subclass(
                    EnumFieldModel::class, serializer<EnumFieldModel>()
                )
                subclass(
                    NumberFieldModel::class, serializer<NumberFieldModel>()
                )
                subclass(
                    StringFieldModel::class, serializer<StringFieldModel>()
                )
                subclass(
                    SuggesterFieldModel::class, serializer<SuggesterFieldModel>()
                )
                subclass(
                    BoxItemsSubObjectModel::class,
                    serializer<BoxItemsSubObjectModel>()
                )
                subclass(
                    BoxItemSectionModel::class,
                    serializer<BoxItemSectionModel>()
                )
            }
        }

        // Only schema and dependencies are copied; language is set after the merge, and every
        // other field keeps its default.
        val fromJSONModel = SchemaModelResponse()
        fromJSONModel.schema = flatMapSingleAction.schema?.schema
        fromJSONModel.dependencies = flatMapSingleAction.schema?.dependencies
        // Unknown keys are skipped and lenient parsing is allowed, so decoding the copy tolerates
        // fields that the models do not declare.
        val jsonProp = Json {
            ignoreUnknownKeys = true
            isLenient = true
            serializersModule = module
        }
        // Encode and decode again to get a deep copy of the schema
        val fromJSONstring =
            jsonProp.encodeToString(SchemaModelResponse.serializer(), fromJSONModel)

        if (fromJSONstring.isNotEmpty()) {
            response = jsonProp.decodeFromString(
                SchemaModelResponse.serializer(), fromJSONstring
            )
        }
        // The map holds the same field objects that make up the copied tree, so assigning through
        // an entry changes the response itself.
        val inLineProp: HashMap<String, IFieldModel> = hashMapOf()
        recursionProp(response?.schema?.properties, inLineProp = inLineProp)

        // If the incoming key is null, matches no field, or matches a field that is not a
        // SubObjectFieldModel, the response comes back unchanged apart from its language.
        if (inLineProp.containsKey(subObject?.schema?.key) && (inLineProp[subObject?.schema?.key] is SubObjectFieldModel)) {
            (inLineProp[subObject?.schema?.key] as SubObjectFieldModel).properties =
                subObject?.schema?.properties
        }
        response?.language = flatMapSingleAction.schema?.language
        return response
    }

    /**
     * Walks the tree depth first. Keyed field models go into the map, fields without a key are
     * skipped, and object models are descended into. An item that is a field model is never
     * descended into. On duplicate keys the field visited last wins: for [Object{a, b}, a], the
     * top-level a replaces the nested one.
     */
    private fun recursionProp(
        list: ArrayList<PropertiesModel>?, inLineProp: HashMap<String, IFieldModel>
    ) {
        list?.forEach {
            if (it is IFieldModel) {
                it.key?.let { key ->
                    inLineProp[key] = it
                }
            } else if (it is IObjectModel) {
                recursionProp(it.properties, inLineProp)
            }
        }
    }
}
