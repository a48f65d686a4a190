/*
 * Immutable snapshot held by the store. It records a loading flag, the tag of the last finished
 * operation and an optional error. It also keeps the raw schema response with its mapped sections,
 * the created declaration ID and the mapped delivery info. Every field defaults to empty.
 */
package ua.midanor.b2b.delivery.schema

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.State
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryInfoViewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

data class SchemaState (
    val isLoading: Boolean = false,

    val action: Action? = null,

    val error: ErrorModel? = null,

    val schema: SchemaModelResponse? = null,

    val sections: ArrayList<DeliverySectionViewModel>? = null,

    val declarationID: String? = null,

    val deliveryInfo: DeliveryInfoViewModel? = null

): State
