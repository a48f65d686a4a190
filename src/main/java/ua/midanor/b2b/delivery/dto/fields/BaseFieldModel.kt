/*
 * Holds one field's common settings as an open serializable model extending PropertiesModel; every
 * setter is private or absent, so outside code fills these values only by deserializing.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.PropertiesModel

@Serializable
open class BaseFieldModel : PropertiesModel() {
    /**
     * Input that omits any property here keeps its default, such as empty, false or null.
     */
    val type: String = ""
    var key: String? = null
        private set
    var visibility: Boolean = false
        private set
    var required: Boolean = false
        private set
    var locked: Boolean = false
        private set
    var position: Int? = null
        private set
    var label: String? = null
        private set
    var description: String? = null
        private set
    var locked_description: String? = null
        private set
    var subtype: String? = null
        private set
}
