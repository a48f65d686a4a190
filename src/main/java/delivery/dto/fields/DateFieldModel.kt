/*
 * Serializable date field, tagged "date", that turns its properties into a DeliveryFieldViewModel,
 * attaching any matching validation error, and prints itself as a JSON-style key/value pair.
 */
package delivery.dto.fields

import delivery.dto.IFieldModel
import delivery.dto.PropertiesModel
import delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("date")
data class DateFieldModel (val format: String? = null,
                      override val key: String? = null,
                      override var value: String? = null,
                      override var text: String? = null,
                      override val default: String? = null,
                      override var visibility: Boolean = false,
                      override var required: Boolean = false,
                      override var locked: Boolean = false,
                      val label: String?= null,
                      val position: Int? = null,
                      val description: String? = null,
                      val locked_description: String? = null,
                      override var outData: String? = null): PropertiesModel(), IFieldModel {

    override fun toViewModel(errors: HashMap<String, ArrayList<String>>?, localLocked: Boolean, language: String?): DeliveryFieldViewModel {
        var error: String? = null
        errors?.let {
            it.forEach { entry ->
                val key = entry.key
                val values = entry.value
                // An error key matches when any slash-separated segment equals this key, so
                // "form/dob" matches key "dob"; later matches overwrite earlier ones, and first()
                // throws on an empty message list.
                if (key.split("/").contains(this.key)) {
                    error = values.first()
                }
            }
        }

        // The format travels in enumValue; a true localLocked forces the field inactive, otherwise
        // activity is the inverse of locked, and locked also switches the hint to
        // locked_description.
        return DeliveryFieldViewModel(
            key = this.key,
            type = "date",
            title = this.label,
            value = this.value,
            infoHint = if (this.locked) this.locked_description else this.description,
            error = error,
            enumValue = this.format,
            requiredValue = this.required,
            isActive = if (localLocked) !localLocked else !this.locked
        )
    }

    override fun toString(): String {

        // A null value is written unquoted, giving "dob":null rather than "dob":"null".
        return if (value != null) "\"$key\":\"$value\"" else "\"$key\":$value"
    }
}
