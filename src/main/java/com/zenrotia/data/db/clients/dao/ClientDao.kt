/*
 * Room DAO for cached clients: reads return RxJava Singles, and writes are plain blocking calls on
 * the caller's thread.
 */
package com.zenrotia.data.db.clients.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenrotia.data.db.clients.entity.ClientModelEntity
import io.reactivex.Single

@Dao
interface ClientDao {

    /**
     * Returns only rows whose companyId equals the argument. When none match, the result is an
     * empty list, not an error.
     */
    @Query("SELECT * FROM ClientModelEntity WHERE companyId = :companyId")
    fun getAll(companyId: String): Single<List<ClientModelEntity>>

    /**
     * When no row has this id, the Single fails with Room's EmptyResultSetException.
     */
    @Query("SELECT * FROM ClientModelEntity WHERE clientId = :id")
    fun getById(id: Long): Single<ClientModelEntity>

    /**
     * Because of REPLACE, a row with the same clientId is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(clientModel: ClientModelEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(clientModel: List<ClientModelEntity>)

    @Update
    fun update(clientModel: ClientModelEntity)

    @Delete
    fun delete(clientModel: ClientModelEntity)
}
