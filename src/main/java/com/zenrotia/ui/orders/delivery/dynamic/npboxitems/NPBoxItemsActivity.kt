/*
 * Screen that edits the box items of one delivery field and returns that field's key to its
 * caller. start launches it for a result with the field key and title as extras. onCreate passes
 * the key to a Koin-provided presenter and binds itself as the view. configureView then asks the
 * presenter to fetch items from its mainSchema. The fetched list is handed to both the presenter
 * and the adapter, and the presenter's add and remove callbacks drive the adapter notifications.
 * Save triggers a delayed schema merge, after which the presenter calls onFinish.
 */
package com.zenrotia.ui.orders.delivery.dynamic.npboxitems

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.utils.KeyboardUtil
import com.zenrotia.utils.dpToPx
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.setLang
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.visible
import kotlinx.android.synthetic.main.activity_dynamic_delivery_box_items.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

class NPBoxItemsActivity : AppCompatActivity(), NPBoxItemsView{

    companion object {
        /**
         * Key of the result extra. It is distinct from the "fieldKey" and "title" launch extras.
         */
        val FIELD_KEY = "FIELD_KEY"
        /**
         * Request code that the calling activity receives back when this screen finishes.
         */
        val DIMENSOINS_NP_REQUEST_CODE = 123003
        fun start(context: Activity, fieldKey: String, title: String?) {
            val intent = Intent(context, NPBoxItemsActivity::class.java)
            intent.putExtra("fieldKey", fieldKey)
            intent.putExtra("title", title)
            // Brings an existing instance of this activity in the task to the front instead of
            // stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(intent, DIMENSOINS_NP_REQUEST_CODE)

        }
    }

    private lateinit var dimensionsNPAdapter: NPBoxItemsAdapter
    private var fieldKey: String? = null

    /**
     * The ViewModel outlives configuration changes, which is why onCreate rebinds the view each
     * time.
     */
    private val presenterNP: NPBoxItemsPresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_dynamic_delivery_box_items)
        // Resizes the window when the keyboard opens so the list and the save button stay
        // reachable.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        KeyboardUtil(this, findViewById(android.R.id.content))

        fieldKey = intent.getStringExtra("fieldKey")
        // Set before configureView, which fetches by this key.
        presenterNP.fieldKey = fieldKey

        val title = intent.getStringExtra("title")
        toolbar.title = title

        // Bound before the fetch starts so that presenter callbacks reach this activity.
        presenterNP.bindView(this)

        dimensionsNPAdapter = NPBoxItemsAdapter(this, presenterNP)

        // Must follow adapter creation, because configureView reads the lateinit adapter.
        configureView()
    }

    private fun configureView() {

        setSupportActionBar(toolbar)

        toolbar.setNavigationOnClickListener { finish() }

        recyclerViewDimensions.layoutManager = LinearLayoutManager(this)
        recyclerViewDimensions.adapter = dimensionsNPAdapter

        saveButton.setOnClickListener {
            hideKeyboard()
            showProgress()
            try {
                // The merge runs on the main thread 1500 ms after the tap. Nothing here hides the
                // progress bar again.
                Handler(Looper.getMainLooper()).postDelayed(
                        {
                            presenterNP.mergeSchema()
                        },
                        1500 // value in milliseconds
                )

            } catch (e: Exception) {
                Log.e("SubObjectActivity", "saveButton >>> ${e.message}")
            }

        }

        // Without a field key nothing is fetched, and the list stays empty.
        fieldKey?.let { fkey ->

            presenterNP.fetchNPBoxItems(presenterNP.mainSchema, fkey)
        }

    }

    override fun onFinish(fieldKey: String) {
        val returnIntent = Intent()
        returnIntent.putExtra(FIELD_KEY, fieldKey)
        // The caller matches this result by DIMENSOINS_NP_REQUEST_CODE.
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onWholesaleItemsUpdated() {
        dimensionsNPAdapter.notifyItemRangeChanged(0, dimensionsNPAdapter.itemCount - 1)
    }

    override fun showDimensions(items: ArrayList<DeliverySectionViewModel>?) {
        // Null becomes an empty list. The list is set on the presenter and the adapter, and the
        // adapter is then reattached and fully refreshed.
        val boxItems = items ?: ArrayList()
        presenterNP.boxItems = boxItems
        dimensionsNPAdapter.items = boxItems
        recyclerViewDimensions.adapter = dimensionsNPAdapter
        dimensionsNPAdapter.notifyDataSetChanged()
        dimensionsNPAdapter.boxItemsActionsListener = presenterNP

    }

    override fun  onItemAdded(position: Int) {
        dimensionsNPAdapter.notifyItemInserted(position)
        // After 300 ms the list scrolls down by 200 dp, converted to pixels.
        recyclerViewDimensions.postDelayed({ recyclerViewDimensions.smoothScrollBy(0, 200.dpToPx(this))}, 300)
    }

    override fun onItemRemoved(position: Int) {
        dimensionsNPAdapter.notifyItemRemoved(position)
    }


    override fun onStop() {
        super.onStop()
        hideKeyboard()

    }
    override fun onDestroy() {
        // Unbinds first so the surviving presenter stops calling into this destroyed activity.
        presenterNP.unbindView()
        super.onDestroy()


    }

    override fun showError(message: String?) {
        snackbar(root, message)

    }

    override fun showProgress() {
        progressBar.visible()

    }

    override fun hideProgress() {
        progressBar.gone()

    }

    override fun npBoxItemFetched(sections: ArrayList<DeliverySectionViewModel>?) {
        // Fetched sections take the same path as any other list update.
        showDimensions(sections)

    }

}
