/*
 * Describes a numeric form field that kotlinx.serialization reads and writes under the polymorphic
 * type name "number". It carries optional bounds and display text, and turns into a
 * DeliveryFieldViewModel with the matching error message and an enabled flag. toString gives a
 * JSON-style key/value fragment.
 */
package delivery.dto.fields

import delivery.dto.IFieldModel
import delivery.dto.PropertiesModel
import delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("number")
data class NumberFieldModel(

    val maximum: Float? = null,
    val minimum: Float? = null,
    override val key : String? = null,
    override var value : String? = null,
    override var text : String? = null,
    override val default : String? = null,
    override var visibility : Boolean = false,
    override var required : Boolean = false,
    override var locked : Boolean = false,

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
        language: String?,
    ): DeliveryFieldViewModel {
        var error: String? = null
        // Each error key is split on "/", and this field matches if any segment equals its key. A
        // later match overwrites an earlier one, and an empty message list makes first() throw.
        errors?.forEach { (key, value) ->
            if (key.split("/").contains(this.key)) {
                error = value.first()
            }
        }
        return DeliveryFieldViewModel(
            key = key,
            type = sub_type,

            label = label,
            value = value,
            description = if (locked) locked_description else description,
            fileError = error,
            minimum = minimum,
            maximum = maximum,
            enabled = if (localLocked) !localLocked else !locked,
            required = required
        )
    }

    /**
     * The value is written unquoted, so key "age" with value "5" gives "age":5, and a null value
     * prints as null.
     */
    override fun toString(): String {
        return if (value != null) {
            "\"$key\":$value"
        } else {
            "\"$key\":$value"
        }
    }

}
