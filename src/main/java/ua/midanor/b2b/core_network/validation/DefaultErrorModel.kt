/*
 * Holds a failed response's decoded JSON body; success defaults to true when absent.
 */
package ua.midanor.b2b.core_network.validation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DefaultErrorModel(
    @SerialName("success") val isSuccess: Boolean = true,
    val reason: String?
)
