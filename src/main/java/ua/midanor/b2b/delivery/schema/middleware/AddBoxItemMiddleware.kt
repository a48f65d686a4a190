/*
 * Handles the add-box-item schema action by copying the current schema, appending a new box-item
 * section cloned from the last one, and emitting the result. bind keeps only AddBoxItem actions
 * and runs addBoxItem for each on the IO scheduler. The returned schema becomes a SchemaUpdated
 * action tagged SUB_OBJECTS, and any exception becomes an Error action with the same tag.
 * addBoxItem works on a JSON round-trip copy, so the incoming action's schema does not receive the
 * new section.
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

internal class AddBoxItemMiddleware : Middleware<SchemaAction> {
    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {
        return actions.filter {
            it is SchemaAction.AddBoxItem
        }.map {
            // The cast cannot fail because the filter above passes only AddBoxItem actions.
            it as SchemaAction.AddBoxItem
        }.flatMapSingle { action ->
            singleFromFunction { addBoxItem(action) }
                .mapSingle<SchemaModelResponse?, SchemaAction> {
                    SchemaAction.SchemaUpdated(it, it?.errors, InteractActions.SUB_OBJECTS)
                }.onErrorReturnSingle {
                    SchemaAction.Error(
                        ErrorModel(
                            false,
                            it.message,
                            action = InteractActions.SUB_OBJECTS,
                        )
                    )
                }
        }.subscribeOn(ioScheduler)
    }

    private fun addBoxItem(action: SchemaAction.AddBoxItem): SchemaModelResponse? {
        var targetSection: SchemaModelResponse? = null
        // Each concrete PropertiesModel type that can appear in the schema must be registered
        // here, or polymorphic encoding or decoding of the properties list fails.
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
        val data = SchemaModelResponse()
        data.schema = action.schema?.schema
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            serializersModule = module
        }
        // Encoding and then decoding produces a separate copy of the schema, so appending to its
        // properties list leaves the action's schema unchanged.
        val jsonData = json.encodeToString(SchemaModelResponse.serializer(), data)
        if (jsonData.isNotEmpty()) {
            targetSection = json.decodeFromString(SchemaModelResponse.serializer(), jsonData)

            // The last property is the template section; an empty list or a last entry of another
            // type throws.
            val section =
                targetSection.schema?.properties?.last() as BoxItemSectionModel?
            if (section != null) {
                // The new section's key repeats the last section's key with its numeric suffix incremented
                val decoded = section.key?.split("_")?.toTypedArray()
                // For the key "box_2" the parts are ["box", "2"], so position is 3 and the new key
                // is "box_3"; a final part that is not an integer throws NumberFormatException.
                val position = decoded?.last()?.toInt()?.plus(1)
                val key = decoded?.dropLast(1)?.joinToString("_") + "_$position"
                val list: ArrayList<PropertiesModel>? =
                    targetSection.schema?.properties
                list?.add(
                    BoxItemSectionModel(
                        key = key,
                        visibility = true,
                        properties = section.properties,
                        position = position
                    )
                )
            }

        }
        // The copied properties are wrapped in a new ObjectModel that keeps the copy's key; if no
        // copy was made, the key and properties are null.
        return SchemaModelResponse(
            schema = ObjectModel(
                key = targetSection?.schema?.key,
                visibility = true,
                properties = (targetSection?.schema?.properties),
            )
        )
    }
}
