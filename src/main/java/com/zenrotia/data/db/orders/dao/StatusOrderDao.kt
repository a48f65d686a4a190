/*
 * Room access to cached order statuses in the StatusOrderType table, with the same shape as
 * OrderDao: reads wrapped in Single, writes run directly.
 */
package com.zenrotia.data.db.orders.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.zenrotia.data.db.orders.entity.StatusOrderModelEntity
import io.reactivex.Single

@Dao
interface StatusOrderDao {
    /**
     * Filters on the String companyId set by mapOrderStatusToDao, not on the numeric company_id
     * that comes with the status itself.
     */
    @Query("SELECT * FROM StatusOrderType WHERE  companyId = :companyId ")
    fun getAll(companyId: String): Single<List<StatusOrderModelEntity>>

    /**
     * When no row has this id, Room's Single ends in an error instead of emitting a value.
     */
    @Query("SELECT * FROM StatusOrderType WHERE id = :id")
    fun getById(id: Long): Single<StatusOrderModelEntity>

    @Insert(onConflict = REPLACE)
    fun insert(statusOrderModelEntity: StatusOrderModelEntity)

    @Insert(onConflict = REPLACE)
    fun insert(list: List<StatusOrderModelEntity>)

    @Update
    fun update(statusOrderModelEntity: StatusOrderModelEntity)

    @Delete
    fun delete(statusOrderModelEntity: StatusOrderModelEntity)
}
