package delivery.dto.fields

import delivery.dto.PropertiesModel
import kotlinx.serialization.Serializable

/**
 * Serializable field description; every property has a default and a private setter, so decoded
 * values fill it and other code, subclasses included, can only read them.
 */
@Serializable
open class BaseFieldModel : PropertiesModel() {
    /**
     * Stays an empty string when the decoded input carries no type.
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
