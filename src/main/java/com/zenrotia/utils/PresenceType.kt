/*
 * Pairs a product presence's server value with its label; both are read from ProductPresenceType's
 * map.
 */
package com.zenrotia.utils

import com.zenrotia.data.model.hardcode.ProductPresenceType

/**
 * A product presence: its server value in db and its label in name.
 */
class PresenceType(var db: String? = null, var name: String? = null) {

    /**
     * The presences a seller picks from on the presence screen.
     */
    val presenceShot: ArrayList<PresenceType>
        get() {
            // The map is rebuilt and a new list made on every read, always in this fixed order. A
            // value with no map entry gets a null label.
            val labels = ProductPresenceType.createMap()
            return arrayListOf(
                ProductPresenceType.AVAIL, ProductPresenceType.NOT_AVAIL,
                ProductPresenceType.ORDER, ProductPresenceType.WAITING
            ).mapTo(ArrayList()) { PresenceType(it, labels[it]?.label) }
        }

    /**
     * The label of a server presence value; an unknown value gives "".
     */
    fun getPresenceForType(type: String): String = ProductPresenceType.createMap()[type]?.label ?: ""
}
