/*
 * Turns each FetchSubObject action into a SchemaUpdated action whose schema holds only one
 * requested sub-object. bind filters the action stream and runs fetchSubObject synchronously for
 * each action. fetchSubObject flattens the action's schema properties into a key-to-field map
 * through recursionProp and then looks up the requested key. An error anywhere in the stream is
 * replaced by a single Error action tagged SUB_OBJECTS.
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

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.fields.SubObjectFieldModel
import ua.midanor.b2b.delivery.dto.objectbox.ObjectModel
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction

class FetchSubObjectMiddleware : Middleware<SchemaAction> {

    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {
        // Filtering before the cast keeps only FetchSubObject actions, so the cast cannot throw.
        return actions.filter { it is SchemaAction.FetchSubObject }.map { it as SchemaAction.FetchSubObject }
            .flatMapSingle { flatMapSingleAction ->
                fetchSubObject(flatMapSingleAction).toSingle()
            }
            .subscribeOn(ioScheduler)
            .map { response ->
                SchemaAction.SchemaUpdated(
                    response,
                    response?.errors,
                    InteractActions.SUB_OBJECTS
                )
            }
            .onErrorReturn {
                SchemaAction.Error(
                    ErrorModel(
                        false, action = InteractActions.SUB_OBJECTS, reason = "Something wrong"
                    )
                )
            }
    }

    private fun fetchSubObject(action: SchemaAction.FetchSubObject): SchemaModelResponse {
        val schema = action.schema
        val properties = HashMap<String, IFieldModel>()
        recursionProp(schema?.schema?.properties, properties)
        val response = SchemaModelResponse()
        // Example: if subObjectKey is "address" and the flattened map holds a SubObjectFieldModel
        // under "address", the response schema becomes a visible object keyed "address" with only
        // that field's properties. If the key is absent or holds another field type, schema and
        // errors stay unset.
        if (properties.containsKey(action.subObjectKey) && properties[action.subObjectKey] is SubObjectFieldModel) {
            response.schema = ObjectModel(
                key = action.subObjectKey,
                visibility = true,
                properties = (properties[action.subObjectKey] as SubObjectFieldModel).properties
            )
            response.errors = action.errors
        }
        // The language is copied whether or not the sub-object was found.
        response.language = schema?.language
        return response
    }

    // Collects all fields, including those of nested objects, keyed by their field key.
    private fun recursionProp(list: ArrayList<PropertiesModel>?, inLineProp: HashMap<String, IFieldModel>) {
        list?.forEach { model ->
            when (model) {
                is IFieldModel -> {
                    model.key?.let {
                        // put overwrites, so a later field with the same key, even one from a
                        // nested object, replaces an earlier one. Fields with a null key are
                        // skipped.
                        inLineProp.put(it, model)
                    }
                }
                is IObjectModel -> {
                    // A model that is both a field and an object matches the first branch only, so
                    // its children are not visited.
                    recursionProp(model.properties, inLineProp)
                }
            }
        }
    }
}
