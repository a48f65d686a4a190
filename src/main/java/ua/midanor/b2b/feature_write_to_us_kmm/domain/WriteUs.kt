/*
 * Domain response pairing a status string with optional field data.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.domain

public data class WriteUs(
    val status: String? = null,
    val result: FieldsData? = null
)
