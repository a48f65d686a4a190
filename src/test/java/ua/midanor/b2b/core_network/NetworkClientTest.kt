/*
 * Tests of the shared network client built by newNetworkModule, through FirebaseRemoteDataSource,
 * against the stub server. Each test builds its own Koin application with test providers and a
 * token that may be null, and the application is closed after the test. One test registers a push
 * token and finds it in the server's users; the other leaves the token out and expects
 * UnauthorizedException.
 */
package ua.midanor.b2b.core_network

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls
import ua.midanor.b2b.core_network.di.newNetworkModule
import ua.midanor.b2b.core_network.exceptions.UnauthorizedException
import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider
import ua.midanor.b2b.core_network.providers.AuthorizationTokenProvider
import ua.midanor.b2b.core_network.providers.LanguageCodeProvider
import ua.midanor.b2b.core_network.providers.UserAgentProvider
import ua.midanor.b2b.core_network.sourses.FirebaseRemoteDataSource

/** The shared network client as newNetworkModule builds it, against the stub server. */
class NetworkClientTest {

    @Before
    fun reset() {
        StubServer.start()
        StubServer.reset()
    }

    /** The singles of newNetworkModule live in the module object, so each test closes its Koin. */
    private var koin: KoinApplication? = null

    @After
    fun closeKoin() {
        // Null when a test failed before building its Koin application.
        koin?.close()
    }

    /**
     * koinApplication keeps the container out of the global context; the token is captured, and
     * null means no token is given.
     */
    private fun firebaseSource(token: String?): FirebaseRemoteDataSource = koinApplication {
        modules(newNetworkModule, module {
            single<BaseUrlProvider> { object : BaseUrlProvider { override fun getUrl() = StubCalls.BASE_URL } }
            single<AuthorizationTokenProvider> { object : AuthorizationTokenProvider { override fun getToken() = token } }
            single<LanguageCodeProvider> { object : LanguageCodeProvider { override fun getCode() = "uk" } }
            single<UserAgentProvider> { object : UserAgentProvider { override fun getUserAgent() = "test-agent" } }
        })
    }.also { koin = it }.koin.get()

    @Test
    fun pushTokenIsRegisteredForTheSignedInUser() = runBlocking {
        // saveFcmToken returns a Result; getOrThrow rethrows any failure so that the test shows
        // it.
        val result = firebaseSource(StubCalls.signIn()).saveFcmToken("fcm-token-1")

        assertEquals("ok", result.getOrThrow().status)
        // Matches the raw JSON text, so key order and spacing in the snapshot must be exactly as
        // written.
        assertTrue(StubServer.snapshot("users").contains("\"gcm_token\":\"fcm-token-1\",\"gcm_platform\":\"android\""))
    }

    @Test
    fun callWithoutTokenFailsAsUnauthorized() = runBlocking {
        // Without a token the call fails inside the Result instead of throwing, and
        // exceptionOrNull extracts that failure.
        val error = firebaseSource(null).saveFcmToken("fcm-token-1").exceptionOrNull()

        assertTrue("got $error", error is UnauthorizedException)
        assertEquals("unauthorized", (error as UnauthorizedException).reason)
    }
}
