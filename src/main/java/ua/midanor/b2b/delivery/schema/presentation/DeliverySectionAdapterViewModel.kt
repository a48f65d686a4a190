/*
 * Converts a section object model to its view model by calling toViewModel on the model with this
 * adapter's errors map, lock flag and language, defaulting to null, false and null.
 */
package ua.midanor.b2b.delivery.schema.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

class DeliverySectionAdapterViewModel(
    val errors: HashMap<String, ArrayList<String>>? = null,
    val localLocked: Boolean = false,
    val language: String? = null,
) : IAdapterViewModel<IObjectModel, DeliverySectionViewModel> {
    override fun map(model: IObjectModel): DeliverySectionViewModel {
        return model.toViewModel(errors, localLocked, language)
    }
}
