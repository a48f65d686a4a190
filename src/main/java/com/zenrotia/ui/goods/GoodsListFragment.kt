/*
 * Shows a scrolling list of product groups and products. In select mode it lets the user pick
 * products and sends their ids back to the calling activity. The fragment is the view for a
 * presenter. It reads its arguments in onViewCreated and hands them to the presenter in onStart.
 * The presenter then calls back through the GoodsListView methods to show progress, empty state,
 * lists, errors and navigation. Scrolling near the end asks the presenter for more, and results
 * return either directly or through the search screen and onActivityResult.
 */
package com.zenrotia.ui.goods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.enums.PackageDialogTypeEnum
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.goods.search.SearchGoodsActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.toast
import com.zenrotia.utils.helpers.DialogHelper
import kotlinx.android.synthetic.main.fragment_goods.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

class GoodsListFragment : Fragment(), GoodsListView {

    companion object {
        val TAG = "GoodsListFragment"
        val KEY_GROUP_MODEL = "key_group_model"
        val KEY_DISPLAY_IN_SEPARATE_ACTIVITY = "key_display_in_separate_activity"

        /**
         * Only the group and the separate-activity flag are stored here; the group may be null.
         * When the select-mode flag and the selected ids are absent from the arguments,
         * onViewCreated reads false and null for them.
         */
        fun newInstance(
            group: GroupModel? = null,
            displayInSeparateActivity: Boolean = false
        ): GoodsListFragment {
            val res = GoodsListFragment()
            val bundle = Bundle()
            res.arguments = bundle
            bundle.putParcelable(KEY_GROUP_MODEL, group)
            bundle.putBoolean(KEY_DISPLAY_IN_SEPARATE_ACTIVITY, displayInSeparateActivity)
            return res
        }
    }


    var adapter: GoodsPageAdapter? = null
    /**
     * Resolved through Koin on first access. The synchronized lazy means every caller shares one
     * presenter instance for this fragment.
     */
    val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<GoodsListPresenter>()
    }

    /**
     * Used both to launch the search screen and to recognise its answer in onActivityResult.
     */
    private val REQUEST_SEARCH_SCREEN_SELECT_PRODUCT_IDS = 9091
    private var isDisplayInSeparateActivity = false
    private var isSelectProductsMode = false
    private var initialSelectedItems: LongArray? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setLang()
        return inflater.inflate(R.layout.fragment_goods, container, false)
    }

    override fun onStart() {
        super.onStart()
        if (arguments != null) {
            // onViewCreated runs before onStart, so the select-mode fields copied below are
            // already filled from the arguments at this point.
            presenter.isDisplayInSeparateActivity =
                arguments!!.getBoolean(KEY_DISPLAY_IN_SEPARATE_ACTIVITY)
            presenter.rootGroup = arguments!!.getParcelable(KEY_GROUP_MODEL)

            // передаем ему начальное значение initialSelectedItems
            presenter.isSelectProductsMode = isSelectProductsMode
            presenter.initialSelectedIds = initialSelectedItems
        }
        // The presenter is bound while the fragment is visible, or when no list has been built
        // yet. A started but hidden fragment that already has an adapter is not rebound.
        if (isVisible || adapter == null) {
            presenter.bindView(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            isDisplayInSeparateActivity =
                arguments!!.getBoolean(KEY_DISPLAY_IN_SEPARATE_ACTIVITY)

            isSelectProductsMode =
                arguments!!.getBoolean(GoodsListActivity.KEY_FOR_SELECT_PRODUCTS, false)

            initialSelectedItems =
                arguments!!.getLongArray(GoodsListActivity.KEY_SELECTED_IDS)
        }
        // The menu is prepared after the flags above are read, because prepareMenu checks
        // isSelectProductsMode.
        prepareMenu()
        configureView()
        // Analytics failures are caught and logged, so they never stop onViewCreated after the
        // menu and list are configured.
        try {
            val bundle = FirebaseHelper(null).firebaseBundle()
            activity?.let {
                FirebaseAnalytics.getInstance(it).logEvent(
                    "product_list",
                    bundle
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }
    }

    /**
     * Unbinding happens in onDestroy, not onStop, so the presenter keeps its view across stop and
     * start.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    /**
     * In select mode the create item is removed, leaving the toolbar with search only.
     */
    private fun prepareMenu() {
        toolbar.inflateMenu(R.menu.menu_goods)
        toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
        if (isSelectProductsMode) {
            toolbar.menu.removeItem(R.id.create_good)
        }
    }

    private fun configureView() {
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // onScrolled fires on every scroll step, so a page already in progress must not
                // start another request.
                if (presenter.isLoading) {
                    return
                }
                val lManager = recyclerView.layoutManager as LinearLayoutManager
                val countItem = lManager.itemCount
                val lastVisiblePosition = lManager.findLastVisibleItemPosition()
                // Compares the last visible position to the item count. With 50 items, loading
                // starts once position 42 is the last visible row.
                val isReachedToEnd = (countItem - 8) <= lastVisiblePosition
                if (isReachedToEnd) {
                    // The argument tells the presenter whether this is a first load, judged by
                    // whether an adapter exists yet.
                    presenter.loadGoodsGroups(adapter == null)
                    Log.d("TEST", "TEST !@#")
                }
            }
        })
        if (isDisplayInSeparateActivity) {
            setupHomeButton()
        }
        // The footer with the add-positions button and the count is shown only in select mode.
        blockFooterSelectedPositions.setVisible(isSelectProductsMode)

        buttonAddPositions.setOnClickListener {
            presenter.onButtonAddPositionsClick()
        }
    }
    // реализовал методы интферфейса GoodsListView
    override fun notAddProduct(item: ProductModel) {
        makeToast(getString(R.string.product_not_avail_to_add))
    }

    /**
     * Messages appear as a Snackbar on the root view; if it cannot be shown, the error is only
     * logged.
     */
    private fun makeToast(text: String) {
        try {
            Snackbar.make(root, text, Snackbar.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Log.e(SearchGoodsActivity.TAG, "makeToast >>> ${e.message}")
        }
    }

    override fun noNetwork() {
        requireActivity().noNetworkSnackbar()
    }

    private fun setupHomeButton() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            presenter.onBackClicked()
        }

    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.create_good -> {
                // When settings are loaded and allow zero more products, the package dialog
                // appears instead of the editor. Otherwise a new blank ProductModel is opened in
                // the details screen.
                if (AppStatus.getInstance().settingsModel != null
                    && AppStatus.getInstance().settingsModel.product_num_can_add == 0
                ) {
                    DialogHelper.ShowPackageDialog(
                        requireActivity(),
                        PackageDialogTypeEnum.countGoods10
                    )
                } else {
                    openProduct(ProductModel())
                }
                return true
            }
            R.id.search_goods -> {
                presenter.onSearchMenuItemClicked()
                // The search analytics event is logged only outside select mode; the presenter
                // call above happens in both modes.
                if (!isSelectProductsMode) {
                    try {
                        val bundle = FirebaseHelper(null).firebaseBundle()
                        activity?.let {
                            FirebaseAnalytics.getInstance(it)
                                .logEvent("product_list_search", bundle)
                        }

                    } catch (e: Exception) {
                        Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                    }
                }
                return true
            }
            else -> return false
        }
    }


    /**
     * Returns the chosen ids to the calling activity as a LongArray under KEY_SELECTED_IDS with
     * RESULT_OK, then closes that activity.
     */
    override fun setResultAndComplete(ids: LongArray) {
        val intent = Intent()
        intent.putExtra(GoodsListActivity.KEY_SELECTED_IDS, ids)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    override fun openSearchProducts() {
        SearchGoodsActivity.start(requireContext())
    }

    /**
     * Opens search for a result with the current ids. The ids the user picks there return in
     * onActivityResult.
     */
    override fun openSearchProductsAndSelect(ids: LongArray) {
        SearchGoodsActivity.startActivityForResultToSelectProducts(this, ids,
            REQUEST_SEARCH_SCREEN_SELECT_PRODUCT_IDS)
    }

    override fun setSelectedPositionsCount(count: Int) {
        // count serves both to choose the plural form and to fill the number in the text.
        val text = resources.getQuantityString(R.plurals.count_positions, count, count)
        textCountPositions.text = text
    }

    override fun showProgress(show: Boolean) {
        progressBar.setVisible(show)
    }

    /**
     * The empty view and the list are never shown together.
     */
    override fun showEmptyView(show: Boolean) {
        emptyView.setVisible(show)
        recyclerView.setVisible(!show)
    }

    override fun displayCategoriesAndProducts(groups: ArrayList<GroupModel>?,
                                              products: ArrayList<ProductModel>?,
                                              firstLoad: Boolean) {
        try {
            // remove the two decorations added by the previous call
            if (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0))
            }
            if (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0))
            }
            // The index of the last group, which both decorations receive. For example, three
            // groups give 2, and no groups give -1.
            val firstDividerPosition = if (groups.isNullOrEmpty()) -1 else groups.size - 1
            val divider =
                MyDividerItemDecoration(
                    context!!,
                    firstDividerPosition,
                    DividerItemDecoration.VERTICAL
                )
            val verticalDrawable = context!!.resources.getDrawable(R.drawable.divider_light)

            divider.setDrawable(verticalDrawable)
            // The decorations are placed at indexes 0 and 1, so removing index 0 twice on the next
            // call clears exactly these two.
            recyclerView.addItemDecoration(
                SpaceItemDecoration(0, firstDividerPosition),
                0
            )
            recyclerView.addItemDecoration(divider, 1)

            // The local copy lets the else branch use the adapter as non-null without another null
            // check.
            val adapter = adapter

            // A first load replaces the whole list. Later pages pass the level's whole product list,
            // which replaces the products; their groups are ignored, and a null or empty list
            // changes nothing.
            if (firstLoad || adapter == null) {
                this.adapter =
                    GoodsPageAdapter()
                this.adapter!!.setItemsGroups(groups ?: ArrayList())
                this.adapter!!.setItemsProducts(products ?: ArrayList())
                recyclerView.adapter = this.adapter
            } else {
                adapter.let {
                    if (products != null && products.size > 0) {
                        adapter.setItemsProducts(products)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            // The presenter is set again as the listener on every call, including when a later
            // page brings no products, so item actions always reach it.
            this.adapter!!.actionListener = presenter
        } catch (e: Exception) {
            // Any failure while building the list is only logged, so the screen keeps whatever it
            // showed before.
            Log.d(TAG, "displayCategoriesAndProducts >>> ${e.message}")
        }
    }

    override fun onProductItemUpdated(position: Int) {
        // The adapter must already exist, which means displayCategoriesAndProducts must have run
        // before the presenter reports item updates.
        adapter!!.notifyProductItemChanged(position)
    }

    /**
     * Each subgroup opens in its own GoodsListActivity rather than replacing this list.
     */
    override fun openGroup(group: GroupModel) {
        GoodsListActivity.start(requireContext(), group)
    }

    override fun openProduct(product: ProductModel) {
        ProductDetailsActivity.start(requireActivity(), product.id)
    }

    override fun showError(message: String) {
        toast(message)
    }

    /**
     * A null title falls back to the generic goods string.
     */
    override fun setTitle(value: String?) {
        if (value != null)
            toolbar.title = value
        else
            toolbar.title = getString(R.string.goods)
    }

    /**
     * Back handling goes through the presenter. The presenter then decides whether to go up a
     * level or finish through finishView.
     */
    fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Finishes with RESULT_OK and an empty ArrayList<Long> under the same key that
     * setResultAndComplete fills with a LongArray.
     */
    override fun finishView() {
        val intent = Intent()
        intent.putExtra(GoodsListActivity.KEY_SELECTED_IDS, ArrayList<Long>())
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored entirely, so the presenter keeps its previous
        // selection.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        try {
            // Only the search screen's request is handled. Its ids are passed to the presenter,
            // and any exception while reading them is logged.
            if (requestCode == REQUEST_SEARCH_SCREEN_SELECT_PRODUCT_IDS && data != null) {
                val ids = data.getLongArrayExtra(SearchGoodsActivity.KEY_SELECTED_IDS)
                presenter.onProductSelectedIdsUpdated(ids)
            }
        } catch (e: Exception) {
            Log.d(TAG, "onActivityResult >>> ${e.message}")
        }

    }
}
