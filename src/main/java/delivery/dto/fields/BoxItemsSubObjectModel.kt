/*
 * Models a serialized sub-object of box properties and renders it three ways: as a key-prefixed
 * JSON-like fragment, as a one-line summary label and as a display view model. toViewModel calls
 * getTextLabel, which builds sections from the object-model properties, reads the measurements of
 * the first section only and counts the other sections. getLabelForCount chooses the word that
 * follows that count.
 */
package delivery.dto.fields

import delivery.dto.IFieldModel
import delivery.dto.IObjectModel
import delivery.schema.presentation.DeliverySectionAdapterViewModel
import delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import extensions.getUk
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sub_object_box_items_np")
class BoxItemsSubObjectModel (
    override val sub_type: String? = null
) : SubObjectFieldModel() {

    override fun toString(): String {
        val builderString = StringBuilder()
        // Properties that are IFieldModel are written only when required; all other properties are
        // always written. Each entry ends with a comma, so the last one keeps a trailing comma.
        properties?.forEach{
            if (it is IFieldModel){
                if(it.required){
                    builderString.append("$it,")
                }
            } else{
                builderString.append("$it,")
            }
        }
        return "\"${this.key}\": {${builderString}}"
    }

    override fun getTextLabel(language: String?): String {
        val sections = properties?.map { field ->
        if( field is IObjectModel)   DeliverySectionAdapterViewModel(language = language).map(field) else null }?.filterNotNull()
        val section = sections?.firstOrNull()
        // A missing field gives null, which is printed as the text "null" in the label.
        val weight = section?.fields?.firstOrNull { it.key == "weight" }?.value
        val length = section?.fields?.firstOrNull { it.key == "length" }?.value
        val height = section?.fields?.firstOrNull { it.key == "height" }?.value
        val width = section?.fields?.firstOrNull { it.key == "width" }?.value
        // With 3 sections, the suffix shows 2 and the word chosen for 2.
        val allcount = sections?.size?:0
        return "$weight кг, $length x $height x $width${if(allcount>1){" (${getUk("еще", language)} ${allcount-1} ${getLabelForCount(allcount-1, language)})"} else {""}}"
    }


    override fun toViewModel(errors: HashMap<String, ArrayList<String>>?, localLocked: Boolean, language: String?) : DeliveryFieldViewModel {
        // the last error whose path contains this key wins
        var error: String? = null
        errors?.forEach { (errorKey, messages) ->
            if (errorKey.split("/").contains(this.key)) {
                error = messages.first()
            }
        }
        val adaptModel =              DeliveryFieldViewModel(
            key = key,
            type = "sub_object",
            input_type = "np_box_items",
            placeholder = label ,
            text_label = getTextLabel(language),
            description = if (this.locked) locked_description else description,
            error = error,
            isDisabled = if (localLocked) localLocked else locked
        )
        return adaptModel
    }

    private fun getLabelForCount(count: Int, language: String?): String{
        // Only the last digit is used: 1 and 21 give the first word, 12 gives the second, 11 gives
        // the first.
        return when(count%10){
            1 -> getUk("место", language)
            2,3,4 -> getUk("места", language)
            else -> getUk("мест", language)
        }
    }
}
