/*
 * Runs a caller-supplied HttpClient block and reports its outcome as a Result.
 */
package ua.midanor.b2b.core_network

import io.ktor.client.HttpClient

interface NetworkClient {
	suspend fun <T> execute(clientBlock: suspend (HttpClient) -> T): Result<T>
}
