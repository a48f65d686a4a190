/*
 * Shows a category list for picking a category, driven by a CategoryListPresenter that Koin
 * supplies as a view model. Each onStart copies the root category and product helper from the
 * arguments into the presenter, then binds this fragment as its view; onDestroy unbinds it. The
 * presenter calls back into the view methods to show progress, lists, titles and errors. The
 * toolbar back button and onBackPressed both go to presenter.onBackClicked. A finished pick ends
 * in finishView, which returns the category to the host activity as its result and closes that
 * activity.
 */
package com.zenrotia.ui.goods.categories

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.ProductHelperModel
import com.zenrotia.data.model.network.goods.SuggestCategoryModel
import com.zenrotia.ui.goods.MyDividerItemDecoration
import com.zenrotia.ui.goods.SpaceItemDecoration
import com.zenrotia.ui.goods.categories.search.SearchCategoryActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.setLang
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.helpers.DialogHelper
import kotlinx.android.synthetic.main.fragment_categories.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CategoryListFragment : Fragment(), CategoryListView {

    /**
     * Mirrors the latest pick from taps, search results or finishView.
     */
    private var selectedCategory: CategoryModel? = null

    /**
     * Created on first access through Koin's getViewModel, so the fragment must be attached to an
     * activity by then.
     */
    val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<CategoryListPresenter>()
    }

    var adapter: CategoriesPageAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setLang()
        return inflater.inflate(R.layout.fragment_categories, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to the fragment resets both selected categories to
        // the root passed to newInstance.
        arguments?.let {
            presenter.rootCategory = it.getParcelable(KEY_CATEGORY_MODEL)
            selectedCategory = presenter.rootCategory
            presenter.selectedCategory = presenter.rootCategory
            presenter.productHelperModel = it.getParcelable(KEY_PRODUCT_MODEL)
        }
        // Comes after the presenter's fields are set, so those values are in place when the view
        // is bound.
        presenter.bindView(this)
        activity?.findViewById<Toolbar>(R.id.toolbar_search)?.gone()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with bindView, which runs on each onStart, while this runs once per instance.
        presenter.unbindView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu and listeners act on the host activity's toolbar, not on a fragment menu.
        prepareMenu()
        configureView()
    }

    private fun configureView() {
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        setupHomeButton()
    }

    private fun setupHomeButton() {
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_arrow_back)
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            presenter.onBackClicked()
        }
    }

    override fun openSearchCategory() {
        activity?.let {
            SearchCategoryActivity.start(it)
        }
    }

    private fun prepareMenu() {
        activity?.findViewById<Toolbar>(R.id.toolbar)?.inflateMenu(R.menu.menu_categories)
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setOnMenuItemClickListener {
            onMenuItemClick(it)
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the search item is consumed; returning false leaves other items unhandled here.
            R.id.search_categories -> presenter.onSearchMenuItemClicked()
            else -> return false
        }
        return true
    }

    override fun showProgress(show: Boolean) {
        progressBar.setVisible(show)
    }

    override fun showEmptyView(show: Boolean) {
        emptyView.setVisible(show)
        // The empty view and the list are always shown in turn, never together.
        recyclerView.setVisible(!show)
    }

    override fun displayCategoriesAndSuggest(
            category: ArrayList<CategoryModel>,
            suggestCategory: ArrayList<SuggestCategoryModel>
    ) {
        if (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0))
        }
        // The count is read after the first removal, so index 1 refers to the list as it stands
        // after that removal.
        if (recyclerView.itemDecorationCount > 1) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(1))
        }
        // Last index of the suggestion list: 3 suggestions give 2, none give -1. Both decorations
        // receive this value.
        val spacing = if (suggestCategory.size > 0) suggestCategory.size - 1 else -1
        // Without a context no divider is made, and only the space decoration is added.
        val myDividerItemDecoration = context?.let { MyDividerItemDecoration(it, spacing, 1) }
        context?.let { itt ->
            myDividerItemDecoration?.apply {
                setDrawable(itt.resources.getDrawable(R.drawable.divider_light))
            }
        }
        recyclerView.addItemDecoration(SpaceItemDecoration(specificPosItem = spacing), 0)
        myDividerItemDecoration?.also {
            recyclerView.addItemDecoration(myDividerItemDecoration, 1)
        }
        adapter = CategoriesPageAdapter()
        adapter!!.itemsSuggestCategory = suggestCategory
        adapter!!.itemsCategory = category
        recyclerView.adapter = adapter
        // Assumes the presenter implements the adapter's listener; otherwise the cast throws
        // ClassCastException.
        adapter!!.actionListener = presenter as CategoriesPageAdapter.CategoriesPageActionsListener
    }

    override fun clickCategory(category: CategoryModel) {
        selectedCategory = category
    }

    override fun clickSuggestCategory(suggestCategory: SuggestCategoryModel) {
        // Suggestions are converted with toCategory so later code handles only CategoryModel.
        selectedCategory = suggestCategory.toCategory()
    }

    override fun showError(message: String?) {
        DialogHelper.toast(message)
    }

    override fun setTitle(value: String?) {
        setLang()
        if (value != null) {
            activity?.findViewById<Toolbar>(R.id.toolbar)?.title = value
        } else {
            // A null title falls back to the group label string.
            activity?.findViewById<Toolbar>(R.id.toolbar)?.title = getString(R.string.group_on_the_site_label)
        }
    }

    fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * A null category yields RESULT_CANCELED with an empty intent. In either case the host
     * activity finishes.
     */
    override fun finishView(category: CategoryModel?) {
        val data = Intent()
        if (category != null) {
            selectedCategory = category
            data.putExtra(KEY_CATEGORY_MODEL, category)
            activity?.setResult(Activity.RESULT_OK, data)
        } else {
            activity?.setResult(Activity.RESULT_CANCELED, data)
        }
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // For request 1006 with non-null data, the also block overwrites selectedCategory from
            // the extra. A missing extra makes it null, so finishView then cancels.
            if (requestCode == 1006 && data?.also { selectedCategory = data.getParcelableExtra(KEY_CATEGORY_MODEL) } != null) {
                finishView(selectedCategory)
            }
        }
    }

    companion object {
        val KEY_CATEGORY_MODEL = "KEY_CATEGORY_MODEL"
        val KEY_PRODUCT_MODEL = "KEY_PRODUCT_MODEL"
        /**
         * category defaults to null. The bundle then holds null, and onStart hands that null to
         * the presenter as the root.
         */
        fun newInstance(category: CategoryModel? = null, productModel: ProductHelperModel): CategoryListFragment {
            return CategoryListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CATEGORY_MODEL, category)
                    putParcelable(KEY_PRODUCT_MODEL, productModel)
                }
            }
        }
    }
}
