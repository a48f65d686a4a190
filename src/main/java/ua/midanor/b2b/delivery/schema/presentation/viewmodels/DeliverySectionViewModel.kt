/*
 * Form section holding a list of DeliveryFieldViewModel entries.
 */
package ua.midanor.b2b.delivery.schema.presentation.viewmodels

import ua.midanor.b2b.core.ViewModel

/**
 * Only visibility is non-null, defaulting to true; every other property defaults to null.
 */
data class DeliverySectionViewModel(
    val key: String? = null,
    val type: String? = null,
    val label: String? = null,
    val visibility: Boolean = true,
    val position: Int? = null,
    val fields: ArrayList<DeliveryFieldViewModel>? = null,
) : ViewModel
