/*
 * Shows a searchable list of warehouses for the recipient city passed in the intent, and returns
 * the tapped one to the caller. In onCreate the activity binds itself to a Koin-provided
 * presenter. It asks that presenter to load warehouses on every onStart and unbinds in onDestroy.
 * The presenter answers through the WarehouseNPView callbacks, which push lists into the adapter
 * and toggle the progress bar. Text typed into the search field goes to the presenter for
 * filtering, and an adapter click finishes the activity with the chosen item. The search bar and
 * the normal toolbar replace each other, and Back closes the search bar before it leaves the
 * screen.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesRequest
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import kotlinx.android.synthetic.main.activity_choice_warehouse_np.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class WarehouseNPActivity : AppCompatActivity(), WarehouseNPView {

    /**
     * Obtained through Koin's viewModel(), so the same instance outlives configuration changes,
     * while bindView and unbindView reset its view reference around each activity instance.
     */
    val presenter: WarehouseNPPresenter by viewModel()

    private var adapter: WarehouseNPAdapter? = null
    /**
     * City read from the launching intent; it is null when the extra is absent, and the request is
     * then built with a null value.
     */
    private var recipientCityNPModel: CityModel? = null
    companion object {
       const val WAREHOUSE_REQUEST_CODE = 3014
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_choice_warehouse_np)
        presenter.bindView(this)

        recipientCityNPModel = intent.getParcelableExtra("recipientCityNPModel")

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The search bar starts hidden, and the toolbar's search menu item reveals it through
        // showSearch(true).
        toolbar_search.gone()

        contactsRecyclerView.layoutManager = LinearLayoutManager(this)
        // A tap ends the screen and sends the item back under the "warehousesItemModel" extra with
        // RESULT_OK; leaving through Back sets no result, so the caller gets the default
        // RESULT_CANCELED.
        adapter = WarehouseNPAdapter(object : WarehouseNPAdapter.CallbackListener {
            override fun selectItem(pos: Int, select: Boolean, warehousesItemModel: WarehousesItemModel) {
                val intent = Intent()
                intent.putExtra("warehousesItemModel", warehousesItemModel)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        contactsRecyclerView.adapter = adapter

        et_search_regions.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(text: Editable) {
                // The clear icon is added once text exists and is removed only by the tap handler
                // below.
                if (text.isNotEmpty()) {
                    et_search_regions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_gray_24dp_wrapped, 0)
                }

                // Every change is sent to the presenter, including the empty string after a clear,
                // and an empty query restores the full list.
                presenter.searchWarehouse(text.toString())
            }
        })

        // A tap on the clear icon at the end of the field empties the search
        et_search_regions.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
            try {
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    // Index 2 is the end drawable, and a release whose raw X falls within its
                    // width of the field's right edge counts as a tap on it. With no icon set that
                    // entry is null, so the access throws, the catch logs it and the touch is
                    // passed on.
                    if (motionEvent.rawX >= et_search_regions.right - et_search_regions.compoundDrawables[2].bounds.width()) {
                        et_search_regions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        // Clearing fires afterTextChanged with empty text, which brings back the
                        // unfiltered list.
                        et_search_regions.text.clear()
                        return@OnTouchListener true
                    }
                }
            } catch (e: Exception) {
                Log.e("ImportClientsActivity", "et_search_clients.setOnTouchListener >>> ${e.message}")
            }
            return@OnTouchListener false
        })

        iv_back.setOnClickListener { showSearch(false) }

        contentView.removeFitsSystemPadding()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_choice_city_np, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up behaves like Back, so it closes an open search bar before it leaves the
                // screen.
                onBackPressed()
            }
            R.id.search_cities -> {
                showSearch(true)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to the screen reloads the list and replaces the
        // presenter's cached copy.
        val warehousesRequest = WarehousesRequest(recipientCityNPModel?.value)
        presenter.loadDeliveryWarehouses(warehousesRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    private fun showSearch(show: Boolean) {
        if (show) {
            toolbar_search.visible()
            toolbar.gone()
        } else {
            // Clearing the text before hiding sends an empty query, so the list is unfiltered
            // again when the toolbar comes back.
            if (et_search_regions.text?.isNotEmpty() == true) et_search_regions.setText("")

            toolbar_search.gone()
            toolbar.visible()
        }
    }

    override fun showDeliveryWarehouses(data: ArrayList<WarehousesItemModel>) {
        adapter?.setData(data)
    }

    override fun showProgressBar() {
        // The full-screen load hides the list while the bar spins; the dialog variants below only
        // toggle the bar.
        contactsRecyclerView.gone()
        progressBar.visible()
    }

    override fun hideProgressBar() {
        contactsRecyclerView.visible()
        progressBar.gone()
    }

    override fun showProgressDialog() {
        progressBar.visible()
    }

    override fun hideProgressDialog() {
        progressBar.gone()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }
    override fun showError(text: String) {
        toast(text)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun onBackPressed() {
        if (toolbar_search.visibility == View.VISIBLE) {
            showSearch(false)
        } else {
            super.onBackPressed()
        }
    }
}
