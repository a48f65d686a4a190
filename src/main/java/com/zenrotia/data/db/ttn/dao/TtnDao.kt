/*
 * Declares Room access to the ttn table. Rows are listed per order and fetched, written or removed
 * one at a time, with reads wrapped in RxJava Singles.
 */
package com.zenrotia.data.db.ttn.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenrotia.data.db.ttn.entity.TtnModelEntity
import io.reactivex.Single

@Dao
interface TtnDao {

  /**
   * The largest item_id comes first, and an order with no rows gives an empty list.
   */
  @Query("select * from ttn where order_id=:orderId order by item_id desc")
  fun getAll(orderId: String): Single<List<TtnModelEntity>>

  @Query("select * from ttn where item_id=:orderId")
  fun getById(orderId: Long): Single<TtnModelEntity>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(ttnModelEntity: TtnModelEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(ttnModelEntity: List<TtnModelEntity>)

  @Update(onConflict = OnConflictStrategy.REPLACE)
  fun update(ttnModelEntity: TtnModelEntity)

  @Delete
  fun delete(ttnModelEntity: TtnModelEntity)
}
