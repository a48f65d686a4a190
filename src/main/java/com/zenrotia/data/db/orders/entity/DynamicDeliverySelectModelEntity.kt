/*
 * One cached select option: its group key, its whole map as JSON, its value and the combined
 * lookup key.
 */
package com.zenrotia.data.db.orders.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DynamicDeliverySel")
class DynamicDeliverySelectModelEntity(
    @PrimaryKey(autoGenerate = false)
    var id: Long=0,
    var dataKey:String?="",
    var mapJson: String?="",
    var value: String?="",
    var keyvalue:String?=""
)
