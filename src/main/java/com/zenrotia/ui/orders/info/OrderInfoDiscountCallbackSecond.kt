/*
 * Behaves like the first discount callback: the request is dropped and a not-supported toast is
 * shown.
 */
package com.zenrotia.ui.orders.info

import com.zenrotia.data.model.network.orders.SetDiscountRequest
import com.zenrotia.utils.toast

class OrderInfoDiscountCallbackSecond(private val activity: OrderInfoActivity) :
    DialogHelper.CallbackSetDiscount {

    override fun setDiscount(setDiscountModel: SetDiscountRequest) {
        activity.toast("Not supported yet!")

    }
}
