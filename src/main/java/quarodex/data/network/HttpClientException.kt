package quarodex.data.network

/**
 * Исключение HttpClient'а.
 */
class HttpClientException(
    message: String? = null,
    val code: Int? = 0,
    val kind: String? = "",
    val action: String? = ""
) : Exception(message)
