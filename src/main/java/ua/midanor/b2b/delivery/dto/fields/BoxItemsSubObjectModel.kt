/*
 * Turns a serializable box-items sub-object into a delivery form field, a quoted key fragment and
 * a one-line box summary. toViewModel uses getTextLabel for the field value. getTextLabel maps
 * each object-model property through DeliverySectionAdapterViewModel to read the dimensions of the
 * first box, and calls getLabelForCount for the plural word.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.schema.presentation.DeliverySectionAdapterViewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import ua.midanor.b2b.extensions.getUk

@SerialName("sub_object_box_items_np")
@Serializable
class BoxItemsSubObjectModel(
    val sub_type: String? = null
) : SubObjectFieldModel() {
    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?
    ): DeliveryFieldViewModel {
        var error: String? = null

        // An error key is split on "/", so "boxes/weight" matches a field keyed "boxes"; when
        // several entries match, the last one iterated wins.
        errors?.forEach { (key, value) ->
            val keys = key.split("/")
            if (keys.contains(this.key)) error = value.first()
        }

        // Editable is false whenever localLocked is true; otherwise it is the inverse of this
        // field's own locked flag.
        return DeliveryFieldViewModel(
            key = this.key,
            type = "sub_object",
            subType = "np_box_items",
            title = this.label,
            value = this.getTextLabel(language),
            hint = if (this.locked) this.locked_description else this.description,
            error = error,
            editable = if (localLocked) !localLocked else !this.locked
        )
    }

    override fun toString(): String {
        val sb = StringBuilder()

        // Non-field properties are always written, but field properties only when required; each
        // is followed by a comma, so the trailing comma stays.
        this.properties?.forEach {
            if (it is IFieldModel) {
                if (it.required)
                    sb.append("$it,")
            } else sb.append("$it,")
        }

        return "\"${this.key}\": {${sb}}"
    }

    // Summarises the first box as "weight, length x height x width" plus a count of the remaining boxes
    override fun getTextLabel(language: String?): String {
        val sections = this.properties
            ?.mapNotNull { (it as? IObjectModel)?.let { model -> DeliverySectionAdapterViewModel(language = language).map(model) } }

        // With no object-model property, or a key missing from the first section, that value is null.
        val firstSection = sections?.firstOrNull()

        val weight = firstSection?.fields?.firstOrNull { it.key == "weight" }?.value
        val length = firstSection?.fields?.firstOrNull { it.key == "length" }?.value
        val height = firstSection?.fields?.firstOrNull { it.key == "height" }?.value
        val width = firstSection?.fields?.firstOrNull { it.key == "width" }?.value

        // With three sections, the summary gets a suffix for the two extra boxes, with
        // getLabelForCount(2). A missing value prints as "null".
        return "$weight кг, $length x $height x $width" + if ((sections?.size ?: 0) > 1) " (${"еще".getUk(language)} ${sections?.size?.minus(1)} ${getLabelForCount(sections?.size?.minus(1) ?: 0, language)})" else ""
    }

    // Picks the plural form of "place" by the last digit of the count
    private fun getLabelForCount(count: Int, language: String?): String {
        // For example, 2 and 23 end in 2..4 and take the second form, while 5 and 10 take the
        // third.
        return when (count % 10) {
            1 -> "место".getUk(language)
            in 2..4 -> "места".getUk(language)
            else -> "мест".getUk(language)
        }
    }
}
