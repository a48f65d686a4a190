/*
 * Models a serializable "sub_object" delivery field whose nested properties supply the values for
 * a templated display label. toViewModel builds a DeliveryFieldViewModel, takes a matching error
 * from the errors map, and gets the shown value from getTextLabel. toString renders the field's
 * key with its nested properties.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.dto.dependencies.DependenceModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

@Serializable
@SerialName("sub_object")
open class SubObjectFieldModel(
    override val key: String? = null,
    override var value: String? = null,
    override var text: String? = null,
    override val default: String? = null,
    override var visibility: Boolean = false,
    override var required: Boolean = false,
    override var locked: Boolean = false,
    override var outData: String? = null,
    val label: String? = null,
    val position: Int? = null,
    val description: String? = null,
    val locked_description: String? = null,
    val template: String? = null,
    var properties: ArrayList<PropertiesModel>? = null,
    val dependencies: HashMap<String, ArrayList<DependenceModel>>? = null
) : PropertiesModel(), IFieldModel {

    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?
    ): DeliveryFieldViewModel {
        // The last error whose path contains this field's key wins
        var error: String? = null
        // Each key is split on "/", so an error key such as "address/city" also matches a field
        // keyed "city"; the first message of each matching list is taken.
        errors?.forEach { (key, value) ->
            if (key.split("/").contains(this.key)) error = value.first()
        }
        // editable is false whenever localLocked is true, and otherwise the inverse of the field's
        // own locked flag.
        return DeliveryFieldViewModel(
            key = key, type = "sub_object", title = label,
            value = getTextLabel(language),
            hint = if (locked) locked_description else description,
            error = error,
            editable = if (localLocked) !localLocked else !locked
        )
    }

    override fun toString(): String {

        val fields = StringBuilder()
        // A property that implements IFieldModel is written only when it is required; any other
        // property is always written, each followed by a comma.
        properties?.forEach {
            if (it is IFieldModel) {
                if (it.required) fields.append("$it,")
            } else fields.append("$it,")
        }
        return "\"$key\": {$fields}"

    }

    // Replaces each {key} placeholder in the template with the value (or enum text) of the matching property
    open fun getTextLabel(language: String?): String {
        var text = template
        val regex = Regex("\\{(.*?)\\}")
        // The lazy group captures each name between braces, so "{city}, {street}" yields ["city",
        // "street"].
        val values = template?.let {regex.findAll(it).map {it.groupValues[1]}.toList()}
        val map = HashMap<String, String>()
        values?.forEach { value ->
            properties?.forEach {
                // An enum field supplies the text of the option whose value equals its current
                // value, or an empty string if no option matches.
                if (it is EnumFieldModel) {
                    if (it.key == value)
                        map[value] =
                            it.enum?.firstOrNull { isVal -> isVal.value == it.value }?.text ?: ""
                } else if (it is IFieldModel) {
                    if (it.key == value)
                        map[value] =
                            it.value ?: ""
                }
            }
        }
        for (key in map.keys) {
            // A placeholder with no matching property stays in the text unchanged.
            text = text?.replace("{$key}",(map[key]?:continue))
        }

        return text ?: ""

    }
}
