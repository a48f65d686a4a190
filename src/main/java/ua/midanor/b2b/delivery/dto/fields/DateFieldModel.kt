/*
 * Describes a date input field that is deserialized under the type name "date" and turned into a
 * view model for display. Its editable flags and values are mutable, while the key, format and
 * descriptive texts are fixed at construction. toViewModel pulls a matching error message, chooses
 * the hint from the lock state and combines both lock flags into one editable value.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

@Serializable
@SerialName("date")
data class DateFieldModel(
    val format: String? = null,
    // общие поля
    override val key: String? = null,
    override var value: String? = null,
    override var text: String? = null,
    override val default: String? = null,
    override var visibility: Boolean = false,
    override var required: Boolean = false,
    override var locked: Boolean = false,
    // не обязательные поля
    val label: String? = null,
    val position: Int? = null,
    val description: String? = null,
    val locked_description: String? = null,
    override var outData: String? = null,
) : PropertiesModel(), IFieldModel {
    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?,
    ): DeliveryFieldViewModel {
        var errorMessage: String? = null
        errors?.forEach {
            // An error key matches when any of its "/" segments equals this key (e.g.
            // "address/date" for key "date"). A later match overwrites an earlier one, and only
            // its first message is kept.
            if (it.key.split("/").contains(this.key)) {
                errorMessage = it.value.first()
            }
        }
        return DeliveryFieldViewModel(
            key = key,
            type = "date",
            title = label,
            value = value,
            subType = format,
            hint = if (this.locked) this.locked_description else this.description,
            error = errorMessage,
            editable = if (localLocked) !localLocked else !this.locked,
            required = required
        )
    }

    override fun toString(): String {
        // A null value is written unquoted, giving e.g. "d":null instead of "d":"null".
        if (value != null) return "\"$key\":\"$value\""
        return "\"$key\":$value"
    }
}
