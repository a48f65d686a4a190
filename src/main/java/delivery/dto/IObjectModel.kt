/*
 * Contract for a section model: it holds a key, visibility and a list of property entries that may
 * be null, and turns them into a section view model, given keyed errors, a lock flag and a
 * language.
 */
package delivery.dto

import core.Model

import delivery.schema.presentation.viewmodels.DeliverySectionViewModel

interface IObjectModel : Model {
    var visibility: Boolean

    val key: String?

    val properties: ArrayList<PropertiesModel?>

    fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?
    ): DeliverySectionViewModel
}
