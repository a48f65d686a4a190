/*
 * Full-screen picker that lists items from a data source and returns the one tapped. start
 * serialises the DataSource and parameters to JSON extras and launches the screen for a result,
 * and onCreate parses them back, binds to the presenter and asks it to load data. The presenter
 * answers through showData and the progress and error methods. Text typed into the search field is
 * passed to presenter.searchData. A tapped item goes back to the caller as JSON under "dataModel"
 * together with the original fieldKey, and the activity then finishes.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import kotlinx.android.synthetic.main.activity_dynamic_delivery_select.*

import ua.midanor.b2b.delivery.dto.fields.DataSource

import org.koin.androidx.viewmodel.ext.android.viewModel

class DynamicDeliverySelectActivity : AppCompatActivity(), DynamicDeliverySelectView {

    /**
     * Obtained through Koin's viewModel delegate, so the instance is scoped to this activity;
     * bindView and unbindView in onCreate and onDestroy attach and detach the view.
     */
    val presenter: DynamicDeliverySelectPresenter by viewModel()
    private var adapter: DynamicDeliverySelectAdapter? = null
    var dataSource: DataSource? = null
    /**
     * Starts empty and is replaced only when the "parameters" extra is a non-empty JSON string, so
     * loadData always receives a non-null map.
     */
    private var parameters: HashMap<String, String> = HashMap()
    private var fieldKey: String? = null

    companion object {
        /**
         * Callers match this code in onActivityResult to read the "dataModel" and "fieldKey"
         * extras set when an item is chosen.
         */
        const val SELECT_REQUEST_CODE = 123001
        fun start(
            context: Activity,
            nameOfScreen: String,
            dataSource: DataSource,
            parameters: HashMap<String, String>,
            fieldKey: String?
        ) {

            val intent = Intent(context, DynamicDeliverySelectActivity::class.java)
            // The DataSource and the parameter map travel as Gson JSON strings and are parsed back
            // in onCreate; these extra keys must match the getStringExtra calls there.
            intent.putExtra("dataSource", Gson().toJson(dataSource))
            intent.putExtra("nameOfScreen", nameOfScreen)
            intent.putExtra("parameters", Gson().toJson(parameters))
            intent.putExtra("fieldKey", fieldKey)
            context.startActivityForResult(intent, SELECT_REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_dynamic_delivery_select)
        // The view is bound before loadData runs at the end of onCreate, so presenter callbacks
        // have a target.
        presenter.bindView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The search bar starts hidden; showSearch swaps it with the normal toolbar.
        toolbar_search.gone()

        dataRv.layoutManager = LinearLayoutManager(this)
        // Selecting a row ends the screen at once: the item map is serialised to JSON and returned
        // with RESULT_OK alongside fieldKey, so the caller knows which field the choice is for.
        // pos and select are not used.
        adapter = DynamicDeliverySelectAdapter(object : DynamicDeliverySelectAdapter.CallbackListener {
            override fun selectItem(pos: Int, select: Boolean, dataModel: HashMap<String, Any>) {
                val data = Intent()
                data.putExtra("dataModel", Gson().toJson(dataModel))
                data.putExtra("fieldKey", fieldKey)

                setResult(Activity.RESULT_OK, data)
                finish()
            }
        })
        dataRv.adapter = adapter

        et_search_data.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text, for example after the field is cleared, neither shows the clear icon
                // nor calls searchData.
                if (!s.isNullOrEmpty()) {
                    et_search_data.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_clear_gray_24dp_wrapped,
                        0
                    )
                    presenter.searchData(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // A touch release on the right-hand clear icon empties the search field.
        et_search_data.setOnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // index 2 is the right compound drawable (the clear icon)
                    if (event.rawX >= (et_search_data.right - et_search_data.compoundDrawables[2].bounds.width())
                    ) {
                        // The icon is removed before the text is cleared; afterTextChanged then
                        // sees empty text and does not add it back.
                        et_search_data.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        et_search_data.text.clear()
                        // Returning true consumes the event; every other path returns false so the
                        // EditText handles the touch as usual.
                        return@setOnTouchListener true
                    }
                }
            } catch (ex: Exception) {
                Log.e("ImportClientsActivity", "et_search_clients.setOnTouchListener >>> ${ex.message}")
            }

            return@setOnTouchListener false
        }

        iv_back.setOnClickListener {
            showSearch(false)
        }

        // Any of these extras may be null, so each is checked before parsing below.
        val dataSource = intent.getStringExtra("dataSource")
        val nameOfScreen = intent.getStringExtra("nameOfScreen")
        val parameters = intent.getStringExtra("parameters")
        this.fieldKey = intent.getStringExtra("fieldKey")

        if (!parameters.isNullOrEmpty()) {
            // A TypeToken keeps the generic HashMap<String, String> type, which Gson would
            // otherwise lose to type erasure.
            val type = object : com.google.gson.reflect.TypeToken<HashMap<String, String>>() {}.type
            this.parameters = Gson().fromJson(parameters, type)
        }
        if (!dataSource.isNullOrEmpty()) {
            this@DynamicDeliverySelectActivity.dataSource =
                Gson().fromJson(dataSource, DataSource::class.java)
        }

        // nameOfScreen may be null, which leaves the toolbar without a title.
        toolbar.title = nameOfScreen

        contentView.removeFitsSystemPadding()
        // Loading starts only when a DataSource was parsed; otherwise nothing is requested and the
        // list stays empty.
        this.dataSource?.let { presenter.loadData(it, this.parameters) }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_dynamic_delivery_select, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow goes through onBackPressed, so an open search bar is closed before
            // the screen is left.
            android.R.id.home -> onBackPressed()
            R.id.search_data -> showSearch(true)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding stops presenter callbacks from reaching a destroyed activity.
        presenter.unbindView()
    }

    override fun showEmptySearch(isEmpty: Boolean) {
        if (isEmpty) {
            emptyViewRl.visible()
        } else {
            emptyViewRl.gone()
        }
    }

    private fun showSearch(show: Boolean) {
        if (show) {
            toolbar_search.visible()
            toolbar.gone()
        } else {
            // Hiding the search bar also clears the query; afterTextChanged skips empty text, so
            // this does not start a search.
            if (!et_search_data.text.isNullOrEmpty()) {
                et_search_data.setText("")
            }

            toolbar_search.gone()
            toolbar.visible()
        }
    }

    override fun showData(data: ArrayList<HashMap<String, Any>>?) {
        // Null or empty results show the empty view and leave the adapter's existing rows
        // untouched.
        if (data.isNullOrEmpty()) {
            showEmptySearch(true)
        } else {
            showEmptySearch(false)
            adapter?.setData(data)
        }
    }

    /**
     * This pair hides and shows the list along with the spinner, while showProgressDialog and
     * hideProgressDialog toggle only the spinner.
     */
    override fun showProgressBar() {
        dataRv.gone()
        progressBar.visible()
    }

    override fun hideProgressBar() {
        dataRv.visible()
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
        // Back first closes an open search bar; the screen is left only when the normal toolbar is
        // showing.
        if (toolbar_search.visibility == View.VISIBLE) {
            showSearch(false)
        } else
            super.onBackPressed()
    }
}
