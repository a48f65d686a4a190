/*
 * Binds a list of products to RecyclerView rows built from the item_product layout. The adapter
 * reads rows from the mutable `items` list by position and only reports its size, so callers must
 * change `items` and then notify the adapter themselves. Each holder gets one click listener when
 * it is created. That listener looks up the holder's current position when a tap happens and
 * passes the matching product to `productActionListener`. `ViewHolder.bind` fills the name,
 * picture, price, product code, check mark and availability label of a row from one
 * `ProductModel`.
 */
package com.zenrotia.ui.goods

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.utils.inflate
import com.zenrotia.utils.setFromPicasso
import com.zenrotia.utils.setVisible

class ProductsAdapter : RecyclerView.Adapter<ProductsAdapter.ViewHolder>() {

    companion object {}

    /**
     * Indexed directly by adapter position, so its contents and order must match what the adapter
     * was last told through notify calls; assigning a new list does not refresh the view.
     */
    var items: ArrayList<ProductModel> = arrayListOf()
    /**
     * While null, taps on rows are ignored.
     */
    var productActionListener: ProductActionListener? = null

    interface ProductActionListener {
        fun onProductClick(item: ProductModel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The listener is attached once here rather than in bind, so it must resolve the position
        // at tap time instead of capturing the position the row was first bound to.
        val holder = ViewHolder(parent.inflate(R.layout.item_product, parent))
        holder.itemView.setOnClickListener {
            // A holder reports NO_POSITION while it is being removed or before layout catches up,
            // and indexing `items` with -1 would throw.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            productActionListener?.let {
                it.onProductClick(items[holder.adapterPosition])
            }
        }
        return holder
    }

    override fun getItemCount() = items.size

    class ViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

        /**
         * Rows are recycled, so every view is written on each bind; anything left unset would
         * still show the values of the product that used the row before.
         */
        fun bind(item: ProductModel) {
            itemView.findViewById<TextView>(R.id.textProductName).text = item.name
            // setFromPicasso skips an empty url, which would leave a recycled row's previous picture
            if (item.mainImage.isNullOrEmpty()) {
                Picasso.with(itemView.context).cancelRequest(itemView.findViewById<ImageView>(R.id.imageProduct))
                itemView.findViewById<ImageView>(R.id.imageProduct).setImageResource(R.drawable.img_empty)
            }
            itemView.findViewById<ImageView>(R.id.imageProduct).setFromPicasso(item.mainImage, R.drawable.img_empty)
            itemView.findViewById<TextView>(R.id.textProductPrice).text = item.priceText

            // A null or empty sku shows the placeholder label; otherwise the code label is the sku
            // label text, a space and the sku, so sku "A12" gives that label followed by " A12".
            if (item.sku.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.labelProductCode).text = itemView.context.getString(R.string.empty_field_label)
            } else {
                itemView.findViewById<TextView>(R.id.labelProductCode).text =
                    itemView.context.getString(R.string.sku) + " " + item.sku
            }
            // The check mark is hidden as well as shown here, which clears a mark left by a
            // recycled checked row.
            itemView.findViewById<ImageView>(R.id.imageCheckMark).setVisible(item.isChecked)

            // Availability is chosen by exact string match on `presence`; a value matching none of
            // the five branches leaves the label exactly as this call found it.
            when {
                item.presence == "not_avail" -> {
                    itemView.findViewById<TextView>(R.id.labelIsAvailable)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.red_avail))
                    itemView.findViewById<TextView>(R.id.labelIsAvailable)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_attention_red_14dp_wrapped, 0, 0, 0
                        )
                    itemView.findViewById<TextView>(R.id.labelIsAvailable).text =
                        itemView.context.getString(R.string.presence_not_avail)
                }

                item.presence == "avail" -> {
                    itemView.findViewById<TextView>(R.id.labelIsAvailable)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.green))
                    itemView.findViewById<TextView>(R.id.labelIsAvailable)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_check_green_14dp_wrapped, 0, 0, 0
                        )
                    itemView.findViewById<TextView>(R.id.labelIsAvailable).text =
                        itemView.context.getString(R.string.presence_avail)

                    // `presence_sure` decides the final wording for an available product, either
                    // the guaranteed-availability text or the plain available text.
                    if (item.presence_sure) {
                        itemView.findViewById<TextView>(R.id.labelIsAvailable).text =
                            itemView.context.getString(R.string.presence_guaranteed_avail)
                    } else {
                        itemView.findViewById<TextView>(R.id.labelIsAvailable).text =
                            itemView.context.getString(R.string.presence_avail)
                    }
                }

                // "order" and "waiting" share the grey colour and grey check icon and differ only
                // in their text.
                item.presence == "order" -> {
                    itemView.findViewById<TextView>(R.id.labelIsAvailable)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.grey))
                    itemView.findViewById<TextView>(R.id.labelIsAvailable)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_check_gray_14dp_wrapped, 0, 0, 0
                        )
                    itemView.findViewById<TextView>(R.id.labelIsAvailable).text =
                        itemView.context.getString(R.string.presence_order)
                }

                item.presence == "waiting" -> {
                    itemView.findViewById<TextView>(R.id.labelIsAvailable)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.grey))
                    itemView.findViewById<TextView>(R.id.labelIsAvailable)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_check_gray_14dp_wrapped, 0, 0, 0
                        )
                    itemView.findViewById<TextView>(R.id.labelIsAvailable).text =
                        itemView.context.getString(R.string.presence_waiting)
                }

                // "service" reuses the green colour and green check icon of "avail" with its own
                // text.
                item.presence == "service" -> {
                    itemView.findViewById<TextView>(R.id.labelIsAvailable)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.green))
                    itemView.findViewById<TextView>(R.id.labelIsAvailable)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_check_green_14dp_wrapped, 0, 0, 0
                        )
                    itemView.findViewById<TextView>(R.id.labelIsAvailable).text =
                        itemView.context.getString(R.string.presence_service)
                }
            }
        }
    }
}
