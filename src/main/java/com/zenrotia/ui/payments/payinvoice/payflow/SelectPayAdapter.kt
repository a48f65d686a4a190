/*
 * Shows payment types as a list of radio buttons, each labelled with the title's getUk text and
 * topped by an icon that Picasso loads from a fixed host plus the item's image_url. setData
 * replaces the backing list and redraws every row, and each row binds from that list by its
 * adapter position. One adapter-wide lastChecked field makes the buttons act as a single group
 * across rows, and each new selection is reported to the CallbackListener.
 */
package com.zenrotia.ui.payments.payinvoice.payflow

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.ui.payWay.models.PaymentTypeModel
import com.zenrotia.utils.getUk
import com.zenrotia.utils.inflate

import kotlinx.android.synthetic.main.lv_select_to_pay.view.*

/**
 * adapter for the recyclerview of payment types
 * */

class SelectPayAdapter(
   private val callbackListener :  CallbackListener
) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    // Owned by the adapter: setData copies the entries into it rather than keeping the caller's
    // list.
    private var data = ArrayList<PaymentTypeModel.PaymentModel>()
    // Exposes the live backing list itself, so changes made through it are not followed by
    // notifyDataSetChanged.
    val items: ArrayList<PaymentTypeModel.PaymentModel>
        get() = data


    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {


        if (holder is ItemViewHolder) {
            holder.bind(data[holder.adapterPosition])
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int): PaymentTypeModel.PaymentModel {
        return data[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return ItemViewHolder(parent.inflate(R.layout.lv_select_to_pay, parent))
    }

    inner class ItemViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        /**
         * Created once per holder and reused on later binds; kept in a field so the target stays
         * referenced while a load is in flight.
         */
        private var loadtarget: com.squareup.picasso.Target? = null

        fun bind(item: PaymentTypeModel.PaymentModel) {

            if(loadtarget == null) {
                 loadtarget = object : com.squareup.picasso.Target {
                    override fun onPrepareLoad(arg0: Drawable?) {
                    }

                    override fun onBitmapFailed(arg0: Drawable?) {
                    }

                    // Puts the loaded bitmap above the radio button's text; the prepare and
                    // failure callbacks leave the current drawable as it is.
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: com.squareup.picasso.Picasso.LoadedFrom?) {
                        var d = BitmapDrawable(App.appContext.resources,bitmap)
                        itemView.rb.setCompoundDrawablesWithIntrinsicBounds(null,d,null,null)

                    }
                }
            }

            itemView.rb.text = item.title.getUk()

            Picasso.with(itemView.context)
                    .load("https://my.shop.example" + item.image_url)
                    .into(loadtarget)

            // The listener is replaced on each bind. Unchecking the previous button fires that
            // button's listener with isChecked false, which does nothing, so only the newly
            // checked row reports a click.
            itemView.rb.setOnCheckedChangeListener { buttonView, isChecked ->

                if (isChecked){
                    if(lastChecked != null){
                        lastChecked!!.isChecked = false
                        lastChecked!!.setTextColor(ContextCompat.getColor(App.appContext, R.color.black))
                    }
                    lastChecked = itemView.rb

                    lastChecked!!.setTextColor(ContextCompat.getColor(App.appContext, R.color.colorAccent))
                    // adapterPosition is -1 (no position) while the row is detached or waiting for
                    // a layout update, so no click is reported in that case.
                    if (adapterPosition > -1) callbackListener.clickItem(data[adapterPosition])
                }
            }
        }



    }

    interface CallbackListener {
        fun clickItem(item : PaymentTypeModel.PaymentModel)
    }

    // Shared by all rows: holds the one button that is currently checked, and stays null until the
    // first selection.
    var lastChecked: RadioButton? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: ArrayList<PaymentTypeModel.PaymentModel>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "SelectPayAdapter"
    }
}
