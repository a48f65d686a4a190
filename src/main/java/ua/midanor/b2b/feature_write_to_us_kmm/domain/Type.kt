/*
 * A selectable entry with a text, a value and optional nested child entries.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.domain

public data class Type(
    val child: List<Type>? = null,
    val text: String? = null,
    val value: String? = null
)
