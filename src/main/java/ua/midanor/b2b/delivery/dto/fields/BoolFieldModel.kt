/*
 * Represents a boolean delivery form field, read and written by kotlinx.serialization under the
 * "bool" type name, and turns it into a DeliveryFieldViewModel for display. toViewModel takes this
 * key's error from the caller's error map, picks the hint from the locked flag and combines both
 * lock flags into editability. toString renders the field as a key/value fragment.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

@Serializable
@SerialName("bool")
data class BoolFieldModel(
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

    override fun toViewModel(errors: HashMap<String, ArrayList<String>>?,
                             localLocked: Boolean,
                             language: String?): DeliveryFieldViewModel {
        // When several error keys match, each match overwrites this, so the first message of the
        // last matching entry in map iteration order wins; with no match it stays null.
        var error: String? = null
        // An error entry applies when this field's key is one of the "/"-separated parts of the error key
        errors?.forEach {
            if (it.key.split("/").contains(key)) {
                error = it.value.first()
            }
        }
        return DeliveryFieldViewModel(
                key = key,
                type = "bool",
                title = label,
                value = value,
                hint = when {
                    // A locked field shows locked_description instead of description, even when
                    // locked_description is null.
                    locked -> locked_description
                    else -> description
                },
                error = error,
                editable = when {
                    // Editable only when neither the caller's localLocked nor this field's locked
                    // flag is set; localLocked being true always yields false.
                    localLocked.not() -> locked.not()
                    else -> localLocked.not()
                },
                required = required
        )
    }

    /**
     * The value is written without quotes, so key "agree" with value "true" gives "agree":true,
     * and a null value gives "agree":null.
     */
    override fun toString() = when (value) {
        null -> "\"$key\":$value"
        else -> "\"$key\":$value"
    }
}
