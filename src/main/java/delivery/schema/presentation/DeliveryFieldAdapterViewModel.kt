/*
 * Turns field models into field view models, passing the errors map, lock flag and language fixed
 * at construction into every call.
 */
package delivery.schema.presentation

import core.IAdapterViewModel
import delivery.dto.IFieldModel
import delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

class DeliveryFieldAdapterViewModel(
        val errors: HashMap<String, ArrayList<String>>? = null,
        val localLocked: Boolean = false,
        val language: String? = null
) :
        IAdapterViewModel<IFieldModel, DeliveryFieldViewModel> {
    override fun map(model: IFieldModel): DeliveryFieldViewModel {
        // The model's own toViewModel builds the result; this adapter adds nothing beyond those
        // three values.
        return model.toViewModel(errors, localLocked, language)
    }
}
