/*
 * Shows an editable list of box dimensions, starting from the list passed at launch, and returns
 * the edited list to the caller as an activity result. The presenter and the adapter are given one
 * shared list instance, and the presenter is set as the adapter's listener for item actions. The
 * onItemAdded and onItemRemoved callbacks only notify the adapter of a position, so they rely on
 * the shared list already holding the change. Saving sends the list back with RESULT_OK, while the
 * toolbar navigation closes without setting a result.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.novaposhta.BoxItemModel
import com.zenrotia.utils.KeyboardUtil
import com.zenrotia.utils.dpToPx
import com.zenrotia.utils.setLang

import kotlinx.android.synthetic.main.activity_dimensions_np.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class DimensionsNPActivity : AppCompatActivity(), DimensionsNPView {
    companion object {
        val KEY_BOX_ITEMS_MODEL = "KEY_BOX_ITEMS_MODEL"
        val DIMENSOINS_NP_REQUEST_CODE = 3013

        /**
         * Starts for a result under DIMENSOINS_NP_REQUEST_CODE, so the calling activity receives
         * the edited list in onActivityResult. REORDER_TO_FRONT brings an existing instance
         * forward instead of stacking a new one.
         */
        fun start(context: FragmentActivity, list: ArrayList<BoxItemModel>?) {
            Intent(context, DimensionsNPActivity::class.java).apply {
                putExtra(KEY_BOX_ITEMS_MODEL, list)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }.also {
                context.startActivityForResult(it, DIMENSOINS_NP_REQUEST_CODE)
            }
        }
    }

    val presenter: DimensionsNPPresenter by viewModel()
    private val adapter = DimensionsNPAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_dimensions_np)
        // Resizing the window for the soft keyboard keeps the list scrollable above it while a
        // field is edited.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        KeyboardUtil(this, findViewById(android.R.id.content))

        configureView()
    }

    private fun configureView() {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        recyclerViewDimensions.layoutManager = LinearLayoutManager(this)
        recyclerViewDimensions.adapter = adapter
        // Returns the adapter's current list, which is the same instance the presenter works on.
        saveButton.setOnClickListener {
            onFinish(adapter.items)
        }
    }

    private fun onFinish(items: ArrayList<BoxItemModel>) {
        val intent = Intent().apply {
            putExtra(KEY_BOX_ITEMS_MODEL, items)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onWholesaleItemsUpdated() {
        adapter.notifyItemRangeChanged(0, adapter.itemCount-1)
    }

    override fun showDimensions(items: ArrayList<BoxItemModel>?) {
        val itemsLocal = items ?: ArrayList()
        // A missing or empty list gets one blank BoxItemModel, so the screen always shows at least
        // one row.
        if (itemsLocal.isEmpty()) {
            itemsLocal.add(BoxItemModel())
        }
        // Presenter and adapter share this instance, so a change made through one is seen by the
        // other.
        presenter.boxItems = itemsLocal
        adapter.items = itemsLocal
        recyclerViewDimensions.adapter = adapter
        adapter.notifyDataSetChanged()
        adapter.boxItemsActionsListener = presenter
    }

    override fun onItemAdded(position: Int) {
        adapter.notifyItemInserted(position)
        // The 300 ms delay lets the inserted row be laid out before the list scrolls down by 200
        // dp.
        recyclerViewDimensions.postDelayed({
            recyclerViewDimensions.smoothScrollBy(0, 200.dpToPx(this))
        }, 300)
    }

    override fun onItemRemoved(position: Int) {
        adapter.notifyItemRemoved(position)
    }

    override fun onStart() {
        super.onStart()
        // Read again from the launch intent on each start, before binding, so the presenter holds
        // the passed list when the view attaches.
        presenter.boxItems = intent.getParcelableArrayListExtra(KEY_BOX_ITEMS_MODEL)
        presenter.bindView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }
}
