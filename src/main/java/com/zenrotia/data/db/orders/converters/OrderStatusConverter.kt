/*
 * Room type converter pair that maps a status object to JSON and back through Gson. A null value
 * or a NULL column stays null.
 */
package com.zenrotia.data.db.orders.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.zenrotia.data.model.network.orders.StatusOrderModel

/**
 * Stores an order's status as one JSON text column.
 */
class OrderStatusConverter {

    @TypeConverter
    fun fromStatus(status: StatusOrderModel?): String? =
        status?.let { Gson().toJson(it) }

    @TypeConverter
    fun toStatus(json: String?): StatusOrderModel? =
        json?.let { Gson().fromJson(it, StatusOrderModel::class.java) }
}
