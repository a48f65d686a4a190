/*
 * Describes a selector field that is deserialized under the "selector" tag, turned into a view
 * model for display, and written out by toString as a JSON key-value fragment. toViewModel picks
 * an error and sets the hint and editability from the lock flags, while toString shapes the
 * fragment by sub_type.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

@Serializable
@SerialName("selector")
data class EnumFieldModel(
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

    override var outData: String? = null

) : PropertiesModel(), IFieldModel {

    override fun toViewModel(errors: HashMap<String, ArrayList<String>>?, localLocked: Boolean, language: String?): DeliveryFieldViewModel {

        var uiErrors: String? = null
        // Each error key is split on "/", and a match on any segment equal to key takes that
        // entry's first message, so "address/city" matches key "city" and the last match in
        // iteration wins.
        errors?.let { errors ->
            errors.forEach {
                if (it.key.split("/").contains(key)) {
                    uiErrors = it.value.first()
                }
            }
        }

        // A true localLocked makes the field non-editable regardless of locked.
        return DeliveryFieldViewModel(
            key = key,
            type = sub_type,
            title = label,
            value = value,
            text = text,
            hint = if (locked) locked_description else description,
            error = uiErrors,
            enum = enum,
            dataSource = data_source,
            required = required,
            editable = if (localLocked) !localLocked else !locked
        )
    }

    override fun toString(): String {
        var string = ""

        // Text and value are written only when both are non-null; otherwise both are emitted as
        // null.
        if (sub_type == "data_source") {
            string = (if (value != null && text != null) {
                "\"" + key + "\":{\"text\":\"" + text?.replace("\"", "\\\"") + "\",\"value\":\"" + value + "\"}"
            } else {
                "\"" + key + "\":{\"text\":null,\"value\":null}"
            })
        } else if (sub_type == "enum") {
            // A null value becomes a bare null, as in "city":null, and other sub_types leave the
            // string empty.
            string = if (value != null) {
                "\"" + key + "\":\"" + value + "\""
            } else {
                "\"" + key + "\":" + value
            }
        }
        // outData is appended unquoted after a comma.
        if (!data_source?.data_source_response_data.isNullOrEmpty()) {
            string += (", \"" + data_source?.data_source_response_data + "\":" + outData)
        }
        return string
    }
}
