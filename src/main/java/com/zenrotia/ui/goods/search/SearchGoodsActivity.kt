/*
 * Runs a product search screen that works either as a plain browser or, when launched with the
 * select flag, as a picker that returns chosen product ids to its caller. Each edit of the search
 * field calls the presenter's searchGoods with reset true, and scrolling near the list end calls
 * it with reset false to fetch more. Results, progress and empty states come back through the
 * SearchGoodsView overrides below. The mode and starting ids are read from the intent in onCreate
 * but only handed to the presenter in onStart, and the view is bound in onCreate and unbound in
 * onDestroy.
 */
package com.zenrotia.ui.goods.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.ui.goods.MyDividerItemDecoration
import com.zenrotia.ui.goods.ProductsAdapter
import com.zenrotia.ui.goods.SpaceItemDecoration
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.dpToPx
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.setLang
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import kotlinx.android.synthetic.main.activity_search_goods.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchGoodsActivity : AppCompatActivity(), SearchGoodsView {

    @Suppress("unused")
    companion object {
        val TAG = "SearchGoodsActivity"
        /**
         * Boolean extra that turns on picker mode; callers and onCreate must both use this
         * constant, since its string value, not the constant's name, is what the intent carries.
         */
        val KEY_FOR_SELECT_PRODUCTS = "KEY_FOR_SELECT_PRODUCT"
        val KEY_SELECTED_IDS = "KEY_SELECTED_IDS"

        fun start(context: Context) {
            context.startActivity(Intent(context, SearchGoodsActivity::class.java))
        }

        /**
         * selectedIds may be null, and in that case getLongArrayExtra in onCreate also yields
         * null.
         */
        fun getSelectProductsIntent(context: Context, selectedIds: LongArray?): Intent {
            return Intent(context, SearchGoodsActivity::class.java).apply {
                putExtra(KEY_FOR_SELECT_PRODUCTS, true)
                putExtra(KEY_SELECTED_IDS, selectedIds)
            }
        }

        fun startActivityForResultToSelectProducts(activity: Activity, selectedIds: LongArray?, requestCode: Int) {
            activity.startActivityForResult(getSelectProductsIntent(activity, selectedIds), requestCode)
        }

        fun startActivityForResultToSelectProducts(fragment: Fragment, selectedIds: LongArray?, requestCode: Int) {
            // The !! throws if the fragment is not attached to an activity when this is called.
            fragment.startActivityForResult(getSelectProductsIntent(fragment.activity!!, selectedIds), requestCode)
        }
    }

    /**
     * Koin's viewModel delegate, so the presenter is created lazily and kept across configuration
     * changes of this activity.
     */
    val presenter: SearchGoodsPresenter by viewModel()

    private val adapter = ProductsAdapter()

    private var isSelectProductsMode: Boolean = false
    private var selectedIds: LongArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_search_goods)
        isSelectProductsMode = intent.getBooleanExtra(KEY_FOR_SELECT_PRODUCTS, false)
        selectedIds = intent.getLongArrayExtra(KEY_SELECTED_IDS)
        presenter.bindView(this)
        configureView()
    }

    override fun notAddProduct(item: ProductModel) {
        val message = getString(R.string.product_not_avail_to_add)
        makeToast(message)
    }

    private fun makeToast(text: String) {
        try {
            // Snackbar needs a view inside the layout, so a lookup or show failure is only logged
            // instead of crashing the screen.
            Snackbar.make(findViewById<RelativeLayout>(R.id.root), text, Snackbar.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Log.e(TAG, "makeToast >>> ${e.message}")
        }
    }

    override fun setSelectedPositionsCount(count: Int) {
        // The count both picks the plural form and fills its placeholder, so 1 gives the singular
        // form with "1" and 5 the plural form with "5".
        val text = resources.getQuantityString(R.plurals.count_positions, count, count)
        findViewById<TextView>(R.id.textCountPositions).text = text
    }

    private fun configureView() {
        blockFooterSelectedPositions.setVisible(isSelectProductsMode)
        editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Show the clear icon only while there is text
                val drawable = if (s.isNullOrEmpty()) 0 else R.drawable.ic_clear_gray_24dp_wrapped
                editSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
                // Runs on every change, clearing included, so an empty field also starts a fresh
                // search that replaces the list.
                presenter.searchGoods(s.toString(), true)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Tapping the right-hand drawable clears the search text
        editSearch.setOnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Index 2 is the end drawable; while the text is empty it is removed, so this
                    // line throws, the catch swallows it and the touch passes on normally.
                    if (event.rawX >= editSearch.right - editSearch.compoundDrawables[2].bounds.width()) {
                        // Clearing the text fires the watcher above, which hides the icon and
                        // starts a reset search.
                        editSearch.text.clear()
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }

        buttonAddPositions.setOnClickListener { presenter.onButtonAddPositionsClick() }

        val context = this
        // The space decoration is added at index 0 and the divider at index 1, which sets the
        // order the two are applied in.
        MyDividerItemDecoration(context, -1, 1).apply {
            setDrawable(resources.getDrawable(R.drawable.divider_light))
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addItemDecoration(SpaceItemDecoration(), 0)
            recyclerView.addItemDecoration(this, 1)
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Skipping while a request runs stops each scroll event from queueing another
                    // page load.
                    if (presenter.isLoading) return

                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItem = manager.findLastVisibleItemPosition()
                    // Load the next page when close to the end of the list
                    if ((manager.itemCount - 8) <= lastVisibleItem) {
                        presenter.searchGoods(editSearch.text.toString(), false)
                    }
                }
            })

            buttonBack.setOnClickListener {
                hideKeyboard()
                finish()
            }
            // Picker mode shows the footer block, and the list gets 40dp of bottom padding in that
            // mode.
            if (isSelectProductsMode) recyclerView.setPadding(0, 0, 0, 40.dpToPx(context))
        }
        editSearch.requestFocus()
    }

    override fun startProductDetails(productId: Long) {
        ProductDetailsActivity.start(this@SearchGoodsActivity, productId)
        try {
            // Navigation has already started, so an analytics failure is only logged and does not
            // block it.
            val bundle = FirebaseHelper(null).firebaseBundle()
            FirebaseAnalytics.getInstance(this).logEvent("product_list_search_choose", bundle)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }
    }

    override fun onProductItemUpdated(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun showProgress(show: Boolean) {
        progressBar.setVisible(show)
    }

    override fun showEmptyView(show: Boolean) {
        emptyView.setVisible(show)
    }

    override fun showNothingFoundView(show: Boolean) {
        nothingFoundView.setVisible(show)
    }

    override fun clearList() {
        // Items stay in the adapter; the list is only refreshed and hidden until the next
        // showSearchResults makes it visible again.
        if (recyclerView.adapter != null) recyclerView.adapter!!.notifyItemRangeChanged(0, recyclerView.adapter!!.itemCount)
        recyclerView.gone()
    }

    override fun showSearchResults(list: ArrayList<ProductModel>, mReset: Boolean) {
        if (recyclerView.visibility != View.VISIBLE) recyclerView.visible()
        // A reset replaces the adapter's list with the given one; otherwise the page is appended
        // to the current items.
        if (mReset) adapter.items = list
        else adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
        // The search-result event is logged only in browse mode, not while picking products.
        if (!isSelectProductsMode) {
            try {
                val bundle = FirebaseHelper(null).firebaseBundle()
                FirebaseAnalytics.getInstance(this).logEvent("product_list_search_result", bundle)
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }
        }
    }

    override fun setResultAndComplete(ids: LongArray) {
        // Results go back under the same key the caller used to pass the starting ids.
        val intent = Intent().putExtra(KEY_SELECTED_IDS, ids)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after onCreate has read the intent, so the presenter always gets
        // the mode and ids before item actions reach it through the adapter.
        presenter.isSelectProductsMode = isSelectProductsMode
        presenter.initialSelectedIds = selectedIds
        adapter.productActionListener = presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding here matches the bindView in onCreate, so the presenter holds this view only
        // while it exists.
        presenter.unbindView()
    }

}
