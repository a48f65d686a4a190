/*
 * Models a serializable "object" node that groups child properties and renders them in two ways.
 * toViewModel builds a section view model from visible field children, and toString builds a keyed
 * text fragment from the same children under different filters.
 */
package delivery.dto.objectbox

import delivery.dto.IFieldModel
import delivery.dto.IObjectModel
import delivery.dto.PropertiesModel
import delivery.schema.presentation.DeliveryFieldAdapterViewModel
import delivery.schema.presentation.viewmodels.DeliverySectionViewModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("object")
class ObjectModel(
    val label: String? = null,
    override val key: String? = null,
    override var visibility: Boolean = true,
    override val properties: ArrayList<PropertiesModel>? = null,
    val position: Int? = null,
) : PropertiesModel(), IObjectModel {

    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked:Boolean,
        language: String?
    ): DeliverySectionViewModel {
        // If properties is null, fields is null rather than an empty list.
        return DeliverySectionViewModel(
            key = key,
            type = "object",
            label = label,
            isVisible = visibility,
            fields = properties?.mapNotNull { item ->
                when(item) {
                    is IFieldModel -> {
                        // Only visible IFieldModel children are kept; nested objects and hidden
                        // fields yield null and are dropped by mapNotNull.
                        if (item.visibility) {
                            DeliveryFieldAdapterViewModel(
                                errors, localLocked, language
                            ).map(item)
                        } else null
                    }
                    else -> null
                }
            }?.let { ArrayList(it) }
        )
    }


    override fun toString(): String {
        val toString = StringBuilder()
        // The type check doubles as the null check on the nullable list.
        if (properties is List<*>) {
            properties.forEach { field ->
                when(field) {
                    is IFieldModel -> {
                        // Fields appear only when required and nested objects only when visible;
                        // each entry keeps a trailing comma.
                        if (field.required) toString.append(
                            "$field,"
                        )
                    }
                    is IObjectModel -> {
                        if (field.visibility) toString.append(
                            "$field,"
                        )
                    }
                }
            }
        }
        // Example: key "a" with one required field f gives "a": {f,}.
        return "\"$key\": {$toString}"
    }
}
