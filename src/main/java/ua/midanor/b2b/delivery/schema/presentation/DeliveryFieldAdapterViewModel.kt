/*
 * Converts a field model to its view model by calling toViewModel on the model with this adapter's
 * errors map, lock flag and language, which default to null, false and null.
 */
package ua.midanor.b2b.delivery.schema.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

class DeliveryFieldAdapterViewModel(
    val errors: HashMap<String, ArrayList<String>>? = null,
    val localLocked: Boolean = false,
    val language: String? = null,
) : IAdapterViewModel<IFieldModel, DeliveryFieldViewModel> {
    override fun map(model: IFieldModel): DeliveryFieldViewModel {
        return model.toViewModel(errors, localLocked, language)
    }
}
