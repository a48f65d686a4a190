/*
 * Presenter operations: load rows from a data source, filter them by a query, and report failures.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.select

import ua.midanor.b2b.delivery.dto.fields.DataSource

interface IDynamicDeliveryPresenter {
  fun loadData(dataSource: DataSource, parameters: HashMap<String, String>?)

  fun searchData(query: String)

  fun handleError(throwable: Throwable)
}
