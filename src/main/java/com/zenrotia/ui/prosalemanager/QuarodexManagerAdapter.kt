/*
 * Shows campaign view models in a RecyclerView, where campaign IDs -1 and -2 mark the two divider
 * rows and every other item becomes a campaign card. getItemViewType maps each item's ID to a view
 * type, onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills only
 * campaign cards. The backing list changes only through setData. Card and switch taps look up the
 * item at the holder's current position and pass it to CallbackListener.
 */
package com.zenrotia.ui.prosalemanager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.utils.Utils
import com.zenrotia.utils.dpToPx
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.PackageHelper

import kotlinx.android.synthetic.main.item_quarodex_campaing.view.*

import ua.midanor.b2b.extensions.colorInt
import ua.midanor.b2b.quarodex.campaign.list.presentation.viewmodels.QuarodexCampaignViewModel

class QuarodexManagerAdapter(private val callbackListener: CallbackListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every row, dividers included. Holders and click listeners index into it by
     * adapter position, so it must stay in step with what the adapter has announced.
     */
    private val data = ArrayList<QuarodexCampaignViewModel>()

    companion object {
        private const val TYPE_ITEM_YOURS = 0
        private const val TYPE_ITEM_CAMPAIGN = 1
        private const val TYPE_ITEM_SUGGESTERS = 2
        private const val TAG = "QuarodexManagerAdapter"
    }

    /**
     * Receives the tapped item. Start or pause is chosen from the switch's checked state after the
     * tap.
     */
    interface CallbackListener {
        fun clickItem(campaignModel: QuarodexCampaignViewModel)
        fun clickItemSwitchStart(campaignModel: QuarodexCampaignViewModel)
        fun clickItemSwitchPause(campaignModel: QuarodexCampaignViewModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Looks the item up by the holder's adapter position. Divider rows get nothing bound.
        val item = data[holder.adapterPosition]
        when (holder) {
            is CampaignQuaroDexViewHolder -> holder.bind(item, holder.itemView)
            is DividerYoursViewHolder -> {
            }
            is DividerSuggestersViewHolder -> {
            }
        }
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //Step: Create a new PackageHelper instance
        val packageHelper: PackageHelper = PackageHelper()
        //Step: Apply the app language to the app context.
        packageHelper.setLang(App.appContext)
        if (viewType == TYPE_ITEM_CAMPAIGN) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_quarodex_campaing, parent, false)
            return CampaignQuaroDexViewHolder(view)
        }
        if (viewType == TYPE_ITEM_YOURS) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_quarodex_campaing_yours_divider, parent, false)
            return DividerYoursViewHolder(view)
        }
        if (viewType == TYPE_ITEM_SUGGESTERS) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_quarodex_campaing_suggesters_divider, parent, false)
            return DividerSuggestersViewHolder(view)
        }
        // Fallback for any other view type. getItemViewType only returns the three known types, so
        // these lines are not reached through it.
        val view: View = parent.inflate(R.layout.item_quarodex_campaing, parent)
        return CampaignQuaroDexViewHolder(view)
    }

    fun getItem(position: Int) = data[position]

    /**
     * For example, an item with campaignID -1 gives TYPE_ITEM_YOURS (0), -2 gives
     * TYPE_ITEM_SUGGESTERS (2), and 42 gives TYPE_ITEM_CAMPAIGN (1).
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).campaignID) {
            -1L -> TYPE_ITEM_YOURS
            -2L -> TYPE_ITEM_SUGGESTERS
            else -> TYPE_ITEM_CAMPAIGN
        }
    }

    /**
     * With reset true, the list is cleared, refilled and fully redrawn, and null data leaves it
     * empty. With reset false, items are appended and no change is announced, so the caller must
     * notify the adapter itself.
     */
    fun setData(data: ArrayList<QuarodexCampaignViewModel>?, reset: Boolean = false) {
        if (reset) this.data.clear()
        data?.let { this.data.addAll(it) }
        if (reset) notifyDataSetChanged()
    }

    inner class CampaignQuaroDexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.campaignQuaroDexRl.setOnClickListener {
                // adapterPosition is -1 while the holder has no valid position, for example during
                // removal. The guard stops data[-1] from being read.
                if (adapterPosition > -1) callbackListener.clickItem(data[adapterPosition])
            }
            itemView.campaignStatusSwitch.setOnClickListener {
                if (adapterPosition == -1) return@setOnClickListener
                // At click time the switch already shows its new state, so a checked switch means
                // it was just turned on.
                if (itemView.campaignStatusSwitch.isChecked) {
                    callbackListener.clickItemSwitchStart(data[adapterPosition])
                } else {
                    callbackListener.clickItemSwitchPause(data[adapterPosition])
                }
            }
        }

        fun bind(model: QuarodexCampaignViewModel, itemView: View) {
            // Only positive IDs are filled in. Any other ID leaves the views as inflated or as
            // last bound by a recycled holder.
            if (model.campaignID > 0) {
                // Status 3 lets the circle take its icon's own size. Every other status sets a
                // fixed 8dp square. Both branches assign the size, so a recycled view never keeps
                // the size from its previous item.
                if (model.statusID == 3) {
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    itemView.statusCircleV.layoutParams = layoutParams
                } else {
                    //set circle to default
                    val layoutParams = LinearLayout.LayoutParams(8.dpToPx(itemView.context), 8.dpToPx(itemView.context))
                    itemView.statusCircleV.layoutParams = layoutParams
                }

                itemView.campaignStatusSwitch.isChecked = model.isOn
                itemView.statusTv.setTextColor(model.statusTextColor.colorInt())
                // Statuses not listed below, such as 7, keep the grey circle.
                var circle: Int = R.drawable.circle_grey
                when(model.statusID) {
                    0,1,2,6 -> circle = R.drawable.circle_green_empty
                    3 -> circle = R.drawable.ic_check_green_without_14dp_wrapped
                    4 -> circle = R.drawable.circle_coral
                    5 -> circle = R.drawable.circle_orange
                    8 -> circle = R.drawable.circle_green
                }
                itemView.statusCircleV.setImageResource(circle)
                itemView.titleTv.text = model.campaignTitle
                itemView.statusTv.text = model.status
                //Sub title
                val productsCount = model.campaignSubTitle
                // The subtitle is parsed as an integer count, and text that is not an integer
                // throws NumberFormatException. The count and three string resources go to
                // Utils.Decline, and its result is placed after the number, as in "5 " followed by
                // the chosen word.
                val products = Utils.Decline(Integer.parseInt(productsCount),
                    App.appContext.getString(R.string.order_tovar), App.appContext.getString(R.string.order_tovara),
                    App.appContext.getString(R.string.order_tovarov))
                itemView.productCountTv.text = "$productsCount $products"
                //Expences
                itemView.expensesTitleTv.text = "${itemView.context.getString(R.string.expenses_label)}, руб"
                // A positive utilized budget is shown as given. Zero, negative or unparsable
                // values are shown as "0".
                if (Utils.getFloatFromString(model.campaignBudgetUtilized) > 0.0f) {
                    itemView.expensesValueTv.text = model.campaignBudgetUtilized
                } else {
                    itemView.expensesValueTv.text = "0"
                }

                // A positive budget shows as "/ 1500" next to the spent value. Otherwise the field
                // is hidden.
                if (Utils.getFloatFromString(model.campaignBudget) > 0.0f) {
                    itemView.expensesAmountValueTv.text = "/ ${model.campaignBudget}"
                    itemView.expensesAmountValueTv.visible()
                } else {
                    itemView.expensesAmountValueTv.text = "0"
                    itemView.expensesAmountValueTv.gone()
                }
                //Metrics
                val show = model.shows
                val clicks = model.clicks
                val order = model.orders
                // Each metric is shown only when it parses to a positive number. Zero or
                // unparsable values show "-".
                if (Utils.getFloatFromString(show) > 0.0f) itemView.showValueTv.text = show.toString()
                else itemView.showValueTv.text = "-"
                if (Utils.getFloatFromString(clicks) > 0.0f) itemView.transitionValueTv.text = clicks.toString()
                else itemView.transitionValueTv.text = "-"
                if (Utils.getFloatFromString(order) > 0.0f) itemView.ordersValueTv.text = order.toString()
                else itemView.ordersValueTv.text = "-"
            }
        }
    }

    /**
     * Divider holders only carry their inflated layout and have no behaviour of their own.
     */
    inner class DividerYoursViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class DividerSuggestersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
