/*
 * Room row in StatusOrderType for one order status, keeping the server's id as primary key and
 * adding companyId for per-company queries.
 */
package com.zenrotia.data.db.orders.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "StatusOrderType")
class StatusOrderModelEntity {

    @PrimaryKey(autoGenerate = false)
    var id: Long=0
    var company_id=0
    var count: Int=0
    var selectable=false
    var title: String =""
    var title_plural: String=""
    var type: String=""
    var companyId: String?  = "" // company the stored status belongs to
}
