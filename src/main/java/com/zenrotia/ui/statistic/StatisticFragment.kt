/*
 * Shows order, visit and QuaroDex statistics for one of four date ranges chosen through custom
 * tabs. Selecting a tab zeroes the counters and sends orders, QuaroDex and hits-hosts requests
 * through the inner DataLoader. The answers come back in DataLoader callbacks, which write each
 * number into its TextView: grey for zero or missing values, the text color for positive ones.
 * Orders are fetched page by page into listOrders until the last page, and only then is the
 * active-orders count worked out. dataLoader must exist before onViewCreated, and the selected
 * tab's dates and id are kept in fields that later callbacks read.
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
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zenrotia.R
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
import com.zenrotia.utils.helpers.DateTimeHelper
import com.zenrotia.utils.helpers.DialogHelper
import com.zenrotia.utils.helpers.ToastHelper
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible
import org.koin.android.ext.android.inject

class StatisticFragment : Fragment(), OnBackPressedListener, ProgressView {
	private val TAG = "StatisticFragment"
	/**
	 * Set by the first back press and cleared 3 seconds later, so a second press inside that
	 * window ends the process.
	 */
	private var exit: Boolean = false

	private var dataLoader: DataLoader? = null
	/**
	 * start_date and end_date hold the selected tab's range, so follow-up page requests in
	 * onLoadOrders ask for the same days.
	 */
	private var start_date = ""
	private var end_date = ""
	private var dateTimeHelper = DateTimeHelper()
	/**
	 * Status id that onLoadOrders counts among all loaded orders to fill tv_active_orders.
	 */
	private var choice_status = 3L
	/**
	 * Collects orders across every page of one request chain; it is cleared on view creation and
	 * on each tab selection so ranges never mix.
	 */
	private val listOrders = ArrayList<OrderModel>()
	/**
	 * Id of the selected tab (0 to 3); it picks the hits-hosts period key and the row index into
	 * summary_stats.
	 */
	private var choice = 0
	private var statuses: ArrayList<StatusOrderModel>? = null
	private var hitsHosts: StatisticModel? = null
	/**
	 * Period keys passed to requestHitsHostsIO, one per tab id.
	 */
	private val today = "today"
	private val yesterday = "yesterday"
	private val week = "week"
	private val month = "month"
	private val apiService: ApiInterface by inject()
	private val statisticApiInterface: ApiInterfaceStatisticIO by inject()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		setLang()
		return inflater.inflate(R.layout.activity_statistic_info, container, false)
	}

	@SuppressLint("SetTextI18n")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Removes orders left over from an earlier view of the same fragment instance.
		listOrders.clear()
		val list = ArrayList<String>()
		list.add(UserRolesEnum.company_manager.toString())
		// Runs only for users without the company_manager role; any exception from the role or
		// settings lookup is swallowed and tv_badge keeps its layout state.
		try {
			if (!Utils.isUserRoleContains(list)) {
				if (!AppStatus.getInstance().settingsModel.isPackage_paid || AppStatus.getInstance().settingsModel.package_id == 0) {
					view.findViewById<TextView>(R.id.tv_badge)?.visibility = View.GONE
				} else {
					view.findViewById<TextView>(R.id.tv_badge)?.visibility = View.GONE
				}
			}
		} catch (ex: Exception) {
		}

		view.findViewById<TextView>(R.id.tv_left_money_label_quarodex).text = getString(R.string.statistic_balance_label)+" руб"

		view.findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				// Without a network the selection does nothing more: no request is sent, counters
				// keep their old values and the new tab's title is not highlighted.
				if (!NetworkUtil.isNetworkAvailable()) {
					return
				}
				resetViewCounters()
				tab.customView!!.findViewById<TextView>(R.id.tv_title)
					.setTextColor(requireContext().getCompatColor(R.color.colorPrimaryB))
				showProgress()
				listOrders.clear()
				// Orders start at page 1, and times are added to the bare dates so the whole of
				// both end days is covered, e.g. a start date D becomes "D 00:00" and an end date
				// E becomes "E 23:59".
				val map_request = HashMap<String, Any>()
				map_request[NameOfParamsGetListEnum.page.toString()] = 1
				map_request[NameOfParamsGetListEnum.date_start.toString()] =
					"${(tab.tag as TabModel).start_date} 00:00"
				map_request[NameOfParamsGetListEnum.date_end.toString()] =
					"${(tab.tag as TabModel).end_date} 23:59"
				dataLoader!!.requestOrders(map_request)
				// The QuaroDex request takes the bare dates under from/to keys, with no times
				// added.
				val map_request_pro_sale = HashMap<String, Any>()
				map_request_pro_sale[NameOfParamsGetListEnum.from.toString()] =
					(tab.tag as TabModel).start_date
				map_request_pro_sale[NameOfParamsGetListEnum.to.toString()] =
					(tab.tag as TabModel).end_date

				dataLoader!!.requestQuaroDex(map_request_pro_sale)

				// Saved for onLoadOrders, which reuses them when it asks for the next page.
				start_date = (tab.tag as TabModel).start_date
				end_date = (tab.tag as TabModel).end_date

				choice = (tab.tag as TabModel).id
				// Turns the tab id into a period key; an id outside 0 to 3 sends no hits-hosts
				// request.
				when (choice) {
					0 -> {
						dataLoader?.requestHitsHostsIO(today, "tiu")
					}
					1 -> {
						dataLoader?.requestHitsHostsIO(yesterday, "tiu")

					}
					2 -> {
						dataLoader?.requestHitsHostsIO(week, "tiu")
					}
					3 -> {
						dataLoader?.requestHitsHostsIO(month, "tiu")
					}
				}
				// The visits and views rows and the divider are hidden for the today tab (id 0)
				// and shown for the others.
				showVisitsAndViewsData(choice != 0)
			}

			override fun onTabUnselected(tab: TabLayout.Tab) {
				tab.customView!!.findViewById<TextView>(R.id.tv_title)
					.setTextColor(requireContext().getCompatColor(R.color.hint))
			}

			override fun onTabReselected(tab: TabLayout.Tab) {

			}

		})
		// The listener is registered first, so when the first tab is added TabLayout selects it
		// and onTabSelected runs; the explicit select of tab 0 below is then a reselect, which the
		// listener ignores.
		initTab()
		view.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.let {
			it.select()
		}
		dataLoader?.requestHitsHostsIO(today, "tiu")
		// Each icon drawable is tinted with colorAccent using MULTIPLY, which scales the icon's
		// own colors rather than replacing them.
		val color = requireContext().getCompatColor(R.color.colorAccent)
		view.findViewById<AppCompatImageView>(R.id.iv_orders).drawable.setColorFilter(
			color,
			PorterDuff.Mode.MULTIPLY
		)
		view.findViewById<AppCompatImageView>(R.id.iv_active_orders).drawable.setColorFilter(
			color,
			PorterDuff.Mode.MULTIPLY
		)
		view.findViewById<AppCompatImageView>(R.id.iv_all_shows).drawable.setColorFilter(
			color,
			PorterDuff.Mode.MULTIPLY
		)
		view.findViewById<AppCompatImageView>(R.id.iv_all_transitions).drawable.setColorFilter(
			color,
			PorterDuff.Mode.MULTIPLY
		)

		view.findViewById<AppCompatImageView>(R.id.iv_left_money_quarodex).drawable.setColorFilter(
			color,
			PorterDuff.Mode.MULTIPLY
		)
		view.findViewById<AppCompatImageView>(R.id.iv_active_orders_quarodex).drawable.setColorFilter(
			color,
			PorterDuff.Mode.MULTIPLY
		)
		view.findViewById<AppCompatImageView>(R.id.iv_all_shows_quarodex).drawable.setColorFilter(
			color,
			PorterDuff.Mode.MULTIPLY
		)
		view.findViewById<AppCompatImageView>(R.id.iv_all_transitions_quarodex).drawable.setColorFilter(
			color,
			PorterDuff.Mode.MULTIPLY
		)
	}

	/**
	 * Throws a NullPointerException if the view or any of the three ids is missing.
	 */
	private fun showVisitsAndViewsData(isShow: Boolean) {
		view?.findViewById<View>(R.id.rl_all_shows)!!.isVisible = isShow
		view?.findViewById<View>(R.id.rl_all_transitions)!!.isVisible = isShow
		view?.findViewById<View>(R.id.divider)!!.isVisible = isShow
	}

	/**
	 * Sets all eight counters to "0" before new requests go out; text colors are left for the load
	 * callbacks to set.
	 */
	private fun resetViewCounters() {
		view!!.let {
			it.findViewById<TextView>(R.id.tv_orders).text = "0"
			it.findViewById<TextView>(R.id.tv_active_orders).text = "0"
			it.findViewById<TextView>(R.id.tv_all_shows).text = "0"
			it.findViewById<TextView>(R.id.tv_all_transitions).text = "0"

			it.findViewById<TextView>(R.id.tv_left_money_quarodex).text = "0"
			it.findViewById<TextView>(R.id.tv_active_orders_quarodex).text = "0"
			it.findViewById<TextView>(R.id.tv_all_shows_quarodex).text = "0"
			it.findViewById<TextView>(R.id.tv_all_transitions_quarodex).text = "0"
		}
	}

	/**
	 * Builds tabs with ids 0 to 3, the same ids that onTabSelected and setResultHitsHosts switch
	 * on. Ranges: today to today, yesterday to yesterday, 7 days ago to today, and 30 days ago to
	 * today.
	 */
	private fun initTab() {
		var tabModel = TabModel(
			0,
			getString(R.string.today_label),
			dateTimeHelper.getFormatTimeNow(false, false),
			dateTimeHelper.getFormatTimeNow(false, false)
		)
		addCustomTab(tabModel, true)
		tabModel = TabModel(
			1,
			getString(R.string.yesterday_label),
			dateTimeHelper.getYesterdayDateString(false, false),
			dateTimeHelper.getYesterdayDateString(false, false)
		)
		addCustomTab(tabModel)
		tabModel = TabModel(
			2,
			getString(R.string.seven_days_label),
			dateTimeHelper.get7DaysAgoDateString(false, false),
			dateTimeHelper.getFormatTimeNow(false, false)
		)
		addCustomTab(tabModel)
		tabModel = TabModel(
			3,
			getString(R.string.month_label),
			dateTimeHelper.get30DaysAgoDateString(false, false),
			dateTimeHelper.getFormatTimeNow(false, false)
		)
		addCustomTab(tabModel)
	}

	/**
	 * Returns quietly when the layout has no tabLayout. The TabModel is stored as the tab's tag,
	 * and onTabSelected reads it back to get the id and dates; only the first tab starts
	 * highlighted.
	 */
	private fun addCustomTab(tabModel: TabModel, isFirst: Boolean = false) {
		if (view?.findViewById<View>(R.id.tabLayout) == null) {
			return
		}
		// Inflated with a null parent; the layout parameters come from TabLayout once the view
		// becomes the tab's custom view.
		val tabView = LayoutInflater.from(context)
			.inflate(R.layout.statistic_tab_item, null) as LinearLayout
		tabView.findViewById<TextView>(R.id.tv_title).text = "${tabModel.name}".toUpperCase()
		if (isFirst) {
			tabView.findViewById<TextView>(R.id.tv_title)
				.setTextColor(requireContext().getCompatColor(R.color.colorPrimaryB))
		} else {
			tabView.findViewById<TextView>(R.id.tv_title)
				.setTextColor(requireContext().getCompatColor(R.color.hint))
		}

		val tab = requireView().findViewById<TabLayout>(R.id.tabLayout).newTab()
		tab.customView = tabView
		tab.tag = tabModel
		requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(tab)

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Created here, before onViewCreated, because the tab listener and onStop dereference
		// dataLoader with !!.
		dataLoader = DataLoader()
	}

	override fun onStop() {
		super.onStop()
		// The loader is not rebuilt afterwards; if the view comes back, the same instance serves
		// later requests.
		dataLoader!!.onDestroyView()
	}

	override fun onBackPressed() {
		try {
			if (exit) {
				android.os.Process.killProcess(android.os.Process.myPid())
			} else {
				ToastHelper.Toast(
					activity,
					getString(R.string.click_back_one_more_to_exit_label),
					Toast.LENGTH_SHORT
				)
				exit = true
				// Handler() is bound to the calling thread's looper; after 3 * 1000 = 3000 ms it
				// clears exit so a later press shows the toast again.
				Handler().postDelayed({ exit = false }, (3 * 1000).toLong())
			}
		} catch (ex: Exception) {
			Log.e(TAG, "onBackPressed >>> " + ex.message)
		}

	}

	/**
	 * Does nothing if the view or progressBar is absent, so it can be called after the view is
	 * gone.
	 */
	override fun hideProgress() {
		view?.let {
			if (it.findViewById<View>(R.id.progressBar) != null)
				it.findViewById<View>(R.id.progressBar).gone()
		}
	}

	override fun showProgress() {
		view?.let {
			if (it.findViewById<View>(R.id.progressBar) != null)
				it.findViewById<View>(R.id.progressBar).visible()
		}
	}

	@SuppressLint("SetTextI18n")
	private fun setResultHitsHosts(o: StatisticModel?) {
		val colorGrey = requireContext().getCompatColor(R.color.grey)
		val colorBlack = requireContext().getCompatColor(R.color.textColor)
		try {
			view?.findViewById<TextView>(R.id.tv_all_shows)!!.setTextColor(colorGrey)
			view?.findViewById<TextView>(R.id.tv_all_transitions)!!.setTextColor(colorGrey)
			view?.findViewById<TextView>(R.id.tv_orders)!!.setTextColor(colorGrey)
			view?.findViewById<TextView>(R.id.tv_active_orders)!!.setTextColor(colorGrey)
			if (o == null || o.summary_stats == null || o.summary_stats.size < 4) {
				return
			}
			var choice: Int = choice
			if (choice == 0 || choice == 1 || choice == 2 || choice == 3) {
			} else {
				choice = 0
			}
			// 0 - today, 1 - yesterday, 2 - last 7 days, 3 - last 30 days
			val list = o.summary_stats[choice] as ArrayList<*>
			if ((list[0] as Number).toInt() > 0) {
				view?.findViewById<TextView>(R.id.tv_all_shows)!!.setTextColor(colorBlack)
			}
			if ((list[1] as Number).toInt() > 0) {
				view?.findViewById<TextView>(R.id.tv_all_transitions)!!.setTextColor(colorBlack)
			}

			view?.findViewById<TextView>(R.id.tv_all_shows)!!.text = "${list[0]}"
			view?.findViewById<TextView>(R.id.tv_all_transitions)!!.text = "${list[1]}"
		} catch (ex: Exception) {
			Log.e(TAG, "setResultHitsHosts >>> " + ex.message)
		}

	}

	/**
	 * The values are strings; each counter turns black only if its parsed float is above 0. "12"
	 * is shown in black, "0" stays grey, and the raw string is shown either way.
	 */
	fun setResultHitsHostsIO(o: StatisticModelIO) {
		val colorGrey = requireContext().getCompatColor(R.color.grey)
		val colorBlack = requireContext().getCompatColor(R.color.textColor)
		view?.findViewById<TextView>(R.id.tv_all_shows)!!.setTextColor(colorGrey)
		view?.findViewById<TextView>(R.id.tv_all_transitions)!!.setTextColor(colorGrey)
		if (Utils.getFloatFromString(o.infoIO.visits) > 0) {
			view?.findViewById<TextView>(R.id.tv_all_shows)!!.setTextColor(colorBlack)
		}
		if (Utils.getFloatFromString(o.infoIO.productViews) > 0) {
			view?.findViewById<TextView>(R.id.tv_all_transitions)!!.setTextColor(colorBlack)
		}
		view?.findViewById<TextView>(R.id.tv_all_shows)!!.text = o.infoIO.visits
		view?.findViewById<TextView>(R.id.tv_all_transitions)!!.text =
			o.infoIO.productViews
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
	}


	/**
	 * An inner class, so its callbacks can reach the fragment's views and fields; the injected
	 * APIs are passed to StatisticLoaderAbstract.
	 */
	private inner class DataLoader :
		StatisticLoaderAbstract(apiService, statisticApiInterface) {
		/**
		 * Each of the four QuaroDex counters shows its value in the text color when it is
		 * non-empty or positive (null counts count as 0); otherwise it shows grey "0". Progress is
		 * hidden only when all four succeed, because an exception skips onStopLoad and is only
		 * logged.
		 */
		override fun onLoadQuaroDex(o: StatisticQuaroDexModel) {
			try {
				view!!.let { it.findViewById<TextView>(R.id.tv_left_money_quarodex).text = "0" }
				if (!o.total_sum_left.isNullOrEmpty()) {
					view?.let {
						it.findViewById<TextView>(R.id.tv_left_money_quarodex)
							.setTextColor(ContextCompat.getColor(this@StatisticFragment.context!!, R.color.textColor))
						it.findViewById<TextView>(R.id.tv_left_money_quarodex).text =
							o.total_sum_left
					}
				} else {
					view?.let {
						it.findViewById<TextView>(R.id.tv_left_money_quarodex)
							.setTextColor(ContextCompat.getColor(this@StatisticFragment.context!!, R.color.grey))
						it.findViewById<TextView>(R.id.tv_left_money_quarodex).text = "0"
					}
				}

				if ((o.active_ads ?: 0) > 0) {
					view?.let {
						it.findViewById<TextView>(R.id.tv_active_orders_quarodex)
							.setTextColor(ContextCompat.getColor(this@StatisticFragment.context!!, R.color.textColor))
						it.findViewById<TextView>(R.id.tv_active_orders_quarodex).text =
							o.active_ads.toString()
					}
				} else {
					view?.let {
						it.findViewById<TextView>(R.id.tv_active_orders_quarodex)
							.setTextColor(ContextCompat.getColor(this@StatisticFragment.context!!, R.color.grey))
						it.findViewById<TextView>(R.id.tv_active_orders_quarodex).text = "0"
					}
				}

				if ((o.shown_total ?: 0) > 0) {
					view?.let {
						it.findViewById<TextView>(R.id.tv_all_shows_quarodex)
							.setTextColor(ContextCompat.getColor(this@StatisticFragment.context!!, R.color.textColor))
						it.findViewById<TextView>(R.id.tv_all_shows_quarodex).text =
							o.shown_total.toString()
					}
				} else {
					view?.let {
						it.findViewById<TextView>(R.id.tv_all_shows_quarodex)
							.setTextColor(ContextCompat.getColor(this@StatisticFragment.context!!, R.color.grey))
						it.findViewById<TextView>(R.id.tv_all_shows_quarodex).text = "0"
					}
				}

				if ((o.clicked_total ?: 0) > 0) {
					view?.let {
						it.findViewById<TextView>(R.id.tv_all_transitions_quarodex)
							.setTextColor(ContextCompat.getColor(this@StatisticFragment.context!!, R.color.textColor))
						it.findViewById<TextView>(R.id.tv_all_transitions_quarodex).text =
							o.clicked_total.toString()
					}
				} else {
					view?.let {
						it.findViewById<TextView>(R.id.tv_all_transitions_quarodex)
							.setTextColor(ContextCompat.getColor(this@StatisticFragment.context!!, R.color.grey))
						it.findViewById<TextView>(R.id.tv_all_transitions_quarodex).text = "0"
					}
				}

				onStopLoad()
			} catch (e: Exception) {
				Log.e(TAG, "onLoadQuaroDex >>> " + e.message)
			}
		}

		override fun onLoadIO(o: StatisticModelIO) {
			setResultHitsHostsIO(o)
		}

		/**
		 * The model is kept in hitsHosts before it is drawn.
		 */
		override fun onLoad(o: StatisticModel) {
			try {
				hitsHosts = o
				setResultHitsHosts(o)
			} catch (ex: Exception) {
				Log.e(TAG, "DataLoader onLoad >>> " + ex.message)
			}

		}

		/**
		 * Adds this page's orders and shows num_orders from the response. While currentPage <
		 * lastPage it asks for the next page with the stored range, e.g. page 1 of 3 leads to a
		 * request for page 2. Only on the last page does it count matching statuses over all
		 * collected orders and hide progress.
		 */
		override fun onLoadOrders(o: OrdersResponse) {
			try {
				listOrders.addAll(o.orders)
				if (o.num_orders > 0) {
					view!!.let {
						it.findViewById<TextView>(R.id.tv_orders)
							.setTextColor(
								ContextCompat.getColor(
									this@StatisticFragment.context!!,
									R.color.textColor
								)
							)
						it.findViewById<TextView>(R.id.tv_orders).text = "${o.num_orders}"
					}
				} else {
					view!!.let {
						it.findViewById<TextView>(R.id.tv_orders)
							.setTextColor(
								ContextCompat.getColor(
									this@StatisticFragment.context!!,
									R.color.grey
								)
							)
						it.findViewById<TextView>(R.id.tv_orders).text = "0"
					}
				}
				if (o.pagination.currentPage < o.pagination.lastPage) {
					val map_request = HashMap<String, Any>()
					map_request[NameOfParamsGetListEnum.page.toString()] =
						o.pagination.currentPage + 1
					map_request[NameOfParamsGetListEnum.date_start.toString()] =
						"$start_date 00:00"
					map_request[NameOfParamsGetListEnum.date_end.toString()] = "$end_date 23:59"
					dataLoader!!.requestOrders(map_request)
				} else {
					var countChoice = 0
					for (orderModel in listOrders) {
						// An order with a null status throws here; the catch below logs it, so the
						// active count is not updated and progress stays visible.
						if (orderModel.status!!.id == choice_status) {
							countChoice++
						}
					}
					if (countChoice > 0) {
						view!!.let {
							it.findViewById<TextView>(R.id.tv_active_orders)
								.setTextColor(
									requireContext().getCompatColor(
										R.color.textColor
									)
								)
							it.findViewById<TextView>(R.id.tv_active_orders).text = "$countChoice"
						}
					} else {
						view!!.let {
							it.findViewById<TextView>(R.id.tv_active_orders)
								.setTextColor(
									requireContext().getCompatColor(R.color.grey)
								)
							it.findViewById<TextView>(R.id.tv_active_orders).text = "0"
						}
					}
					onStopLoad()
				}
			} catch (e: Exception) {
				Log.e(TAG, "onLoadQuaroDex >>> " + e.message)
			}
		}

		/**
		 * Shows progress and greys the four QuaroDex counters until onLoadQuaroDex colors them
		 * again.
		 */
		override fun onStartLoad() {
			showProgress()
			view!!.let {
				val grey_color = requireContext().getCompatColor(R.color.grey)
				it.findViewById<TextView>(R.id.tv_all_shows_quarodex).setTextColor(grey_color)
				it.findViewById<TextView>(R.id.tv_all_transitions_quarodex).setTextColor(grey_color)
				it.findViewById<TextView>(R.id.tv_left_money_quarodex).setTextColor(grey_color)
				it.findViewById<TextView>(R.id.tv_active_orders_quarodex).setTextColor(grey_color)
			}

		}

		override fun onStopLoad() {
			view?.let {
				hideProgress()
			}
		}

		/**
		 * Errors flagged as hits-hosts are not shown to the user. Other errors appear in a dialog
		 * when isRetrofit is set and in a toast when it is not, and an empty message falls back to
		 * something_wrong. Progress is hidden in every case.
		 */
		override fun onErrorLoad(
			error: String?,
			isRetrofit: Boolean,
			isHitsHosts: Boolean
		) {
			if (!isHitsHosts) {
				try {
					if (!error.isNullOrEmpty()) {
						if (isRetrofit) {
							DialogHelper.ShowErrorDialog(error, activity)
						} else {
							ToastHelper.Toast(activity!!, error, Toast.LENGTH_SHORT)
						}
					} else {
						ToastHelper.Toast(
							activity!!,
							getString(R.string.something_wrong),
							Toast.LENGTH_SHORT
						)
					}
				} catch (e: Exception) {
					Log.e(TAG, "onErrorLoad >>> " + e.message)
				}
			}

			view?.let {
				hideProgress()
			}
		}

	}

	companion object {

		private const val ARG_POSITION = "posType"

		/**
		 * Stores position in the arguments under ARG_POSITION.
		 */
		fun newInstance(position: Int): StatisticFragment {
			val fragment = StatisticFragment()
			val args = Bundle()
			args.putInt(ARG_POSITION, position)
			fragment.arguments = args
			return fragment
		}
	}
}
