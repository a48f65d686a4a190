/*
 * Lets the user choose how a product is sold (retail, wholesale, both as "universal", or service),
 * enter its prices, and return the edited ProductSaleTypeModel to the calling screen. The
 * presenter holds the model. Radio, currency and measurement taps are forwarded to it, and the
 * show* and prepare* callbacks from ChooseProductSaleTypeView switch which price blocks are
 * visible and fill the fields. onStart loads the model from the intent into the presenter before
 * binding the view. The save button writes the field values into that model according to its
 * selling type and returns it with RESULT_OK.
 */
package com.zenrotia.ui.goods.saletype

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.ProductSaleTypeModel
import com.zenrotia.data.model.network.goods.WholeSalePriceModel
import com.zenrotia.utils.dpToPx
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.Utils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_choose_sale_type.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseProductSaleTypeActivity : AppCompatActivity(), ChooseProductSaleTypeView {

    companion object {
        val KEY_PRODUCT_MODEL = "KEY_PRODUCT_MODEL"
        val SELL_TYPE = 1000

        /**
         * Launches for a result with request code SELL_TYPE, and the caller reads the edited model
         * back under KEY_PRODUCT_MODEL. FLAG_ACTIVITY_REORDER_TO_FRONT brings an instance already
         * in the task to the front instead of stacking a new one.
         */
        fun start(context: Activity, productSaleTypeModel: ProductSaleTypeModel) {
            val intent = Intent(context, ChooseProductSaleTypeActivity::class.java).apply {
                putExtra(KEY_PRODUCT_MODEL, productSaleTypeModel)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            context.startActivityForResult(intent, SELL_TYPE)
        }
    }

    /**
     * Its items are the presenter's row list, assigned in showWholesalePricesBlock or
     * showUniversalPricesBlock. The save handler reads the rows back from here.
     */
    private val wholesalePricesAdapter = WholesalePricesAdapter()

    /**
     * These only record the last default currency and measurement passed in by the presenter.
     */
    private var displayCurrency: String = ""
    private var displayMeasurement: String = ""

    /**
     * Obtained through Koin's viewModel delegate, so the same presenter instance outlives
     * configuration changes of this activity.
     */
    val presenter: ChooseProductSaleTypePresenter by viewModel()

    /**
     * Built only by prepareChooseCurrencyMenu and prepareChooseMeasurementMenu. The show*Menu
     * methods check isInitialized, so a tap before the menus exist does nothing.
     */
    private lateinit var retailCurrencyPopupMenu: PopupMenu
    private lateinit var wholesaleCurrencyPopupMenu: PopupMenu
    private lateinit var measurementPopupMenu: PopupMenu

    /**
     * Maps each radio id to the selling-type string that the save handler's when branches match
     * on. Any other id is ignored.
     */
    private val radioCheckChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.radioButtonRetail -> {
                presenter.onTypeSelectionChanged("retail")
            }
            R.id.radioButtonRetailAndWholesale -> {
                presenter.onTypeSelectionChanged("universal")
            }
            R.id.radioButtonWholesale -> {
                presenter.onTypeSelectionChanged("wholesale")
            }
            R.id.radioButtonService -> {
                presenter.onTypeSelectionChanged("service")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so whatever it changes is in place before the layout is
        // inflated.
        setLang()
        setContentView(R.layout.activity_choose_sale_type)
        configureView()
    }

    private fun configureView() {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        radioGroupSaleType.setOnCheckedChangeListener(radioCheckChangeListener)

        recyclerViewForWholesalePrices.layoutManager = LinearLayoutManager(this)
        // The list scrolls with the enclosing scrollView rather than on its own. Fixed size is off
        // because adding or removing rows changes its height.
        recyclerViewForWholesalePrices.isNestedScrollingEnabled = false
        recyclerViewForWholesalePrices.setHasFixedSize(false)

        // The service currency field shares the retail currency menu, which is anchored to
        // editRetailPriceCurrency.
        editServicePriceCurrency.setOnClickListener {
            presenter.onClickRetailCurrency()
        }

        editRetailPriceCurrency.setOnClickListener {
            presenter.onClickRetailCurrency()
        }

        editWholesalePriceCurrency.setOnClickListener {
            presenter.onClickWholesaleCurrency()
        }

        editWholesaleMeasure.setOnClickListener {
            presenter.onClickSelectMeasurement()
        }

        // Writes the flag straight into the presenter's model and swaps the hint. onStart repeats
        // the same hint logic for the initial state.
        scPriceFrom.setOnCheckedChangeListener { _, isChecked ->
            presenter.productSaleTypeModel.is_price_from = isChecked
            if (!presenter.productSaleTypeModel.is_price_from)
                editRetailPrice.hint = getString(R.string.hint_retail_price)
            else
                editRetailPrice.hint = getString(R.string.hint_retail_price_from)
        }

        saveButton.setOnClickListener {
            // This is the presenter's model object itself, not a copy, so every assignment below
            // changes the presenter's state too.
            val tempProduct = presenter.productSaleTypeModel
            // This is the adapter's own list, so the removeAt(0) in the wholesale branch also
            // removes that row from the adapter.
            val tempWholesalePrices = wholesalePricesAdapter.items

            when (tempProduct.sellingType) {
                "retail" -> {
                    tempProduct.price = editRetailPrice.text.toString()

                    tempProduct.minimumOrderQuantity = presenter.productSaleTypeModel.minimumOrderQuantity

                    tempProduct.wholesalePrices?.clear()
                }

                "wholesale" -> {
                    // Tiers are rebuilt from the rows on every save, so the old ones are cleared
                    // first.
                    tempProduct.wholesalePrices?.clear()
                    // The first row becomes the base price and minimum order quantity
                    if (tempWholesalePrices!!.size > 0) {
                        tempProduct.price = tempWholesalePrices[0].price
                        tempProduct.minimumOrderQuantity = tempWholesalePrices[0].countToOrder

                        tempWholesalePrices.removeAt(0)
                    }

                    // With rows (10, "5"), (8, "20"), (6, "50"), the price becomes 10 with minimum
                    // quantity "5", and wholesalePrices becomes [(8, 20), (6, 50)].
                    for (price in tempWholesalePrices) {
                        tempProduct.wholesalePrices?.add(WholeSalePriceModel(price = price.price,
                            minimum_order_quantity = price.countToOrder))
                    }
                }

                "universal" -> {
                    // In universal mode the retail field supplies the base price, and every row,
                    // including the first, becomes a wholesale tier.
                    tempProduct.price = editRetailPrice.text.toString()

                    tempProduct.minimumOrderQuantity = presenter.productSaleTypeModel.minimumOrderQuantity

                    tempProduct.wholesalePrices?.clear()
                    if (tempWholesalePrices!!.size > 0) {
                        for (price in tempWholesalePrices) {
                            tempProduct.wholesalePrices?.add(WholeSalePriceModel(price = price.price,
                                minimum_order_quantity = price.countToOrder))
                        }
                    }
                }

                "service" -> {
                    // A service always has minimum order quantity "1" and no wholesale tiers.
                    tempProduct.price = editServicePrice.text.toString()
                    tempProduct.minimumOrderQuantity = "1"

                    tempProduct.wholesalePrices?.clear()
                }
            }

            tempProduct.is_price_from = presenter.productSaleTypeModel.is_price_from

            onFinish(tempProduct)
        }
    }

    private fun onFinish(tempProduct: ProductSaleTypeModel) {
        // Returns the model under the same key used for the input, so the caller reads both with
        // one key.
        setResult(Activity.RESULT_OK,
                Intent().putExtra(KEY_PRODUCT_MODEL, tempProduct))

        finish()
    }

    /**
     * Both currency menus get the same entries, and each item id is its index in items. Tapping
     * the third entry, for example, passes 2 to onCurrencySelected.
     */
    override fun prepareChooseCurrencyMenu(items: List<String>) {
        retailCurrencyPopupMenu = PopupMenu(this, editRetailPriceCurrency).apply {
            setOnMenuItemClickListener {
                presenter.onCurrencySelected(it.itemId)

                return@setOnMenuItemClickListener true
            }
        }

        wholesaleCurrencyPopupMenu = PopupMenu(this, editWholesalePriceCurrency).apply {
            setOnMenuItemClickListener {
                presenter.onCurrencySelected(it.itemId)

                return@setOnMenuItemClickListener true
            }
        }

        // With the trampoline scheduler, the callable runs on the calling thread during
        // subscribe(), so the menus are filled before this method returns.
        Single.fromCallable {
            for (index in 0 until items.size) {
                retailCurrencyPopupMenu.menu.add(Menu.NONE, index, Menu.NONE, items[index])
                wholesaleCurrencyPopupMenu.menu.add(Menu.NONE, index, Menu.NONE, items[index])
            }
        }.subscribeOn(Schedulers.trampoline()).subscribe()
    }

    /**
     * Item ids are list indexes here too, so onMeasurementSelected receives the position within
     * items.
     */
    override fun prepareChooseMeasurementMenu(items: List<String>) {
        measurementPopupMenu = PopupMenu(this, editWholesaleMeasure).apply {
            setOnMenuItemClickListener {
                presenter.onMeasurementSelected(it.itemId)

                return@setOnMenuItemClickListener true
            }
        }

        Single.fromCallable {
            for (index in 0 until items.size) {
                measurementPopupMenu.menu.add(Menu.NONE, index, Menu.NONE, items[index])
            }
        }.subscribeOn(Schedulers.trampoline()).subscribe()
    }

    override fun onWholesaleItemsUpdated() {
        wholesalePricesAdapter.notifyItemRangeChanged(0, wholesalePricesAdapter.itemCount - 1)
    }

    override fun showChooseRetailCurrencyMenu() {
        if (this::retailCurrencyPopupMenu.isInitialized) {
            retailCurrencyPopupMenu.show()
        }
    }

    override fun showChooseWholesaleCurrencyMenu() {
        if (this::wholesaleCurrencyPopupMenu.isInitialized) {
            wholesaleCurrencyPopupMenu.show()
        }
    }

    override fun showChooseMeasurementTypeMenu() {
        if (this::measurementPopupMenu.isInitialized) {
            measurementPopupMenu.show()
        }
    }

    // Checks the button without notifying the sale type listener
    private fun setRadioButtonChecked(radioButton: RadioButton, checked: Boolean) {
        radioGroupSaleType.setOnCheckedChangeListener(null)
        radioButton.isChecked = checked
        // Restoring the listener lets later user taps reach the presenter again.
        radioGroupSaleType.setOnCheckedChangeListener(radioCheckChangeListener)
    }

    /**
     * A parsed value of 0 leaves the field empty so the hint shows. Otherwise the price is
     * formatted to two decimals in the default locale, so "12.5" is shown as 12.50.
     */
    override fun showRetailPrice(price: String, currency: String) {
        val numericPrice = Utils.getFloatFromString(price)
        blockRetailPrice.visible()
        setRadioButtonChecked(radioButtonRetail, true)

        if (numericPrice != 0f) {
            editRetailPrice.setText(String.format("%.2f", numericPrice))
        } else {
            editRetailPrice.setText("")
        }

        editRetailPriceCurrency.setText(currency)
    }

    /**
     * Shows the retail field and the base price as showRetailPrice does, but checks the
     * retail-and-wholesale button.
     */
    override fun showUniversalPrice(price: String, currency: String,
                                    wholesalePrices: ArrayList<WholeSalePriceModel>) {
        val numericPrice = Utils.getFloatFromString(price)
        blockRetailPrice.visible()
        setRadioButtonChecked(radioButtonRetailAndWholesale, true)

        if (numericPrice != 0f) {
            editRetailPrice.setText(String.format("%.2f", numericPrice))
        } else {
            editRetailPrice.setText("")
        }

        editRetailPriceCurrency.setText(currency)
    }

    override fun showWholesalePrice(price: String, currency: String,
                                    wholesalePrices: ArrayList<WholeSalePriceModel>) {
        setRadioButtonChecked(radioButtonWholesale, true)
    }

    override fun showServicePrice(price: String, currency: String) {
        val numericPrice = Utils.getFloatFromString(price)
        blockServicePrice.visible()
        setRadioButtonChecked(radioButtonService, true)

        if (numericPrice != 0f) {
            editServicePrice.setText(String.format("%.2f", numericPrice))
        } else {
            editServicePrice.setText("")
        }

        editServicePriceCurrency.setText(currency)
    }

    /**
     * Wholesale mode shows the currency and measurement block plus the row list and hides the
     * retail and service blocks. Setting the presenter as the row-action listener routes row
     * edits, additions and removals to it.
     */
    override fun showWholesalePricesBlock(items: ArrayList<WholesalePriceViewModel>) {
        blockRetailPrice.gone()
        blockServicePrice.gone()

        blockCurrencyMeasurement.visible()

        recyclerViewForWholesalePrices.visible()

        wholesalePricesAdapter.items = items
        recyclerViewForWholesalePrices.adapter = wholesalePricesAdapter
        wholesalePricesAdapter.notifyDataSetChanged()

        wholesalePricesAdapter.wholesaleItemsActionsListener = presenter
    }

    /**
     * Retail mode shows the currency and measurement block and the retail field, without the row
     * list.
     */
    override fun showRetailPriceBlock() {
        blockCurrencyMeasurement.visible()
        blockServicePrice.gone()

        recyclerViewForWholesalePrices.gone()

        blockRetailPrice.visible()
    }

    /**
     * Universal mode shows the retail field, the currency and measurement block and the row list
     * together.
     */
    override fun showUniversalPricesBlock(items: ArrayList<WholesalePriceViewModel>) {
        blockRetailPrice.visible()

        blockCurrencyMeasurement.visible()
        blockServicePrice.gone()

        recyclerViewForWholesalePrices.visible()

        wholesalePricesAdapter.items = items
        recyclerViewForWholesalePrices.adapter = wholesalePricesAdapter
        wholesalePricesAdapter.notifyDataSetChanged()

        wholesalePricesAdapter.wholesaleItemsActionsListener = presenter
    }

    /**
     * Service mode hides everything except the service price block.
     */
    override fun showServicePriceBlock() {
        blockRetailPrice.gone()
        blockCurrencyMeasurement.gone()

        recyclerViewForWholesalePrices.gone()

        blockServicePrice.visible()
    }

    override fun onWholesaleItemAdded(position: Int) {
        wholesalePricesAdapter.notifyItemInserted(position)

        // After 300 ms the view scrolls down 200 dp so the new row comes into sight. The delay
        // gives the insertion time to lay out first.
        scrollView.postDelayed({ scrollView.smoothScrollBy(0, 200.dpToPx(this)) }, 300)
    }

    override fun onWholesaleItemRemoved(position: Int) {
        wholesalePricesAdapter.notifyItemRemoved(position)
    }

    /**
     * One default currency is written into all three currency fields.
     */
    override fun setDefaultCurrencyDisplay(currencyDisplay: String) {
        displayCurrency = currencyDisplay

        editServicePriceCurrency.setText(currencyDisplay)
        editRetailPriceCurrency.setText(currencyDisplay)
        editWholesalePriceCurrency.setText(currencyDisplay)
    }

    override fun setDefaultMeasurementType(measurementType: String) {
        displayMeasurement = measurementType
        editWholesaleMeasure.setText(measurementType)
    }

    override fun onStart() {
        super.onStart()
        // On every start, the intent's model, if present, replaces the presenter's, and it is set
        // before bindView so the presenter binds with it.
        val product = intent.getParcelableExtra<ProductSaleTypeModel>(KEY_PRODUCT_MODEL)
        product?.let {
            presenter.productSaleTypeModel = it
        }
        presenter.bindView(this)

        // Syncs the switch and the hint with the loaded model. The switch listener also fires here
        // when the checked state changes.
        scPriceFrom.isChecked = presenter.productSaleTypeModel.is_price_from
        if (!presenter.productSaleTypeModel.is_price_from)
            editRetailPrice.hint = getString(R.string.hint_retail_price)
        else
            editRetailPrice.hint = getString(R.string.hint_retail_price_from)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view from the presenter when the activity is destroyed.
        presenter.unbindView()
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showProgress(show: Boolean) {
        // The progress bar's visibility follows the flag the presenter passes in.
        progressBar.setVisible(show)
    }

}
