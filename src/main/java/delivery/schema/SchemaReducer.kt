/*
 * Turns each SchemaAction into a new SchemaState and freezes it before returning it. Request
 * actions only set isLoading to true. Result actions clear isLoading, record in action which
 * operation finished, and store their result. Error records the error and its action. The
 * SchemaUpdated branch also builds one section view model per visible top-level schema property.
 */
package delivery.schema

import core.ErrorModel
import core.Reducer
import core.freeze

import delivery.dto.IFieldModel
import delivery.dto.IObjectModel
import delivery.dto.PropertiesModel
import delivery.dto.objectbox.ObjectModel
import delivery.schema.presentation.DeliveryInfoAdapterViewModel
import delivery.schema.presentation.DeliverySectionAdapterViewModel

import extensions.getUk

class SchemaReducer : Reducer<SchemaState, SchemaAction> {
    override fun reduce(state: SchemaState, action: SchemaAction): SchemaState =
        when (action) {
            SchemaAction.Idle -> state
            is SchemaAction.FetchSchema -> state.copy(isLoading = true)
            is SchemaAction.UpdateSchema -> state.copy()
            is SchemaAction.SchemaUpdated -> {
                val err = action.errors
                val newSchemaScheme = action.schema
                // An error is built only when the errors collection is non-empty; null or empty
                // errors set error to null, clearing any earlier one.
                val error = if (err != null && err.isNotEmpty()) ErrorModel(code = false,
                    title = getUk("Не сохранено, проверьте правильность заполнения полей", newSchemaScheme?.language)) else null
                state.copy(isLoading = false,
                    action = action.action,
                    error = error,
                    schema = action.schema,
                    sections = action.schema?.schema?.properties?.mapNotNull { p ->
                        if(p is IFieldModel) {
                            if(p.visibility) {
                                // A bare field is wrapped in its own ObjectModel so it goes
                                // through the same map call used for object properties.
                                val field = ObjectModel(properties = arrayListOf<PropertiesModel>(p))
                                DeliverySectionAdapterViewModel(
                                    errors = action.errors,
                                    language = action.schema.language).map(field)
                            } else null
                        }
                        else if(p is IObjectModel) {
                            if(p.visibility) {
                                // Box item objects get a divider unless they equal the last
                                // property; for example, with three box items at the end of the
                                // list, the first two show a divider and the third does not.
                                if (p.key?.contains("box_item") == true) {
                                    DeliverySectionAdapterViewModel(
                                        errors = action.errors,
                                        showDivider = p != action.schema.schema?.properties?.last(),
                                        language = action.schema.language).map(p)
                                } else {
                                    DeliverySectionAdapterViewModel(
                                        errors = action.errors,
                                        language = action.schema.language).map(p)
                                }
                            } else null
                        }
                        else null
                    }?.let { arrayListOf(*it.toTypedArray()) })
            }
            is SchemaAction.CreateDelivery -> {
                state.copy(isLoading = true)
            }
            is SchemaAction.DeliveryCreated -> {
                state.copy(isLoading = false,
                    action = InteractActions.CREATE_DELIVERY,
                    error = null,
                    declarationID = action.createModelResponse?.declaration_id
                )
            }
            is SchemaAction.FetchDeliveryInfo -> {
                state.copy(isLoading = true)
            }
            is SchemaAction.DeliveryInfoFetched -> {
                state.copy(isLoading = false,
                    action = InteractActions.DELIVERY_INFO,
                    error = null,
                    deliveryInfo = action.deliveryInfo?.let { DeliveryInfoAdapterViewModel().map(it) }
                )
            }
            is SchemaAction.SaveDeclarationID -> {
                state.copy(isLoading = true)
            }
            is SchemaAction.DeclarationIDSaved -> {
                // Only the loading flag, action and error change; this branch writes no
                // declaration ID into state.
                state.copy(isLoading = false,
                    action = InteractActions.SAVE_DECLARATION_ID,
                    error = null,
                )
            }
            is SchemaAction.Error -> {
                // The previous schema, sections and results are kept; only the loading flag,
                // action and error change.
                state.copy(isLoading = false,
                    action = action.error.action,
                    error = action.error)
            }
            is SchemaAction.FetchSubObject -> {
                state.copy(isLoading = true)
            }
            is SchemaAction.MergeSchema -> {
                state.copy(isLoading = true)
            }
            is SchemaAction.AddBoxItem -> {
                state.copy(isLoading = true)
            }
            is SchemaAction.DeleteBoxItem -> {
                state.copy(isLoading = true)
            }
        }.freeze()
}
