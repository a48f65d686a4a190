/*
 * Contract for one delivery field: its text, value, output data and default, plus required, locked
 * and visibility flags, and a conversion to a view model that takes a per-key errors map, a
 * caller-side lock flag and a language.
 */
package ua.midanor.b2b.delivery.dto

import ua.midanor.b2b.core.Model
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

interface IFieldModel : Model {
    val key: String?
    var text: String?
    var value: String?
    var outData: String?
    val default: String?
    var required: Boolean
    var locked: Boolean
    var visibility: Boolean
    fun toViewModel(errors: HashMap<String, ArrayList<String>>?, localLocked: Boolean, language: String?): DeliveryFieldViewModel
}
