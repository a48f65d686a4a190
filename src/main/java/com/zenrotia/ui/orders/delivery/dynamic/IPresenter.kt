/*
 * Shared state for a schema-driven form, holding the current schema and its section list.
 * upDateSchema defaults isModelNull to false and needApplySetRule to true when callers omit them.
 */
package com.zenrotia.ui.orders.delivery.dynamic

import java.util.ArrayList

import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.fields.PairModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

interface IPresenter {
    var schema: SchemaModelResponse?
    var global_sections: ArrayList<DeliverySectionViewModel>?

    fun upDateSchema(
        schema: SchemaModelResponse,
        pairModel: PairModel?,
        outData: PairModel?,
        updateUI: Boolean,
        fieldKey: String?,
        isModelNull: Boolean? = false,
        needApplySetRule: Boolean = true
    )
}
