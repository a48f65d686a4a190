/*
 * Screen-side callbacks through which NPBoxItemsPresenter reports progress, fetched sections, item
 * removals, errors and a finished merge for a field key.
 */
package com.zenrotia.ui.orders.delivery.dynamic.npboxitems

import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

interface NPBoxItemsView {
    fun onItemAdded(position:Int)
    fun onItemRemoved(position:Int)
    fun showProgress()
    fun hideProgress()
    fun npBoxItemFetched(sections: ArrayList<DeliverySectionViewModel>?)
    fun showDimensions(items: ArrayList<DeliverySectionViewModel>?)
    fun showError(message: String?)
    fun onWholesaleItemsUpdated()
    fun onFinish(fieldKey:String)
}
