package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

/**
 * The serial name "string" is the type tag this model is written and read under when fields are
 * serialized polymorphically.
 */
@SerialName("string")
@Serializable
data class StringFieldModel(
    val maxLength: Float? = null,
    val minLength: Float? = null,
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
) : PropertiesModel(), IFieldModel {
    /**
     * A null errors map leaves error null, so the view model then shows no error.
     */
    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?
    ): DeliveryFieldViewModel {
        var error: String? = null
        // Error keys are "/"-separated paths; the last path containing this field's key wins
        errors?.forEach { (key, value) ->
            val errorsPath = key.split("/")
            // Matching compares whole path segments, so key "city" matches "address/city" but not
            // "cityCode"; a null key matches no segment.
            if (errorsPath.contains(this.key)) {
                // Only the first message of a matching list is used, and each such list must be
                // non-empty because first() throws on an empty list.
                error = value.first()
            }
        }
        // The hint switches to locked_description while the field is locked; editable is false
        // whenever localLocked is true, and otherwise equals !locked.
        return DeliveryFieldViewModel(
            key = key,
            type = "string",
            title = label,
            value = value,
            maximum = maxLength,
            minimum = minLength,
            hint = if (locked) locked_description else description,
            error = error,
            required = required,
            editable = if (localLocked) !localLocked else !locked
        )
    }

    override fun toString(): String {
        // A non-null value is written as an escaped JSON string and null is written bare, giving a
        // JSON-style pair such as "city":"Kyiv" or "city":null.
        return if (value != null) "\"$key\":${JsonPrimitive(value)}" else "\"$key\":$value"
    }
}
