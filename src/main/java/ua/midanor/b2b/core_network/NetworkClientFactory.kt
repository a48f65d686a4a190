/*
 * Assembles a Ktor HTTP client on an OkHttp engine and returns it wrapped as NetworkClient.
 * Outgoing requests pass through the supplied interceptors at the OkHttp level and have their URL
 * rewritten by UrlTransformerFeature from the BaseUrlProvider. Responses are logged at INFO level
 * and decoded with one Json instance, which the response validator also receives.
 */
package ua.midanor.b2b.core_network

import co.touchlab.kermit.CommonLogger
import co.touchlab.kermit.Kermit
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.HttpResponseValidator
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logging
import kotlinx.serialization.json.Json
import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider
import ua.midanor.b2b.core_network.interceptor.StandaloneInterceptor
import ua.midanor.b2b.core_network.interceptor.UrlTransformerFeature
import ua.midanor.b2b.core_network.validation.DefaultNetworkResponseValidator

object NetworkClientFactory {
	fun create(
		baseUrlProvider: BaseUrlProvider,
		interceptors: List<StandaloneInterceptor>,
	): NetworkClient {
		// Unknown keys are skipped. With coerceInputValues, a null or unknown enum value for a
		// non-null property falls back to that property's default.
		val json = Json {
			ignoreUnknownKeys = true
			coerceInputValues = true
		}
		val validator = DefaultNetworkResponseValidator(json)
		val httpClient = HttpClient(OkHttp) {
			engine {
				// Each StandaloneInterceptor is converted to an OkHttp interceptor in list order
				// and given to the preconfigured OkHttp client.
				preconfigured = OkHttpFactory.create(interceptors = interceptors.map { it.toOkHttpInterceptor() })
			}
			install(JsonFeature) {
				serializer = KotlinxSerializer(json)
			}
			install(UrlTransformerFeature(baseUrlProvider))
			install(Logging) {
				logger = HttpLogger(Kermit(CommonLogger()))
				level = LogLevel.INFO
			}
			// Every response goes through validateResponse, and exceptions raised during a call go
			// to handleResponseException.
			HttpResponseValidator {
				validateResponse { validator.validateResponse(it) }
				handleResponseException { validator.handleResponseException(it) }
			}
		}
		return NetworkClientImpl(httpClient)
	}
}
