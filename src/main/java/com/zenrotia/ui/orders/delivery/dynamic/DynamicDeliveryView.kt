/*
 * Callback contract a delivery screen implements so its presenter can push results back: loaded
 * delivery fields, outcomes of saving and setting delivery info, and schema sections, whether a
 * whole list or an update for one field key. Section lists arrive as nullable ArrayLists of
 * DeliverySectionViewModel. Progress, error and no-network signals are separate calls from the
 * data callbacks.
 */
package com.zenrotia.ui.orders.delivery.dynamic

import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse

import java.util.ArrayList
import java.util.HashMap

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

interface DynamicDeliveryView {
    fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel)

    fun onSaveDeclarationID(error: ErrorModel?)

    fun onSetDeliveryInfo(deliveryInfoResponse: DeliveryInfoResponse?, isGenerate: Boolean, isOnlySave: Boolean)

    fun deliveryCreated(declarationID: String?)
    fun hideGenerateButton()
    fun showGenerateButton()
    fun npBoxItemFetched(sections: ArrayList<DeliverySectionViewModel>?)
    fun schemaFetched(sections: ArrayList<DeliverySectionViewModel>?)
    fun schemaFieldUpdate(sections: ArrayList<DeliverySectionViewModel>?, fieldKey: String?)
    fun showItemByIdFromDataSource(fieldKey: String, model: HashMap<String, Any>?, dataModelString: String?, updateUI: Boolean)

    fun showProgress()
    fun hideProgress()
    /**
     * Two overloads: one takes a string resource id, the other a nullable raw message.
     */
    fun showError(resId: Int)
    fun showError(text: String?)
    fun noNetwork()
}
