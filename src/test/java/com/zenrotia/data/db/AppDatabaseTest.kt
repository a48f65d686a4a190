/*
 * Checks Room tables and mappers together on a fresh in-memory database for each test, closed
 * afterwards. Rows are written through the network-to-database mappers and read back through the
 * reverse ones, so both directions are covered. Reads block through Rx on the test thread, which
 * is why main-thread queries are allowed.
 */
package com.zenrotia.data.db

import android.app.Application
import androidx.room.EmptyResultSetException
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.zenrotia.data.db.clients.mapper.mapToClientDao
import com.zenrotia.data.db.clients.mapper.mapToClientNetwork
import com.zenrotia.data.db.orders.mapper.mapOrderToDao
import com.zenrotia.data.db.orders.mapper.mapOrderToNetwork
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.data.model.network.orders.AddedItemsModel
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.data.model.network.orders.StatusOrderModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The offline cache: page 1 of clients and orders stored per company and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // In memory, every test starts with empty tables, and they vanish on close.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * The fixed order count and payout let the round trip check fields other than the id and the
     * name.
     */
    private fun client(id: Long, name: String) = ClientModel().apply { this.id = id; this.name = name; ordersCount = 3; totalPayout = "120.50" }

    @Test
    fun clientsComeBackForTheirCompanyOnly() {
        db.clientDao().insert(mapToClientDao(listOf(client(1, "Ivan"), client(2, "Olga")), "10"))
        db.clientDao().insert(mapToClientDao(listOf(client(3, "Petro")), "20"))
        // the same client again replaces its row
        db.clientDao().insert(mapToClientDao(listOf(client(1, "Ivan P.")), "10"))

        // Sorted by id, since the query's own order is not checked. Company "10" yields clients 1
        // and 2 but not client 3, with a single row for client 1.
        val clients = mapToClientNetwork(db.clientDao().getAll("10").blockingGet()).sortedBy { it.id }
        assertEquals(listOf(1L, 2L), clients.map { it.id })
        assertEquals("Ivan P.", clients[0].name)
        assertEquals(3, clients[0].ordersCount)
        assertEquals("120.50", clients[0].totalPayout)
    }

    @Test
    fun anOrderKeepsItsItemsAndStatus() {
        val order = OrderModel().apply {
            id = 77
            is_read = true
            // A fractional quantity shows that amounts are not rounded on their way through the
            // table.
            added_items = arrayListOf(AddedItemsModel().apply { name = "Chair"; quantity = 2.5 })
            status = StatusOrderModel().apply { id = 2; title = "Accepted" }
        }
        db.orderDao().insert(mapOrderToDao(listOf(order), "10"))

        val back = mapOrderToNetwork(db.orderDao().getById(77).blockingGet())
        assertTrue(back.is_read)
        assertEquals("Chair", back.added_items[0].name)
        assertEquals(2.5, back.added_items[0].quantity, 0.0)
        assertEquals("Accepted", back.status?.title)
    }

    @Test
    fun aMissingRowIsAnError() {
        // An empty read makes the Single fail with EmptyResultSetException rather than emit null.
        // single() also proves there was exactly one error.
        val error = db.clientDao().getById(5).test().errors()
        assertTrue(error.single() is EmptyResultSetException)
    }
}
