/*
 * Declares Room access to the measure_unit table. Reads return RxJava Singles, and writes are
 * plain blocking calls. The list overload of insert writes the whole batch with the same replace
 * rule as the single-row one.
 */
package com.zenrotia.data.db.product.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenrotia.data.db.product.entity.MeasureUnitModelEntity
import io.reactivex.Single

@Dao
interface MeasureUnitDao {

  /**
   * Rows come back sorted by name, and an empty table yields an empty list rather than an error.
   */
  @Query("select * from measure_unit order by name")
  fun getAll(): Single<List<MeasureUnitModelEntity>>

  @Query("select * from measure_unit where id=:measureId")
  fun getById(measureId: Long): Single<MeasureUnitModelEntity>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(measureUnitModelEntity: MeasureUnitModelEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(measureUnitModelEntity: List<MeasureUnitModelEntity>)

  @Update(onConflict = OnConflictStrategy.REPLACE)
  fun update(measureUnitModelEntity: MeasureUnitModelEntity)

  @Delete
  fun delete(measureUnitModelEntity: MeasureUnitModelEntity)
}
