/*
 * Operations a delivery screen asks its presenter to run for an order: getting and setting
 * delivery info, saving a declaration ID, creating a delivery, fetching a schema in a given
 * language, and loading data-source items for a field. Most of these take orderID and
 * deliveryOptionID as plain Int keys.
 */
package com.zenrotia.ui.orders.delivery.dynamic

import java.util.HashMap

import ua.midanor.b2b.delivery.dto.fields.DataSource
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

interface IDynamicDeliveryPresenter {

    fun getDeliveryInfo(orderID: Int)
    fun setDeliveryInfo(
        editOrderMap: HashMap<String, Any>,
        isGenerate: Boolean,
        isOnlySave: Boolean
    )
    fun saveDeclarationID(orderID: Int, deliveryOptionID: Int, declarationID: String, phone: String)

    fun createDelivery(orderID: Int, deliveryOptionID: Int, saveOnly: Boolean)

    fun fetchNPBoxItems(key: String?)
    fun fetchSchema(orderID: Int, deliveryOptionID: Int, lang: String)

    fun loadData(
        dataSource: DataSource,
        parameters: HashMap<String, String>?,
        fieldKey: DeliveryFieldViewModel
    )

    fun getItemByIdFromDataSource(fieldKey: String, keyValue: String)
    fun handleError(throwable: Throwable)
}
