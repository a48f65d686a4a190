/*
 * Shows product opinions in a RecyclerView, mixing opinion rows with loading rows in one backing
 * list. A model with id -1 marks a loader, and getItemViewType picks the holder from the sign of
 * the id. The host fills the list with setData and toggles the loader with addBottomLoader and
 * removeBottomLoader. Opinion rows report taps, complaints and order opens back through
 * CallbackListener.
 */
package com.zenrotia.ui.opinions.product

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zenrotia.R
import com.zenrotia.data.model.network.opinions.ProductOpinionModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.setFromPicasso
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.DateTimeHelper
import io.reactivex.Single
import kotlinx.android.synthetic.main.item_product_opinion.view.*

class ProductOpinionsAdapter(private val callbackListener: CallbackListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Click handlers index this list at click time. getItems returns this same list, not a copy.
    private var data: ArrayList<ProductOpinionModel> = arrayListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ItemViewHolder -> holder.bind(data[holder.adapterPosition])
            is BottomLoaderViewHolder -> holder.bind(data[holder.adapterPosition])
        }
    }

    override fun getItemCount(): Int = data.size

    fun getItem(position: Int): ProductOpinionModel {
        return data[position]
    }

    override fun getItemViewType(position: Int): Int {
        // Positive ids are opinions and negative ids are loaders, while an id of exactly 0 also
        // gets TYPE_ITEM. For example, id -1 gives TYPE_BOTTOM_LOAD (5).
        return when {
            getItem(position).id > 0 -> TYPE_ITEM
            getItem(position).id < 0 -> TYPE_BOTTOM_LOAD
            else -> TYPE_ITEM
        }
    }

    fun getItems() = data

    fun addBottomLoader() {

        // return@forEach only skips to the next item, so the whole list is scanned. A sentinel
        // with id -1 is appended only if none was found, so repeated calls add at most one.
        var count = 0
        data.forEach { item ->
            if (item.id == -1L) {
                count++
                return@forEach
            }
        }
        if (count == 0) {
            val productsModel = ProductOpinionModel()
            productsModel.id = -1
            data.add(productsModel)
            notifyItemInserted(data.size - 1)
        }
    }

    fun removeBottomLoader() {
        // break ends the loop right after the removal, before the iterator advances over the
        // changed list. Any further -1 rows are left in place.
        for (item in data) {
            if (item.id == -1L) {
                val index = data.indexOf(item)
                data.remove(data[index])
                notifyItemRemoved(index)
                break
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            TYPE_ITEM -> {
                val itemView = parent.inflate(R.layout.item_product_opinion, parent)
                ItemViewHolder(itemView)
            }
            TYPE_BOTTOM_LOAD -> {
                val bottomView = parent.inflate(R.layout.progress_bar_circular, parent)
                BottomLoaderViewHolder(bottomView)
            }
            else -> ItemViewHolder(parent.inflate(R.layout.item_product_opinion, parent))
        }

    }

    // With reset, the list is replaced. Without it, items are appended after any loader row still
    // present, which leaves that loader mid-list. Either way the whole list is redrawn.
    fun setData(list: ArrayList<ProductOpinionModel>, reset: Boolean = false) {
        if (reset) {
            data.clear()
        }
        data.addAll(list)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(model: ProductOpinionModel) {

            itemView.llMainView.setOnClickListener {
                // The row is read at click time from adapterPosition, so it may differ from the
                // model bound here, or be -1 while the row is removed or detached.
                if (adapterPosition >= 0 && adapterPosition < data.size) {
                    callbackListener.clickItem(data[adapterPosition])
                }
            }
            itemView.tvOther.setOnClickListener {
                if (adapterPosition >= 0 && adapterPosition < data.size) {
                    callbackListener.clickItem(data[adapterPosition])
                }
            }

            itemView.tv_time.text =
                DateTimeHelper.formatDateForChat(model.date_created, false)
            itemView.tv_name.text = model.author_name

            // Ratings 1 to 5 map to the five labels. Any other value, such as 0, leaves the label
            // empty.
            itemView.tv_rating_label.text = when (model.rating) {
                1 -> {
                    itemView.context!!.getString(R.string.rate_awful_label)
                }
                2 -> {
                    itemView.context!!.getString(R.string.rate_bad_label)
                }
                3 -> {
                    itemView.context!!.getString(R.string.rate_fine_label)
                }
                4 -> {
                    itemView.context!!.getString(R.string.rate_ok_label)
                }
                5 -> {
                    itemView.context!!.getString(R.string.rate_excellent_label)
                }
                else -> {
                    ""
                }
            }

            // Both branches set visibility, because a recycled row may still show an earlier
            // opinion's comment.
            if (model.comment_work.isNullOrEmpty().not()) {
                itemView.tv_opinion.visible()
                itemView.tv_opinion.text = model.comment_work
            } else {
                itemView.tv_opinion.gone()
            }

            itemView.ratingBar.setRating(model.rating.toFloat())

            itemView.tvProduct.text = model.product_name

            // setFromPicasso skips an empty url, which would leave a recycled row's previous picture
            if (model.product_img.isNullOrEmpty()) {
                Picasso.with(itemView.context).cancelRequest(itemView.ivProduct)
                itemView.ivProduct.setImageResource(R.drawable.img_empty)
            }
            itemView.ivProduct.setFromPicasso(model.product_img, R.drawable.img_empty)

            // Only positive order ids are shown; for example, order 42 appears as "№ 42".
            // Otherwise the view is hidden and given an empty listener, which replaces one left
            // over from an earlier binding.
            if (model.linked_order_id > 0) {
                itemView.tv_order.visible()
                itemView.tv_order.text = "№ ${model.linked_order_id}"

                itemView.tv_order.setOnClickListener {
                    callbackListener.openOrder(model.linked_order_id)
                }
            } else {
                itemView.tv_order.gone()
                itemView.tv_order.setOnClickListener {
                }
            }

            val context = itemView.context!!
            // A new popup menu is built on every bind. Only the latest one is reachable from the
            // icon's listener.
            val menu = PopupMenu(context, itemView.ivOther)

            menu.setOnMenuItemClickListener {

                // Entries are matched by title because their ids are only list indexes. Titles
                // that match neither entry still consume the click.
                when (it.title.toString()) {
                    itemView.context!!.getString(R.string.comment_label).capitalize() -> {
                        callbackListener.clickItem(model)
                        return@setOnMenuItemClickListener true
                    }
                    itemView.context!!.getString(R.string.complain_label).capitalize() -> {
                        callbackListener.clickComplain(model)
                        return@setOnMenuItemClickListener true
                    }
                }
                return@setOnMenuItemClickListener true
            }


            val items = arrayListOf<String>()
            items.add(itemView.context.getString(R.string.comment_label).capitalize())
            // The complain entry is offered only for status PUBLISHED (1) or CANCELED (2).
            if (model.status == CANCELED || model.status == PUBLISHED) {
                items.add(itemView.context.getString(R.string.complain_label).capitalize())
            }

            // Menu items are added on the main thread, which shows the menu
            Single.fromCallable {
                // With no scheduler given, subscribe runs the callable immediately, so the entries
                // exist before the icon's listener is set.
                items.forEachIndexed { index, string -> menu.menu.add(0, index, 0, string) }
            }
                .subscribe()


            itemView.ivOther.setOnClickListener {
                menu.show()
            }

        }
    }

    // The loader layout needs no data, so bind does nothing.
    inner class BottomLoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: ProductOpinionModel) {

        }
    }

    companion object {

        private const val TAG = "CompanyOpinionsAdapter"
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        val TYPE_ITEM = 1
        val TYPE_BOTTOM_LOAD = 5

        val PUBLISHED = 1 // показываем
        val CANCELED = 2 // отклонено, неактивный контент
    }

    // Implemented by the host. Rows call clickItem for row, text and menu comment taps,
    // clickComplain from the menu, and openOrder with the linked order id.
    interface CallbackListener {
        fun clickItem(productOpinionModel: ProductOpinionModel)
        fun clickComplain(productOpinionModel: ProductOpinionModel)
        fun openOrder(orderId: Long)
        fun openProduct(productId: Long)
    }
}
