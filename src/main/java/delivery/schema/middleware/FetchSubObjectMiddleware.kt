/*
 * Builds a sub-object schema locally from the schema the action already carries and emits it as a
 * SchemaUpdated action tagged SUB_OBJECTS. fetchSubObject flattens the schema's properties into a
 * key-to-field map through recursionProp, then looks up the requested key. Any exception becomes a
 * generic Error action, after which this stream completes.
 */
package delivery.schema.middleware

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.onErrorReturn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.toSingle
import core.ErrorModel
import core.Middleware
import delivery.dto.IFieldModel
import delivery.dto.IObjectModel
import delivery.dto.PropertiesModel
import delivery.dto.SchemaModelResponse
import delivery.dto.fields.SubObjectFieldModel
import delivery.dto.objectbox.ObjectModel
import delivery.schema.InteractActions
import delivery.schema.SchemaAction

class FetchSubObjectMiddleware(): Middleware<SchemaAction> {

    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {
        return actions.filter { it is SchemaAction.FetchSubObject }
            .map { it as SchemaAction.FetchSubObject }
            .flatMapSingle {
                // fetchSubObject runs eagerly inside this lambda on the delivering thread, and
                // toSingle only wraps its finished result.
                fetchSubObject(it).toSingle()
            }
            .subscribeOn(ioScheduler)
            .map {response ->
                SchemaAction.SchemaUpdated(
                    schemaModelResponse = response,
                    errors = response?.errors,
                    interactActionError = InteractActions.SUB_OBJECTS
                ) as SchemaAction
            }
            .onErrorReturn {
                SchemaAction.Error(
                    ErrorModel(false, message = "Something wrong", interactActionError = InteractActions.SUB_OBJECTS)
                ) as SchemaAction
            }
    }

    /**
     * If the key is absent or names a field of another type, schema and errors keep their
     * SchemaModelResponse defaults and only language is set.
     */
    private fun fetchSubObject(actionSchemaUpdated: SchemaAction.FetchSubObject): SchemaModelResponse{
        // When keys repeat, the field met later overwrites the earlier one.
        val fielmap = hashMapOf<String, IFieldModel>()

        actionSchemaUpdated.schema?.schema?.properties?.let {
            recursionProp(it, fielmap)
        }

        val response = SchemaModelResponse()

        // For example, a key mapped to a SubObjectFieldModel yields an ObjectModel marked
        // subObject with that field's properties, while a plain field under the same key is
        // ignored.
        if(fielmap.containsKey(actionSchemaUpdated.subObjectKey) && fielmap[actionSchemaUpdated.subObjectKey] is SubObjectFieldModel){
            response.schema = ObjectModel(key = actionSchemaUpdated.subObjectKey,
                subObject = true, properties = (fielmap[actionSchemaUpdated.subObjectKey] as SubObjectFieldModel).properties)

            response.errors = actionSchemaUpdated.errors
        }
        response.language = actionSchemaUpdated.schema?.language

        return response
    }

    // Collects all field models by key, descending into nested object models.
    private fun recursionProp(listProp: ArrayList<PropertiesModel>?, inLineProp: HashMap<String, IFieldModel>){
        listProp?.forEach {
            // Because of the else-if, an element that is both a field and an object model is
            // stored only as a field and never descended into; fields with a null key are skipped.
            if(it is IFieldModel){
                it.key?.let {key ->
                    inLineProp.put(key, it)
                }
            }else if(it is IObjectModel){
                recursionProp(it.properties, inLineProp)
            }
        }
    }
}
