/*
 * Builds OkHttp clients: one with configurable timeouts and interceptors, and one for web sockets
 * that pings every 30 seconds and allows only modern TLS connection specs.
 */
package ua.midanor.b2b.core_network

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object OkHttpFactory {
	fun create(
		connectTimeoutSeconds: Long = 60,
		readTimeoutSeconds: Long = 60,
		writeTimeoutSeconds: Long = 60,
		interceptors: List<Interceptor> = emptyList()
	): OkHttpClient = OkHttpClient.Builder()
		.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
		.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
		.writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
		.apply {
			// Interceptors are added in list order, and OkHttp runs them in that order on each
			// request.
			interceptors.forEach {
				addInterceptor(it)
			}
		}
		.build()

	fun createWebSocketConfiguration(): OkHttpClient {
		return OkHttpClient.Builder()
			.pingInterval(30, TimeUnit.SECONDS)
			.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
			.build()
	}
}
