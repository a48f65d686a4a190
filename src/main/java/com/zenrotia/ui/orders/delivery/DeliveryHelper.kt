/*
 * Classifies delivery type strings by exact, case-sensitive match against the companion constants,
 * so null or unknown types match nothing. Justin has its own check but is not a supported type.
 */
package com.zenrotia.ui.orders.delivery

class DeliveryHelper {

    fun isDeliverySupported(type: String?): Boolean {
        return type == deliveryCommon
                || type == deliveryPickup
                || type == deliveryNovaPoshta
    }

    fun isDeliveryNovaPoshta(type: String?): Boolean {
        return type == deliveryNovaPoshta
    }

    fun isDeliveryJustin(type: String?): Boolean {
        return type == deliveryJustin
    }

    companion object {
        const val deliveryCommon = "common"
        const val deliveryPickup = "pickup"
        const val deliveryNovaPoshta = "nova_poshta"
        const val deliveryJustin = "justin"

        private val TAG = DeliveryHelper::class.java.canonicalName
    }
}
