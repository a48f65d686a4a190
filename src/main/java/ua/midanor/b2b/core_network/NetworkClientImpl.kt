/*
 * Runs the block on the injected HttpClient, turning its value into success and anything thrown
 * into failure.
 */
package ua.midanor.b2b.core_network

import io.ktor.client.HttpClient

internal class NetworkClientImpl(private val httpClient: HttpClient) : NetworkClient {
	override suspend fun <T> execute(clientBlock: suspend (HttpClient) -> T): Result<T> = try {
		Result.success(clientBlock(httpClient))
	} catch (e: Throwable) {
		Result.failure(e)
	}
}
