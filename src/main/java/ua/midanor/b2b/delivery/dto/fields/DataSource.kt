package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.Serializable

/**
 * All fields default to null so input may omit keys; property names are the JSON keys.
 */
@Serializable
data class DataSource(
    // Request URL
    val url: String? = null,

    // Request method
    val method: String? = null,

    val data_key: String? = null,

    val parameters: HashMap<String, String>? = null,

    // Parameters prepared for request
    val prepared_parameters: HashMap<String, String>? = null,

    val data_source_response_data: String? = null,

    // Search key
    val user_search_key: String? = null
)
