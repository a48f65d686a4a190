/*
 * Binds balance entries to item_balance rows. setData replaces the backing list and refreshes the
 * whole RecyclerView, and onBindViewHolder fills each row's title, formatted amount and tinted
 * icon. The list is private and changes only through setData.
 */
package com.zenrotia.ui.payments.balance

import android.graphics.PorterDuff
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.BalanceModel
import com.zenrotia.utils.Utils
import com.zenrotia.utils.getUk
import com.zenrotia.utils.inflate
import kotlinx.android.synthetic.main.item_balance.view.*

class BalanceInfoAdapter : RecyclerView.Adapter<BalanceInfoAdapter.PaymentViewHolder>() {
    private val data = ArrayList<BalanceModel>()

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val paymentModel = data[holder.adapterPosition]
        holder.itemView.apply {
            tvName.text = paymentModel.title.getUk()
            // The parsed amount is printed with two decimals in the default locale, so 12.5 shows
            // as 12.50, or as 12,50 where the locale uses a comma, followed by the currency
            // suffix.
            tvSum.text = "${String.format("%.2f", Utils.getFloatFromString(paymentModel.amount))} руб"
            Picasso.with(context)
                .load(paymentModel.image_url)
                .placeholder(R.drawable.empty)
                .error(R.drawable.empty)
                .into(ivIcon)
            // SRC_IN keeps the image's alpha but paints every visible pixel in the accent colour.
            // The loaded icon, the placeholder and the error image all end up as one-colour
            // shapes.
            ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN)
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        return PaymentViewHolder(parent.inflate(R.layout.item_balance, parent))
    }

    inner class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setData(data: ArrayList<BalanceModel>) {
        try {
            // An empty list returns before clear, so the earlier rows stay on screen. A non-empty
            // list replaces the old rows entirely.
            if (data.isEmpty()) return
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "setData >>> ${e.message}")
        }
    }

    private val TAG = "BalanceInfoAdapter"
}
