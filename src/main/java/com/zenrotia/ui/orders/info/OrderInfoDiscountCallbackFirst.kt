/*
 * Answers a discount request by dropping it and showing a not-supported toast on the order
 * activity.
 */
package com.zenrotia.ui.orders.info

import com.zenrotia.data.model.network.orders.SetDiscountRequest
import com.zenrotia.utils.toast

class OrderInfoDiscountCallbackFirst(private val activity: OrderInfoActivity) :
    DialogHelper.CallbackSetDiscount {

    override fun setDiscount(setDiscountModel: SetDiscountRequest) {
        activity.toast("Not supported yet!")
    }
}
