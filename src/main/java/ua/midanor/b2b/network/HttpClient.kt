package ua.midanor.b2b.network

import io.ktor.client.HttpClient

/**
 * A new client on every read: each caller closes the one it gets.
 */
val httpClient: HttpClient get() = getHttpClient()
