/*
 * Solves the stub server's proof-of-work task with PowCalculator and checks that sign-in step one
 * accepts the nonce. It also checks that a missing prefix or a blank complexity gives an empty
 * nonce instead of a solution.
 */
package ua.midanor.b2b.feature_authorization_kmm

import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.midanor.b2b.StubCalls

/** The proof of work sign-in sends: the server's prefix and complexity in, a nonce it accepts out. */
class PowCalculatorTest {

    @Test
    fun solutionIsAcceptedBySignIn() {
        val task = StubCalls.call("/api/_/account/v5/get_power_prefix").getAsJsonObject("result")
        val prefix = task["pref"].asString
        val complexity = task["comp"].asString

        // The nonce is not checked here; only the server's answer below judges it.
        val nonce = PowCalculator.getPowSolution(prefix, complexity)

        val answer = StubCalls.call("/api/_/account/v5/sign_in_step_one", JsonObject().apply {
            addProperty("email", "merchant@shop.example")
            addProperty("password", "secret123")
            addProperty("pow_prefix", prefix)
            addProperty("pow_complexity", complexity)
            addProperty("pow_nonce", nonce)
        })
        // The whole answer is the failure message, so a rejection shows the server's reason.
        assertTrue(answer.toString(), answer["success"].asBoolean)
    }

    @Test
    fun noTaskGivesNoSolution() {
        // Neither case reaches the server; the empty result comes from the inputs alone.
        assertEquals("", PowCalculator.getPowSolution(null, "10:sha256"))
        assertEquals("", PowCalculator.getPowSolution("prefix", " "))
    }
}
