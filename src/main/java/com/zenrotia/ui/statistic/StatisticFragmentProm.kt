/*
 * Shows a statistics screen with four date-range tabs. Selecting a tab clears the counters,
 * replaces the inner DataLoader and asks it for that range's orders, QuaroDex figures and visits.
 * The loader's callbacks write results straight into the layout's views. Order pages are fetched
 * one after another and collected in listOrders until the last page, when active orders are
 * counted; QuaroDex and visit figures are written as each arrives. A counter is drawn in the text
 * colour when its value is above zero and in grey otherwise. The package type decides which
 * QuaroDex labels and blocks appear, and pressing back twice within three seconds ends the
 * process.
 */
package com.zenrotia.ui.statistic

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.enums.NameOfParamsGetListEnum
import com.zenrotia.data.enums.UserRolesEnum
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.data.model.network.orders.OrdersResponse
import com.zenrotia.data.model.network.orders.StatusOrderModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceStatisticIO
import com.zenrotia.ui.custom.OnBackPressedListener
import com.zenrotia.ui.payWay.ProgressView
import com.zenrotia.ui.statistic.models.StatisticModel
import com.zenrotia.ui.statistic.models.StatisticModelIO
import com.zenrotia.ui.statistic.models.StatisticQuaroDexModel
import com.zenrotia.ui.statistic.models.TabModel
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.Utils
import ua.midanor.b2b.core.extensions.getCompatColor
import com.zenrotia.utils.gone
import com.zenrotia.utils.setLang
import com.zenrotia.utils.helpers.DateTimeHelper
import com.zenrotia.utils.helpers.DialogHelper
import com.zenrotia.utils.helpers.PackageHelper
import com.zenrotia.utils.helpers.ToastHelper
import kotlinx.android.synthetic.main.activity_statistic_info_prom.*
import ua.midanor.imagemanager.utils.visible
import org.koin.android.ext.android.inject
import java.util.ArrayList

class StatisticFragmentProm : Fragment(), OnBackPressedListener, ProgressView {
    /**
     * Current loader. Only this instance's order pages are accepted; see the identity check in
     * onLoadOrders.
     */
    private var dataLoader: DataLoader? = null
    /**
     * Last result passed to onLoad, kept as received.
     */
    private var hitsHosts: StatisticModel? = null

    private val apiService: ApiInterface by inject()
    private val statisticApiService: ApiInterfaceStatisticIO by inject()

    private var statuses: ArrayList<StatusOrderModel>? = null

    private var isSpinnerOpen = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setLang()
        return inflater.inflate(R.layout.activity_statistic_info_prom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Orders from a previous view of this fragment instance must not be counted again. The
        // field outlives the view.
        listOrders.clear()
        val rolesTemp = ArrayList<String>()
        rolesTemp.add(UserRolesEnum.company_manager.toString())
        // Any exception from the role or settings lookup is swallowed, so the badge just keeps its
        // layout visibility.
        try {
            if (!Utils.isUserRoleContains(rolesTemp)) {
                if (AppStatus.getInstance().settingsModel.isPackage_paid && AppStatus.getInstance().settingsModel.package_id != 0) {
                    tv_badge!!.visibility = View.GONE
                } else {
                    tv_badge!!.visibility = View.GONE
                }
            }
        } catch (ignored: Exception) {
        }

        // These labels carry a rouble suffix. The future_cpa and past_mix branches below overwrite
        // them without it, so only "none" and "site_only" keep the suffix.
        tv_left_money_label_quarodex.text = "${getString(R.string.quarodex_budget_label)}, руб"
        tv_all_shows_label_catalog_quarodex.text = "${getString(R.string.catalog_quarodex_label)}, руб"
        tv_all_shows_label_bonus_quarodex.text = "${getString(R.string.bonus_label)}, руб"

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // With no network the tab is left without clearing counters or starting requests,
                // so the previous range's figures stay on screen.
                if (!NetworkUtil.isNetworkAvailable()) return

                resetViewCounters()

                tab.customView!!.findViewById<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(App.appContext, R.color.colorPrimaryB))
                showProgress()
                listOrders.clear()
                // The old loader is told to tear down before it is replaced. Any of its order
                // pages that still arrive fail the identity check in onLoadOrders and are dropped.
                dataLoader?.onDestroyView()
                dataLoader = DataLoader()

                val mapParams = hashMapOf<String, Any>()

                mapParams[NameOfParamsGetListEnum.page.toString()] = 1
                // Order dates are widened to whole days, e.g. start "… 00:00" through end "…
                // 23:59". The QuaroDex request below takes the bare dates.
                mapParams[NameOfParamsGetListEnum.date_start.toString()] = "${(tab.tag as TabModel).start_date} 00:00"
                mapParams[NameOfParamsGetListEnum.date_end.toString()] = "${(tab.tag as TabModel).end_date} 23:59"
                // Only page 1 is asked for here. onLoadOrders requests each following page using
                // startDate and endDate.
                dataLoader!!.requestOrders(mapParams)


                val map3 = hashMapOf<String, Any>()

                map3[NameOfParamsGetListEnum.from.toString()] = (tab.tag as TabModel).start_date
                map3[NameOfParamsGetListEnum.to.toString()] = (tab.tag as TabModel).end_date
                dataLoader!!.requestQuaroDex(map3)

                // These fields are set after the first request is issued. onLoadOrders reads them
                // for later pages, and setResultHitsHosts uses choice as a row index.
                startDate = (tab.tag as TabModel).start_date
                endDate = (tab.tag as TabModel).end_date
                choice = (tab.tag as TabModel).id
                // The tab id picks the period keyword, for example id 2 requests "week". An id
                // outside 0..3 requests no visit data at all.
                when (choice) {
                    0 -> dataLoader?.requestHitsHostsIO(today, "tiu")
                    1 -> dataLoader?.requestHitsHostsIO(yesterday, "tiu")
                    2 -> dataLoader?.requestHitsHostsIO(week, "tiu")
                    3 -> dataLoader?.requestHitsHostsIO(month, "tiu")
                }

                // The visits and views rows and their divider appear for every tab except Today
                // (id 0).
                showVisitsAndViewsData(choice != 0)
            }

            // Greys the title of the tab being left, which pairs with the highlight applied in
            // onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView?.findViewById<View>(R.id.tv_title) as TextView).setTextColor(requireContext().getCompatColor(R.color.hint))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // Tabs are added after the listener is attached, so any selection made while adding them
        // already reaches onTabSelected.
        initTab()


        // If tab 0 is already selected, TabLayout calls onTabReselected instead, which does
        // nothing here.
        tabLayout.getTabAt(0)?.select()


        // Asks the current loader, the one created by the last tab selection, for today's visits
        // once more.
        dataLoader?.requestHitsHostsIO(today, "tiu")

        // MULTIPLY tints each icon's drawable with the accent colour.
        iv_orders.drawable.setColorFilter(resources.getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY)
        iv_active_orders.drawable.setColorFilter(resources.getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY)
        iv_all_shows.drawable.setColorFilter(resources.getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY)
        iv_all_transitions.drawable.setColorFilter(resources.getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY)

        iv_left_money_quarodex.drawable.setColorFilter(resources.getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY)
        iv_active_orders_quarodex.drawable.setColorFilter(resources.getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY)
        iv_all_shows_quarodex.drawable.setColorFilter(resources.getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY)
        iv_all_transitions_quarodex.drawable.setColorFilter(resources.getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY)

        // "site_only" hides both the buy block and the QuaroDex card.
        val isShow = PackageHelper().getPackageType != "site_only"
        rlBuy.visibility = if (isShow) View.VISIBLE else View.GONE
        cv_quarodex.visibility = if (isShow) View.VISIBLE else View.GONE


        // Any package type other than the four listed gets the past_mix labels.
        when (PackageHelper().getPackageType) {
            "future_cpa" -> {
                setFutureCPAUIChanges()
            }
            "past_mix" -> {
                setPastMixUIChanges()
            }
            "none" -> {

            }
            "site_only" -> {

            }
            else -> {
                setPastMixUIChanges()
            }
        }
    }

    /**
     * Toggles the visits row, the product views row and the divider together, so they never show
     * apart.
     */
    private fun showVisitsAndViewsData(isShow: Boolean) {
        rl_all_shows.visibility = if (isShow) View.VISIBLE else View.GONE
        rl_all_transitions.visibility = if (isShow) View.VISIBLE else View.GONE
        divider.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Same labels as past_mix, plus the extra tvPlusSite view.
     */
    private fun setFutureCPAUIChanges() {
        tv_left_money_label_quarodex.text = getString(R.string.quarodex_budget_label)
        tv_all_shows_label_catalog_quarodex.text = getString(R.string.budget_balance_label)
        tv_all_shows_label_bonus_quarodex.text = getString(R.string.bonus_label)
        tvPlusSite.visible()
    }

    private fun setPastMixUIChanges() {
        tv_left_money_label_quarodex.text = getString(R.string.quarodex_budget_label)
        tv_all_shows_label_catalog_quarodex.text = getString(R.string.budget_balance_label)
        tv_all_shows_label_bonus_quarodex.text = getString(R.string.bonus_label)
    }

    /**
     * Only the texts are zeroed. Colours stay as they were until each callback recolours its own
     * figure.
     */
    private fun resetViewCounters() {
        tv_orders.text = "0"
        tv_active_orders.text = "0"
        tv_all_shows.text = "0"
        tv_all_transitions.text = "0"

        tv_left_money_quarodex.text = "0"
        tv_active_orders_quarodex.text = "0"
        tv_all_shows_quarodex.text = "0"
        tv_all_transitions_quarodex.text = "0"
        tv_all_shows_catalog_quarodex.text = "0"
        tv_all_shows_bonus_quarodex.text = "0"
    }

    /**
     * Tab ids 0 to 3 must match the branches in onTabSelected and the summary_stats rows read in
     * setResultHitsHosts. Today and yesterday each span one day. The week and month tabs run from
     * 7 or 30 days ago through today.
     */
    private fun initTab() {
        val todayTabModel = TabModel(0, getString(R.string.today_label), dateTimeHelper.getFormatTimeNow(false, false), dateTimeHelper.getFormatTimeNow(false, false))
        addCustomTab(todayTabModel, true)


        val yesterdayTabModel = TabModel(1, getString(R.string.yesterday_label), dateTimeHelper.getYesterdayDateString(false, false), dateTimeHelper.getYesterdayDateString(false, false))
        addCustomTab(yesterdayTabModel, false)


        val weekTabModel = TabModel(2, getString(R.string.seven_days_label), dateTimeHelper.get7DaysAgoDateString(false, false), dateTimeHelper.getFormatTimeNow(false, false))
        addCustomTab(weekTabModel, false)


        val monthTabModel = TabModel(3, getString(R.string.month_label), dateTimeHelper.get30DaysAgoDateString(false, false), dateTimeHelper.getFormatTimeNow(false, false))
        addCustomTab(monthTabModel, false)
    }

    /**
     * The TabModel is stored as the tab's tag, and onTabSelected casts it back. Only the first tab
     * starts highlighted. The null check skips adding a tab when the layout view is absent.
     */
    private fun addCustomTab(tabModel: TabModel, isFirst: Boolean = false) {
        if (tabLayout != null) {
            val tabOne = LayoutInflater.from(context).inflate(R.layout.statistic_tab_item, null) as LinearLayout
            tabOne.findViewById<TextView>(R.id.tv_title).text = tabModel.name.toUpperCase()
            tabOne.findViewById<TextView>(R.id.tv_title).setTextColor(requireContext().getCompatColor(if (isFirst) R.color.colorPrimaryB else R.color.hint))
            val newTab = tabLayout.newTab()
            newTab.customView = tabOne
            newTab.tag = tabModel
            tabLayout.addTab(newTab)
        }
    }

    /**
     * Id of the selected tab's TabModel. It also serves as the summary_stats row index.
     */
    private var choice = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created with the fragment instance and replaced on each tab selection, so pages of an
        // earlier range are dropped.
        dataLoader = DataLoader()
    }

    /**
     * Plain dates of the selected range, without times. onLoadOrders appends 00:00 and 23:59 when
     * requesting later pages.
     */
    private var startDate = ""
    private var endDate = ""

    private var dateTimeHelper = DateTimeHelper()

    /**
     * Status id that an order must have to count towards the active-orders figure.
     */
    private var choiceStatus = 3L

    override fun onStop() {
        super.onStop()
        // The loader is never null here because onCreate creates one before the view exists.
        dataLoader!!.onDestroyView()
    }

    /**
     * Set by the first back press and cleared by a delayed task 3 seconds later.
     */
    private var exit = false

    /**
     * First press shows a toast and arms exit. A second press within 3000 ms kills the app's own
     * process. A press after the reset starts over.
     */
    override fun onBackPressed() {
        try {
            if (exit) {
                android.os.Process.killProcess(android.os.Process.myPid())
            } else {
                ToastHelper.Toast(activity, getString(R.string.click_back_one_more_to_exit_label), 0)
                exit = true
                Handler().postDelayed({ exit = false }, 3 * 1000.toLong())
            }
        } catch (ignored: Exception) {
            Log.e(TAG, "onBackPressed >>> ${ignored.message}")
        }
    }

    override fun hideProgress() {
        // The view can be gone when a late loader callback arrives, so both progress methods check
        // for null first.
        if (progressBar != null)
            progressBar.gone()
    }

    override fun showProgress() {
        if (progressBar != null)
            progressBar.visible()
    }

    /**
     * Orders collected over every page of the current range. The active-orders count reads it
     * after the last page.
     */
    private val listOrders = arrayListOf<OrderModel>()

    /**
     * Both figures start grey and are recoloured only when positive. Any cast or index failure is
     * logged, leaving the grey zeros.
     */
    private fun setResultHitsHosts(statisticModel: StatisticModel?) {
        try {
            tv_all_shows.setTextColor(requireContext().getCompatColor(R.color.grey))
            tv_all_transitions.setTextColor(requireContext().getCompatColor(R.color.grey))
            tv_orders.setTextColor(requireContext().getCompatColor(R.color.grey))
            tv_active_orders.setTextColor(requireContext().getCompatColor(R.color.grey))

            // Needs at least four rows, one per tab. Otherwise the texts are left as they were.
            if (statisticModel != null && statisticModel.summary_stats != null && statisticModel.summary_stats!!.size >= 4) {
                // Row index is the selected tab id, falling back to row 0. For example, the week
                // tab (id 2) reads row 2, with column 0 for shows and column 1 for transitions.
                val choice1 = if (choice in 0..3) choice else 0
                if ((statisticModel.summary_stats!![choice1][0] as Number).toInt() > 0)
                    tv_all_shows.setTextColor(requireContext().getCompatColor(R.color.textColor))
                if ((statisticModel.summary_stats!![choice1][1] as Number).toInt() > 0)
                    tv_all_transitions.setTextColor(requireContext().getCompatColor(R.color.textColor))

                tv_all_shows.text = (statisticModel.summary_stats!![choice1][0]).toString()
                tv_all_transitions.text = (statisticModel.summary_stats!![choice1][1]).toString()
            }
        } catch (e: Exception) {
            Log.e(TAG, "setResultHitsHosts >>> ${e.message}")
        }
    }

    /**
     * The strings from infoIO are shown exactly as received. They are parsed only to decide
     * whether each number is above zero and should get the text colour.
     */
    fun setResultHitsHostsIO(statisticModelIO: StatisticModelIO) {
        tv_all_shows.setTextColor(requireContext().getCompatColor(R.color.grey))
        tv_all_transitions.setTextColor(requireContext().getCompatColor(R.color.grey))

        if (Utils.getFloatFromString(statisticModelIO.infoIO.visits) > 0) {
            tv_all_shows.setTextColor(requireContext().getCompatColor(R.color.textColor))
        }
        if (Utils.getFloatFromString(statisticModelIO.infoIO.productViews) > 0) {
            tv_all_transitions.setTextColor(requireContext().getCompatColor(R.color.textColor))
        }

        tv_all_shows.text = statisticModelIO.infoIO.visits
        tv_all_transitions.text = statisticModelIO.infoIO.productViews
    }

    override fun onPrepareOptionsMenu(menu: Menu) {}

    private val today = "today"
    private val yesterday = "yesterday"
    private val week = "week"
    private val month = "month"

    @SuppressLint("DefaultLocale")
    private inner class DataLoader : StatisticLoaderAbstract(apiService, statisticApiService) {

        override fun onLoadIO(o: StatisticModelIO) {
            setResultHitsHostsIO(o)
        }

        /**
         * Each figure is written in the text colour when present and positive, and otherwise
         * written as a grey "0". Money values are shown with two decimals in the default locale,
         * so "12.5" becomes 12.50.
         */
        override fun onLoadQuaroDex(o: StatisticQuaroDexModel) {
            try {
                tv_left_money_quarodex.text = "0"
                tv_all_shows_catalog_quarodex.text = "0"
                tv_all_shows_bonus_quarodex.text = "0"
                if (!o.old_balance.isNullOrEmpty() && Utils.getFloatFromString(o.old_balance!!) > 0) {
                    tv_left_money_quarodex.setTextColor(ContextCompat.getColor(context!!, R.color.textColor))
                    tv_left_money_quarodex.text = String.format("%.2f", Utils.getFloatFromString(o.old_balance!!))
                } else {
                    tv_left_money_quarodex.setTextColor(ContextCompat.getColor(context!!, R.color.grey))
                    tv_left_money_quarodex.text = "0"
                }

                if ((o.active_ads ?: 0) > 0) {
                    tv_active_orders_quarodex.setTextColor(ContextCompat.getColor(context!!, R.color.textColor))
                    tv_active_orders_quarodex.text = o.active_ads.toString()
                } else {
                    tv_active_orders_quarodex.setTextColor(ContextCompat.getColor(context!!, R.color.grey))
                    tv_active_orders_quarodex.text = "0"
                }

                if ((o.shown_total ?: 0) > 0) {
                    tv_all_shows_quarodex.setTextColor(ContextCompat.getColor(context!!, R.color.textColor))
                    tv_all_shows_quarodex.text = o.shown_total.toString()
                } else {
                    tv_all_shows_quarodex.setTextColor(ContextCompat.getColor(context!!, R.color.grey))
                    tv_all_shows_quarodex.text = "0"
                }

                if ((o.clicked_total ?: 0) > 0) {
                    tv_all_transitions_quarodex.setTextColor(ContextCompat.getColor(context!!, R.color.textColor))
                    tv_all_transitions_quarodex.text = o.clicked_total.toString()
                } else {
                    tv_all_transitions_quarodex.setTextColor(ContextCompat.getColor(context!!, R.color.grey))
                    tv_all_transitions_quarodex.text = "0"
                }

                // Unlike the other money figures, the catalog balance only has to be non-null to
                // be shown in the text colour, so a zero balance appears as 0.00 rather than a
                // grey 0.
                if (o.catalog_quarodex_balance != null) {
                    tv_all_shows_catalog_quarodex.setTextColor(ContextCompat.getColor(context!!, R.color.textColor))
                    tv_all_shows_catalog_quarodex.text = String.format("%.2f", Utils.getFloatFromString(o.catalog_quarodex_balance!!))
                } else {
                    tv_all_shows_catalog_quarodex.setTextColor(ContextCompat.getColor(context!!, R.color.grey))
                    tv_all_shows_catalog_quarodex.text = "0"
                }

                if (o.bonus_quarodex_balance != null && Utils.getFloatFromString(o.bonus_quarodex_balance!!) > 0) {
                    tv_all_shows_bonus_quarodex.setTextColor(ContextCompat.getColor(context!!, R.color.textColor))
                    tv_all_shows_bonus_quarodex.text = String.format("%.2f", Utils.getFloatFromString(o.bonus_quarodex_balance!!))
                } else {
                    tv_all_shows_bonus_quarodex.setTextColor(ContextCompat.getColor(context!!, R.color.grey))
                    tv_all_shows_bonus_quarodex.text = "0"
                }

                // Progress is hidden here once QuaroDex figures are shown, while orders hide it
                // only after their last page.
                onStopLoad()
            } catch (e: Exception) {
                Log.e(TAG, "onLoadQuaroDex >>> ${e.message}")
            }
        }

        /**
         * The model is stored in hitsHosts before the views are updated from it.
         */
        override fun onLoad(o: StatisticModel) {
            try {
                hitsHosts = o
                setResultHitsHosts(o)
            } catch (e: Exception) {
                Log.e(TAG, "DataLoader onLoad >>> ${e.message}")
            }
        }

        override fun onLoadOrders(o: OrdersResponse) {
            try {
                // Drops pages from a loader that a newer tab selection has replaced. This keeps
                // old-range orders out of listOrders.
                if (this !== dataLoader) return
                listOrders.addAll(o.orders)
                // num_orders is rewritten from each page, so the shown total comes from the latest
                // page received.
                if (o.num_orders > 0) {
                    tv_orders.setTextColor(ContextCompat.getColor(context!!, R.color.textColor))
                    tv_orders.text = o.num_orders.toString()
                } else {
                    tv_orders.setTextColor(ContextCompat.getColor(context!!, R.color.grey))
                    tv_orders.text = "0"
                }

                // Keeps chaining page requests until the last page. With currentPage 1 of lastPage
                // 3, it asks for page 2, then page 3, and page 3 falls through to the counting
                // branch.
                if (o.pagination.currentPage < o.pagination.lastPage) {
                    val mapParams = hashMapOf<String, Any>()

                    mapParams[NameOfParamsGetListEnum.page.toString()] = o.pagination.currentPage + 1
                    mapParams[NameOfParamsGetListEnum.date_start.toString()] = "$startDate 00:00"
                    mapParams[NameOfParamsGetListEnum.date_end.toString()] = "$endDate 23:59"
                    dataLoader!!.requestOrders(mapParams)
                } else {
                    var countT = 0
                    // Counts orders across every page collected so far. An order without a status
                    // throws here, and the catch below only logs it.
                    for (i in listOrders) if (i.status!!.id == choiceStatus) ++countT
                    if (countT > 0) {
                        tv_active_orders.setTextColor(requireContext().getCompatColor(R.color.textColor))
                        tv_active_orders.text = countT.toString()
                    } else {
                        tv_active_orders.setTextColor(requireContext().getCompatColor(R.color.grey))
                        tv_active_orders.text = "0"
                    }
                    // Progress is hidden only after the orders' last page, not after each page.
                    onStopLoad()
                }
            } catch (e: Exception) {
                Log.e(TAG, "onLoadQuaroDex >>> ${e.message}")
            }
        }

        /**
         * Shows progress and greys all six QuaroDex figures until their values arrive.
         */
        override fun onStartLoad() {
            showProgress()
            val colorGrey = requireContext().getCompatColor(R.color.grey)

            tv_all_shows_quarodex.setTextColor(colorGrey)
            tv_all_transitions_quarodex.setTextColor(colorGrey)

            tv_left_money_quarodex.setTextColor(colorGrey)
            tv_active_orders_quarodex.setTextColor(colorGrey)
            tv_all_shows_catalog_quarodex.setTextColor(colorGrey)
            tv_all_shows_bonus_quarodex.setTextColor(colorGrey)
        }

        override fun onStopLoad() {
            hideProgress()
        }

        /**
         * Errors flagged as hits/hosts are not shown to the user. Other errors with a message open
         * a dialog when isRetrofit is set and a toast otherwise; an empty message gets the generic
         * text. Progress is hidden in every case.
         */
        override fun onErrorLoad(error: String?, isRetrofit: Boolean, isHitsHosts: Boolean) {
            try {
                if (!isHitsHosts)
                    if (!error.isNullOrEmpty()) {
                        if (isRetrofit) DialogHelper.ShowErrorDialog(error, activity)
                        else ToastHelper.Toast(activity!!, error, 0)
                    } else {
                        ToastHelper.Toast(activity!!, getString(R.string.something_wrong), 0)
                    }
            } catch (e: Exception) {
                Log.e(TAG, "onErrorLoad >>> ${e.message}")
            }
            hideProgress()
        }
    }

    companion object {
        private const val ARG_POSITION = "posType"
        val TAG: String = StatisticFragmentProm::class.java.simpleName
        /**
         * Creates the fragment with the position stored in its arguments under ARG_POSITION.
         */
        fun newInstance(position: Int): StatisticFragmentProm {
            val fragment = StatisticFragmentProm()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }
}
