/*
 * Contract for a keyed delivery section that holds property models and a visibility flag, and
 * converts to a section view model given an errors map, a lock flag and a language.
 */
package ua.midanor.b2b.delivery.dto

import ua.midanor.b2b.core.Model
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

interface IObjectModel: Model {
    val key: String?
    val properties: ArrayList<PropertiesModel>?
    var visibility: Boolean
    fun toViewModel(errors: HashMap<String, ArrayList<String>>?, localLocked: Boolean, language: String?): DeliverySectionViewModel
}
