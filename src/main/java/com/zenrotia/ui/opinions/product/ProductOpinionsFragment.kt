/*
 * Shows a paged list of product opinions, with one tab for each filter set the presenter supplies.
 * In onStart the presenter is bound and, if no tabs exist yet, asked for filters; it answers
 * through showProductFilters, which builds the tabs. Selecting a tab resets the shared filters map
 * to that tab's filter_type and asks for a fresh load. Scrolling near the end, pulling to refresh,
 * or coming back from a successful complaint also reads that same map. The presenter reports back
 * through the ProductOpinionsView callbacks, which toggle the progress, empty and list views and
 * feed the adapter.
 */
package com.zenrotia.ui.opinions.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.opinions.ProductFilterSetModel
import com.zenrotia.data.model.network.opinions.ProductOpinionModel
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.opinions.product.complain.ProductComplainOpinionActivity
import com.zenrotia.ui.opinions.product.details.ProductOpinionInfoActivity
import com.zenrotia.ui.orders.info.OrderInfoActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.MetricHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductOpinionsFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, ProductOpinionsView {

    /**
     * Read from the "isBigl" argument in onCreate; newInstance puts it there, and a fragment built
     * without arguments makes requireArguments throw.
     */
    private var isBigl = false

    /**
     * Obtained through Koin's viewModel delegate, so it is scoped to this fragment like a
     * ViewModel; its isLoading flag gates paging in the scroll listener.
     */
    val presenter by viewModel<ProductOpinionsPresenter>()

    /**
     * Created in onViewCreated; callbacks reach it through ?., so calls made before that do
     * nothing.
     */
    private var adapter: ProductOpinionsAdapter? = null
    /**
     * Request parameters shared by paging, refresh and the tab callbacks. The tab handlers clear
     * the map and store only "filter_type", so every later load carries the current tab's filter.
     */
    private val filters = hashMapOf<String, Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isBigl = requireArguments().getBoolean("isBigl")
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setLang()
        return inflater.inflate(R.layout.fragment_company_opinions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)

        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(this)
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeResources(R.color.colorPrimary)

        val layoutManager = LinearLayoutManager(view.context)
        layoutManager.isAutoMeasureEnabled = true

        view.findViewById<RecyclerView>(R.id.opinionsRecyclerView).layoutManager = layoutManager

        val root = view.findViewById<View>(R.id.containerView)

        root.removeFitsSystemPadding()

        adapter = companyOpinionsAdapter()

        view.findViewById<RecyclerView>(R.id.opinionsRecyclerView).adapter = adapter

        view.findViewById<RecyclerView>(R.id.opinionsRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Skips while a request is running, otherwise every scroll event near the end
                // would start another page request.
                if (presenter.isLoading) return

                val layoutManager = this@ProductOpinionsFragment.view
                        ?.findViewById<RecyclerView>(R.id.opinionsRecyclerView)?.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // With 30 items and the first visible item at position 22, 30 - 8 = 22 <= 22, so
                // the next page loads; at position 21 it does not.
                val itemCount = layoutManager.itemCount

                // load the next page when close to the end of the list
                if (itemCount - 8 <= firstVisibleItemPosition) {
                    presenter.loadOpinions(false, filters)
                }
            }
        })

        view.findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {

                // Empties the list before the new load so the previous tab's opinions are not
                // shown while the new ones arrive.
                adapter?.setData(ArrayList(), true)

                val view = tab.customView!!
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val tvCount = view.findViewById<TextView>(R.id.tv_count)
                val cvTab = view.findViewById<CardView>(R.id.cv_tab)
                // Selected style is dark text on a white card raised by 2dp; onTabUnselected sets
                // accent colours and zero elevation.
                tvTitle.setTextColor(ContextCompat.getColor(App.appContext, R.color.textColor))
                tvCount.setTextColor(ContextCompat.getColor(App.appContext, R.color.grey_counter))
                cvTab.setCardBackgroundColor(ContextCompat.getColor(App.appContext, R.color.white))
                cvTab.cardElevation = MetricHelper.intToDp(2).toFloat()

                filters.clear()
                (tab.tag as ProductFilterSetModel).apply {
                    // The id comes from the ProductFilterSetModel that addCustomTab stores as the
                    // tab's tag.
                    this@ProductOpinionsFragment.filters["filter_type"] = id
                }

                // Passes true here and on refresh, but false when paging from the scroll listener.
                presenter.loadOpinions(true, filters)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView!!
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val tvCount = view.findViewById<TextView>(R.id.tv_count)
                val cvTab = view.findViewById<CardView>(R.id.cv_tab)
                tvTitle.setTextColor(ContextCompat.getColor(App.appContext, R.color.colorAccent))
                tvCount.setTextColor(ContextCompat.getColor(App.appContext, R.color.colorAccent))
                cvTab.setCardBackgroundColor(ContextCompat.getColor(App.appContext, R.color.colorAccentOpacity20))
                cvTab.cardElevation = MetricHelper.intToDp(0).toFloat()
            }

            // Reloads the same filter from the start, without restyling the tab or clearing the
            // adapter first.
            override fun onTabReselected(tab: TabLayout.Tab) {

                filters.clear()
                (tab.tag as ProductFilterSetModel).apply {
                    this@ProductOpinionsFragment.filters["filter_type"] = id
                }

                presenter.loadOpinions(true, filters)

            }

        })

        // Analytics errors are only logged, so they never stop view setup.
        try {
            val firebaseBundle = FirebaseHelper(null).firebaseBundle()
            activity?.let { FirebaseAnalytics.getInstance(it).logEvent("reviews_product", firebaseBundle) }
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }
    }

    private fun companyOpinionsAdapter() = ProductOpinionsAdapter(object : ProductOpinionsAdapter.CallbackListener {
        override fun clickItem(productOpinionModel: ProductOpinionModel) {
            val intent = Intent(activity, ProductOpinionInfoActivity::class.java)
            intent.putExtra("ProductOpinionInfoActivity", productOpinionModel)
            startActivity(intent)
        }

        override fun openProduct(productId: Long) = ProductDetailsActivity.start(activity!!, productId)

        override fun openOrder(orderId: Long) {
            val intent = Intent(activity, OrderInfoActivity::class.java)
            intent.putExtra("orderId", orderId.toInt())
            startActivity(intent)
        }

        override fun clickComplain(productOpinionModel: ProductOpinionModel) {
            // An opinion that is already blocked opens a dialog instead of the complaint screen.
            if (!productOpinionModel.already_blocked) {
                val intent = Intent(activity, ProductComplainOpinionActivity::class.java)
                intent.putExtra("product_opinion_id", productOpinionModel.id)
                // Request code 300 is matched in onActivityResult.
                startActivityForResult(intent, 300)
            } else {
                DialogHelper().complainOpinionDialog(activity!!)
            }
        }
    })

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful complaint triggers a full reload: the list is cleared, then onRefresh
        // fetches it again with the current filters.
        if (Activity.RESULT_OK == resultCode && requestCode == 300) {
            adapter?.setData(ArrayList(), true)
            onRefresh()
        }
    }

    override fun onRefresh() {
        try {
            // view!! throws when the view is missing; the catch only logs, so the refresh is then
            // skipped rather than crashing.
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
            presenter.loadOpinions(true, filters)
        } catch (e: Exception) {
            Log.e(TAG, "onRefresh >>> ${e.message}")
        }
    }

    private fun addCustomTab(
            productFilterSetModel: ProductFilterSetModel,
            isFirst: Boolean = false
    ) {
        // Does nothing when the view or its tab layout is not present.
        if (view?.findViewById<View>(R.id.tabLayout) != null) {

            val linerLayout = LayoutInflater.from(context)
                    .inflate(R.layout.opinions_filter, null) as LinearLayout
            val tvTitle = linerLayout.findViewById<TextView>(R.id.tv_title)
            val tvCount = linerLayout.findViewById<TextView>(R.id.tv_count)
            val ivFilter = linerLayout.findViewById<ImageView>(R.id.ivFilter)

            // Titles longer than 23 characters are cut: a 30-character title becomes its first 23
            // characters plus "...", 26 in all.
            val length = productFilterSetModel.title.length
            var strFilterTitle = productFilterSetModel.title

            if (length > 23) {
                strFilterTitle = productFilterSetModel.title.substring(0, 23) + "..."
            }

            tvTitle.text = strFilterTitle

            // A counter of zero or less shows no number.
            if (productFilterSetModel.counter > 0) {
                tvCount.text = productFilterSetModel.counter.toString()
            } else {
                tvCount.text = ""

            }

            val tab = view!!.findViewById<TabLayout>(R.id.tabLayout).newTab()
            tab.customView = linerLayout
            // The tag carries the model so the tab listeners can read its id.
            tab.tag = productFilterSetModel

            view!!.findViewById<TabLayout>(R.id.tabLayout).addTab(tab)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.bindView(this)
        // Filters are requested only when there are no tabs, so returning to this screen keeps the
        // existing tabs and list.
        if (view!!.findViewById<TabLayout>(R.id.tabLayout).tabCount == 0) {
            presenter.loadFilters()
        }
    }

    /**
     * Unbinding happens when the view is destroyed, so view callbacks never arrive without a view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unbindView()
    }

    override fun noNetwork() {
        // The empty view appears only when nothing is listed; otherwise the current list stays and
        // only the snackbar appears.
        if (adapter?.itemCount == 0) {
            showEmpty()
        }
        activity?.let { it.noNetworkSnackbar() }
    }

    private fun showEmpty() {
        view!!.findViewById<View>(R.id.emptyView).visible()
        view!!.findViewById<View>(R.id.containerView).gone()
    }

    private fun hideEmpty() {
        view!!.findViewById<View>(R.id.emptyView).gone()
        view!!.findViewById<View>(R.id.containerView).visible()
    }

    override fun showError(resId: Int) = toast(resId)

    override fun showError(text: String) = toast(text)

    /**
     * Shows the progress bar without hiding the list, unlike showProgress.
     */
    override fun showSimpleProgress() = view!!.findViewById<View>(R.id.progressBar).visible()

    override fun showProgress() {
        // Hides the empty view and the list, so only the progress bar remains visible.
        hideEmpty()
        view!!.findViewById<View>(R.id.containerView).gone()
        view!!.findViewById<View>(R.id.progressBar).visible()
    }

    override fun hideProgress() {
        view!!.findViewById<View>(R.id.progressBar).gone()
        // Also stops the swipe spinner that onRefresh started.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
    }

    override fun showBottomLoad() {
        adapter?.addBottomLoader()
    }

    override fun hideBottomLoad() {
        adapter?.removeBottomLoader()
    }

    override fun showProductOpinions(opinions: ArrayList<ProductOpinionModel>, reset: Boolean) {

        hideEmpty()

        val size = opinions.size

        // The empty state needs both an empty response and an empty adapter; an empty later page
        // leaves the items already shown in place.
        if (size == 0 && adapter?.itemCount == 0) {
            view!!.findViewById<View>(R.id.containerView).gone()
            showEmpty()
        } else {
            view!!.findViewById<View>(R.id.containerView).visible()
            hideEmpty()

            // reset decides whether the adapter replaces or extends its data.
            adapter?.setData(opinions, reset)
        }

    }

    override fun showProductFilters(filter: ArrayList<ProductFilterSetModel>) {

        // An empty filter list keeps the current tabs.
        if (filter.isNotEmpty()) {
            // TabLayout selects the first tab added to an empty layout, which fires onTabSelected
            // and loads that filter's opinions.
            view!!.findViewById<TabLayout>(R.id.tabLayout).removeAllTabs()

            filter.forEach {
                // Only filters marked immutable get a tab.
                if (it.immutable) {
                    addCustomTab(it, false)
                }
            }

        }
    }

    companion object {
        private const val TAG = "ProductOpinionsFragment"

        @JvmStatic
        fun newInstance(isBigl: Boolean) = ProductOpinionsFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isBigl", isBigl)
            }
        }
    }
}
