/*
 * Lets the user pick a city from a list and hands it back to the calling activity as a result. The
 * presenter is bound in onCreate and unbound in onDestroy; onStart asks it to load cities, and it
 * answers through showDeliveryCities, which fills the adapter. Every change in the search field
 * goes to searchCity. Tapping a row puts the model in the "cityModel" extra with RESULT_OK and
 * finishes, while Back first closes an open search bar before leaving.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.city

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

import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import kotlinx.android.synthetic.main.activity_choice_city_np.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChoiceCityNPActivity : AppCompatActivity(), ChoiceCityNPView {

    private var adapter: ChoiceCityNPAdapter? = null

    val presenter: ChoiceCityNPPresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_choice_city_np)
        presenter.bindView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The search bar starts hidden; the search menu item shows it in place of the toolbar.
        toolbar_search.gone()

        contactsRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ChoiceCityNPAdapter(object : ChoiceCityNPAdapter.CallbackListener {
            override fun selectItem(pos: Int, select: Boolean, cityModel: CityModel) {
                val intent = Intent()
                // delivery_types is copied into delivery_types_json as a JSON string just before
                // the model goes into the Intent, so that field matches the list at the moment of
                // selection.
                cityModel.delivery_types_json = Gson().toJson(cityModel.delivery_types)
                intent.putExtra("cityModel", cityModel)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        contactsRecyclerView.adapter = adapter

        et_search_regions.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(text: Editable) {

                // The clear icon is added once the field has text; emptying the field by typing
                // does not remove it, only tapping the icon does.
                if (text.isNotEmpty())
                    et_search_regions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_gray_24dp_wrapped, 0)

                // Every change is forwarded, including an empty string, so clearing the field also
                // sends a search for "".
                presenter.searchCity(text.toString())
            }
        })
        // Tapping the clear icon at the right edge empties the search field
        et_search_regions.setOnTouchListener { v, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Compares the touch point with the width of the right-hand drawable; if no
                    // icon is set, compoundDrawables[2] is null, the exception is caught and
                    // logged, and the touch is passed on by returning false.
                    if (event.rawX >= et_search_regions.right - et_search_regions.compoundDrawables[2].bounds.width()) {
                        et_search_regions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        et_search_regions.text.clear()
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                Log.e("ImportClientsActivity", "et_search_clients.setOnTouchListener >>> " + e.message)
            }

            false
        }
        iv_back.setOnClickListener { showSearch(false) }
        contentView.removeFitsSystemPadding()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_choice_city_np, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up goes through onBackPressed, so it closes an open search bar before leaving the
            // screen.
            android.R.id.home -> onBackPressed()
            R.id.search_cities -> showSearch(true)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list is reloaded each time the screen comes back into view.
        presenter.loadDeliveryCities()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    private fun showSearch(isShow: Boolean) {
        if (isShow) {
            toolbar_search.visible()
            toolbar.gone()
        } else {
            // setText("") fires the text watcher, which sends an empty query to the presenter; the
            // check skips that when the field is already empty.
            if (!et_search_regions.text.isNullOrEmpty()) et_search_regions.setText("")
            toolbar_search.gone()
            toolbar.visible()
        }
    }

    override fun showDeliveryCities(data: ArrayList<CityModel>) {
        adapter?.setData(data)
    }

    override fun showProgressBar() {
        // Hides the list while the spinner shows, whereas showProgressDialog leaves the list
        // visible.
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

    companion object {
        const val CITY_REQUEST_CODE = 3010
    }
}
