/*
 * Uses the app's real API client against the stub server that StartRule resets. One test signs in,
 * switches to the second company and checks that the settings it gets back belong to that company.
 * The other sends a bad token, expects a 401, and checks that the app's error handler turns it
 * into the auth-failure text.
 */
package com.zenrotia.data.network

import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.auth.OAuth2RespModel
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.dependency.DependencyManagerImpl
import com.zenrotia.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The token of the signed-in company goes with every request; a wrong one is refused. */
@RunWith(RobolectricTestRunner::class)
class SignedInRequestsTest {

    /**
     * Created lazily, so the client is built only after the rule's before() has started Firebase
     * and the stub server.
     */
    private val api by lazy { DependencyManagerImpl(App.appContext).createApiInterface() }

    @get:Rule
    val app = StartRule()

    @Test
    fun theSignedInCompanysTokenIsSent() {
        val signIn = api.loginV3(mapOf("email" to "merchant@shop.example", "password" to "secret123",
            "client_name" to "android/cabinet_app")).blockingFirst()
        // Sign-in returns one entry per company, and the seed holds at least two.
        val companies: ArrayList<OAuth2RespModel> = signIn.result
        AppStatus.getInstance().companies = companies
        // switching company takes that company's token
        Utils.switchAccount(companies[1].company_id)
        assertEquals(companies[1].accessToken, AppStatus.getInstance().token)

        val settings = api.getSettingsSingle(emptyMap()).blockingGet()
        // The settings answer's numeric company id is compared as text against the id from
        // sign-in.
        assertEquals(companies[1].company_id, settings.company_id.toString())
    }

    @Test
    fun aWrongTokenIsRefused() {
        AppStatus.getInstance().token = "not-a-token"
        // await() blocks until the call ends, so the error list is complete before it is read.
        val error = api.getSettingsSingle(emptyMap()).test().await().errors().single()
        assertEquals(401, (error as HttpException).code())
        // The refusal is passed to the app's own error handler, which must mark it as an error
        // carrying the auth-failure text.
        val answer = NetworkErrorHandler().errorHandler(error)
        assertTrue(answer.isError)
        assertEquals(App.appContext.getString(R.string.auth_failed_txt), answer.message)
    }
}
