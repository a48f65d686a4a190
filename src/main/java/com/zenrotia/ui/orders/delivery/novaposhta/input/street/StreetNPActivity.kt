/*
 * Lets the user pick a street in the city passed in the launching intent and returns that street
 * as the activity result. Text typed in the search field is debounced with a Timer and sent to the
 * presenter, which reports back through the StreetNPView methods this class implements. The list
 * is shown by StreetNPAdapter, and its click callback ends the screen. The presenter is bound in
 * onCreate and unbound in onDestroy, so a search still running at destroy is cancelled and its
 * result dropped.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.street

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
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.StreetModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.SuggestStreetsRequest
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import kotlinx.android.synthetic.main.activity_choice_street_np.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer
import java.util.TimerTask

class StreetNPActivity: AppCompatActivity(), StreetNPView {

    /**
     * Obtained through Koin's viewModel delegate; bindView must run before any search so that
     * results have a view to reach.
     */
    val presenter: StreetNPPresenter by viewModel()

    companion object {
        const val TAG = "StreetNPActivity"
        const val STREET_REQUEST_CODE = 3012
    }

    /**
     * Read from the intent extra "recipientCityNPModel"; its value goes into every non-empty
     * search and stays null if the extra is missing.
     */
    private var recipientCityNPModel: CityModel? = null
    private var adapter: StreetNPAdapter? = null
    /**
     * Quiet period before a typed query is sent; each keystroke restarts it.
     */
    private val DELAY: Long = 1500 // in ms
    /**
     * Replaced on every text change and cancelled on the next one, so only the newest scheduled
     * search can run.
     */
    private var timer = Timer()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_choice_street_np)
        presenter.bindView(this)

        // setupToolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar_search.visible()

        recipientCityNPModel = intent.getParcelableExtra("recipientCityNPModel")

        // setupList
        contactsRecyclerView.layoutManager = LinearLayoutManager(this)
        // Selecting a row ends the screen with RESULT_OK and the chosen street under the extra
        // "streetModel".
        adapter = StreetNPAdapter(object: StreetNPAdapter.CallbackListener {
            override fun selectItem(pos: Int, select: Boolean, streetModel: StreetModel) {
                val intent = Intent()
                intent.putExtra("streetModel", streetModel)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        contactsRecyclerView.adapter = adapter

        // setupSearch
        et_search_regions.addTextChangedListener(object: TextWatcherImpl() {
            override fun afterTextChanged(text: Editable) {
                // Shows the clear icon once there is text; the touch listener below removes it
                // when the icon is tapped.
                if (text.length > 0) {
                    et_search_regions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_gray_24dp_wrapped, 0)
                }
            }
        })

        // onTextChanged fires before afterTextChanged, so each change cancels the pending timer
        // and then starts a fresh one. Typing three letters 500 ms apart cancels the first two
        // timers, and one request goes out 1500 ms after the last letter.
        et_search_regions.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(text: Editable) {
                showProgressBar()
                timer = Timer()
                // The task runs on the Timer's own background thread, not the main thread, and
                // reads the field's text at the moment it fires.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        try {
                            if (text.isNotEmpty()) {
                                presenter.searchStreet(
                                    SuggestStreetsRequest(
                                        recipientCityNPModel?.value,
                                        text.toString()
                                    )
                                )
                            } else {
                                // An emptied field still triggers a search, with a request built
                                // from no arguments.
                                presenter.searchStreet(
                                    SuggestStreetsRequest()
                                )
                            }
                        }
                        catch (e: Exception) {
                            Log.e(TAG, "et_search_regions.addTextChangedListener >>> ${e.message}")
                        }
                    }
                }, DELAY)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                timer.cancel()
            }
        })

        et_search_regions.setOnTouchListener { _, event ->
            try {
                // Index of the right-hand drawable in the left, top, right, bottom array from
                // compoundDrawables.
                val DRAWABLE_RIGHT = 2

                if (event.action == MotionEvent.ACTION_UP) {
                    // A release within the icon's width of the field's right edge counts as a tap
                    // on the clear icon. If no right icon is set, the lookup throws, the exception
                    // is logged and the touch is passed on.
                    if (event.rawX >= (et_search_regions.right - et_search_regions.compoundDrawables[DRAWABLE_RIGHT].bounds.width())) {
                        et_search_regions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        // Clearing fires the text watchers, so an empty search is scheduled as
                        // well.
                        et_search_regions.text.clear()
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                Log.e("ImportClientsActivity", "et_search_clients.setOnTouchListener >>> ${e.message}")
            }
            return@setOnTouchListener false
        }

        iv_back.setOnClickListener {
            showSearch(false)
        }


        contentView.removeFitsSystemPadding()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_choice_city_np, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Goes through the override below, so the up button also closes an open search bar
                // first.
                onBackPressed()
            }

            R.id.search_cities -> {
                showSearch(true)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    private fun showSearch(show: Boolean) {
        if (show) {
            toolbar_search.visible()
            toolbar.gone()
        }
        else {
            // Only a non-empty field is reset, because setText fires the watchers and would
            // otherwise schedule an empty search.
            if (!et_search_regions.text.isNullOrEmpty()) {
                et_search_regions.setText("")
            }
            toolbar_search.gone()
            toolbar.visible()
        }
    }

    override fun showDeliveryStreets(data: ArrayList<StreetModel>?) {
        // A null or empty result clears the list and shows the empty-search view; the search
        // placeholder is hidden in both cases.
        if (data != null && data.isNotEmpty()) {
            adapter?.setData(data)
            emptySearchView.gone()
            searchView.gone()
        } else {
            adapter?.setData(ArrayList())
            searchView.gone()
            emptySearchView.visible()
        }
    }

    override fun showProgressBar() {
        progressBar.visible()
    }

    override fun hideProgressBar() {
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
        // Back first closes an open search bar and only then leaves the screen.
        if (toolbar_search.visibility == View.VISIBLE) {
            showSearch(false)
        }
        else {
            super.onBackPressed()
        }
    }
}
