/*
 * Immutable display data for one delivery section; every property has a default, and visibility
 * starts true.
 */
package delivery.schema.presentation.viewmodels

import core.ViewModel

data class DeliverySectionViewModel(
    val key:String? = null,
    val type:String? = null,
    val label: String? = null,
    val visibility: Boolean = true,
    val position: Int? = null,
    val fields: ArrayList<DeliveryFieldViewModel>?= null
) : ViewModel
