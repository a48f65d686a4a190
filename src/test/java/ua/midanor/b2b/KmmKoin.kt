/*
 * Helpers for tests of the shared modules. startKmmKoin starts the global Koin context with the
 * network module, the core KMM module, any feature modules and a test module of fixed providers
 * for the stub server, and idleUntil polls a condition while running the main looper.
 */
package ua.midanor.b2b

import android.os.Looper
import org.junit.Assert.fail
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import ua.midanor.b2b.core.common.AppStatusProvider
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.base.CoreAnalyticsFactory
import ua.midanor.b2b.core_kmm.coreKmmModule
import ua.midanor.b2b.core_network.di.newNetworkModule
import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider
import ua.midanor.b2b.core_network.providers.AuthorizationTokenProvider
import ua.midanor.b2b.core_network.providers.LanguageCodeProvider
import ua.midanor.b2b.core_network.providers.UserAgentProvider

/**
 * Koin with the shared modules App registers, and for the host's own bindings (com.zenrotia.di)
 * plain ones pointing at the stub server with the given token.
 */
fun startKmmKoin(token: String, vararg features: Module) {
    // startKoin sets the global context; starting it again while a context is running throws, so a
    // test should start it only once.
    startKoin {
        // Feature modules are loaded after the shared ones, and the fixed providers come last.
        modules(newNetworkModule, coreKmmModule, *features, module {
            single<BaseUrlProvider> { object : BaseUrlProvider { override fun getUrl() = StubCalls.BASE_URL } }
            single<AuthorizationTokenProvider> { object : AuthorizationTokenProvider { override fun getToken() = token } }
            single<LanguageCodeProvider> { object : LanguageCodeProvider { override fun getCode() = "uk" } }
            single<UserAgentProvider> { object : UserAgentProvider { override fun getUserAgent() = "test-agent" } }
            single<BaseAnalytics> { CoreAnalyticsFactory.create().analytics }
            single<AppStatusProvider> {
                object : AppStatusProvider {
                    override val userId = "501"
                    override val companyId = "1001"
                    override val packageType = ""
                }
            }
        })
    }
}

/** Runs the main looper until the condition holds, for at most ten seconds. */
fun idleUntil(condition: () -> Boolean) {
    // 400 rounds with 25 ms sleeps come to about ten seconds plus looper time; it returns as soon
    // as the condition holds and fails the test otherwise.
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
    fail("condition not reached")
}
