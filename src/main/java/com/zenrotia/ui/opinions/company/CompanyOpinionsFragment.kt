/*
 * Shows a paged, filterable list of company opinions and hands all loading to a presenter, which
 * calls back through the CompanyOpinionsView methods. The presenter's filter sets become tabs, and
 * a final tab with id "-1" opens a custom filter screen. Picking a tab rebuilds the shared filters
 * map and reloads from the start; the custom screen's result replaces that map, and the scroll
 * listener asks for more pages with the same map. Row actions either open other screens or go to
 * the presenter, whose publish and hide results update adapter rows and log analytics events. The
 * isBigl argument is read in onCreate and passed to every load; it also chooses the event names.
 */
package com.zenrotia.ui.opinions.company

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.opinions.CompanyFilterModel
import com.zenrotia.data.model.network.opinions.CompanyFilterSetModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.ui.opinions.company.customfilter.CompanyCustomFilterActivity
import com.zenrotia.ui.opinions.company.details.CompanyOpinionInfoActivity
import com.zenrotia.ui.opinions.company.dispute.DisputeOpinionActivity
import com.zenrotia.ui.opinions.company.resolve.ResolveOpinionActivity
import com.zenrotia.ui.orders.info.OrderInfoActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.getUk
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.MetricHelper
import kotlinx.android.synthetic.main.fragment_company_opinions.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts both as the swipe-refresh listener and as the view the presenter reports to.
 */
class CompanyOpinionsFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, CompanyOpinionsView {

    /**
     * The Koin viewModel delegate keeps the presenter across configuration changes, so its
     * isLoading state outlives a recreated view.
     */
    val presenter: CompanyOpinionsPresenter by viewModel()
    private var adapter: CompanyOpinionsAdapter? = null
    /**
     * Set only from the fragment arguments in onCreate, so use newInstance to create the fragment.
     */
    private var isBigl: Boolean = false
    /**
     * Current filter map from filter type to value. Tab selection, the custom filter result,
     * refresh, onStart and scroll paging all read or replace it.
     */
    private var filters: HashMap<String, Any> = HashMap()
    /**
     * Last model from showCompanyFilters, sent as JSON to the custom filter screen; it stays a
     * default-constructed model until filters load.
     */
    private var companyFilterModel: CompanyFilterModel = CompanyFilterModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments.
        isBigl = requireArguments().getBoolean("isBigl")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setLang()
        return inflater.inflate(R.layout.fragment_company_opinions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound before any listener is attached, so presenter callbacks from the first load have a
        // view to reach.
        presenter.bindView(this)
        
        swipe_refresh_layout.setOnRefreshListener(this)
        swipe_refresh_layout.setColorSchemeResources(R.color.colorPrimary)
        
        val layoutManager = LinearLayoutManager(view.context)
        layoutManager.isAutoMeasureEnabled = true
        opinionsRecyclerView.layoutManager = layoutManager
        containerView.removeFitsSystemPadding()

        adapter = companyOpinionsAdapter()
        opinionsRecyclerView.adapter = adapter
        opinionsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Skips while a request is running, so the many scroll events near the end don't
                // each start a page load.
                if (presenter.isLoading) return
                val layoutManager = opinionsRecyclerView.layoutManager as LinearLayoutManager
                val pos = layoutManager.findFirstVisibleItemPosition()
                val numItems = layoutManager.itemCount

                // Load the next page once the first visible item is within 8 of the end
                if (numItems - 8 <= pos) {
                    // With 40 items loaded, a load starts once the first visible position reaches
                    // 32 (40 - 8 <= 32). This call leaves out the leading true that every other
                    // load here passes.
                    presenter.loadOpinions(isBigl, filters)
                }
            }
        })

        // A safe call, so no tab listener is attached if the layout has no tabLayout.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                // Clears the rows at once, so the previous filter's opinions are not shown while
                // the new set loads.
                adapter?.setData(arrayListOf(), true)

                // Every tab comes from addCustomTab and has a custom view; a tab without one would
                // throw here.
                val tabView = tab.customView!!
                val title = tabView.findViewById<TextView>(R.id.tv_title)
                val count = tabView.findViewById<TextView>(R.id.tv_count)
                val cv_tab = tabView.findViewById<CardView>(R.id.cv_tab)
                // Selected style: text colour, white card and 2dp elevation. onTabUnselected
                // reverses each of these.
                title.setTextColor(ContextCompat.getColor(App.appContext, R.color.textColor))
                count.setTextColor(ContextCompat.getColor(App.appContext, R.color.grey_counter))
                cv_tab.setCardBackgroundColor(ContextCompat.getColor(App.appContext, R.color.white))
                cv_tab.cardElevation = MetricHelper.intToDp(2).toFloat()

                // The tag is the filter set stored by addCustomTab. The id "-1" marks the filter
                // tab that showCompanyFilters appends.
                val filterSetModel = tab.tag as CompanyFilterSetModel
                if (filterSetModel.id == "-1") {

                    adapter?.setData(arrayListOf(), true)

                    // Sends the current filter model as JSON; the chosen filters come back in
                    // onActivityResult under request code 301.
                    val intent = Intent(activity!!, CompanyCustomFilterActivity::class.java)
                    intent.putExtra("CompanyCustomFilterActivity", Gson().toJson(companyFilterModel))
                    startActivityForResult(intent, 301)
                } else {
                    // Rebuilds the map from this set's entries. A later entry with the same type
                    // overwrites an earlier one.
                    filters.clear()
                    for (filter in filterSetModel.filters) {
                        filters[filter.type] = filter.value
                    }
                    presenter.loadOpinions(true, isBigl, filters)
                }

                // Analytics run inside a try so a failure is only logged. The "with_issues" set
                // logs a solution event and "company_approval_pending" logs a moderation event;
                // for any other id the action is left empty.
                try {
                    val bundle = FirebaseHelper(null).firebaseBundle()
                    val action = if (filterSetModel.id == "with_issues") {
                        if (isBigl) "reviews_bigl_solution" else "reviews_company_solution"
                    } else if (filterSetModel.id == "company_approval_pending") {
                        if (isBigl) "reviews_bigl_moderation" else "reviews_company_moderation"
                    } else ""
                    activity?.let { FirebaseAnalytics.getInstance(it).logEvent(action, bundle) }
                } catch (e: Exception) {
                    Log.e("CompanyOpinionsFragment", "FirebaseAnalytics >>> " + e.message)
                }

                // Only the "all_filter_set" tab shows the general no-opinions illustration and
                // text; every other tab shows the filter-specific empty-state wording.
                if (filterSetModel.id == "all_filter_set") {
                    ivEmpty.setImageResource(R.drawable.ill_rew)
                    tvEmptyTitle.text = getString(R.string.no_opinions_label)
                    tvEmptyText.text = getString(R.string.no_opinions_description_label)
                } else {
                    ivEmpty.setImageResource(R.drawable.ill_rew_filter)
                    tvEmptyTitle.text = getString(R.string.no_opinions_empty_title_label)
                    tvEmptyText.text = getString(R.string.no_opinions_empty_label)
                }
            }

            // Unselected style: accent-coloured text, a 20%-opacity accent card and no elevation.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.customView!!
                val title = tabView.findViewById<TextView>(R.id.tv_title)
                val count = tabView.findViewById<TextView>(R.id.tv_count)
                val cv_tab = tabView.findViewById<CardView>(R.id.cv_tab)
                title.setTextColor(ContextCompat.getColor(App.appContext, R.color.colorAccent))
                count.setTextColor(ContextCompat.getColor(App.appContext, R.color.colorAccent))
                cv_tab.setCardBackgroundColor(ContextCompat.getColor(App.appContext, R.color.colorAccentOpacity20))
                cv_tab.cardElevation = MetricHelper.intToDp(0).toFloat()
            }

            // Tapping the active tab again reopens the custom filter screen for the "-1" tab. For
            // any other tab it reloads with that tab's filters, without clearing the adapter
            // first.
            override fun onTabReselected(tab: TabLayout.Tab) {
                val filterSetModel = tab.tag as CompanyFilterSetModel
                if (filterSetModel.id == "-1") {

                    adapter?.setData(arrayListOf(), true)

                    val intent = Intent(activity!!, CompanyCustomFilterActivity::class.java)
                    intent.putExtra("CompanyCustomFilterActivity", Gson().toJson(companyFilterModel))
                    intent.putExtra("isBigl", isBigl)
                    startActivityForResult(intent, 301)
                } else {
                    filters.clear()
                    for (filter in filterSetModel.filters) {
                        filters[filter.type] = filter.value
                    }
                    presenter.loadOpinions(true, isBigl, filters)
                }
            }
        })

        // Logs a screen event once per view creation; isBigl chooses the event name.
        try {
            val bundle = FirebaseHelper(null).firebaseBundle()
            if (!isBigl) {
                activity?.let { FirebaseAnalytics.getInstance(it).logEvent("reviews_company", bundle) }
            } else {
                activity?.let { FirebaseAnalytics.getInstance(it).logEvent("reviews_bigl", bundle) }
            }
        } catch (e: Exception) {
            Log.e("CompanyOpinionsFragment", "FirebaseAnalytics >>> " + e.message)
        }
    }

    /**
     * Each row callback either opens a screen with the opinion's extras or forwards to the
     * presenter. The presenter answers through publishOpinion and showHideOpinion.
     */
    private fun companyOpinionsAdapter(): CompanyOpinionsAdapter {
        return CompanyOpinionsAdapter(object : CompanyOpinionsAdapter.CallbackListener {
            override fun clickItem(companyOpinionModel: CompanyOpinionModel) {
                val intent = Intent(getActivity(), CompanyOpinionInfoActivity::class.java)
                intent.putExtra("CompanyOpinionInfoActivity", companyOpinionModel)
                intent.putExtra("isBigl", isBigl)
                startActivity(intent)
            }

            override fun clickPublish(opinion: CompanyOpinionModel) {
                presenter.setPublishCompanyOpinion(opinion)
            }

            override fun clickHideOnSite(opinion: CompanyOpinionModel) {
                // Hiding goes through DialogHelper, which is given the presenter. Showing calls
                // the presenter directly with false.
                activity?.let { DialogHelper().clickHideOnSite(it, presenter, opinion) }
            }

            override fun clickShowOnSite(opinion: CompanyOpinionModel) {
                presenter.setShowHideCompanyOpinion(opinion, false)
            }

            override fun clickResolve(opinion: CompanyOpinionModel) {
                resolveIssue(opinion.id)
            }

            override fun openOrder(orderId: Long) {
                val intent = Intent(getActivity(), OrderInfoActivity::class.java)
                // toInt keeps only the low 32 bits, so an order id above Int.MAX_VALUE arrives
                // altered.
                intent.putExtra("orderId", orderId.toInt())
                startActivity(intent)
            }

            override fun clickDispute(opinion: CompanyOpinionModel) {
                // While an issue resolution is in progress, a dialog shows the resolving message
                // instead of the dispute screen.
                if (opinion.is_opinion_issue_resolving) {
                    DialogHelper().clickDispute(activity!!, getString(R.string.opinion_dispute_resolving_label))
                } else {
                    val intent = Intent(activity!!, DisputeOpinionActivity::class.java)
                    intent.putExtra("company_opinion_id", opinion.id)
                    intent.putExtra("opinion", opinion)
                    intent.putExtra("isBigl", isBigl)
                    startActivity(intent)
                }
            }
        })
    }

    /**
     * The resolve screen receives only the opinion id.
     */
    private fun resolveIssue(opinionId: Long) {
        val intent = Intent(getActivity(), ResolveOpinionActivity::class.java)
        intent.putExtra("company_opinion_id", opinionId)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on an OK result for request 301 that carries data.
        if (resultCode == Activity.RESULT_OK && requestCode == 301 && data != null) {
            // The "result" extra replaces the whole map; if it is missing, the cast to a non-null
            // HashMap throws.
            filters = data.getSerializableExtra("result") as HashMap<String, Any>
            // An empty result selects the first tab. This fires onTabSelected, or onTabReselected
            // if that tab is already active; either one rebuilds filters from the tab's set and
            // reloads. Otherwise the list reloads with the returned map while the filter tab stays
            // selected.
            if (filters.size == 0) {
                tabLayout.getTabAt(0)?.select()
            } else {
                presenter.loadOpinions(true, isBigl, filters)
            }
        }
    }

    override fun onRefresh() {
        try {
            // Shows the spinner explicitly because this method is also called directly;
            // hideProgress turns it off.
            swipe_refresh_layout.isRefreshing = true
            presenter.loadOpinions(true, isBigl, filters)
        } catch (e: Exception) {
            Log.e(TAG, "onRefresh >>> " + e.message)
        }
    }

    /**
     * Returns without doing anything once the view is gone. The counter is shown only when
     * positive, so 0 leaves the count blank. The filter icon is shown only on the "-1" tab, and
     * the model is stored as the tag that the tab listeners read.
     */
    private fun addCustomTab(filterSetModel: CompanyFilterSetModel) {
        val tabLayout = view?.findViewById<TabLayout>(R.id.tabLayout) ?: return
        val inflater = LayoutInflater.from(context)
        val tabCustomView = inflater.inflate(R.layout.opinions_filter, root, false)

        val title = tabCustomView.findViewById<TextView>(R.id.tv_title)
        val count = tabCustomView.findViewById<TextView>(R.id.tv_count)
        val ivFilter = tabCustomView.findViewById<ImageView>(R.id.ivFilter)

        title.text = filterSetModel.title.getUk()
        if (filterSetModel.counter > 0) count.text = filterSetModel.counter.toString() else count.text = ""

        if (filterSetModel.id == "-1") ivFilter.visible() else ivFilter.gone()

        val newTab = tabLayout.newTab()
        newTab.customView = tabCustomView
        newTab.tag = filterSetModel
        tabLayout.addTab(newTab)
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the fragment starts, so returning from the detail, dispute or resolve
        // screens reloads the list with the current filters.
        presenter.loadOpinions(true, isBigl, filters)
        val tabLayout = view?.findViewById<TabLayout>(R.id.tabLayout)
        // Filters are requested only while the tab layout is empty, so tabs are built once per
        // view.
        if (tabLayout != null && tabLayout.tabCount == 0) {
            presenter.loadFilters(isBigl)
        }
    }

    override fun onDestroyView() {
        // Unbinds before super tears down the view, so presenter callbacks stop reaching the
        // synthetic view references.
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun noNetwork() {
        // Shows the empty state only when no rows are on screen; otherwise the rows stay and only
        // the snackbar appears.
        if (adapter?.itemCount == 0) showEmpty()
        activity?.let { it.noNetworkSnackbar() }
    }

    private fun showEmpty() {
        emptyView.visible()
        containerView.gone()
    }

    private fun hideEmpty() {
        emptyView.gone()
        containerView.visible()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    /**
     * Full progress hides both the list and the empty view, while showSimpleProgress only adds the
     * spinner over the current content.
     */
    override fun showProgress() {
        hideEmpty()
        containerView.gone()
        progressBar.visible()
    }

    override fun showSimpleProgress() {
        progressBar.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
        // Also stops the swipe spinner that onRefresh started.
        swipe_refresh_layout.isRefreshing = false
    }

    override fun showBottomLoad() {
        // The adapter adds a loader row at the bottom while the next page loads, and
        // hideBottomLoad removes it.
        adapter?.addBottomLoader()
    }

    override fun hideBottomLoad() {
        adapter?.removeBottomLoader()
    }

    override fun showCompanyOpinions(opinions: ArrayList<CompanyOpinionModel>, reset: Boolean) {
        hideEmpty()
        // Shows the empty view only when both the incoming page and the adapter are empty. An
        // empty page while rows remain still goes to setData with the reset flag.
        if (opinions.size == 0 && adapter?.itemCount == 0) {
            showEmpty()
        } else {
            hideEmpty()
            adapter?.setData(opinions, reset)
        }
    }

    override fun showCompanyFilters(filter: CompanyFilterModel) {

        // Stored for the custom filter screen even when it has no filter sets.
        companyFilterModel = filter

        // Only a non-empty list replaces the tabs, keeping only the immutable sets in their given
        // order. With an empty list the existing tabs stay, and the "-1" tab is still appended
        // below.
        if (!filter.filterSets.isEmpty()) {

            tabLayout?.removeAllTabs()

            for (filterSetModel in filter.filterSets) {
                if (filterSetModel.immutable) {
                    addCustomTab(filterSetModel)
                }
            }
        }

        // The appended filter tab has id "-1" and a zero counter, so addCustomTab shows its filter
        // icon and a blank count.
        addCustomTab(CompanyFilterSetModel("-1", getString(R.string.filter_label), "", arrayListOf(), false, true, 0))
    }

    override fun publishOpinion(companyOpinionModel: CompanyOpinionModel, isSuccess: Boolean) {
        // On success only, marks the row published by id and logs the publish event with the
        // linked order id and the author name.
        if (isSuccess) {
            adapter?.setPublish(companyOpinionModel.id)

            try {
                val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                firebaseBundle.putString("order_id", companyOpinionModel.linked_order_id.toString())
                firebaseBundle.putString("customer_id", companyOpinionModel.author_name)
                if (isBigl) activity?.let { FirebaseAnalytics.getInstance(it).logEvent("review_bigl_publish", firebaseBundle) }
                else activity?.let { FirebaseAnalytics.getInstance(it).logEvent("review_company_publish", firebaseBundle) }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
            }
        }
    }

    override fun showHideOpinion(companyOpinionModel: CompanyOpinionModel, hiddenByOwner: Boolean) {
        // The row is updated before logging. The event name depends on both hiddenByOwner and
        // isBigl.
        adapter?.setShowHide(companyOpinionModel.id, hiddenByOwner)

        try {
            val firebaseBundle = FirebaseHelper(null).firebaseBundle()
            firebaseBundle.putString("order_id", companyOpinionModel.linked_order_id.toString())
            firebaseBundle.putString("customer_id", companyOpinionModel.author_name)
            if (hiddenByOwner) {
                if (isBigl) activity?.let { FirebaseAnalytics.getInstance(it).logEvent("review_bigl_hide", firebaseBundle) }
                else activity?.let { FirebaseAnalytics.getInstance(it).logEvent("review_company_hide", firebaseBundle) }
            } else {
                if (isBigl) activity?.let { FirebaseAnalytics.getInstance(it).logEvent("review_bigl_show", firebaseBundle) }
                else activity?.let { FirebaseAnalytics.getInstance(it).logEvent("review_company_show", firebaseBundle) }
            }
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
        }
    }

    companion object {
        private const val TAG = "CompanyOpinionsFragment"

        /**
         * The only shown way to put the isBigl argument that onCreate requires into the fragment.
         */
        @JvmStatic
        fun newInstance(isBigl: Boolean) = CompanyOpinionsFragment().apply {
            arguments = Bundle().apply { putBoolean("isBigl", isBigl) }
        }
    }
}
