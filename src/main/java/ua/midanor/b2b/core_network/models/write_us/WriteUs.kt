/*
 * Serializable response wrapper holding a status and a payload read from the JSON key "data".
 */
package ua.midanor.b2b.core_network.models.write_us

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WriteUs(
    val status: String? = null,
    @SerialName("data")
    val result: FieldsData? = null
)
