/*
 * Serializable "number" field that converts its bounds, labels and lock flags into a
 * DeliveryFieldViewModel, attaching a matching validation error and choosing hint text and
 * editability.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

@Serializable
@SerialName("number")
data class NumberFieldModel(
    val maximum: Float? = null,
    val minimum: Float? = null,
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
    val sub_type: String? = null,
    override var outData: String? = null
) : PropertiesModel(), IFieldModel {
    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?
    ): DeliveryFieldViewModel {
        var error: String? = null
        // An error key is split on "/", so a path such as "items/weight" matches a field keyed
        // "weight"; when several entries match, the last one iterated wins, and each matching list
        // must be non-empty for first().
        errors?.forEach {
            if (it.key.split("/").contains(key)) {
                error = it.value.first()
            }
        }

        // The hint shows locked_description while locked; editable is false whenever localLocked
        // is true, otherwise it is the inverse of locked.
        return DeliveryFieldViewModel(
            key = key,
            type = sub_type, // type
            title = label, // label
            value = value, // value
            required = required, // required
            hint = if (locked) locked_description else description,
            error = error,
            maximum = maximum,
            minimum = minimum,
            editable = if (localLocked) !localLocked else !locked
        )
    }

    /**
     * Emits an unquoted JSON-style pair, e.g. key "weight" and value "5" give "weight":5, and a
     * null value gives "weight":null.
     */
    override fun toString(): String {
        return value?.let { "\"$key\":$value" }
            ?: "\"$key\":${value}"
    }
}
