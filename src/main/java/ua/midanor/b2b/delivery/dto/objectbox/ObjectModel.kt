/*
 * Describes a serializable object node, tagged "object" in polymorphic JSON, that groups nested
 * PropertiesModel entries under a key. toViewModel turns it into a DeliverySectionViewModel,
 * building one field view model per visible IFieldModel child and dropping everything else;
 * toString renders a compact key-to-fields summary.
 */
package ua.midanor.b2b.delivery.dto.objectbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.DeliveryFieldAdapterViewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

@Serializable
@SerialName("object")
class ObjectModel(
    val label: String? = null,
    override val key: String? = null,
    override var visibility: Boolean = true,
    override val properties: ArrayList<PropertiesModel>? = null,
    val position: Int? = null
) : PropertiesModel(), IObjectModel {

    /**
     * Errors, lock flag and language are passed to a fresh adapter for each visible field; a null
     * properties list yields null fields rather than an empty list.
     */
    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        isLocalLocked: Boolean,
        language: String?,
    ): DeliverySectionViewModel =
        DeliverySectionViewModel(
            key = key,
            type = "object",
            label = label,
            visibility = visibility,
            fields = properties?.mapNotNull { model ->
                val viewModel = if (model is IFieldModel) {
                    // Hidden fields here, and non-field children below, both map to null so
                    // mapNotNull drops them; nested objects therefore never reach the section.
                    if (model.visibility) {
                        DeliveryFieldAdapterViewModel(
                            errors = errors,
                            localLocked = isLocalLocked,
                            language = language,
                        ).map(model)
                    } else {
                        null
                    }
                } else {
                    null
                }
                viewModel
            }?.toCollection(ArrayList())
        )

    override fun toString(): String {
        val fieldsString = StringBuilder()

        // Required fields and visible nested objects only
        properties?.forEach { model ->
            when (model) {
                is IFieldModel -> {
                    if (model.required) {
                        fieldsString.append("$model,")
                    }
                }

                is IObjectModel -> {
                    if (model.visibility) {
                        fieldsString.append("$model,")
                    }
                }

                else -> {}
            }
        }

        // Each entry keeps its trailing comma, so two required fields give "key": {a,b,}; with
        // none the braces are empty.
        return "\"$key\": {$fieldsString}"
    }
}
