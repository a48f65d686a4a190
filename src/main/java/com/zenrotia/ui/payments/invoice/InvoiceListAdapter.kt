/*
 * Shows invoices in a RecyclerView in either paid or unpaid mode, with a spinner row at the end
 * while more pages load. The caller feeds rows through setData, which also sets the mode and the
 * primary payment card that every row reads when it binds. Paging is bracketed with
 * addBottomLoader and removeBottomLoader. A spinner row is an InvoiceModel whose invoice_id is -1,
 * which getItemViewType routes to its own holder. Taps on unpaid rows go back to the owner through
 * CallbackListener.
 */
package com.zenrotia.ui.payments.invoice

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.helpers.DateTimeHelper
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.helpers.PackageHelper

import kotlinx.android.synthetic.main.item_invoice_in_list.view.*

class InvoiceListAdapter(private val callbackListener: CallbackListener,
                         private var isPaid: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Holds every row, including the -1 spinner placeholder. getItems returns this same list
    // object.
    private var data: ArrayList<InvoiceModel> = arrayListOf()
    // Set on each setData call and read by setButtonPayText when a row binds, so a new card only
    // shows after a rebind.
    private var primaryPaymentCard: PaymentCardModel? = null


    companion object {
        private const val TAG = "InvoiceListAdapter"
        val TYPE_ITEM = 1
        val TYPE_BOTTOM_LOAD = 5
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            data[holder.adapterPosition].let {
                holder.bind(it)
            }
        } else if (holder is BottomLoaderViewHolder) {
            data[holder.adapterPosition].let {
                holder.bind(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItems(): ArrayList<InvoiceModel> {
        return data
    }

    fun getItem(position: Int): InvoiceModel =
        data[position]


    // The sign of invoice_id picks the layout. Positive and zero give a normal row and negative
    // gives the spinner, so the -1 placeholder from addBottomLoader becomes a spinner.
    override fun getItemViewType(position: Int): Int {
        return when {
            (getItem(position).invoice_id > 0) -> TYPE_ITEM
            (getItem(position).invoice_id < 0) -> TYPE_BOTTOM_LOAD
            else -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> ItemViewHolder(parent.inflate(R.layout.item_invoice_in_list, parent))
            TYPE_BOTTOM_LOAD -> BottomLoaderViewHolder(parent.inflate(R.layout.progress_bar_circular, parent))
            else -> ItemViewHolder(parent.inflate(R.layout.item_invoice_in_list, parent))
        }
    }

    // Counts existing -1 placeholders and appends one at the end only when there is none. Repeated
    // calls during paging therefore keep at most one spinner.
    fun addBottomLoader() {
        var inviseCount = 0
        data.forEach {
            if (it.invoice_id == -1L) {
                inviseCount += 1
            }
        }
        if (inviseCount == 0) {
            InvoiceModel().let {
                it.invoice_id = -1
                data.add(it)
                notifyItemInserted(data.size - 1)
            }
        }
    }

    // Removes the first -1 placeholder and returns at once, which also ends the forEach before it
    // walks the changed list. Does nothing when no spinner is present.
    fun removeBottomLoader() {
        data.forEach {
            if (it.invoice_id == -1L) {
                val index = data.indexOf(it)
                data.remove(it)
                notifyItemRemoved(index)
                return
            }
        }
    }

    // With reset the list is cleared first, so a null list leaves it empty; without reset a null
    // list changes nothing. New items go after anything already held, including a spinner that was
    // not removed. A full rebind is needed because the paid flag and card affect every row.
    fun setData(list: ArrayList<InvoiceModel>?, reset: Boolean = false, paid: Boolean, primaryPaymentCard: PaymentCardModel?) {
        this.primaryPaymentCard = primaryPaymentCard
        this.isPaid = paid
        if (reset) {
            data.clear()
        }
        list?.let {
            data.addAll(it)
        }
        notifyDataSetChanged()
    }

    // Linear search that returns the first row with this id, or null when none matches.
    fun getItemForInvoice(invoice_id: Long): InvoiceModel? {
        data.forEach {
            if (it.invoice_id == invoice_id)
                return it
        }
        return null
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: InvoiceModel) {
            with(itemView) {
                //Header
                tvInvoiceNumber.text =
                    context.getString(R.string.bill_from_label) + " " + DateTimeHelper.formatDateForInvoice(item.date_created, false)
                // Formats total_with_discount to two decimals in the default locale, e.g. a parsed
                // 1500.5 becomes 1500.50 before the currency. With no order info the sum is blank.
                tvInvoiceSum.text = item.order_info?.let {
                    String.format("%.2f", Utils.getFloatFromString(it.total_with_discount)) + " руб"
                } ?: ""

//                Body
                if (item.order_info != null && item.order_info!!.services!!.isNotEmpty()) {
//                    Order exist
                    tvInvoiceText.visible()
                    tvInvoiceText.text = item.order_info!!.services!![0].service_name
                    // Unpaid rows with more than two services show the first name plus the count
                    // of the rest, e.g. 4 services give the first name and 3. With one or two
                    // services only the first name shows.
                    if (item.order_info!!.services!!.size > 2
                        && !isPaid
                    ) {
//                        More than two items, not paid
                        tvItems.visible()
                        tvItems.text = context.getString(R.string.and_more_label) + " " +
                                (item.order_info!!.services!!.size - 1).toString() +
                                " " +
                                context.getString(R.string.articles_label)

                    } else {
                        tvItems.gone()
                        if (isPaid) {
//                            Show items in invoice
                            tvInvoiceText.gone()
                            // Holders are recycled, so old service views are cleared before one
                            // TextView per service is added.
                            llServices.removeAllViews()
                            llServices.removeAllViewsInLayout()
                            item.order_info!!.services!!.forEach { service ->
                                TextView(context).let { tv ->
                                    tv.setFont(R.font.roboto_regular)
                                    tv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                        this.setMargins(
                                            MetricHelper.intToDp(0),
                                            MetricHelper.intToDp(8),
                                            MetricHelper.intToDp(0),
                                            MetricHelper.intToDp(0)
                                        )
                                    }
                                    tv.text = service.service_name
                                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                    tv.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                                    llServices.addView(tv)
                                }
                            }
                        }
                    }

                } else {
//                    No order or no services
                    tvInvoiceText.gone()
                    tvItems.gone()
                    llServices.removeAllViews()
                    llServices.removeAllViewsInLayout()
                }
//                Paid or not
                if (isPaid) {
                    tvInvoicePay.setOnClickListener { null }
                    llPayAction.gone()

                } else {
                    // Each listener reads data through adapterPosition at click time instead of
                    // capturing item. It skips the click at -1, which RecyclerView reports for a
                    // holder no longer at a position.
                    tvInvoicePay.setOnClickListener {
                        if (adapterPosition > -1) callbackListener.clickItem(data[adapterPosition])
                    }
                    // can_be_paid only controls visibility; the listeners are attached either way.
                    if (!item.can_be_paid)
                        llPayAction.gone()
                    else
                        llPayAction.visible()
//                    Pay button title
                    setButtonPayText(tvInvoicePay, ibInvoicePayChoice)
                    ibInvoicePayChoice.setOnClickListener {
                        if (adapterPosition > -1) callbackListener.clickItemMore(data[adapterPosition])
                    }
                    cvInvoice.setOnClickListener {
                        if (adapterPosition > -1) callbackListener.clickItemDetails(data[adapterPosition])
                    }
                }
            }
        }


        /**
         * When Utils.isRalteNia() is true, the button shares the row with the choice button, with
         * a right margin of 8 instead of 16, and names the primary card. Otherwise the choice
         * button is hidden and the button text is left unchanged.
         */
        private fun setButtonPayText(tv: TextView, ib: ImageButton) {
            if (Utils.isRalteNia()) {
                // Width 0 with weight 1 lets the button take the row width left beside the choice
                // button.
                tv.layoutParams = LinearLayout.LayoutParams(0, MetricHelper.intToDp(40)).apply {
                    weight = 1f
                    setMargins(MetricHelper.intToDp(16), MetricHelper.intToDp(8), MetricHelper.intToDp(8), 0)
                }
                ib.visible()

                PackageHelper().setLang(App.appContext)
                if (primaryPaymentCard != null) {
                    // Drops the first 8 characters of bin and shows the rest, e.g. a 12-character
                    // bin shows its last 4. A bin of 8 or fewer characters shows nothing after the
                    // label.
                    val bin = if (primaryPaymentCard!!.bin!!.length > 8) primaryPaymentCard!!.bin!!.removeRange(0, 8) else ""

                    tv.text = "${App.appContext.getString(R.string.pay_label).toUpperCase()} ${bin}"
                } else {
                    tv.text = (App.appContext.getString(R.string.pay_card_label)).toUpperCase()
                }
            } else {
                tv.layoutParams = LinearLayout.LayoutParams(0, MetricHelper.intToDp(40)).apply {
                    weight = 1f
                    setMargins(MetricHelper.intToDp(16), MetricHelper.intToDp(8), MetricHelper.intToDp(16), 0)
                }
                ib.gone()
            }
        }
    }

    inner class BottomLoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: InvoiceModel) {
        }
    }

    // Implemented by the adapter's owner. Each callback receives the model at the tapped row, from
    // the pay button, the choice button and the card respectively.
    interface CallbackListener {
        fun clickItem(invoiceModel: InvoiceModel)
        fun clickItemMore(invoiceModel: InvoiceModel)
        fun clickItemDetails(invoiceModel: InvoiceModel)
    }
}
