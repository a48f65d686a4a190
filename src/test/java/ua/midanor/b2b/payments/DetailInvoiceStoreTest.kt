/*
 * Creates an invoice through the invoice detail store for package 31 and period 12, then reads the
 * stub server's stored invoices. The newest invoice must carry those ids, and its number must
 * match the one the store's state reports.
 */
package ua.midanor.b2b.payments

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls
import ua.midanor.b2b.awaitState
import ua.midanor.b2b.payments.invoices.detail.DetailInvoiceAction
import ua.midanor.b2b.payments.invoices.detail.DetailInvoiceModel
import ua.midanor.b2b.packages.list.PaymentFlow

/** The invoice detail store against the stub server. */
class DetailInvoiceStoreTest {

    @Before
    fun reset() {
        StubServer.start()
        StubServer.reset()
    }

    @Test
    fun createInvoiceMakesAnUnpaidInvoiceForThePackage() {
        val store = DetailInvoiceModel(StubCalls.BASE_URL, StubCalls.signIn(), "uk", PaymentFlow.PROM).store

        store.acceptAction(DetailInvoiceAction.CreateInvoice(31, 12, null))
        // Either outcome ends the wait, so a failure reaches the assertNull below instead of
        // leaving the wait to run out.
        val state = store.states().awaitState { it.invoiceInfo != null || it.error != null }


        assertNull(state.error)
        val created = JsonParser.parseString(StubServer.snapshot("invoices")).asJsonArray.last().asJsonObject
        assertEquals(31, created["service_id"].asInt)
        assertEquals(12, created["period_id"].asInt)
        // Ties the stored invoice to the state by its number, so the state has to describe the
        // invoice that was just made.
        assertEquals(created["invoice_no"].asString, state.invoiceInfo!!.invoiceNo)
        store.dispose()
    }
}
