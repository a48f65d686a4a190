/*
 * Describes a serializable "selector" field that holds a fixed option list or a data source. The
 * field builds a DeliveryFieldViewModel for display and writes itself as a JSON key/value
 * fragment. toViewModel takes the error text and the enabled state from the caller's input
 * combined with the field's own locked flag. toString picks its output format from sub_type.
 */
package delivery.dto.fields

import delivery.dto.IFieldModel
import delivery.dto.PropertiesModel
import delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("selector")
data class EnumFieldModel(
    @SerialName("enum")
    val enum: ArrayList<PairModel>? = null,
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
) : PropertiesModel(), IFieldModel{
    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?
    ): DeliveryFieldViewModel {
        var text: String? = null
        // Error keys are slash-separated paths, and any segment equal to this field's key counts
        // as a match, so "address/city" matches key "city". Each match takes that list's first
        // message, and a later match overwrites an earlier one.
        errors?.forEach { (key, value) ->
            if (key.split("/").contains(this@EnumFieldModel.key)) {
                text = value.first()
            }
        }
        return DeliveryFieldViewModel(
            key = this@EnumFieldModel.key,
            type = this@EnumFieldModel.sub_type,
            title = this@EnumFieldModel.label,
            initial_value = value,
            text = this@EnumFieldModel.text,
            description = if (this@EnumFieldModel.locked) this@EnumFieldModel.locked_description else this@EnumFieldModel.description,
            error = text,
            enabled = if (!localLocked) !(this@EnumFieldModel.locked) else !localLocked,
            enum = enum,
            data_source = data_source,
            required = required
        )
    }

    // Renders this field as a JSON key/value fragment.
    override fun toString(): String {
        // A ", \"<response key>\":outData" suffix is appended whenever data_source has a non-empty
        // data_source_response_data, so an unknown sub_type yields only that suffix or an empty
        // string.
        return when {
            sub_type == "data_source" -> {
                // Both value and text must be set; otherwise both are written as JSON null.
                if (value != null && text != null)
                    "\"$key\":{\"text\":\"${ text?.replace("\"","\\\"") }\",\"value\":\"${value}\"}"
                else
                    "\"$key\":{\"text\":null,\"value\":null}"
            }

            sub_type == "enum" -> {
                if (value != null)
                    "\"$key\":\"$value\""
                else
                    "\"$key\":$value"
            }

            else -> ""
        } + if (!data_source?.data_source_response_data.isNullOrEmpty()) {
            ", \"${data_source?.data_source_response_data}\":${outData}"
        } else {
            ""
        }
    }

}
