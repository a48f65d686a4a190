/*
 * Shows a list of delivery boxes followed by a single trailing "add box" row, and reports user
 * actions through BoxItemsActionListener. Each box row binds a DeliverySectionViewModel: fields
 * whose keys mention weight, length, height or width fill four fixed numeric inputs, and any other
 * field of a known type is built by FieldHelper into a details container. Edits in the four inputs
 * are debounced: each keystroke cancels that input's pending Timer, and afterTextChanged schedules
 * a new 700 ms task that passes the input's tag and text to onFieldChange. Row and button
 * listeners are attached once per created holder and read the holder's current adapter position
 * when they fire.
 */
package com.zenrotia.ui.orders.delivery.dynamic.npboxitems

import android.app.Activity
import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.ui.orders.delivery.dynamic.FieldHelper
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

/**
 * The context and presenter are handed to every bound row so its FieldHelper can build the extra
 * fields.
 */
class NPBoxItemsAdapter(val context: Activity, val presenter: NPBoxItemsPresenter) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    companion object {
        /**
         * getItemViewType returns ITEM_ADD_VIEW_BUTTON only for the last position and ITEM_VIEW
         * for every other one.
         */
        val ITEM_VIEW = 0
        val ITEM_ADD_VIEW_BUTTON = 1
    }

    var boxItemsActionsListener: BoxItemsActionListener? = null

    /**
     * A null list counts as zero boxes, so the adapter then shows just the add button.
     */
    var items: ArrayList<DeliverySectionViewModel>? = ArrayList()
    /**
     * This timer holds the most recently scheduled report. Each dimension field keeps its own
     * timer in fieldTimers, and a keystroke cancels only that field's pending report.
     */
    var timer = Timer()
    /**
     * The keys are the input views themselves, so a recycled row keeps one entry per input,
     * replaced each time a new report is scheduled.
     */
    private val fieldTimers = HashMap<MaterialEditText, Timer>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW -> {
                val holder = ViewHolder(parent.inflate(R.layout.item_dynamic_delivery_box))

                holder.itemView.findViewById<TextView>(R.id.removeDimensions).setOnClickListener {
                    // -1 is RecyclerView.NO_POSITION, which a holder reports while it is being
                    // removed or is not bound, so the click is dropped rather than sent with an
                    // invalid index.
                    if (holder.adapterPosition == -1) return@setOnClickListener

                    boxItemsActionsListener?.onClickRemoveItem(holder.adapterPosition)
                }

                // The four dimension watchers differ only in the input they read: afterTextChanged
                // schedules a report and onTextChanged cancels the earlier one.
                holder.itemView.findViewById<MaterialEditText>(R.id.weightEt).addTextChangedListener(object : TextWatcherImpl() {
                    override fun afterTextChanged(s: Editable) {
                        if (holder.adapterPosition == -1) return

                        sendActionFromField(boxItemsActionsListener, holder.itemView.findViewById<MaterialEditText>(R.id.weightEt), s.toString())
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        super.onTextChanged(s, start, before, count)
                        // onTextChanged runs before afterTextChanged, so typing "1" then "2"
                        // within 700 ms cancels the task for "1" and only "12" is reported.
                        fieldTimers[holder.itemView.findViewById<MaterialEditText>(R.id.weightEt)]?.cancel()
                    }
                })

                holder.itemView.findViewById<MaterialEditText>(R.id.lengthEt).addTextChangedListener(object : TextWatcherImpl() {
                    override fun afterTextChanged(s: Editable) {
                        if (holder.adapterPosition == -1) return

                        sendActionFromField(boxItemsActionsListener, holder.itemView.findViewById<MaterialEditText>(R.id.lengthEt), s.toString())
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        super.onTextChanged(s, start, before, count)
                        fieldTimers[holder.itemView.findViewById<MaterialEditText>(R.id.lengthEt)]?.cancel()
                    }
                })

                holder.itemView.findViewById<MaterialEditText>(R.id.widthEt).addTextChangedListener(object : TextWatcherImpl() {
                    override fun afterTextChanged(s: Editable) {
                        if (holder.adapterPosition == -1) return

                        sendActionFromField(boxItemsActionsListener, holder.itemView.findViewById<MaterialEditText>(R.id.widthEt), s.toString())
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        super.onTextChanged(s, start, before, count)
                        fieldTimers[holder.itemView.findViewById<MaterialEditText>(R.id.widthEt)]?.cancel()
                    }
                })

                holder.itemView.findViewById<MaterialEditText>(R.id.heightEt).addTextChangedListener(object : TextWatcherImpl() {
                    override fun afterTextChanged(s: Editable) {
                        if (holder.adapterPosition == -1) return

                        sendActionFromField(boxItemsActionsListener, holder.itemView.findViewById<MaterialEditText>(R.id.heightEt), s.toString())
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        super.onTextChanged(s, start, before, count)
                        fieldTimers[holder.itemView.findViewById<MaterialEditText>(R.id.heightEt)]?.cancel()
                    }
                })

                holder
            }

            ITEM_ADD_VIEW_BUTTON -> {
                val holder = AddButtonViewHolder(parent.inflate(R.layout.item_dynamic_delivery_add_box))

                holder.itemView.findViewById<CardView>(R.id.addDimensionCv).setOnClickListener {
                    boxItemsActionsListener?.onClickAddItem()
                }

                // The add row is given full width and a fixed height from
                // MetricHelper.intToDp(62), replacing the inflated layout params.
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, MetricHelper.intToDp(62))
                holder.itemView.layoutParams = params

                holder
            }
            else -> throw IllegalArgumentException("Unexpected viewType: $viewType")
        }
    }

    /**
     * Nothing is scheduled while the input has no tag, meaning fieldSetData has not bound it yet.
     * The text is captured when the task is scheduled, and empty text is never reported. A comma
     * becomes a dot, so "1,5" is sent as "1.5". The listener is called on the Timer's own thread,
     * not the UI thread.
     */
    private fun sendActionFromField(boxItemsActionsListener: BoxItemsActionListener?, stringEt: MaterialEditText, s: String) {
        stringEt.tag?.let {
            // The shared timer field is overwritten on every schedule; fieldTimers holds the
            // per-input Timer that onTextChanged cancels.
            timer = Timer()
            fieldTimers[stringEt] = timer
            timer?.schedule(object : TimerTask() {
                override fun run() {

                    try {
                        if (s.isNotEmpty()) {
                            boxItemsActionsListener?.onFieldChange(stringEt.tag.toString(), s.replace(",", "."))
                        }
                    } catch (e: Exception) {
                        Log.e("StreetNPActivity", "stringEt.addTextChangedListener >>> ${e.message}")
                    }
                }
            }, 700) // debounce delay before reporting the change
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the add button: three boxes give a count of 4, and position 3 is the
        // button.
        return (items?.size ?: 0) + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) ITEM_ADD_VIEW_BUTTON else ITEM_VIEW
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // Only box rows are bound here; the add button holder needs no data.
                items?.let {
                    it[position]?.let {
                        holder.bindView(it, position, presenter, context)
                    }
                }
            }
        }
    }

    class ViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        fun bindView(item: DeliverySectionViewModel, position: Int, presenter: NPBoxItemsPresenter, context: Activity) {
            // Only a section whose position is exactly 0 hides the remove control; a null or any
            // other position shows it.
            if (item.position == null || item.position != 0) {
                itemView.findViewById<TextView>(R.id.removeDimensions).visible()
            } else {
                itemView.findViewById<TextView>(R.id.removeDimensions).gone()
            }

            val helper = FieldHelper(context, presenter)
            // The holder may be recycled from another box, so the container is emptied and hidden,
            // and it becomes visible only once a string, bool, number or float field is added to
            // it.
            itemView.findViewById<LinearLayout>(R.id.detailsBodyLl).removeAllViews()
            itemView.findViewById<LinearLayout>(R.id.detailsBodyLl).gone()
            item.fields?.forEach { deliveryField ->
                when {
                    // Key checks come before type checks, so any field whose key contains
                    // "weight", "length", "height" or "width" goes to the fixed input whatever its
                    // type. Fields of any other type with other keys are not shown.
                    deliveryField?.key?.contains("weight") == true -> fieldSetData(itemView.findViewById<MaterialEditText>(R.id.weightEt), deliveryField, item.key)
                    deliveryField?.key?.contains("length") == true -> fieldSetData(itemView.findViewById<MaterialEditText>(R.id.lengthEt), deliveryField, item.key)
                    deliveryField?.key?.contains("height") == true -> fieldSetData(itemView.findViewById<MaterialEditText>(R.id.heightEt), deliveryField, item.key)
                    deliveryField?.key?.contains("width") == true -> fieldSetData(itemView.findViewById<MaterialEditText>(R.id.widthEt), deliveryField, item.key)
                    deliveryField?.type == "string" -> {
                        itemView.findViewById<LinearLayout>(R.id.detailsBodyLl).visible()
                        helper.addLayoutString(deliveryField, itemView.findViewById<LinearLayout>(R.id.detailsBodyLl))
                    }
                    deliveryField?.type == "bool" -> {
                        itemView.findViewById<LinearLayout>(R.id.detailsBodyLl).visible()
                        helper.addLayoutBool(deliveryField, itemView.findViewById<LinearLayout>(R.id.detailsBodyLl), true)
                    }
                    deliveryField?.type == "number" -> {
                        itemView.findViewById<LinearLayout>(R.id.detailsBodyLl).visible()
                        // The non-null assertion holds here because the type has just been
                        // compared with "number"; the float branch below relies on the same check.
                        helper.addLayoutNumber(deliveryField, itemView.findViewById<LinearLayout>(R.id.detailsBodyLl), deliveryField.type!!)
                    }
                    deliveryField?.type == "float" -> {
                        itemView.findViewById<LinearLayout>(R.id.detailsBodyLl).visible()
                        helper.addLayoutNumber(deliveryField, itemView.findViewById<LinearLayout>(R.id.detailsBodyLl), deliveryField.type!!)
                    }
                }
            }
        }

        /**
         * Writes the field into one of the row's dimension inputs and checks it against the
         * field's limits. The input is tagged with the box's key and the field's ("box_1/weight"),
         * so an edit reaches this box's field, not another box's field of the same key.
         */
        private fun fieldSetData(stringEt: MaterialEditText, it: DeliveryFieldViewModel?, boxKey: String?) {

            if (it?.value.isNullOrEmpty()) {
                stringEt.setText("")
            } else {
                stringEt.setText(it?.value)
            }
            // The tag is what sendActionFromField sends as the field key, so an input is only
            // reported once this line has run.
            stringEt.tag = "$boxKey/${it?.key}"
            stringEt.hint = it?.title
            stringEt.floatingLabelText = it?.title
            // A null editable flag leaves the input enabled.
            stringEt.isEnabled = it?.editable ?: true
            stringEt.setError(it?.error)

            // The key listener set below decides which characters are accepted: "number" allows
            // digits only, while "float" and every other type also allow a dot.
            stringEt.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            if (it?.type == "float") {
                stringEt.keyListener = DigitsKeyListener.getInstance("0123456789.")
            } else if (it?.type == "number") {
                stringEt.keyListener = DigitsKeyListener.getInstance("0123456789")
            } else {
                stringEt.keyListener = DigitsKeyListener.getInstance("0123456789.")
            }

            stringEt.addTextChangedListener(object : TextWatcherImpl() {
                override fun afterTextChanged(s: Editable) {
                    // The check runs only when both limits are present. With minimum 1 and maximum
                    // 30, a value of 31 or 0.5 shows the formatted range error, and 30 clears it.
                    val currentValue = Utils.getFloatFromString(s.toString())
                    if (it?.minimum == null || it.maximum == null) return
                    if (currentValue < it.minimum!! || currentValue > it.maximum!!) {
                        stringEt.setError(String.format(stringEt.context.getString(R.string.error_number_must_be_between_x_and_y), it.minimum, it.maximum))
                    } else {
                        stringEt.setError(null)
                    }
                }
            })
        }
    }

    class AddButtonViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)

    /**
     * Implemented by whoever owns the adapter; onFieldChange receives the input's
     * "boxKey/fieldKey" tag and the entered text with any comma turned into a dot.
     */
    interface BoxItemsActionListener {
        fun onClickRemoveItem(position: Int)
        fun onClickAddItem()
        fun onFieldChange(fieldKey: String, value: String)
    }
}
