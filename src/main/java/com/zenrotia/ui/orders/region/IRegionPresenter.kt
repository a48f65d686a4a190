/*
 * Operations the region screen calls on its presenter: loading regions, searching them and
 * handling errors.
 */
package com.zenrotia.ui.orders.region

interface IRegionPresenter {
    fun handleError(throwable: Throwable)
    fun loadDeliveryRegions()
    fun searchRegion(query: String)
}
