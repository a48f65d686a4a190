/*
 * Immutable snapshot the reducer produces: the loading flag, the last finished action and its
 * error, the fetched schema with its section view models, and the results of creating a delivery
 * and fetching its info.
 */
package delivery.schema

import core.Action
import core.ErrorModel
import core.State

import delivery.dto.SchemaModelResponse
import delivery.schema.presentation.viewmodels.DeliveryInfoViewModel
import delivery.schema.presentation.viewmodels.DeliverySectionViewModel

data class SchemaState(
    val isLoading: Boolean = false,
    val action: Action? = null,
    val error: ErrorModel? = null,
    val schema: SchemaModelResponse? = null,
    val sections: ArrayList<DeliverySectionViewModel>? = null,
    val declarationID: String? = null,
    val deliveryInfo: DeliveryInfoViewModel? = null
) : State
