/*
 * Contract for a field model: it holds mutable visibility, lock, required, value, text and
 * out-data state and turns them into a field view model, given keyed errors, a lock flag and a
 * language.
 */
package delivery.dto

import core.Model

import delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

interface IFieldModel: Model {
    var visibility: Boolean

    var locked: Boolean

    var required: Boolean

    var value: String?

    var text: String?

    val key: String?

    val default: String?

    var outData: String?

    fun toViewModel(errors:HashMap<String, ArrayList<String>>?, localLocked: Boolean, language: String?): DeliveryFieldViewModel
}
