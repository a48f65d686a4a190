/*
 * Holds the state of a screen where a product's selling type (retail, wholesale, universal or
 * service), currency and measurement unit are chosen, and mirrors that state into
 * productSaleTypeModel. bindView attaches the view and loads the currency and unit lists through
 * the interactor, or rebuilds the menus from the cached lists. It then replays the saved selling
 * type and seeds wholesale rows from the model on the first bind only. Menu, type and adapter
 * callbacks update the model and the shared wholesaleItems list, then tell the view. Because the
 * ViewModel outlives the view, flags keep rebinds from adding rows twice, and every view call goes
 * through view? so it is skipped while unbound.
 */
package com.zenrotia.ui.goods.saletype

import android.util.Log

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.goods.CurrencyModel
import com.zenrotia.data.model.network.goods.CurrencyUnitModel
import com.zenrotia.data.model.network.goods.MeasureUnitModel
import com.zenrotia.data.model.network.goods.ProductSaleTypeModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChooseProductSaleTypePresenter(private val goodsInteractor: GoodsInteractor) : ViewModel(), WholesalePricesAdapter.WholesaleItemsActionListener {

    companion object {
        val TAG = "ChooseProdSalTypPres"
    }

    /**
     * Holds the two unit-list loads. It is only cleared, never disposed, so a later bindView can
     * add new loads to it.
     */
    private val compositeSubscription = CompositeDisposable()
    private var view: ChooseProductSaleTypeView? = null
    /**
     * Set when the first wholesale row is built from the retail fields, and never reset. A row the
     * user removes is therefore not recreated.
     */
    private var isAdded = false
    /**
     * Makes sure saved wholesale prices are appended to wholesaleItems only on the first bind.
     */
    private var isSavedPricesAdded = false
    var productSaleTypeModel = ProductSaleTypeModel()
    /**
     * The same list object is handed to the view's adapter, so indexes here must match adapter
     * positions on every add or remove.
     */
    private var wholesaleItems: ArrayList<WholesalePriceViewModel>? = ArrayList()
    private var listOfCurrency: ArrayList<CurrencyUnitModel>? = null
    private var listOfMeasure: ArrayList<MeasureUnitModel>? = null
    private var checkedSellingType: String? = null
    /**
     * Null until prepareCurrency or onCurrencySelected picks an entry. While it is null, rows and
     * labels get "".
     */
    private var productCurrencyType: CurrencyUnitModel? = null
    private var productMeasurementType: MeasureUnitModel? = null

    fun unbindView() {
        view = null

        if (!compositeSubscription.isDisposed) {
            compositeSubscription.clear()
        }

        compositeSubscription.clear()
    }

    /**
     * Runs when the ViewModel is destroyed, so pending loads and the view reference are dropped.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    fun bindView(view: ChooseProductSaleTypeView) {
        this.view = view

        // A null or empty cache triggers a network load. Otherwise only the menu and default
        // selection are rebuilt from the cache.
        if (listOfCurrency.isNullOrEmpty()) {
            getCurrencyUnits()
        } else {
            prepareCurrency()
        }

        if (listOfMeasure.isNullOrEmpty()) {
            getMeasureUnits()
        } else {
            prepareMeasure()
        }

        try {
            // Rows kept from an earlier bind get the current units. On the first bind, before the
            // lists load, both units are null and rows get "".
            wholesaleItems!!.forEach {
                it.currency = productCurrencyType?.value ?: ""
                it.measurement = productMeasurementType?.value ?: ""
            }

            // Shows the block for the saved type, and unknown or null types show nothing. For
            // "wholesale" with price "250", minimumOrderQuantity "10" and two saved prices, this
            // runs first, so the list ends up as [row(10, 250), saved1, saved2].
            when (productSaleTypeModel.sellingType) {
                "retail" -> onTypeSelectionChanged("retail")
                "service" -> onTypeSelectionChanged("service")
                "universal" -> onTypeSelectionChanged("universal")
                "wholesale" -> onTypeSelectionChanged("wholesale")
            }

            if (!isSavedPricesAdded) {
                isSavedPricesAdded = true
                productSaleTypeModel.wholesalePrices?.forEach {
                    wholesaleItems!!.add(WholesalePriceViewModel(true, productCurrencyType?.value
                            ?: "", productMeasurementType?.value ?: "", "${it.minimum_order_quantity}", "${it.price}"))
                }
            }

            // Saved prices without a selling type fall back to retail.
            if (productSaleTypeModel.wholesalePrices != null
                    && productSaleTypeModel.sellingType.isNullOrEmpty()) {
                onTypeSelectionChanged("retail")
            }
        } catch (e: Exception) {
            Log.e(TAG, "bindView >>> ${e.message}")
        }
    }

    /**
     * Progress is hidden on success here, and on failure by handleError.
     */
    override fun getCurrencyUnits() {
        view?.showProgress(true)
        compositeSubscription.add(goodsInteractor.getCurrencyUnits()
                .subscribe({ result ->
                    view?.showProgress(false)
                    // Caching the list lets later binds skip the network call.
                    listOfCurrency = result
                    prepareCurrency()
                }, { error -> handleError(error) }))
    }

    override fun getMeasureUnits() {
        view?.showProgress(true)
        compositeSubscription.add(goodsInteractor.getMeasureUnits()
                .subscribe({ result ->
                    view?.showProgress(false)
                    listOfMeasure = result
                    prepareMeasure()
                }, { error -> handleError(error) }))
    }

    private fun prepareCurrency() {
        // Runs at once on the calling main thread, where the menu is shown, before the default
        // selection below.
        Single.fromCallable {
            // A null list skips the menu.
            listOfCurrency?.run {
                view?.prepareChooseCurrencyMenu(listOfCurrency!!.map { it.value ?: "" } as ArrayList<String>)
            }
        }
                .subscribeOn(Schedulers.trampoline())
                .subscribe()

        // A currency is chosen only once per presenter, so later rebinds keep the user's choice.
        if (productCurrencyType == null) {
            if ((productSaleTypeModel.currency?.id ?: 0) > 0) {
                // A saved id selects the last matching entry. If nothing matches, the field stays
                // null and the next call tries again; the model's saved currency is left as is.
                productCurrencyType = listOfCurrency?.lastOrNull { it.id == productSaleTypeModel.currency!!.id }
            } else {
                // default currency depends on the regional site
                val defCurrency = when {
                    "https://my.tiu.ru".contains("prom") -> "UAH"
                    "https://my.tiu.ru".contains("deal") -> "BYR"
                    "https://my.tiu.ru".contains("tiu") -> "RUB"
                    "https://my.tiu.ru".contains("satu") -> "KZT"
                    "https://my.tiu.ru".contains("trunk") -> "UAH"
                    else -> "UAH"
                }
                // The default is matched by name, and the first true branch above decides which
                // code is used.
                productCurrencyType = listOfCurrency?.lastOrNull { it.name == defCurrency }
                // Only this default path writes the currency back into the model.
                productSaleTypeModel.currency = productCurrencyType?.toCurrency()
            }
            view?.setDefaultCurrencyDisplay(productCurrencyType?.value ?: "")
        }
    }

    private fun prepareMeasure() {
        Single.fromCallable {
            listOfMeasure?.run {
                view?.prepareChooseMeasurementMenu(listOfMeasure!!.map { it.value ?: "" } as ArrayList<String>)
            }
        }
                .subscribeOn(Schedulers.trampoline())
                .subscribe()

        // The same once-per-presenter rule as the currency applies here.
        if (productMeasurementType == null) {
            try {
                // With no saved unit, a fixed default entry is matched by value.
                productMeasurementType = if (productSaleTypeModel.measureUnit.isNullOrEmpty()) {
                    listOfMeasure?.lastOrNull { it.value == "шт." }
                } else {
                    listOfMeasure?.lastOrNull { it.value == productSaleTypeModel.measureUnit!! }
                }
                // If no entry matched, !! throws here. The model and the default display stay
                // untouched, and because the field is still null, the next call retries.
                productSaleTypeModel.measureUnit = productMeasurementType?.value!!
                productSaleTypeModel.measureUnitId = productMeasurementType?.id!!
                view?.setDefaultMeasurementType(productMeasurementType?.value ?: "")
            } catch (e: Exception) {
                Log.e(TAG, "set measurementType >>> ${e.message}")
            }
        }
    }

    /**
     * Records the type in the model and shows the matching block. An unrecognised value is only
     * recorded.
     */
    fun onTypeSelectionChanged(value: String) {
        checkedSellingType = value
        productSaleTypeModel.sellingType = value

        when (value) {
            "retail" -> {
                view?.showRetailPriceBlock()
                var priceStr = productSaleTypeModel.price ?: ""

                // An empty price and "0" both show as a blank field.
                if (priceStr.isEmpty() || priceStr == "0") {
                    priceStr = ""
                }
                view?.showRetailPrice(priceStr, productCurrencyType?.value ?: "")
            }
            "wholesale" -> {
                if (wholesaleItems == null) {
                    wholesaleItems = ArrayList()
                }

                // The first row is seeded from the retail fields and inserted at index 0, ahead of
                // any saved prices. With quantity "10" and price "250" the row is (10, 250). With
                // price "0" or "none", both fields are blanked.
                if (!isAdded && wholesaleItems!!.isEmpty()) {
                    isAdded = true
                    val wholesaleModel = WholesalePriceViewModel(false,
                            productCurrencyType?.value ?: "", productMeasurementType?.value
                            ?: "")
                    wholesaleModel.countToOrder = productSaleTypeModel.minimumOrderQuantity ?: ""

                    if (wholesaleModel.countToOrder.isEmpty() || wholesaleModel.countToOrder == "0") {
                        wholesaleModel.countToOrder = ""
                    }

                    if (wholesaleModel.price.isNullOrEmpty()) {
                        wholesaleModel.price = ""
                    }

                    wholesaleModel.price = productSaleTypeModel.price ?: ""
                    if (wholesaleModel.price.isNullOrEmpty() || wholesaleModel.price == "0"
                            || wholesaleModel.price.toLowerCase() == "none") {
                        wholesaleModel.price = ""
                        wholesaleModel.countToOrder = ""
                    }

                    wholesaleItems!!.add(0, wholesaleModel)
                }

                view?.showWholesalePricesBlock(wholesaleItems!!)
                var priceStr = productSaleTypeModel.price ?: ""

                // Unlike the other branches, wholesale also treats "none" in any case as no price.
                if (priceStr.isEmpty() || priceStr == "0"
                        || priceStr.toLowerCase() == "none") {
                    priceStr = ""
                }

                view?.showWholesalePrice(priceStr, productCurrencyType?.value
                        ?: "", productSaleTypeModel.wholesalePrices ?: arrayListOf())
            }
            "universal" -> {
                // Universal shows the same shared list but never seeds the first row.
                view?.showUniversalPricesBlock(wholesaleItems!!)
                var priceStr = productSaleTypeModel.price ?: ""

                if (priceStr.isEmpty() || priceStr == "0") {
                    priceStr = ""
                }

                view?.showUniversalPrice(priceStr, productCurrencyType?.value
                        ?: "", productSaleTypeModel.wholesalePrices ?: arrayListOf())
            }
            "service" -> {
                view?.showServicePriceBlock()
                var priceStr = productSaleTypeModel.price ?: ""

                if (priceStr.isEmpty() || priceStr == "0") {
                    priceStr = ""
                }

                view?.showServicePrice(priceStr, productCurrencyType?.value ?: "")
            }
        }
    }

    /**
     * The position comes from the adapter, and an out-of-range value throws. The list shrinks
     * before the view is notified, so the adapter sees the new size.
     */
    override fun onClickRemoveWholesaleItem(position: Int) {
        wholesaleItems!!.removeAt(position)
        view?.onWholesaleItemRemoved(position)
    }

    override fun onClickAddWholesaleItem() {
        wholesaleItems!!.add(
                WholesalePriceViewModel(true, productCurrencyType?.value
                        ?: "", productMeasurementType?.value ?: ""))
        // After the add, size - 1 is the index of the new row.
        view?.onWholesaleItemAdded(wholesaleItems!!.size - 1)
    }

    fun onClickRetailCurrency() {
        view?.showChooseRetailCurrencyMenu()
    }

    /**
     * The index refers to the menu built from listOfCurrency in the same order. The fields are
     * written on an io thread and the display is refreshed on the main thread. A null list changes
     * nothing, and the view just shows the current value again.
     */
    fun onCurrencySelected(index: Int) {
        Single.fromCallable {
            val currency = listOfCurrency?.get(index)
            if (currency != null) {
                productCurrencyType = currency
                // Built field by field: name becomes code and value becomes literal.
                productSaleTypeModel.currency = CurrencyModel().apply {
                    this.id = currency.id
                    this.code = currency.name
                    this.literal = currency.value
                }
                wholesaleItems?.forEach {
                    it.currency = productCurrencyType?.value ?: ""
                }
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.setDefaultCurrencyDisplay(productCurrencyType?.value ?: "")
                    view?.onWholesaleItemsUpdated()
                }, {
                    // errors are ignored
                })
    }

    /**
     * Works like onCurrencySelected, but the model receives the unit's value and id.
     */
    fun onMeasurementSelected(index: Int) {
        Single.fromCallable {
            val measure = listOfMeasure?.get(index)
            if (measure != null) {
                productMeasurementType = measure
                productSaleTypeModel.measureUnit = productMeasurementType!!.value
                productSaleTypeModel.measureUnitId = productMeasurementType!!.id
                wholesaleItems?.forEach {
                    it.measurement = productMeasurementType?.value ?: ""
                }
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.setDefaultMeasurementType(productMeasurementType?.value ?: "")
                    view?.onWholesaleItemsUpdated()
                }, {
                    // errors are ignored
                })
    }

    fun onClickWholesaleCurrency() {
        view?.showChooseWholesaleCurrencyMenu()
    }

    fun onClickSelectMeasurement() {
        view?.showChooseMeasurementTypeMenu()
    }

    /**
     * Serves as the error callback for both list loads. NoNetworkException shows the offline
     * state. Other errors are turned into a message by NetworkErrorHandler, and a null message
     * makes !! throw.
     */
    override fun handleError(throwable: Throwable) {
        view?.showProgress(false)
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val httpRespAuthModel: HttpRespAuthModel = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(httpRespAuthModel.message!!)
        }
    }
}
