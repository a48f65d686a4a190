/*
 * Delivery form field state as a data class implementing ViewModel; every property is nullable and
 * defaults to null, so any subset can be given.
 */
package ua.midanor.b2b.delivery.schema.presentation.viewmodels

import ua.midanor.b2b.core.ViewModel
import ua.midanor.b2b.delivery.dto.fields.DataSource
import ua.midanor.b2b.delivery.dto.fields.PairModel

/**
 * Title, value, text, hint and error are var, and changing one also changes the generated equals
 * and hashCode.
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
    val required: Boolean? = null,
) : ViewModel
