/*
 * Defines a serializable "sub_object" field model that holds nested property models and renders
 * itself for display and as a text fragment. toViewModel picks an error message from the error map
 * by matching this key against path segments, then builds a DeliveryFieldViewModel whose tooltip
 * comes from getTextLabel. getTextLabel fills the template's placeholders with the values of
 * properties whose keys match. toString writes the required field properties and every property
 * that is not a field model.
 */
package delivery.dto.fields

import delivery.dto.IFieldModel
import delivery.dto.PropertiesModel
import delivery.dto.dependencies.DependenceModel
import delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
    @SerialName("label") val label: String? = null,
    @SerialName("position") val position: Int? = null,
    @SerialName("description") val description:  String? = null,
    @SerialName("locked_description") val locked_description:  String? = null,
    @SerialName("template") val template:  String? = null,
    var properties: ArrayList<PropertiesModel>? = null,
    val dependencies: HashMap<String, ArrayList<DependenceModel>>? = null
): PropertiesModel(), IFieldModel {

    override fun toViewModel(
        errors: HashMap<String,ArrayList<String>>?,
        localLocked: Boolean,
        language: String?
    ): DeliveryFieldViewModel {
        // the last error entry whose path contains this key wins
        var error: String? = null
        errors?.forEach {
            // Error keys are split on "/", so the path "address/city" matches key "address" or key
            // "city"; a null key never matches.
            if (it.key.split("/").contains(this.key)) {
                error = it.value.first()
            }
        }

        // When localLocked is true the field is always disabled; otherwise it follows its own
        // locked flag, which also switches the description to locked_description.
        return DeliveryFieldViewModel(
            id = this.key,
            type = "sub_object",
            title = this.label,
            tooltip = this.getTextLabel(language),
            description = if (locked) this.locked_description else this.description,
            error = error,
            isDisabled = if (localLocked) localLocked else locked
        )
    }

    override fun toString(): String {
        val str = StringBuilder()
        this.properties?.forEach { model ->
            when(model) {
                is IFieldModel -> if (model.required) { str.append("$model,") }
                else -> str.append("$model,")

            }
        }

        // With key "addr" and two emitted properties a and b, the result is "addr": {a,b,}.
        return "\"${this.key}\": {${str}}"
    }

    /**
     * Fills the template's {key} placeholders with the values of the matching properties.
     */
    open fun getTextLabel(language: String?): String {
        // A null template yields an empty label.
        var template = this.template ?: ""
        // The lazy match keeps "{a}{b}" as two keys, a and b, rather than one key "a}{b".
        val regex = "\\{(.*?)\\}".toRegex()
        val keys = this.template?.let {
            regex.findAll(it)
        }?.map {
            it.groupValues[1]
        }?.toList()

        val values = hashMapOf<String,String>()

        keys?.forEach { modelKey ->
            this.properties?.forEach { model ->
                when(model) {
                    is EnumFieldModel -> {
                        if (model.key == modelKey) {
                            // An enum property contributes the text of the entry whose value
                            // equals its current value, or an empty string if there is none.
                            values[modelKey] = model.enum?.firstOrNull { it.value == model.value }?.text ?: ""
                        }
                    }
                    is IFieldModel -> {
                        if (model.key == modelKey) {
                            values[modelKey] = model.value ?: ""
                        }
                    }
                }
            }
        }

        // Placeholders with no matching property stay as literal text, so the template "{city},
        // {zip}" with only city = "Oslo" gives "Oslo, {zip}".
        values.forEach { item ->
            template = template.replace("{${item.key}}", item.value)
        }

        return template
    }
}
