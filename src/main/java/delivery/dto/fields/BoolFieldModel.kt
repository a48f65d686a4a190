/*
 * Models a boolean form field that kotlinx.serialization reads and writes under the "bool" type
 * name, and turns it into a DeliveryFieldViewModel that carries its error message, checked state
 * and enabled state.
 */
package delivery.dto.fields

import delivery.dto.IFieldModel
import delivery.dto.PropertiesModel
import delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bool")
data class BoolFieldModel(
    override val key: String? = null,
    override var value: String? = null,
    override var text: String? = null,
    override val default: String? = null,
    override var visibility: Boolean = false,
    override var required: Boolean = false,
    override var locked: Boolean = false,
    val label: String? = null,
    val position: Int? = null,
    val description: String? = null,
    val locked_description: String? = null,
    override var outData: String? = null
    ): PropertiesModel(), IFieldModel {

    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?
    ): DeliveryFieldViewModel {

        // Error keys are "/"-separated paths; take the first message of the last path naming this field
        var error: String? = null
        // A later matching entry overwrites an earlier one, and each matched list must be
        // non-empty, or first() throws.
        errors?.forEach { (t, u) ->
            if (t.split("/").contains(key)) {
                error = u.first()
            }
        }

        // Either lock disables the field: localLocked true gives enabled false, otherwise enabled
        // is !locked; checked mirrors required rather than value.
        return DeliveryFieldViewModel(
            key = key,
            type = "bool",
            label = label,
            value = value,
            description = if (locked == true) locked_description else description,
            error = error,
            checked = required,
            enabled = if (localLocked) !localLocked else !locked
        )
    }


    /**
     * Emits an unquoted key/value fragment, e.g. key "agree" with value "true" gives "agree":true,
     * and a null value prints null.
     */
    override fun toString(): String {
        return if (this.value != null) {
            "\"$key\":${this.value}"
        } else {
            "\"$key\":$value"
        }
    }
}
