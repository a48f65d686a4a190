/*
 * Room entity keyed by a currencyId the caller must set, since autoGenerate is false, with
 * nullable name and value.
 */
package com.zenrotia.data.db.product.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "currency_unit")
class CurrencyUnitModelEntity {

    @PrimaryKey(autoGenerate = false)
    var currencyId: Long = 0
    var name: String? = ""
    var value: String? = ""
}
