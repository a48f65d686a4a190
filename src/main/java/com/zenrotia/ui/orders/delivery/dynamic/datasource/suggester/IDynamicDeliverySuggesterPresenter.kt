/*
 * Presenter contract: load rows for a field's data source and report failures.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester

import ua.midanor.b2b.delivery.dto.fields.DataSource

interface IDynamicDeliverySuggesterPresenter {
    fun loadData(dataSource: DataSource, parameters: HashMap<String, String>?)
    fun handleError(throwable: Throwable)
}
