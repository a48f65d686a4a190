/*
 * Domain holder for the top-level subject types; the list may be null.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.domain

public data class FieldsData(
    val types: List<Type>? = null
)
