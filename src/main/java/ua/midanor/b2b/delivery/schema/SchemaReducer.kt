/*
 * Turns each SchemaAction into the next SchemaState. Request actions only raise isLoading. Result
 * actions clear it, set state.action to a matching tag and store their payload. SchemaUpdated does
 * the heaviest work, mapping visible schema properties into section view models. Every returned
 * state is frozen.
 */
package ua.midanor.b2b.delivery.schema

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.core.freeze
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.dto.objectbox.ObjectModel
import ua.midanor.b2b.delivery.schema.presentation.DeliveryInfoAdapterViewModel
import ua.midanor.b2b.delivery.schema.presentation.DeliverySectionAdapterViewModel
import ua.midanor.b2b.extensions.getUk

class SchemaReducer: Reducer<SchemaState, SchemaAction> {

    override fun reduce(state: SchemaState, action: SchemaAction): SchemaState {
        // The when is used as an expression, so the single freeze() at its end covers every
        // branch, including Idle and UpdateSchema, which keep every field unchanged.
        return when (action) {
            is SchemaAction.Idle -> state

            is SchemaAction.FetchSchema -> state.copy(
                isLoading = true
            )
            is SchemaAction.UpdateSchema -> state.copy(
            )


            /** delivery created */
            is SchemaAction.DeliveryCreated -> state.copy(
                isLoading = false,
                action = InteractActions.CREATE_DELIVERY,
                error = null,
                declarationID = action.createModelResponse?.declaration_id
            )
            is SchemaAction.CreateDelivery -> state.copy(
                isLoading = true,
            )
            is SchemaAction.FetchSubObject -> state.copy(isLoading = true)
            is SchemaAction.MergeSchema -> state.copy(
                isLoading = true
            )
            is SchemaAction.AddBoxItem -> state.copy(
                isLoading = true
            )
            is SchemaAction.DeleteBoxItem -> state.copy(
                isLoading = true
            )
            is SchemaAction.SchemaUpdated -> {
                // A null or empty errors list leaves e null, and since error is then overwritten
                // with e, a clean update clears any earlier error.
                var e: ErrorModel? =  null
                action.errors?.let { errors ->
                    if (errors.isNotEmpty())
                        // The message is localised through getUk with the schema's language, which
                        // may itself be null.
                        e = ErrorModel(
                            false,
                            "Не сохранено, проверьте правильность заполнения полей".getUk(
                                action.schema?.language
                            )
                        )
                }
                // list is null when the schema or its properties are missing, and sections then
                // becomes null too; mapNotNull keeps the original order and drops hidden
                // properties and any property that is neither an IFieldModel nor an IObjectModel.
                val list = action.schema?.schema?.properties?.mapNotNull { property ->
                    when (property) {
                        is IFieldModel -> {
                            // The inner when has only an else branch; wrapping the field in an
                            // ObjectModel lets it go through the same map() used for object
                            // properties.
                            when (property) {
                                else -> if (property.visibility) {
                                    // a single field is shown as a section of its own
                                    DeliverySectionAdapterViewModel(
                                        errors = action.errors,
                                        language = action.schema?.language
                                    ).map(ObjectModel(properties = arrayListOf<PropertiesModel>(property)))
                                } else null
                            }
                        }
                        is IObjectModel -> {
                            if (property.visibility) {
                                // Matches any key containing the substring, such as "box_item_2";
                                // a null key falls through to the plain branch.
                                if (property.key?.contains("box_item") == true) {
                                    // The second argument is true for every box item except one
                                    // equal to the schema's last property. For example, with
                                    // properties [a, box_item_1, box_item_2], box_item_1 gets true
                                    // and box_item_2 gets false. The comparison uses equals(), not
                                    // identity.
                                    DeliverySectionAdapterViewModel(
                                        action.errors,
                                        property != action.schema?.schema?.properties?.last(),
                                        action.schema?.language
                                    ).map(property)
                                } else {
                                    // Other objects leave that second adapter argument at its
                                    // default.
                                    DeliverySectionAdapterViewModel(
                                        errors = action.errors,
                                        language = action.schema?.language
                                    ).map(property)
                                }
                            } else null
                        }
                        else -> null
                    }
                }

                // action is taken from the SchemaUpdated payload rather than a fixed tag, and
                // sections is rebuilt as an ArrayList because SchemaState declares that type.
                state.copy(
                    isLoading = false,
                    action = action.action,
                    error = e,
                    schema = action.schema,
                    sections = if (list == null) null else ArrayList(list)
                )
            }

            /** delivery info */
            is SchemaAction.FetchDeliveryInfo -> state.copy(
                isLoading = true,
            )

            is SchemaAction.DeliveryInfoFetched -> state.copy(
                isLoading = false,
                action = InteractActions.DELIVERY_INFO,
                error = null,
                deliveryInfo = action.deliveryInfo?.let { deliveryInfoModel ->
                    DeliveryInfoAdapterViewModel().map(deliveryInfoModel)
                }
            )

            /** Declaration ID */
            is SchemaAction.SaveDeclarationID -> state.copy(
                isLoading = true,
            )

            is SchemaAction.DeclarationIDSaved -> state.copy(
                isLoading = false,
                action = InteractActions.SAVE_DECLARATION_ID,
                error = null
            )

            /** error */
            is SchemaAction.Error -> state.copy(
                isLoading = false,
                action = action.error.action,
                error = action.error,
            )
        }.freeze()
    }
}
