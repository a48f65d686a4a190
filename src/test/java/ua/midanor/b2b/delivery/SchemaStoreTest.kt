/*
 * Drives the delivery form store that SchemaModel builds, against the stub server. One test checks
 * that a delivery's form loads into labelled sections of fields. The other checks that a delivery
 * without a form ends in the server's message. Each test builds its own store from a fresh
 * sign-in, sends one FetchSchema action, waits on the state stream and disposes the store at the
 * end.
 */
package ua.midanor.b2b.delivery

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls
import ua.midanor.b2b.awaitState
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction
import ua.midanor.b2b.delivery.schema.SchemaModel

/** The delivery form store as DynamicDeliveryPresenter builds it, against the stub server. */
class SchemaStoreTest {

    @Before
    fun reset() {
        StubServer.start()
        StubServer.reset()
    }

    private fun store() =
        SchemaModel("https://cabinet.marketplace.example", "https://app.example", StubCalls.signIn(), "uk").store

    @Test
    fun formOfTheOrdersDeliveryLoadsIntoSections() {
        val store = store()

        store.acceptAction(SchemaAction.FetchSchema(5001, 22))
        // Both conditions are required, so a SCHEMA state that is still loading is passed over.
        val state = store.states().awaitState { it.action == InteractActions.SCHEMA && !it.isLoading }

        assertNull(state.error)
        assertEquals(listOf("Recipient", "Delivery"), state.sections!!.map { it.label })
        val recipient = state.sections!![0].fields!!
        assertEquals(listOf("Last name", "First name", "Phone"), recipient.map { it.title })
        assertEquals("uk", state.schema!!.language)
        store.dispose()
    }

    @Test
    fun deliveryWithoutAFormGivesTheServersReason() {
        val store = store()

        store.acceptAction(SchemaAction.FetchSchema(5002, 21))
        // The predicate keys on the error alone and ignores which action the state names, so the
        // action is asserted separately below.
        val state = store.states().awaitState { it.error != null }

        assertEquals(InteractActions.SCHEMA, state.error!!.action)
        assertEquals("This delivery has no form", state.error!!.message)
        store.dispose()
    }
}
