/*
 * Room entity keyed by a caller-set item_id, with a nullable order_id.
 */
package com.zenrotia.data.db.ttn.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ttn")
class TtnModelEntity {

    @PrimaryKey(autoGenerate = false)
    var item_id: Long = 0
    var order_id: String? = ""
}
