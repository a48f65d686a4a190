/*
 * Room access to cached select options in DynamicDeliverySel, grouped by dataKey and findable one
 * at a time by the combined keyvalue that mapSelectToDao builds.
 */
package com.zenrotia.data.db.orders.dynamicdelivery

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenrotia.data.db.orders.entity.DynamicDeliverySelectModelEntity
import io.reactivex.Single

@Dao
interface DynamicDeliverySelectDao {

    @Query("select * from DynamicDeliverySel where dataKey = :dataKey")
    fun getAll(dataKey: String): Single<List<DynamicDeliverySelectModelEntity>>

    @Query("SELECT * FROM DynamicDeliverySel WHERE id = :id")
    fun getById(id: Long): Single<DynamicDeliverySelectModelEntity>

    /**
     * keyvalue is dataKey followed by the option's value, so "city" with value 5 gives "city5";
     * when no row matches, the Single fails.
     */
    @Query("SELECT * FROM DynamicDeliverySel WHERE keyvalue = :keyvalue")
    fun getByKeyValue(keyvalue: String): Single<DynamicDeliverySelectModelEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(dynamicDeliverySelectModelEntity: DynamicDeliverySelectModelEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<DynamicDeliverySelectModelEntity>)

    @Update
    fun update(dynamicDeliverySelectModelEntity: DynamicDeliverySelectModelEntity)

    @Delete
    fun delete(dynamicDeliverySelectModelEntity: DynamicDeliverySelectModelEntity)

    /**
     * Empties the whole table across every dataKey, unlike getAll, which reads a single group.
     */
    @Query("DELETE FROM DynamicDeliverySel")
    fun clearAll()

}
