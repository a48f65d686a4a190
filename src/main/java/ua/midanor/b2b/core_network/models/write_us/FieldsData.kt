/*
 * Serializable wrapper around an optional list of Type values; a missing key leaves it null.
 */
package ua.midanor.b2b.core_network.models.write_us

import kotlinx.serialization.Serializable

@Serializable
class FieldsData(
    val types: List<Type>? = null,
)
