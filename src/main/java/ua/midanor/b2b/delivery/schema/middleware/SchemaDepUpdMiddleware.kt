/*
 * Recalculates a form schema each time an UpdateSchema action arrives. The schema is deep-copied,
 * and every keyed property is indexed into a flat map that holds the same objects as the copied
 * tree. The incoming pair value and outData are written into their fields, then the dependency
 * entries of each indexed key are checked and their rules are applied to the target properties.
 * Because the map shares the tree's objects, every change lands in the returned copy, which is
 * emitted as SchemaUpdated, or as Error if anything throws.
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
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.dependencies.DependenceModel
import ua.midanor.b2b.delivery.dto.fields.BoolFieldModel
import ua.midanor.b2b.delivery.dto.fields.BoxItemSectionModel
import ua.midanor.b2b.delivery.dto.fields.BoxItemsSubObjectModel
import ua.midanor.b2b.delivery.dto.fields.DateFieldModel
import ua.midanor.b2b.delivery.dto.fields.EnumFieldModel
import ua.midanor.b2b.delivery.dto.fields.NumberFieldModel
import ua.midanor.b2b.delivery.dto.fields.PairModel
import ua.midanor.b2b.delivery.dto.fields.StringFieldModel
import ua.midanor.b2b.delivery.dto.fields.SubObjectFieldModel
import ua.midanor.b2b.delivery.dto.fields.SuggesterFieldModel
import ua.midanor.b2b.delivery.dto.objectbox.ObjectModel
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction

@Suppress("UNUSED_VARIABLE")
class SchemaDepUpdMiddleware : Middleware<SchemaAction> {


    /**
     * Wraps the synchronous recalculation in a Single per action and moves subscription to
     * ioScheduler. Since onErrorReturn emits one Error and then completes, a single failed
     * recalculation ends this stream, and later actions are not processed.
     */
    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {
        return actions
            .filter { it is SchemaAction.UpdateSchema }
            .map { it as SchemaAction.UpdateSchema }
            .flatMapSingle { updSchema ->
                defaultToValueProvider(updSchema, updSchema.updateUI, updSchema.fieldKey).toSingle()
            }
            .subscribeOn(ioScheduler)
            .map {
                // The errors passed here are the ones copied from the incoming schema, not
                // produced by dependency evaluation.
                SchemaAction.SchemaUpdated(
                    it,
                    it?.errors,
                    InteractActions.SCHEMA
                )
            }
            .onErrorReturn {
                SchemaAction.Error(
                    ErrorModel(
                        message = it.message,
                        action = InteractActions.SCHEMA,
                        success = false
                    )
                )
            }
    }

    /**
     * Returns the recalculated copy, or null only when the encoded JSON is empty. Dependencies are
     * read from the copy, so the action's own schema objects are not mutated here.
     */
    private fun defaultToValueProvider(
        action: SchemaAction.UpdateSchema,
        updateUI: Boolean,
        fieldKey: String?
    ): SchemaModelResponse? {

        // Every concrete PropertiesModel that can appear in the schema must be registered here for
        // the round trip to work. An unregistered subclass makes encoding throw, which bind turns
        // into an Error action.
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

        // Only schema, dependencies, updateUI and fieldKey go through the round trip; errors and
        // language are copied straight across once evaluation is done.
        val data = SchemaModelResponse()
        data.schema = action.schema?.schema
        data.dependencies = action.schema?.dependencies
        data.updateUI = updateUI
        data.fieldKey = fieldKey

        val jsonCoder = Json { serializersModule = module }

        // Deep copy of the schema through a JSON round trip
        val deepCopyJson = jsonCoder.encodeToString(SchemaModelResponse.serializer(), data)

        val pasred = if (deepCopyJson.isNotEmpty())
            jsonCoder.decodeFromString(SchemaModelResponse.serializer(), deepCopyJson)
        else null

        // Key to property index built by recursionProp; entries alias the decoded tree, so writes
        // through it change the result.
        val inLineProp = hashMapOf<String, PropertiesModel>()
        // Defaults are filled in only when pairModel is null, that is, on a call that does not
        // carry a field change.
        recursionProp(pasred?.schema?.properties, action.pairModel, inLineProp)

        // Every IFieldModel gets the new value; suggester and enum fields also take the display
        // text. A key absent from the index is ignored silently.
        if (action.pairModel != null) {
            if (inLineProp.containsKey(action.pairModel.key)) {
                (inLineProp[action.pairModel.key] as? IFieldModel)?.value = action.pairModel.value
                (inLineProp[action.pairModel.key] as? SuggesterFieldModel)?.text =
                    action.pairModel.text
                (inLineProp[action.pairModel.key] as? EnumFieldModel)?.text =
                    action.pairModel.text
            }
        }
        if (action.outData != null) {
            if (inLineProp.containsKey(action.outData.key)) {
                (inLineProp[action.outData.key] as? IFieldModel)?.outData = action.outData.value
            }
        }
        // Also walks the "objectKey/key" aliases, so dependencies can be keyed by a boxed field's
        // path. HashMap order is unspecified, so when two dependencies set the same target, the
        // code fixes no order for which one wins.
        inLineProp.forEach { (t, u) ->
            pasred?.dependencies?.let { dep ->
                val tempDependencies =
                    if (dep.containsKey(t)) {
                        dep[t]
                    } else null
                if (tempDependencies != null) {
                    for (tempInLineDep in tempDependencies) {
                        // The operator is matched against the companion strings; an unknown or
                        // null operator falls through with no effect.
                        when (tempInLineDep.operator) {
                            // SET fires only for the field just changed, so it never fires on a
                            // call without pairModel. It alone passes needApplySetRule, which lets
                            // its rules overwrite value and text.
                            SET -> {
                                if (inLineProp.containsKey(tempInLineDep.key) &&
                                    tempInLineDep.key == action.pairModel?.key
                                ) {
                                    applyRules(
                                        tempInLineDep,
                                        inLineProp,
                                        action.needApplySetRule
                                    )
                                }
                            }
                            // With pairModel, only the changed field is checked; without it, every
                            // EQUAL entry is checked against current values. Example: entry key
                            // "type", value "box": setting type to "box" applies the rules, while
                            // setting "pallet" does nothing, and nothing here undoes rules applied
                            // earlier.
                            EQUAL -> {
                                if (inLineProp.containsKey(tempInLineDep.key)) {
                                    if (action.pairModel != null) {
                                        if (tempInLineDep.key == action.pairModel.key &&
                                            inLineProp[tempInLineDep.key] is IFieldModel &&
                                            (inLineProp[tempInLineDep.key] as IFieldModel).value
                                            == tempInLineDep.value
                                        ) {
                                            applyRules(tempInLineDep, inLineProp)
                                        }
                                    } else
                                        if (inLineProp[tempInLineDep.key] is IFieldModel &&
                                            (inLineProp[tempInLineDep.key] as IFieldModel).value
                                            == tempInLineDep.value
                                        ) {
                                            applyRules(tempInLineDep, inLineProp)
                                        }
                                }
                            }
                            // AND needs every condition's field to hold its expected value. Null
                            // conditions make isApply null, so nothing is applied, while an empty
                            // list makes all() true, so the rules apply.
                            AND -> {
                                if (action.pairModel != null) {
                                    if (tempInLineDep.key == action.pairModel.key) {
                                        val isApply = tempInLineDep.conditions?.all {
                                            inLineProp[it.key] is IFieldModel &&
                                                (inLineProp[it.key] as IFieldModel).value == it.value
                                        }
                                        if (isApply == true) {
                                            applyRules(tempInLineDep, inLineProp)
                                        }
                                    }
                                } else {
                                    val isApply = tempInLineDep.conditions?.all {
                                        inLineProp[it.key] is IFieldModel &&
                                            (inLineProp[it.key] as IFieldModel).value == it.value
                                    }
                                    if (isApply == true) {
                                        applyRules(tempInLineDep, inLineProp)
                                    }
                                }
                            }
                            // OR applies when any condition matches; an empty condition list never
                            // applies and a null one is skipped.
                            OR -> {
                                if (action.pairModel != null) {
                                    if (tempInLineDep.key == action.pairModel.key) {
                                        val isApply = tempInLineDep.conditions?.any {
                                            inLineProp[it.key] is IFieldModel &&
                                                (inLineProp[it.key] as IFieldModel).value == it.value
                                        }
                                        if (isApply == true) {
                                            applyRules(tempInLineDep, inLineProp)
                                        }
                                    }
                                } else {
                                    val isApply = tempInLineDep.conditions?.any {
                                        inLineProp[it.key] is IFieldModel &&
                                            (inLineProp[it.key] as IFieldModel).value == it.value
                                    }
                                    if (isApply == true) {
                                        applyRules(tempInLineDep, inLineProp)
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
        // Restores the fields that were left out of the round trip, so the caller's flags, errors
        // and language survive.
        pasred?.updateUI = updateUI
        pasred?.fieldKey = fieldKey
        pasred?.errors = action.schema?.errors
        pasred?.language = action.schema?.language
        return pasred
    }


    /**
     * Each rule attribute overrides only when it is non-null, so a rule can change visibility
     * without touching locked or required. isSet defaults to false, so only SET rules write value
     * and text.
     */
    private fun applyRules(
        tempInLineDep: DependenceModel,
        inLineProp: HashMap<String, PropertiesModel>,
        isSet: Boolean = false
    ) {
        tempInLineDep.rules?.forEach { orderedRule ->
            if (inLineProp.containsKey(orderedRule.key)) {
                (inLineProp[orderedRule.key] as? IFieldModel)?.apply {
                    orderedRule.locked?.let { this.locked = it }
                    orderedRule.required?.let { this.required = it }
                    orderedRule.visibility?.let {
                        this.visibility = it
                    }
                    if (isSet) {
                        this.value = orderedRule.value
                        this.text = orderedRule.text
                    }
                } ?: (inLineProp[orderedRule.key] as? IObjectModel)?.apply {
                    orderedRule.visibility?.let {
                        this.visibility = it
                    }
                }
            }
        }
    }


    /**
     * Keys are shared across all nesting levels, so a later property with the same key replaces an
     * earlier one in the map. A field inside an object is also stored under "objectKey/key", so
     * each box's field of the same key can be told apart. Properties with a null key are walked but
     * not stored.
     */
    private fun recursionProp(
        list: ArrayList<PropertiesModel>?,
        pairModel: PairModel?,
        inLineProp: HashMap<String, PropertiesModel>,
        objectKey: String? = null
    ) {
        // The walk goes depth first, so a nested property indexed later under a shared key wins.
        list?.forEach {
            if (it is IFieldModel) {

                if (pairModel == null) {
                    // Both null and empty string count as unset and take the field's default;
                    // other blank values are kept.
                    if (it.value == null || it.value == "") {
                        it.value = it.default
                    }
                }
                it.key?.let { key -> inLineProp[key] = it; objectKey?.let { o -> inLineProp["$o/$key"] = it } }
                // Sub-object fields are walked without an objectKey, so their children are indexed
                // only by their bare key.
                if (it is SubObjectFieldModel) {
                    recursionProp(it.properties, pairModel, inLineProp)
                }
            } else if (it is IObjectModel) {
                // An object is indexed under its own key and passes that key down as the prefix
                // for its fields' path aliases.
                it.key?.let { key -> inLineProp[key] = it }
                recursionProp(it.properties, pairModel, inLineProp, it.key)
            }
        }
    }

    /**
     * Operator names matched against DependenceModel.operator in defaultToValueProvider; the match
     * is exact and case-sensitive.
     */
    private companion object {

        @Deprecated("")
        private const val AND = "and"

        @Deprecated("")
        private const val SET = "set"

        @Deprecated("")
        private const val EQUAL = "equal"

        @Deprecated("")
        private const val OR = "or"
    }

}
