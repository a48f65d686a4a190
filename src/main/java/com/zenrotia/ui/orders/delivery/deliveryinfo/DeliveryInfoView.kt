/*
 * Error, progress and no-network callbacks that DeliveryInfoActivity implements.
 */
package com.zenrotia.ui.orders.delivery.deliveryinfo

interface DeliveryInfoView {

    fun showError(resId: Int)

    fun showError(text: String)

    fun showProgress()

    fun hideProgress()

    fun noNetwork()
}
