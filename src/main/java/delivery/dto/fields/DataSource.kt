/*
 * Holds optional settings for a serializable data source; every property defaults to null, so any
 * of them may be omitted.
 */
package delivery.dto.fields

import kotlinx.serialization.Serializable

/**
 * By default, the generated serializer uses these property names, underscores included, as the
 * serialized keys.
 */
@Serializable
data class DataSource (
    val url: String? = null,
    val method: String? = null,
    val data_key: String? = null,
    val parameters: HashMap<String,String>? = null,
    val prepared_parameters: HashMap<String,String>? = null,
    val data_source_response_data: String? = null,
    val user_search_key: String? = null
)
