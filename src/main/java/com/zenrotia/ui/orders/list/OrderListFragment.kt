/*
 * The fragment keeps its own state: the loaded orders, the statuses, the chosen tab in
 * currentStatus, the search query and the last swiped order. Presenter results arrive in
 * showOrders, which resets or appends, then showList groups them by day in an Rx call and passes
 * the result to the adapter, adding banners after. A swipe stores the order and opens a dialog
 * whose callbacks end in setStatusOrder; the presenter then calls onStatusOrderChange, which
 * reloads. In search mode the tabs, banners and creation are off, and every load goes through
 * searchOrders with the query.
 */
package com.zenrotia.ui.orders.list

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.orders.GetOrderStatusModel
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.data.model.network.orders.SetOrderStatusModel
import com.zenrotia.data.model.network.orders.StatusOrderModel
import com.zenrotia.databinding.FragmentOrdersBinding
import com.zenrotia.ui.orders.info.ChangeStatusDialogFragment
import com.zenrotia.ui.orders.info.OrderInfoActivity
import com.zenrotia.ui.orders.sortByDateWithDivider
import com.zenrotia.ui.payWay.PayActivity
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.DateTimeHelper
import com.zenrotia.utils.helpers.LocaleHelper
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The orders tab (and, with isSearch, the body of SearchOrdersActivity): orders by status tab with
 * date dividers and paging, search, and status changes by swipe or from ChangeStatusDialogFragment.
 */
class OrderListFragment : Fragment(), OrdersView, OrdersAdapter.CallbackListener, DialogHelper.CallbackSetStatus,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val TAG = "OrderListFragment"
        private const val EXTRA_IS_SEARCH = "isSearch"
        private const val EXTRA_ORDER_ID = "orderId"
        private const val EXTRA_FROM = "from"
        /**
         * Used as both the "all orders" tab's tag and the status filter sent when that tab is
         * chosen.
         */
        private const val ALL_STATUSES = -1

        fun newInstance(isSearch: Boolean, orderId: String?, from: String?): OrderListFragment {
            val fragment = OrderListFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(EXTRA_IS_SEARCH, isSearch)
                putString(EXTRA_ORDER_ID, orderId)
                putString(EXTRA_FROM, from)
            }
            return fragment
        }
    }

    /**
     * The presenter is a ViewModel, so it outlives the fragment's view and must be unbound from it
     * in onDestroy.
     */
    val presenter: OrdersPresenter by viewModel()

    private lateinit var binding: FragmentOrdersBinding
    private val adapter = OrdersAdapter(this)
    private var isSearch = false
    private var from: String? = null
    private var currentStatus = ALL_STATUSES
    private var query = ""
    /**
     * Pages pile up here until a reset clears them, and every change regroups the whole list.
     */
    private val orders = ArrayList<OrderModel>()
    private val statuses = ArrayList<StatusOrderModel>()
    /**
     * Kept between the swipe and the dialog's answer, because showOther needs the whole order and
     * the callback only gives ids.
     */
    private var swipedOrder: OrderModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSearch = requireArguments().getBoolean(EXTRA_IS_SEARCH, false)
        from = requireArguments().getString(EXTRA_FROM)
        // An order id from a push opens that order once.
        requireArguments().getString(EXTRA_ORDER_ID)?.toIntOrNull()?.let {
            startActivity(Intent(requireContext(), OrderInfoActivity::class.java).putExtra("orderId", it))
            // Removing the id keeps a recreated fragment, for example after rotation, from opening
            // the order again.
            requireArguments().remove(EXTRA_ORDER_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setLang()
        binding = FragmentOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.ordersRecyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.ordersRecyclerView.adapter = adapter
        ItemTouchHelper(RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)).attachToRecyclerView(binding.ordersRecyclerView)
        binding.ordersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (presenter.isLoading || presenter.isLastPage) return
                // With 40 rows, the next page is asked for once row 35 is the last one visible,
                // since 35 is at least 40 minus 5.
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // The next page is asked for once the last visible row is within 5 rows of the end.
                if (manager.findLastVisibleItemPosition() >= manager.itemCount - 5) loadNextPage()
            }
        })
        if (isSearch) {
            binding.rlToolbar.gone()
            binding.cvTabs.gone()
            binding.llToolbarSearch.visible()
            binding.ivBack.setOnClickListener { requireActivity().finish() }
            binding.etSearchOrders.addTextChangedListener(object : TextWatcherImpl() {
                override fun afterTextChanged(s: Editable) {
                    // The text is trimmed, so a query made only of spaces never searches.
                    query = s.toString().trim()
                    // Clearing the field keeps the last results on screen, and every non-empty
                    // change starts a search from the first page.
                    if (query.isNotEmpty()) presenter.searchOrders(query, true)
                }
            })
        } else {
            binding.llToolbarSearch.gone()
            binding.ivSearchOrder.setOnClickListener {
                startActivity(Intent(requireContext(), SearchOrdersActivity::class.java))
            }
            binding.ivCreateOrder.setOnClickListener {
                val intent = Intent(requireContext(), OrderInfoActivity::class.java)
                // A new order opens the info screen with an empty OrderModel as JSON and the
                // isCreate flag.
                intent.putExtra(OrderInfoActivity.ORDER_MODEL_KEY, Gson().toJson(OrderModel()))
                intent.putExtra("isCreate", true)
                startActivity(intent)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Every return to the list (from an order, or a new one) shows what the server now holds.
        if (isSearch) {
            if (query.isNotEmpty()) presenter.searchOrders(query, true)
        } else {
            presenter.loadOrdersStatuses(false)
            presenter.loadOrders(currentStatus, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.stopTimer()
        // The view is unbound here so the surviving presenter stops calling a destroyed fragment.
        presenter.unbindView()
    }

    override fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = true
        // A pull to refresh always starts again from the first page.
        if (isSearch) presenter.searchOrders(query, true) else presenter.loadOrders(currentStatus, true)
    }

    private fun loadNextPage() {
        if (isSearch) {
            // With an empty query, scrolling in search mode loads nothing.
            if (query.isNotEmpty()) presenter.searchOrders(query, false)
        } else presenter.loadOrders(currentStatus)
    }

    /**
     * Sends the new status of one order, of the type the loaded statuses give it.
     */
    fun setStatusOrder(status: Int, orderId: Long) {
        // A status id missing from the loaded statuses falls back to "default", so status 5 with
        // no match is sent with type "default".
        val type = statuses.firstOrNull { it.id == status.toLong() }?.type ?: "default"
        // The request carries a list holding the single order id.
        presenter.setStatus(SetOrderStatusModel(arrayListOf(orderId), status, type))
    }

    // OrdersAdapter.CallbackListener

    override fun clickItem(orderModel: OrderModel) {
        val intent = Intent(requireContext(), OrderInfoActivity::class.java)
        intent.putExtra(OrderInfoActivity.ORDER_MODEL_KEY, Gson().toJson(orderModel))
        startActivity(intent)
    }

    override fun swipeItem(orderModel: OrderModel, position: Int) {
        swipedOrder = orderModel
        DialogHelper().showSwipeDialog(requireActivity(), orderModel, position, this, true)
    }

    override fun goToPackageFromAdapter(type: Int) {
        startActivity(PayActivity.newIntent(requireContext(), type))
    }

    // RecyclerItemTouchHelper.RecyclerItemTouchHelperListener

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // A negative position, from a row no longer in the adapter, is ignored.
        if (position < 0) return
        swipeItem(adapter.getItem(position), position)
    }

    override fun onStartPosition(viewHolder: RecyclerView.ViewHolder) {}

    override fun onSwiping(viewHolder: RecyclerView.ViewHolder, dX: Float) {}

    // DialogHelper.CallbackSetStatus

    override fun showOther() {
        // Nothing opens when no order has been swiped yet.
        val order = swipedOrder ?: return
        // An order without a status passes -1 as its current status.
        val modal = ChangeStatusDialogFragment.newInstance(order.status?.id?.toInt() ?: -1, statuses, order.id, true)
        modal.show(childFragmentManager, modal.tag)
    }

    override fun setStatus(status: Long, orderId: Long) {
        // The dialog gives the status as a Long, and setStatusOrder takes an Int.
        setStatusOrder(status.toInt(), orderId)
    }

    override fun cancelAction(position: Int) {
        // The swiped row slides back into place.
        adapter.notifyItemChanged(position)
    }

    // OrdersView

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun noNetwork() {
        // The empty view appears only when nothing is listed, so loaded rows stay visible under
        // the snackbar.
        if (adapter.itemCount == 0) binding.emptyView.visible()
        requireActivity().noNetworkSnackbar()
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showBottomLoad() {
        adapter.addBottomLoader()
        // The insert is reported at itemCount - 1, the new last row.
        adapter.notifyItemInserted(adapter.itemCount - 1)
    }

    override fun hideBottomLoad() {
        adapter.removeBottomLoader()
        adapter.notifyDataSetChanged()
    }

    override fun showOrders(orders: ArrayList<OrderModel>, reset: Boolean) {
        // A reset replaces the list; otherwise the page is added, so 20 loaded plus a page of 20
        // gives 40, all regrouped.
        if (reset) this.orders.clear()
        this.orders.addAll(orders)
        // Scrolling to the top only on a reset keeps the reader's place while paging.
        if (reset) binding.ordersRecyclerView.scrollToPosition(0)
        showList(binding.emptyView)
    }

    override fun showSearchOrders(orders: ArrayList<OrderModel>, reset: Boolean) {
        showOrders(orders, reset)
        // Search has its own empty view; showList never shows the normal one in search mode.
        binding.emptySearchView.visibility = if (this.orders.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Groups the loaded orders by day and hands them to the adapter, with the package banners and
     * the swipe hint above them.
     */
    private fun showList(emptyView: View) {
        binding.swipeRefreshLayout.isRefreshing = false
        if (orders.isEmpty()) {
            // An empty list still goes to the adapter, so rows from before are cleared.
            adapter.setData(arrayListOf(), true, currentStatus)
            if (!isSearch) emptyView.visible()
            return
        }
        emptyView.gone()
        // A grouping error is only logged, and the adapter keeps the rows it had.
        sortByDateWithDivider(orders, LocaleHelper().getLocale()).subscribe({ list ->
            if (!isSearch && AppStatus.getInstance().showOrderSwipeHelper()) {
                // The hint is a fake order with a divider type at index 0, above the first date.
                list.add(0, OrderModel().apply { typeDivider = OrdersAdapter.TYPE_HELPER_SWIPE })
            }
            adapter.setData(list, true, currentStatus)
            // Banners go in after setData, on the data just set, and search results never get
            // them.
            if (!isSearch) addPackageHeaders()
        }, { Log.e(TAG, "showList >>> ${it.message}") })
    }

    /**
     * Free and test packages get their banner; a paid one gets the prolong reminder once per stage
     * of wayPayShow (73, 58 and 28 days before it ends), and a credit balance its days-left card.
     */
    private fun addPackageHeaders() {
        // Without loaded settings no banner is added, not even the credit card.
        val settings = AppStatus.getInstance().settingsModel ?: return
        if (settings.quarodexCreditDaysLeft != null) adapter.addCreditDaysLeft(OrdersAdapter.TYPE_HEADER_CREDIT_DAYS_LEFT)
        when {
            // Branch order matters: an unpaid package gets the non-paid banner even when
            // package_id is 0 or less, so the test banner needs a paid package.
            !settings.isPackage_paid -> adapter.addProlongPackage(OrdersAdapter.TYPE_HEADER_NON_PAID)
            settings.package_id <= 0 -> adapter.addProlongPackage(OrdersAdapter.TYPE_HEADER_TEST)
            settings.package_expiration_datetime != null -> {
                val days = try {
                    DateTimeHelper.countDaysForOver(settings.package_expiration_datetime)
                } catch (e: Exception) {
                    // An expiry date that cannot be counted means no reminder at all.
                    return
                }
                val stage = AppStatus.getInstance().wayPayShow
                // With 40 days left and stage 1, the 29..58 range allows stage 1 or less, so the
                // banner shows. With 60 days and stage 1 only 59..73 matches, and it needs stage
                // 0, so none shows. Negative days show nothing.
                if ((days in 59..73 && stage == 0) || (days in 29..58 && stage <= 1) || (days in 0..28 && stage <= 2)) {
                    adapter.addProlongPackage(OrdersAdapter.TYPE_HEADER)
                }
            }
        }
    }

    override fun showStatuses(statuses: ArrayList<StatusOrderModel>, reset: Boolean) {
        // Search mode has no tabs.
        if (isSearch) return
        if (reset) this.statuses.clear()
        this.statuses.addAll(statuses)
        val tabs = binding.tabLayout
        // The tabs are rebuilt without reloading the list.
        tabs.removeOnTabSelectedListener(tabListener)
        tabs.removeAllTabs()
        // The second argument selects the tab that matches currentStatus, so the chosen tab
        // survives the rebuild.
        tabs.addTab(tabs.newTab().setText(R.string.all_orders_label).setTag(ALL_STATUSES), currentStatus == ALL_STATUSES)
        for (status in statuses) {
            // The plural title is used when present, otherwise the plain title; a count of 3 adds
            // " (3)", while 0 adds nothing.
            val title = if (status.count > 0) "${status.title_plural ?: status.title} (${status.count})" else status.title_plural ?: status.title
            // The tag holds the status id as an Int, which tabListener reads back.
            tabs.addTab(tabs.newTab().setText(title).setTag(status.id.toInt()), currentStatus == status.id.toInt())
        }
        tabs.addOnTabSelectedListener(tabListener)
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Every tab gets an Int tag in showStatuses, so this cast matches how the tabs are
            // built.
            currentStatus = tab.tag as Int
            // A new tab always loads from the first page.
            presenter.loadOrders(currentStatus, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    override fun showSetStatusProgress() {
        binding.progressBar.visible()
    }

    override fun hideSetStatusProgress() {
        binding.progressBar.gone()
    }

    override fun showSearchProgress() {
        binding.progressBar.visible()
    }

    override fun hideSearchProgress() {
        binding.progressBar.gone()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onStatusOrderChange(orderStatusModelRes: GetOrderStatusModel, orderStatusModelReq: SetOrderStatusModel) {
        // After a status change both the list and the tab counts are reloaded, so they show the
        // new status.
        if (isSearch) presenter.searchOrders(query, true)
        else {
            presenter.loadOrdersStatuses(false)
            presenter.loadOrders(currentStatus, true)
        }
    }
}
