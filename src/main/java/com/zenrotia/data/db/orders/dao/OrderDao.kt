/*
 * Room queries and writes for the Orders table, with reads wrapped in RxJava Single and writes run
 * directly.
 */
package com.zenrotia.data.db.orders.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.zenrotia.data.db.orders.entity.OrderModelEntity
import io.reactivex.Single

@Dao
interface OrderDao {
    /**
     * Matches the companyId text that mapOrderToDao stamps on each row, not any field taken from
     * the order itself.
     */
    @Query("SELECT * FROM Orders WHERE  companyId = :companyId ")
    fun getAll(companyId: String): Single<List<OrderModelEntity>>

    @Query("SELECT * FROM Orders WHERE id = :id")
    fun getById(id: Long): Single<OrderModelEntity>

    /**
     * An order whose id already exists replaces the stored row.
     */
    @Insert(onConflict = REPLACE)
    fun insert(orderModelEntity: OrderModelEntity)

    @Insert(onConflict = REPLACE)
    fun insert(list: List<OrderModelEntity>)

    @Update
    fun update(orderModelEntity: OrderModelEntity)

    @Delete
    fun delete(orderModelEntity: OrderModelEntity)
}
