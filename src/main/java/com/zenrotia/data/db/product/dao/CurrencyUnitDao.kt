/*
 * Declares Room access to the currency_unit table. Reads come back as RxJava Singles, and writes
 * are plain blocking calls. Rows are matched by id, and both insert overloads replace any row that
 * conflicts.
 */
package com.zenrotia.data.db.product.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenrotia.data.db.product.entity.CurrencyUnitModelEntity
import io.reactivex.Single

@Dao
interface CurrencyUnitDao {

  @Query("select * from currency_unit order by name")
  fun getAll(): Single<List<CurrencyUnitModelEntity>>

  /**
   * The Single fails rather than emitting null when no row has this id.
   */
  @Query("select * from currency_unit where id=:currencyId")
  fun getById(currencyId: Long): Single<CurrencyUnitModelEntity>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(currencyUnitModelEntity: CurrencyUnitModelEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(currencyUnitModelEntity: List<CurrencyUnitModelEntity>)

  @Update(onConflict = OnConflictStrategy.REPLACE)
  fun update(currencyUnitModelEntity: CurrencyUnitModelEntity)

  @Delete
  fun delete(currencyUnitModelEntity: CurrencyUnitModelEntity)
}
