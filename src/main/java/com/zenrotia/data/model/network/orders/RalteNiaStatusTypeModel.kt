package com.zenrotia.data.model.network.orders

// The constructor value is not stored; members use the constant's own name.
enum class RalteNiaStatusTypeModel(name: String) {
    paid("paid"),
    paidsent("paid&sent"),
    paiddelivered("paid&delivered"),
    paidstale("paid&stale"),
    paidpicked_up("paid&picked_up"),
    order_created("order_created"),
    expired("expired"),
    failure("failure"),
    refund("refund"),
    credit("credit");

    /**
     * A null name never matches. Any other name matches only if it is exactly the constant's name,
     * with case.
     */
    infix fun equalsName(otherName: String?): Boolean {
        return otherName != null && name == otherName
    }

    /**
     * Returns the same string that equalsName accepts.
     */
    override fun toString(): String {
        return name
    }
}
