/*
 * Binds ClientOrderHistoryModel entries to order rows showing the order number, formatted creation
 * date, an item summary with cover image, the price and the city. setData replaces the list and
 * redraws it. Each view holder sets one click listener when it is created. That listener looks up
 * the holder's current adapter position in the same list and reports that order to the
 * CallbackListener given in the constructor.
 */
package com.zenrotia.ui.clients.info.orders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.clients.ClientOrderHistoryModel
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.setFromPicasso
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.DateTimeHelper
import kotlinx.android.synthetic.main.item_order.view.*

class OrdersAdapter(private val callbackListener: CallbackListener) : RecyclerView.Adapter<OrdersAdapter.OrderViewHolder>() {

    // Backing list used both by binding and by the click handler; only setData changes it.
    private val data = ArrayList<ClientOrderHistoryModel>()
    private var activeStatus = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            OrderViewHolder(parent.inflate(R.layout.item_order, parent))

    // An empty argument returns before clearing, so the rows already shown stay. A non-empty one
    // replaces the contents and redraws every row.
    fun setData(data: ArrayList<ClientOrderHistoryModel>) {
        if (data.isEmpty()) {
            return
        }
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // Reads adapterPosition from the holder instead of the position argument.
        val orderModel = data[holder.adapterPosition]
        holder.itemView.apply {
            v_circle.gone()
            tv_number_order.text = "№" + orderModel.id
            tv_time.text = DateTimeHelper.formatDateForOrdersInClient(orderModel.date_created, true)

            // Summary example: num_items 3 and title "Mug" give "3 <noun> <dash> Mug", where the
            // noun is what Utils.Decline returns for 3 and the three label strings. num_items 1
            // gives just "Mug". A count of 0 or less gives the no-goods label and the placeholder
            // image.
            if (orderModel.num_items > 0) {
                val text = StringBuilder()
                if (orderModel.num_items != 1) {
                    text.append(orderModel.num_items)
                    text.append(" ")
                    text.append(Utils.Decline(orderModel.num_items, App.appContext.getString(R.string.order_tovar), App.appContext.getString(R.string.order_tovara), App.appContext.getString(R.string.order_tovarov)))
                    text.append(" ")
                    text.append(App.appContext.getString(R.string.defis))
                    text.append(" ")
                }

                // A missing title falls back to the no-goods label even when the count is
                // positive.
                if(!orderModel.title_product.isNullOrEmpty()){
                    text.append(orderModel.title_product)
                } else {
                    text.append(context.getString(R.string.no_goods_label))
                }

                // Every branch sets the image, so a recycled row never keeps the previous order's
                // cover.
                if(!orderModel.image.isNullOrEmpty()){
                    coverImageView.setFromPicasso(orderModel.image, R.drawable.img_empty)
                } else {
                    coverImageView.setImageResource(R.drawable.img_empty)
                }

                tv_quantity_and_name.text = text.toString()

            } else {
                tv_quantity_and_name.text = context.getString(R.string.no_goods_label)
                coverImageView.setImageResource(R.drawable.img_empty)
            }

            // Null or blank price text hides the price view; this check is what lets the non-null
            // assertion below hold.
            if (!orderModel.price_text.isNullOrBlank()) {
                tv_price.text = Utils.formatingValue(orderModel.price_text!!)
                tv_price.visible()
            } else {
                tv_price.gone()
                tv_price.text = "0"
            }

            if (orderModel.city.isNullOrEmpty()) {
                tv_city.visibility = View.GONE
            } else {
                tv_city.text = orderModel.city
                tv_city.visibility = View.VISIBLE
            }
            // The label view is hidden on every row.
            tv_lablel.visibility = View.GONE
        }
    }

    interface CallbackListener {
        fun clickItem(clientOrderHistoryModel: ClientOrderHistoryModel)
    }

    inner class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.orderParentView.setOnClickListener {
                // adapterPosition is -1 while the holder has no bound position, and such taps are
                // ignored.
                if (adapterPosition > -1) callbackListener.clickItem(data[adapterPosition])
            }
        }
    }
}
