/*
 * Callbacks the presenter drives: results for loaded options, saved info and loaded fields, errors
 * in parsed and plain form, a no-network signal, and progress show and hide around each request.
 */
package com.zenrotia.ui.orders.delivery

import com.zenrotia.data.model.network.ErrorModel
import com.zenrotia.data.model.network.orders.DeliveryOptionsResponse
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse

interface OrderDeliveryView {
    fun onDeliveryOptions(deliveryOptionsResponse: DeliveryOptionsResponse)
    fun onSetDeliveryInfo(it: DeliveryInfoResponse, typeName: String?)
    fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel)
    fun showError(text: String)
    fun showErrorToParse(mError: ErrorModel)
    fun showError(resId: Int)
    fun noNetwork()
    fun showProgress()
    fun hideProgress()
}
