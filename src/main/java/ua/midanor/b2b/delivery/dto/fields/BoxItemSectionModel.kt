/*
 * Serializable section node, stored under the serial name np_box_item_object, that holds nested
 * property models, maps them into a section view model and renders them as a keyed text fragment.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.DeliveryFieldAdapterViewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

@Serializable
@SerialName("np_box_item_object")
internal class BoxItemSectionModel(
    override val key: String? = null,
    override var visibility: Boolean = true,
    override val properties: ArrayList<PropertiesModel>? = null,
    val label: String? = null,
    val position: Int? = null
) : PropertiesModel(), IObjectModel {

    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?
    ) = DeliverySectionViewModel(
        key = key,
        label = label,
        visibility = visibility,
        position = position,
        fields = properties?.mapNotNull {
            // Non-field properties are dropped from the view model, and each field gets its own
            // adapter built with the same errors, lock flag and language.
            if (it is IFieldModel) {
                DeliveryFieldAdapterViewModel(errors, localLocked, language).map(it)
            } else null
        }?.let { ArrayList(it) }
    )

    override fun toString(): String {
        val sb = StringBuilder()
        properties?.forEach {
            // Field models are written only when required; any other property is always written.
            if (it is IFieldModel) {
                if (it.required) sb.append("$it,")
            } else {
                sb.append("$it,")
            }
        }

        // Every entry ends with a comma, so key "box" with one written entry X gives "box":{X,}.
        return "\"$key\":{$sb}"
    }
}
