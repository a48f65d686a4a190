package payments.dto

import core.Model
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so partial entries still deserialize; required and enabled stay
 * strings.
 */
@Serializable
data class FormField(
    /**
     * programmatic field name
     */
    val name: String? = null,
    /**
     * user entered value
     */
    val value: String? = null,
    /**
     * field title
     */
    val title: String? = null,
    /**
     * control type
     */
    val type: String? = null,
    /**
     * field is required
     */
    val required: String? = null,
    /**
     * field is enabled
     */
    val enabled: String? = null,
) : Model
