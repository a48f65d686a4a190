/*
 * Callbacks through which SubObjectPresenter reports sub-object progress, fetched sections, errors
 * and, after a schema merge, the finished field key.
 */
package com.zenrotia.ui.orders.delivery.dynamic.subobject

import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

interface SubObjectView {

    fun subObjectFetched(sections: ArrayList<DeliverySectionViewModel>?)

    fun showError(message: String?)

    fun hideProgress()

    fun showProgress()

    fun showSubObject(showSubObject: ArrayList<DeliverySectionViewModel>?)

    fun onFinish(fieldKey: String)
}
