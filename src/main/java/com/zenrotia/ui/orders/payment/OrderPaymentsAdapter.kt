/*
 * Shows payment options as rows with a name and an optional image, using a medium font for the
 * checked one, and reports a tapped row's option through CallbackListener. The adapter keeps its
 * own copy of the list, which setData replaces.
 */
package com.zenrotia.ui.orders.payment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.PaymentOptionModel
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.inflate

class OrderPaymentsAdapter(
    private val callbackListener: CallbackListener
) : RecyclerView.Adapter<OrderPaymentsAdapter.PaymentViewHolder>() {

    private val data: ArrayList<PaymentOptionModel> = ArrayList()

    interface CallbackListener {
        fun clickItem(paymentOptionModel: PaymentOptionModel)
    }

    inner class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<LinearLayout>(R.id.paymentParentView).setOnClickListener {
                // adapterPosition is -1 while the holder has no position, for example during
                // removal, so such clicks are ignored.
                if (adapterPosition > -1) callbackListener.clickItem(data[adapterPosition])
            }
        }
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        with(data[holder.adapterPosition]) {
            if (isChecked) {
                // Both branches set the font, so a recycled row never keeps the previous option's
                // weight.
                holder.itemView.findViewById<TextView>(R.id.tv_payment_text).setFont(R.font.roboto_medium)
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_payment_text).setFont(R.font.roboto_regular)
            }
            holder.itemView.findViewById<TextView>(R.id.tv_payment_text).text = this.name
            // No load starts when the URL is null or empty; otherwise the empty drawable shows
            // while loading and on failure.
            if (!this.image_url.isNullOrEmpty()) {
                with(Picasso.with(holder.itemView.context)) {
                    this.load(image_url)
                        .placeholder(R.drawable.empty)
                        .error(R.drawable.empty)
                        .into(holder.itemView.findViewById<ImageView>(R.id.iv_payment))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        return PaymentViewHolder(parent.inflate(R.layout.item_payment, parent))
    }


    fun setData(data: ArrayList<PaymentOptionModel>) {
        // An empty list is ignored, so rows already shown stay on screen; otherwise the contents
        // are replaced and the whole list is redrawn.
        if (data.isEmpty()) return
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
