/*
 * Represents a string-typed form field that is serialized under the "string" discriminator and
 * renders itself two ways. toViewModel builds the display model, and toString emits the field as a
 * JSON key/value fragment.
 */
package delivery.dto.fields

import delivery.dto.IFieldModel
import delivery.dto.PropertiesModel
import delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("string")
@Serializable
data class StringFieldModel(
    val maxLength: Float? = null,
    val minLength: Float? = null,
    override val key: String? = null,
    override var value: String? = null,
    override var text: String? = null,
    override val default: String? = null,
    override var visibility : Boolean = false,
    override var required: Boolean = false,
    override var locked: Boolean = false,
    val label: String? = null,
    val position: Int? = null,
    val description: String? = null,
    val locked_description: String? = null,
    override var outData: String? = null
): PropertiesModel(), IFieldModel {
    override fun toViewModel(
        errors: java.util.HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?,
    ): DeliveryFieldViewModel {
        var errorsData: String? = null
        // An error applies when any "/"-separated segment of its path equals this field's key
        errors?.forEach { (key, value) ->
            if (key.split("/").contains(this.key)){
                // If several error paths match, the one iterated last wins, and only the first
                // message of its list is kept.
                errorsData = value.first()
            }
        }

        // enabled is false whenever localLocked is true, and otherwise it is the inverse of the
        // field's own locked flag. A locked field shows locked_description instead of description.
        return DeliveryFieldViewModel(
            key = key,
            type = "string",
            label = label,
            value = value,
            description = if(locked) locked_description else description,
            errors = errorsData,
            maxLength = maxLength,
            minLength = minLength,
            enabled = if(localLocked) !localLocked else !locked,
            required = required
        )
    }

    override fun toString(): String {
        // A null value is written unquoted, so the output reads "key":null.
        return if (value != null){
            "\"$key\":\"${escapeJson(value!!)}\""
        } else "\"$key\":$value"
    }

    private fun escapeJson(s: String): String {
        val sb = StringBuilder()
        for (c in s) {
            when {
                c == '\\' -> sb.append("\\\\")
                c == '"' -> sb.append("\\\"")
                c < ' ' -> sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
