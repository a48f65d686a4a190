/*
 * Exception carrying a failure message, a status code and a kind label.
 */
package ua.midanor.b2b.quarodex.data.network

class HttpClientException(
    message: String? = null,
    val code: Int? = 0,
    val kind: String = "",
    val action: String = "",
) : Exception(message)
