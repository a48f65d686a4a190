/*
 * Serializable recursive node; child nests further Types, and missing fields default to null.
 */
package ua.midanor.b2b.core_network.models.write_us

import kotlinx.serialization.Serializable

@Serializable
class Type(
    val child: List<Type>? = null,
    val text: String? = null,
    val value: String? = null
)
