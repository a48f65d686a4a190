/*
 * An exception that carries a server error's message, code, kind, action and field errors.
 */
package delivery.data.network

import kotlinx.serialization.json.JsonObject

class HttpClientException(
    message: String? = null,
    val code: Int? = 0,
    val kind: String? = "",
    val action: String? = "",
    val errors: JsonObject? = null
) : Exception(message)
