/*
 * Holds one form field's state for display: key, type, limits, options and data source are fixed,
 * while title, value, text, hint and error are var and can change after creation.
 */
package delivery.schema.presentation.viewmodels

import core.ViewModel
import delivery.dto.fields.DataSource
import delivery.dto.fields.PairModel

/**
 * All fourteen properties default to null, and data class equality compares every one of them.
 */
data class DeliveryFieldViewModel(
        val key: String? = null,
        val type: String? = null,
        val subType: String? = null,
        var title: String? = null,
        var value: String? = null,
        var text: String? = null,
        var hint: String? = null,
        var error: String? = null,
        val maximum: Float? = null,
        val minimum: Float? = null,
        val editable: Boolean? = null,
        val enum: ArrayList<PairModel>? = null,
        val dataSource: DataSource? = null,
        val required: Boolean? = null
) : ViewModel
