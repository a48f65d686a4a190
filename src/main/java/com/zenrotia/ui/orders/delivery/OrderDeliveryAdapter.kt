/*
 * Lists delivery options in a RecyclerView and reports row taps to a listener. setData replaces
 * the rows, keeping only Nova Poshta options when its flag is set, and stores a declaration id
 * that Nova Poshta rows display. setChecked marks one option by id. Each bind picks the icon, hint
 * visibility and text colour from the option's type, checked through DeliveryHelper, and from its
 * checked flag. The checked state lives in the model objects, which are the same ones the caller
 * passed in.
 */
package com.zenrotia.ui.orders.delivery

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible

class OrderDeliveryAdapter(private val callbackListener: CallbackListener) :
    RecyclerView.Adapter<OrderDeliveryAdapter.PaymentViewHolder>() {

    private val TAG = "OrderDeliveryAdapter"
    /**
     * Holds references to the caller's models, so setChecked changes those objects too.
     */
    private val data = ArrayList<DeliveryOptionModel>()
    /**
     * Shown with a label on Nova Poshta rows only; null or empty hides the number.
     */
    private var declarationId: String? = null

    interface CallbackListener {
        fun clickItem(deliveryOptionModel: DeliveryOptionModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaymentViewHolder(parent.inflate(R.layout.item_delivery, parent))

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val model = data[holder.adapterPosition]
        val view = holder.itemView
        // Supported types (common, pickup, Nova Poshta) get normal text colour and no hint. Other
        // types, including Justin, get a clock icon, a visible hint and hint colour.
        if (DeliveryHelper().isDeliverySupported(model.type)) {
            // Nova Poshta keeps its own icon whether or not the option is checked.
            if (DeliveryHelper().isDeliveryNovaPoshta(model.type)) {
                view.findViewById<ImageView>(R.id.iv_delivery)
                    .setImageResource(R.drawable.ic_nova_poshta_24dp_wrapped)
                if (!declarationId.isNullOrEmpty()) {
                    view.findViewById<TextView>(R.id.numberTtnTv).visible()
                    view.findViewById<TextView>(R.id.numberTtnTv).text =
                        view.context.getString(R.string.label_en_np) + " " + declarationId
                } else {
                    // Every branch sets numberTtnTv visibility because a recycled row may still
                    // show the number from an earlier Nova Poshta bind.
                    view.findViewById<TextView>(R.id.numberTtnTv).gone()
                }

            } else {
                view.findViewById<TextView>(R.id.numberTtnTv).gone()
                // Checked state only changes the icon colour: yellow when checked, grey otherwise.
                if (model.isChecked) {
                    view.findViewById<ImageView>(R.id.iv_delivery)
                        .setImageResource(R.drawable.ic_delivery_yellow_24dp_wrapped)
                } else {
                    view.findViewById<ImageView>(R.id.iv_delivery)
                        .setImageResource(R.drawable.ic_delivery_grey_24dp_wrapped)
                }
            }
            view.findViewById<TextView>(R.id.tv_delivery_hint).gone()
            view.findViewById<TextView>(R.id.tv_delivery_text).setTextColor(
                ContextCompat.getColor(App.appContext, R.color.textColor)
            )
        } else {
            view.findViewById<TextView>(R.id.numberTtnTv).gone()
            if (model.isChecked) {
                view.findViewById<ImageView>(R.id.iv_delivery)
                    .setImageResource(R.drawable.ic_time_yellow_24dp_wrapped)
            } else {
                view.findViewById<ImageView>(R.id.iv_delivery)
                    .setImageResource(R.drawable.ic_time_grey_24dp_wrapped)
            }
            view.findViewById<TextView>(R.id.tv_delivery_hint).visible()
            view.findViewById<TextView>(R.id.tv_delivery_text).setTextColor(
                ContextCompat.getColor(App.appContext, R.color.hint)
            )
        }
        view.findViewById<TextView>(R.id.tv_delivery_text).text = model.name
    }

    override fun getItemCount() = data.size

    /**
     * Checks only the options whose id equals id and unchecks all others. An id not in the list
     * leaves nothing checked. Every row is then rebound.
     */
    fun setChecked(id: Long) {
        for (option in data) {
            option.isChecked = id == option.id
        }
        notifyDataSetChanged()
    }

    /**
     * The declaration id is stored first, even for empty input. An empty list returns before
     * clearing, so the current rows stay and nothing is rebound until the next notify. Any
     * exception is logged and swallowed.
     */
    fun setData(
        data: ArrayList<DeliveryOptionModel>,
        declarationId: String?,
        ralteNiaStatus: Boolean
    ) {
        try {
            this.declarationId = declarationId
            if (data.isEmpty()) return
            this.data.clear()
            // With ralteNiaStatus only Nova Poshta options are kept, in their original order. If
            // none match, the list ends up empty.
            if (ralteNiaStatus) {
                data.forEach { deliveryOption ->
                    if (deliveryOption.type == DeliveryHelper.deliveryNovaPoshta) {
                        this.data.addAll(ArrayList<DeliveryOptionModel>().also { it.add(deliveryOption) })
                    }
                }
            } else {
                this.data.addAll(data)
            }
            notifyDataSetChanged()
        } catch (ex: Exception) {
            Log.e(TAG, "setData >>> " + ex.message)
        }
    }

    /**
     * The listener is set once per holder and reads adapterPosition at tap time, so after
     * recycling it follows whichever item the row now shows.
     */
    inner class PaymentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            view.findViewById<RelativeLayout>(R.id.paymentParentView).setOnClickListener {
                // adapterPosition is NO_POSITION (-1) while a row is pending removal or not laid
                // out, and the bounds check drops such taps.
                if (data.isNotEmpty() && adapterPosition < data.size && adapterPosition >= 0) {
                    callbackListener.clickItem(data[adapterPosition])
                }
            }
        }

    }
}
