/*
 * Creates the Ktor HTTP client on top of an OkHttp builder whose TLS uses the platform's default
 * trust store. getHttpClient calls getUnsafeOkHttpClient, builds the result and hands it to the
 * engine as the preconfigured client. Ktor features then add JSON via kotlinx.serialization,
 * one-minute timeouts and status checks.
 */
package ua.midanor.b2b.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.HttpTimeout
import io.ktor.client.features.ResponseException
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.statement.HttpResponse

import java.security.KeyStore
import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds a Ktor client on the OkHttp engine.
 */
fun getHttpClient(): HttpClient {
    class MyClientRequestException(response: HttpResponse, message: String) :
        ResponseException(response) {
        override val message: String = message
    }

    return HttpClient(OkHttp) {
        install(JsonFeature) {
            serializer = KotlinxSerializer()
        }


        install(HttpTimeout) {
            // All three values are in milliseconds, so the whole request, the connect and socket
            // inactivity may each last up to 60 seconds.
            requestTimeoutMillis = 60000
            connectTimeoutMillis = 60000
            socketTimeoutMillis = 60000
        }

        val logging = HttpLoggingInterceptor()
        // BASIC logs only request and response lines, without headers or bodies.
        logging.level = HttpLoggingInterceptor.Level.BASIC

        engine {
            config {
                followRedirects(true)
                followSslRedirects(true)
                addInterceptor(logging)
            }

            preconfigured = getUnsafeOkHttpClient().build()
        }

        // With this set, Ktor throws a ResponseException subclass for non-2xx responses instead of
        // returning them.
        expectSuccess = true
    }
}

fun getUnsafeOkHttpClient(): OkHttpClient.Builder {
    try {
        // Use the platform's default trust manager, which validates certificate chains
        val trustManagerFactory: TrustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
        val sslContext: SSLContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustManagers, SecureRandom())
        val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()
        val builder = OkHttpClient.Builder()
        // OkHttp needs the trust manager alongside the socket factory; the cast assumes the first
        // default manager is an X509TrustManager.
        builder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
        return builder
    } catch (e: Exception) {
        // Any setup failure is rethrown unchecked, so getHttpClient throws instead of returning a
        // client.
        throw RuntimeException(e)
    }
}
