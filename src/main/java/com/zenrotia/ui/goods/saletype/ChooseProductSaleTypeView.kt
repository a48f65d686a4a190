/*
 * Callbacks for a sale-type screen where a product is priced in one of four blocks: retail,
 * wholesale, service or universal. The wholesale and universal blocks carry a list of
 * WholesalePriceViewModel rows. The show…Price methods fill a block with a price and a currency.
 */
package com.zenrotia.ui.goods.saletype

import com.zenrotia.data.model.network.goods.WholeSalePriceModel

interface ChooseProductSaleTypeView {
    fun showProgress(show: Boolean)
    fun showError(message: String)
    fun noNetwork()

    fun prepareChooseCurrencyMenu(menu: List<String>)
    fun prepareChooseMeasurementMenu(menu: List<String>)

    fun showRetailPriceBlock()
    fun showWholesalePricesBlock(items: ArrayList<WholesalePriceViewModel>)
    fun showServicePriceBlock()
    fun showUniversalPricesBlock(items: ArrayList<WholesalePriceViewModel>)
    fun setDefaultMeasurementType(measurementType: String)
    fun setDefaultCurrencyDisplay(currencyDisplay: String)

    fun showChooseMeasurementTypeMenu()
    fun showChooseRetailCurrencyMenu()
    fun showChooseWholesaleCurrencyMenu()

    /**
     * Position-based notices for a single wholesale row, with onWholesaleItemsUpdated covering a
     * change to the whole list.
     */
    fun onWholesaleItemRemoved(position: Int)
    fun onWholesaleItemAdded(position: Int)
    fun onWholesaleItemsUpdated()

    fun showRetailPrice(price: String, currency: String)
    fun showWholesalePrice(price: String, currency: String, wholesalePrices: ArrayList<WholeSalePriceModel>)
    fun showServicePrice(price: String, currency: String)
    fun showUniversalPrice(price: String, currency: String, wholesalePrices: ArrayList<WholeSalePriceModel>)
}
