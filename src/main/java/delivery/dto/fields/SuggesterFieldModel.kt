/*
 * Holds one suggester form field as serializable data and turns it into a view model or a text
 * fragment. toViewModel attaches a matching error message, picks the help text by the lock flag
 * and derives visibility. toString renders the key with its text and value, then may append the
 * data source's response-data name paired with outData.
 */
package delivery.dto.fields

import delivery.dto.IFieldModel
import delivery.dto.PropertiesModel
import delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("suggester")
data class SuggesterFieldModel(
    val data_source: DataSource? = null,
    override val key: String? = null,
    override var value: String? = null,
    override var text: String? = null,
    @SerialName("default") override val default: String? = null,
    override var visibility: Boolean = false,
    override var required: Boolean = false,
    override var locked: Boolean = false,
    val label: String? = null,
    val position: Int? = null,
    val description: String? = null,
    val locked_description: String? = null,
    val sub_type: String?= null,
    override var outData:String? = null
) : PropertiesModel(), IFieldModel {
    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?
    ): DeliveryFieldViewModel {
        // The last error entry whose path contains this field's key wins
        var strError: String? = null
        if (errors != null) {
            for ((errorKey, messages) in errors) {
                // A key matches only a whole path segment, not a substring: with key "city",
                // "address/city" matches but "address/cityCode" does not.
                if (errorKey.split("/").contains(key)) {
                    strError = messages.first()
                }
            }
        }
        // Visibility: localLocked true hides the field whatever locked is, while localLocked false
        // gives visible = !locked, so a locked field is hidden too.
        val model = DeliveryFieldViewModel(
            key = key,
            type ="suggester",
            value = value,
            text = text,
            helpText = if (locked) locked_description else description,
            label = label,
            error = strError,
            dataSource = data_source,
            visible = localLocked.takeIf { it }?.not() ?: !locked,
            required = required,
        )
        return model
    }
    // Formats as: "key":{"text":"text value","value":"Value"}
    override fun toString(): String {
        // Both value and text must be non-null, and if either is missing both are written as null.
        val fieldPart = if (value != null && text != null) {
            // Handle nested quotes in text value
            val escapedText = text?.replace("\"", "\\\"")
            """"$key":{"text":"$escapedText","value":"$value"}"""
        } else {
            """"$key":{"text":null,"value":null}"""
        }

        // Append data_source block if not empty
        var result = fieldPart
        // A null data_source or empty response data adds nothing, and outData is inserted without
        // quotes or escaping.
        if (!data_source?.data_source_response_data.isNullOrEmpty()) {
            // Add comma and space before the data source block
            result += """, "${data_source!!.data_source_response_data}":$outData"""
        }

        return result
    }
}
