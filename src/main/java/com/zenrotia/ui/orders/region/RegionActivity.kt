/*
 * Shows the delivery regions in a list with a toolbar search and returns the tapped region to the
 * caller. The activity binds itself as the view of a retained presenter in onCreate, asks it to
 * load regions on every start, and unbinds in onDestroy. Text typed in the search field goes to
 * the presenter, which answers by pushing a filtered list back through showDeliveryRegions into
 * the adapter. Tapping a row puts the chosen model in the result intent and finishes the activity.
 */
package com.zenrotia.ui.orders.region

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import kotlinx.android.synthetic.main.activity_region.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RegionActivity : AppCompatActivity(), RegionView {
    private var adapter: RegionAdapter? = null

    /**
     * Obtained through Koin's ViewModel lookup, so the same presenter and its cached region list
     * outlive configuration changes while each new activity instance binds to it again.
     */
    val presenter: RegionPresenter by lazy {
        getViewModel<RegionPresenter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_region)
        // Binding must happen before onStart triggers a load; results delivered while no view is
        // bound are silently dropped by the presenter.
        presenter.bindView(this)
        setSupportActionBar(toolbar)//если не установить тулбар то не появится меню
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The search bar starts hidden; showSearch swaps it with the main toolbar.
        toolbar_search.gone()
        contactsRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = RegionAdapter(object : RegionAdapter.CallbackListener {
            override fun selectItem(pos: Int, select: Boolean, deliveryRegionModel: DeliveryRegionModel) {
                // The chosen model goes back under the key "deliveryRegionModel", so a caller must
                // read it with that exact key.
                val returnIntent = Intent()
                returnIntent.putExtra("deliveryRegionModel", deliveryRegionModel)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }

        })
        contactsRecyclerView.adapter = this.adapter
        et_search_regions.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The clear icon is shown once any text is present, but an empty string is
                    // still forwarded so the presenter can restore the full list.
                    if (it.length > 0)
                        et_search_regions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_gray_24dp_wrapped, 0)
                    presenter.searchRegion(it.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Tapping the clear icon at the right edge empties the search field
        et_search_regions.setOnTouchListener { v, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Index 2 is the right-hand compound drawable; a touch whose raw X lies within
                    // that drawable's width of the field's right edge counts as a tap on it. With
                    // no right drawable set, the lookup throws, the catch logs it and the touch
                    // falls through to normal handling.
                    if (event.rawX >= (et_search_regions.right - et_search_regions.getCompoundDrawables()[2].bounds.width())) {
                        et_search_regions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        et_search_regions.text.clear()
                        // Returning true consumes the tap, so the field does not also handle it.
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                Log.e("ImportClientsActivity", "et_search_clients.setOnTouchListener >>> " + e.message)
            }
            false
        }
        // The back arrow inside the search bar closes the search the same way the back key does.
        iv_back.setOnClickListener { showSearch(false) }
        contentView.removeFitsSystemPadding()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_regions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.search_regions -> showSearch(true)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen fetches the regions again and replaces
        // the presenter's cached list.
        presenter.loadDeliveryRegions()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    /**
     * Closing clears the text only if there is any, which fires afterTextChanged with an empty
     * string and makes the presenter send the unfiltered list; for example, after typing "nor" and
     * closing, the list returns to all regions.
     */
    private fun showSearch(show: Boolean) {
        if (show) {
            toolbar_search.visible()
            toolbar.gone()
        } else {
            if (et_search_regions.text?.isEmpty() == false)
                et_search_regions.setText("")
            toolbar_search.gone()
            toolbar.visible()
        }
    }

    override fun showDeliveryRegions(data: ArrayList<DeliveryRegionModel>) {
        adapter?.setData(data)
    }

    override fun showProgressBar() {
        // The list is hidden while loading, unlike showProgressDialog, which only shows the
        // spinner over it.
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
        this.toast(resId)
    }

    override fun showError(text: String) {
        this.toast(text)
    }

    override fun noNetwork() {
        this.noNetworkSnackbar()
    }

    override fun onBackPressed() {
        // Back closes an open search bar first; a second back leaves the screen.
        if (toolbar_search.isVisible)
            showSearch(false)
        else
            super.onBackPressed()
    }

    companion object {
        const val REGION_REQUEST = 301
    }
}
