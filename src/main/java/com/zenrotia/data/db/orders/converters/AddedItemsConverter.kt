/*
 * Room type converter pair. Null stays null in both directions, and each call uses a fresh Gson.
 */
package com.zenrotia.data.db.orders.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrotia.data.model.network.orders.AddedItemsModel

/**
 * Stores an order's added items as one JSON text column.
 */
class AddedItemsConverter {

    @TypeConverter
    fun fromAddedItems(items: ArrayList<AddedItemsModel>?): String? =
        items?.let { Gson().toJson(it) }

    /**
     * The TypeToken keeps the element type that erasure drops, so Gson builds AddedItemsModel
     * objects instead of maps.
     */
    @TypeConverter
    fun toAddedItems(json: String?): ArrayList<AddedItemsModel>? =
        json?.let { Gson().fromJson(it, object : TypeToken<ArrayList<AddedItemsModel>>() {}.type) }
}
