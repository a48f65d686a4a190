/*
 * Builds the packages list store for the PROM payment flow and fetches the list. A signed-in token
 * must give the Start, Pro and Unlimited packages with no error. The token "expired" must give an
 * error tagged PACKAGES_LIST and no packages.
 */
package ua.midanor.b2b.packages

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls
import ua.midanor.b2b.awaitState
import ua.midanor.b2b.packages.list.InteractActions
import ua.midanor.b2b.packages.list.PackagesListAction
import ua.midanor.b2b.packages.list.PackagesListModel
import ua.midanor.b2b.packages.list.PaymentFlow

/** The packages list store as PayActivity builds it, against the stub server. */
class PackagesListStoreTest {

    @Before
    fun reset() {
        StubServer.start()
        StubServer.reset()
    }

    @Test
    fun fetchListShowsTheOfferedPackages() {
        val store = PackagesListModel("https://cabinet.example", StubCalls.signIn(), "uk", PaymentFlow.PROM).store

        store.acceptAction(PackagesListAction.FetchList)
        // The wait keys on the action alone, so the error is asserted as well.
        val state = store.states().awaitState { it.action == InteractActions.PACKAGES_LIST }

        assertEquals(listOf("Start", "Pro", "Unlimited"), state.packagesViewModels!!.map { it.title })
        assertNull(state.error)
        store.dispose()
    }

    @Test
    fun rejectedTokenEndsInAnError() {
        val store = PackagesListModel("https://cabinet.example", "expired", "uk", PaymentFlow.PROM).store

        store.acceptAction(PackagesListAction.FetchList)
        // Any error ends the wait, so the action it names is asserted next.
        val state = store.states().awaitState { it.error != null }

        assertEquals(InteractActions.PACKAGES_LIST, state.error!!.action)
        // A failed fetch leaves the list null, not empty.
        assertNull(state.packagesViewModels)
        store.dispose()
    }
}
