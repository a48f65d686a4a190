/*
 * Turns object models into section view models, passing the errors map, lock flag and language
 * fixed at construction into each conversion.
 */
package delivery.schema.presentation

import core.IAdapterViewModel
import delivery.dto.IObjectModel
import delivery.schema.presentation.viewmodels.DeliverySectionViewModel

class DeliverySectionAdapterViewModel(
        val errors: HashMap<String, ArrayList<String>>? = null,
        val localLocked: Boolean = false,
        val language: String? = null
) : IAdapterViewModel<IObjectModel, DeliverySectionViewModel> {
    override fun map(model: IObjectModel): DeliverySectionViewModel {
        // With the default constructor, errors and language reach toViewModel as null and the lock
        // flag as false.
        return model.toViewModel(errors, localLocked, language)
    }
}
