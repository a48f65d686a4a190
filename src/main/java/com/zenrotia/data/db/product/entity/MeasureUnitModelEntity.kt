/*
 * Room entity keyed by a caller-set measureId, with nullable name and value.
 */
package com.zenrotia.data.db.product.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "measure_unit")
class MeasureUnitModelEntity {

    @PrimaryKey(autoGenerate = false)
    var measureId: Long = 0
    var name: String? = ""
    var value: String? = ""
}
