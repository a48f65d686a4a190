/*
 * Lets the user search for a category and return the chosen one to the screen that launched this
 * one. Each edit of the search field is sent to the presenter, which calls back through the
 * SearchCategoryView methods to toggle the progress, empty and nothing-found views and to fill the
 * list. The presenter is bound in onStart and also becomes the adapter's click listener, so
 * tapping a row reaches setResultAndComplete. That puts the CategoryModel into the result intent
 * and finishes. Callers open the screen through start, so the result comes back under request code
 * CATEGORY_SEARCH.
 */
package com.zenrotia.ui.goods.categories.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.ui.goods.MyDividerItemDecoration
import com.zenrotia.ui.goods.SpaceItemDecoration
import com.zenrotia.ui.goods.categories.CategoriesAdapter
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.setLang
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import kotlinx.android.synthetic.main.activity_search_category.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.extensions.getCompatDrawable

class SearchCategoryActivity : AppCompatActivity(), SearchCategoryView {

    private val adapter = CategoriesAdapter()
    /**
     * Obtained through the Koin viewModel delegate, so the same presenter outlives configuration
     * changes while the activity is bound and unbound around it.
     */
    val presenter: SearchCategoryPresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_search_category)
        configureView()
    }

    private fun configureView() {
        editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    // The clear icon is shown only while there is text; 0 removes the end
                    // drawable, which the touch listener below depends on.
                    val drawableEnd = if (s.isNotEmpty()) R.drawable.ic_clear_gray_24dp_wrapped else 0
                    editSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableEnd, 0)
                    // Every edit is forwarded, but the presenter debounces by 500 ms, so only the
                    // text present after a pause triggers a search.
                    presenter.searchGoods(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Clears the text when the clear icon at the end of the field is tapped
        editSearch.setOnTouchListener(View.OnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Index 2 is the end drawable. A tap counts when its x is at or beyond right
                    // minus the icon width, e.g. with right 1000 and a 48 px icon, x 952 or more.
                    // With no icon shown the drawable is absent and the exception path below
                    // returns false.
                    if (event.rawX >= editSearch.right - editSearch.compoundDrawables[2].bounds.width()) {
                        // Clearing fires afterTextChanged with empty text, which hides the icon
                        // and sends an empty query, so the presenter shows the empty view.
                        editSearch.text.clear()
                        return@OnTouchListener true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning false leaves normal EditText touch handling (focus, cursor) in place.
            false
        })

        recyclerView.layoutManager = LinearLayoutManager(this)
        val itemDecoration = MyDividerItemDecoration(this, -1, 1)
        val divider = getCompatDrawable(R.drawable.divider_light)
        // The divider is applied only if the drawable resolves; otherwise the decoration keeps its
        // own default.
        divider?.apply {
            itemDecoration.setDrawable(this)
        }
        // The indices fix the order of the two decorations in the RecyclerView's decoration list.
        recyclerView.addItemDecoration(SpaceItemDecoration(), 0)
        recyclerView.addItemDecoration(itemDecoration, 1)
        recyclerView.adapter = adapter

        buttonBack.setOnClickListener {
            hideKeyboard()
            finish()
        }
    }

    override fun startProductDetails(productId: Long) {
        ProductDetailsActivity.start(this, productId)
    }

    override fun onCategoryItemUpdated(position: Int) {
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
        if (recyclerView.adapter != null)
            // Existing rows are marked as changed and the list is hidden; the adapter keeps its
            // items until showSearchResults replaces them.
            recyclerView.adapter?.notifyItemRangeChanged(0, recyclerView.adapter!!.itemCount)
        recyclerView.gone()
    }

    override fun showSearchResults(list: ArrayList<CategoryModel>) {
        // Needed because clearList hides the list after an empty result.
        if (recyclerView.visibility != View.VISIBLE) recyclerView.visible()
        adapter.items = list
        // The whole item list is replaced, so every row is rebound rather than diffed.
        adapter.notifyDataSetChanged()
    }

    override fun setResultAndComplete(item: CategoryModel) {
        val data = Intent()
        // The caller reads the category from this extra in its activity result when the result
        // code is RESULT_OK.
        data.putExtra(KEY_CATEGORY_MODEL, item)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun showError(message: String) {
        toast(message)
    }

    override fun onStart() {
        super.onStart()
        // bindView restarts the query stream each time the screen starts; the adapter is then
        // pointed at the presenter so row taps reach onCategoryClick.
        presenter.bindView(this)
        (recyclerView.adapter as? CategoriesAdapter)?.categoryActionListener = presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the presenter's reference so it no longer calls into this destroyed activity.
        presenter.unbindView()
    }

    companion object {
        const val CATEGORY_SEARCH = 1006
        const val KEY_CATEGORY_MODEL = "KEY_CATEGORY_MODEL"

        /**
         * Takes an Activity because the result is delivered through startActivityForResult.
         */
        fun start(context: Activity) {
            val intent = Intent(context, SearchCategoryActivity::class.java)
            context.startActivityForResult(intent, CATEGORY_SEARCH)
        }
    }

    /**
     * Required by the view interface; this screen has no selection count to show.
     */
    override fun setSelectedPositionsCount(count: Int) {
    }
}
