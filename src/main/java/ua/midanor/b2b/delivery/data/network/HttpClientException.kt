/*
 * Exception for a failed request that carries a status code, an error kind and optional field
 * errors.
 */
package ua.midanor.b2b.delivery.data.network

import kotlinx.serialization.json.JsonObject

class HttpClientException(
    message: String? = null,
    val code: Int? = 0,
    val kind: String? = "",
    val action: String? = "",
    val errors: JsonObject? = null
) : Exception(message)
