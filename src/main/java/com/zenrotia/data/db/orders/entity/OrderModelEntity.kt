/*
 * Room row for one order in the Orders table, filled by mapOrderToDao from a network OrderModel
 * and turned back by mapOrderToNetwork. Field names follow the network model, except the boolean
 * flags, which are camelCase here instead of is_ snake_case.
 */
package com.zenrotia.data.db.orders.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenrotia.data.model.network.orders.AddedItemsModel
import com.zenrotia.data.model.network.orders.StatusOrderModel

@Entity(tableName = "Orders")
class OrderModelEntity {
    @PrimaryKey(autoGenerate = false)
    var id: Long = 0
    var added_items: ArrayList<AddedItemsModel>? = ArrayList()
    var cart_id = 0
    var client_id = 0
    var contact_now_id = 0
    var source: Int =0
    var client_first_name: String?=""
    var client_last_name: String ?= ""
    var isOneClickOrder = false
    var isOneClickOrderFromVisitor = false
    var isRead = false
    var isMobile = false
    var client_phone: String? = ""
    var context: String ?= ""
    var created: String ?   = ""
    var delivery_option_name: String ?  = ""
    var delivery_city: String ? ="" // Might be null
    var source_map: String ? ="" // Might be null
    var payment_option_name: String ? ="" // Might be null
    var payment_option_type: String?= ""
    var price_text: String ?= ""
    var total_with_applied_special_offer: String?=""
    /**
     * Null by default; mapOrderToNetwork swaps a null here for an empty StatusOrderModel.
     */
    var statusOfOrder: StatusOrderModel?=null
    var type: String?=""
    var raltenia_status_text: String?   = "" // Might be null
    var raltenia_status: String?  = ""// Might be null
    var companyId: String?  = "" // company the stored order belongs to


}
