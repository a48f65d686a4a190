/*
 * Models a box-item section holding nested properties, turns it into a section view model and
 * renders it as a key/object text fragment. toViewModel passes only field-typed properties to the
 * adapter, together with the caller's error map, lock flag and language.
 */
package delivery.dto.fields

import delivery.dto.IFieldModel
import delivery.dto.IObjectModel
import delivery.dto.PropertiesModel
import delivery.schema.presentation.DeliveryFieldAdapterViewModel
import delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import delivery.schema.presentation.viewmodels.DeliverySectionViewModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name identifies this subtype when PropertiesModel values are serialized
 * polymorphically.
 */
@Serializable
@SerialName("np_box_item_object")
class BoxItemSectionModel(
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
    ): DeliverySectionViewModel {
        // Non-field properties are dropped and null adapter results skipped; null properties leave
        // fields null rather than empty.
        val fields = properties?.filterIsInstance<IFieldModel>()?.mapNotNull {
            DeliveryFieldAdapterViewModel(errors, localLocked, language).map(from = it)
        }?.let { ArrayList<DeliveryFieldViewModel>(it) }
        return DeliverySectionViewModel(
            key = key,
            label = label,
            visibility = visibility,
            position = position,
            fields = fields
        )
    }

    // Field properties are listed only when required; other properties are always listed.
    override fun toString(): String {
        val nestedProperties = StringBuilder()
        this.properties?.forEach {
            if (it is IFieldModel) {
                if (it.required) nestedProperties.append("$it,")
            } else {
                nestedProperties.append("$it,")
            }
        }
        // Each entry carries a trailing comma, so required fields A and B with key k give
        // "k":{A,B,}.
        return "\"$key\":{$nestedProperties}"
    }
}
