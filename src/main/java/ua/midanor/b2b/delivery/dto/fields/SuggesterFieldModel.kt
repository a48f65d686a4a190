/*
 * Describes a serializable "suggester" delivery form field that turns itself into a view model for
 * display and into a JSON-like fragment through toString. toViewModel takes the field's error from
 * a shared error map and works out the hint and editability from the lock flags.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

@Serializable
@SerialName("suggester")
data class SuggesterFieldModel(
    val data_source: DataSource? = null,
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
    override var outData: String? = null,
) : PropertiesModel(), IFieldModel {

    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?
    ): DeliveryFieldViewModel {
        var error: String? = null
        // An error key matches when any "/"-separated segment equals key, so "address/city"
        // matches "city". The last matching entry wins, and only its first message is used.
        errors?.forEach { (errorKey, errorValue) ->
            if (errorKey.split("/").contains(key)) {
                error = errorValue.first()
            }
        }
        // The field is editable only when neither localLocked nor locked is true. The hint is
        // locked_description when locked, otherwise description.
        return DeliveryFieldViewModel(
            key = this.key,
            type = "suggester",
            title = label,
            value = value,
            text = text,
            hint = if (locked == true) locked_description else description,
            error = error,
            editable = !localLocked.or(locked == true),
            dataSource = data_source,
            required = required
        )
    }

    override fun toString(): String {
        // Only text has its quotes escaped. If either text or value is null, both are written as
        // null.
        var toString = if (value != null && text != null) "\"$key\":" +
                "{\"text\":\"${text?.replace("\"", "\\\"")}\",\"value\":\"$value\"}" else
            "\"$key\":{\"text\":null,\"value\":null}"

        // outData is appended unquoted under the response key, and only when that key is
        // non-empty.
        if (!data_source?.data_source_response_data.isNullOrEmpty()) {
            toString += ", \"${data_source?.data_source_response_data ?: "null"}\":${outData}"
        }
        return toString
    }
}
