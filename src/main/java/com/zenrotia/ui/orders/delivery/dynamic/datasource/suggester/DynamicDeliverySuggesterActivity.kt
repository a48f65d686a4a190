/*
 * Lets the user search a remote data source and pick one result, which goes back to the calling
 * screen as JSON. start packs the data source, screen title, query parameters and field key into
 * the intent as JSON or plain strings, and onCreate unpacks them, wires the search box and list,
 * and binds the presenter. After each edit in the search box, a search runs once 1500 ms pass with
 * no further typing. It stores the text in parameters under the data source's user_search_key and
 * calls presenter.loadData, whose results come back through showData. Tapping a row sets RESULT_OK
 * with the chosen map and the unchanged fieldKey, then finishes.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester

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
import com.google.gson.reflect.TypeToken
import com.zenrotia.R
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.activity_dynamic_delivery_suggester.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ua.midanor.b2b.delivery.dto.fields.DataSource

class DynamicDeliverySuggesterActivity : AppCompatActivity(), DynamicDeliverySuggesterView {

    companion object {
        const val TAG = "DDSuggesterActivity"
        const val SUGGESTER_REQUEST_CODE = 123002

        /**
         * Opens the screen for a result under SUGGESTER_REQUEST_CODE, so the caller reads the pick
         * in onActivityResult. The extra keys used here must match the ones onCreate reads back.
         */
        fun start(context: Activity, nameOfScreen: String, dataSource: DataSource, parameters: HashMap<String, String>, fieldKey: String?) {
            val intent = Intent(context, DynamicDeliverySuggesterActivity::class.java)
            intent.putExtra("dataSource", Gson().toJson(dataSource))
            intent.putExtra("nameOfScreen", nameOfScreen)
            intent.putExtra("parameters", Gson().toJson(parameters))
            intent.putExtra("fieldKey", fieldKey)
            context.startActivityForResult(intent, SUGGESTER_REQUEST_CODE)
        }
    }

    /**
     * The view model comes from Koin on first access, which is presenter.bindView in onCreate;
     * onDestroy unbinds it.
     */
    val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<DynamicDeliverySuggesterPresenter>()
    }

    private var adapter: DynamicDeliverySuggesterAdapter? = null
    private var fieldKey: String? = null

    var dataSource: DataSource? = null
    /**
     * Query map sent with every load. The search text is written into this same map, so entries
     * from the intent stay and only the search key is overwritten.
     */
    var parameters: HashMap<String, String>? = HashMap()

    private val DELAY = 1500L // in ms
    /**
     * Holds the pending debounce task. onTextChanged cancels it and afterTextChanged replaces it
     * on every edit.
     */
    private var timer: Timer? = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_dynamic_delivery_suggester)
        presenter.bindView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar_search.visible()

        dataRv.layoutManager = LinearLayoutManager(this)
        adapter = DynamicDeliverySuggesterAdapter(object : DynamicDeliverySuggesterAdapter.CallbackListener {
            // Returns the tapped row's map as JSON together with fieldKey. pos and select are not
            // used here.
            override fun selectItem(pos: Int, select: Boolean, dataModel: HashMap<String, Any>) {
                val intent = Intent()
                intent.putExtra("dataModel", Gson().toJson(dataModel))
                intent.putExtra("fieldKey", fieldKey)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        dataRv.adapter = adapter

        // Shows the clear icon at the field's right end once text is entered. The touch listener
        // below hit-tests that right-hand drawable.
        et_search_data.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(text: Editable) {
                if (text.isNotEmpty()) {
                    et_search_data.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_gray_24dp_wrapped, 0)
                }
            }
        })

        // Debounces searches: for each edit, onTextChanged runs before afterTextChanged, so the
        // previous task is cancelled before a new one is scheduled. Typing "a" then "b" within
        // 1500 ms cancels the "a" task and loads once with "ab".
        et_search_data.addTextChangedListener(object : TextWatcherImpl() {

            override fun afterTextChanged(text: Editable) {
                showProgressBar()
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    // Runs on the Timer's background thread, not the main thread. Any exception,
                    // including a null user_search_key reaching !!, is logged and the load is
                    // skipped. If dataSource is null, nothing is loaded.
                    override fun run() {
                        try {
                            if (text.isNotEmpty()) {
                                dataSource?.let {
                                    parameters?.set(it.user_search_key!!, text.toString())
                                    presenter.loadData(dataSource = it, parameters = parameters)
                                }
                            } else {
                                // An empty box still triggers a load, with the search key set to
                                // an empty string.
                                dataSource?.let {
                                    parameters?.set(it.user_search_key!!, "")
                                    presenter.loadData(dataSource = it, parameters = parameters)
                                }
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "et_search_data.addTextChangedListener >>> ${e.message}")
                        }
                    }
                }, DELAY)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                timer?.cancel()
            }
        })

        et_search_data.setOnTouchListener { v, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // An ACTION_UP whose raw x lies within one drawable width of the field's right
                    // edge counts as a tap on the clear icon. compoundDrawables[2] is null when no
                    // icon is set; the resulting exception is caught and logged, and the touch is
                    // not consumed.
                    if (event.rawX >= (et_search_data.right - et_search_data.compoundDrawables[2].bounds.width()).toFloat()) {
                        et_search_data.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        // Clearing fires both watchers, so a load with an empty search value is
                        // scheduled.
                        et_search_data.text.clear()
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                Log.e("ImportClientsActivity", "et_search_clients.setOnTouchListener >>> ${e.message}")
            }
            false
        }

        iv_back.setOnClickListener {
            showSearch(false)
        }

        val dataSource = intent.getStringExtra("dataSource")
        val nameOfScreen = intent.getStringExtra("nameOfScreen")
        val parameters = intent.getStringExtra("parameters")
        fieldKey = intent.getStringExtra("fieldKey")

        // The intent's map replaces the initial empty HashMap only when that extra is present and
        // non-empty.
        if (parameters.isNullOrEmpty().not()) {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            this.parameters = Gson().fromJson(parameters, type)
        }

        // If the extra is missing, dataSource stays null and typed searches never reach the
        // presenter.
        if (dataSource.isNullOrEmpty().not()) {
            this.dataSource = Gson().fromJson(dataSource, DataSource::class.java)
        }

        toolbar.title = nameOfScreen
        contentView.removeFitsSystemPadding()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_dynamic_delivery_suggester, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up goes through onBackPressed, so an open search bar is closed first instead of
            // leaving the screen.
            android.R.id.home -> onBackPressed()
            R.id.search_data -> showSearch(true)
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
        } else {
            // Text is cleared only when present, and clearing it fires the watchers, which
            // schedules a reload with an empty search value.
            if (!et_search_data.text.isNullOrEmpty()) {
                et_search_data.setText("")
            }
            toolbar_search.gone()
            toolbar.visible()
        }
    }

    override fun onBackPressed() {
        // Back first closes the search bar. Only a second back leaves, and no result is set then.
        if (toolbar_search.visibility == View.VISIBLE) {
            showSearch(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called with each search result. A non-empty list fills the adapter and hides
     * emptySearchView. An empty list clears the adapter and shows emptySearchView. searchView is
     * hidden in both cases.
     */
    override fun showData(data: ArrayList<HashMap<String, Any>>) {
        if (!data.isNullOrEmpty()) {
            adapter?.setData(data)
            emptySearchView.gone()
            searchView.gone()
        } else {
            adapter?.setData(arrayListOf())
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

    /**
     * The dialog variants drive the same progressBar as showProgressBar and hideProgressBar.
     */
    override fun showProgressDialog() {
        progressBar.visible()
    }

    override fun hideProgressDialog() {
        progressBar.gone()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String?) {
        toast(text)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }
}
