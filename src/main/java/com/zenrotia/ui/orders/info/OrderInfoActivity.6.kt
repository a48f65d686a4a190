package com.zenrotia.ui.orders.info

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.text.Spannable
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.widget.textChanges
import com.squareup.picasso.Picasso
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.CartItemModel
import com.zenrotia.data.model.network.orders.CartModel
import com.zenrotia.data.model.network.orders.HistoryModel
import com.zenrotia.data.model.network.orders.ItemOrderRequest
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.databinding.ActivityOrderInfoBinding
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.visible
import com.zenrotia.utils.Utils
import com.zenrotia.utils.Utils.getStringFromFloat
import javax.inject.Inject

class OrderInfoActivity : AppCompatActivity(), OrderInfoView {

    companion object {
        fun create(activity: Activity, order_id: Long) {
        }
    }

    private lateinit var binding: ActivityOrderInfoBinding
    private var order_id: Long = 0
    private var cart_id: Long = 0
    @Inject
    lateinit var presenter: OrderInfoPresenter
    private var orderInfoModel = OrderInfoModel()
    private var isExpandHistory = false
    private var isClickMore = false
    private val handler = Handler()
    private var tempSnack: Unit? = null


    @SuppressLint("SetTextI18n")
    private fun addLayoutProducts(items: ArrayList<CartItemModel>) {
        // The rows are rebuilt from scratch on every call, so calling again, as undo does, does
        // not duplicate them.
        binding.llListProducts.removeAllViewsInLayout()
        binding.llListProducts.removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (item in items) {
            val layout = inflater.inflate(R.layout.list_product, binding.llListProducts, true)
            layout.findViewById<EditText>(R.id.et_count)
                .setText(getStringFromFloat( item.quantity))
            var wholeSalePrice = 0.0
            var price = 0.0
            // Picks the first tier in list order whose min_order_quantity exceeds the quantity, or
            // the last tier if none does. With tiers 10, 50 and 100 and quantity 30 it gives 50;
            // with quantity 200 it gives 100. An empty list leaves both at 0.0.
            for (wholeSale in item.wholesale_prices) {
                if (wholeSale.min_order_quantity <= item.quantity) {
                    wholeSalePrice = wholeSale.min_order_quantity
                    price = wholeSale.price
                } else {
                    wholeSalePrice = wholeSale.min_order_quantity
                    price = wholeSale.price
                    break
                }
            }
            layout.findViewById<TextView>(R.id.tv_name)
                .setText(item.name)
            layout.findViewById<TextView>(R.id.tv_price)
                .setText(getStringFromFloat(item.quantity * item.price) + " " + item.currency)
            layout.findViewById<TextView>(R.id.tv_from_price)
                .setText("(от ${getStringFromFloat(wholeSalePrice)} ${item.product_measure_unit} ${getStringFromFloat(price)} ${item.currency})")
            // With a null or empty URL the image view keeps whatever the layout defines.
            if (item.img_url != null && !item.img_url!!.isEmpty()) {
                Picasso
                    .get()
                    .load(item.img_url)
                    .resize(dp(72f), dp(72f))
                    .into(layout.findViewById<ImageView>(R.id.img_goods_logo))
            }
            setWholeSalePrice(item, layout)
            layout.findViewById<ImageView>(R.id.iv_save)
                .setOnClickListener {
                    val req = ItemOrderRequest().apply {
                        cart_id = this@OrderInfoActivity.cart_id.toInt()
                        cart_item_id = item.cart_item_id.toInt()
                        product_id = item.product_id.toInt()
                        quantity = item.quantity.toFloat()
                    }
                    presenter.changeQuantity(req)
                    Handler().postDelayed( { this.hideKeyboard() }, 500)
                }
            layout.findViewById<ImageView>(R.id.ivMore)
                .setOnClickListener {
                    // Ignores repeat taps for 1 second so the dialog is not shown twice.
                    if (!isClickMore) {
                        isClickMore = true
                        Handler().postDelayed({
                            isClickMore = false
                        }, 1000)
                        try {
                            val fragment = EditProductDialogFragment.newInstance(item, order_id.toString())
                            fragment.show(supportFragmentManager, fragment.tag)
                        } catch (ex: Exception) {
                            Log.e(OrderInfoActivity::class.java.simpleName, "layout.ivMore >>> ${ex.message}")
                        }
                    }
                }
            // Reset to hidden first; it is shown only when is_discount is exactly 1.
            layout.findViewById<FrameLayout>(R.id.layout_discount).visibility = View.GONE
            if (item.product_prices != null) {
                if (item.product_prices?.is_discount == 1) {
                    layout.findViewById<FrameLayout>(R.id.layout_discount).visibility = View.VISIBLE
                    // The strike spans only the number, not the currency after it. For an old
                    // price of "120" it covers characters 0 to 3.
                    setStrike(layout.findViewById<TextView>(R.id.tv_price_old),
                        getStringFromFloat(item.product_prices!!.old_price) + " " + item.currency,
                        0,
                        getStringFromFloat(item.product_prices!!.old_price).length)
                    layout.findViewById<TextView>(R.id.tv_discount_percent)
                        .setText("-${item.product_prices?.discount_percent}%")
                }
            }
            layout.findViewById<TextView>(R.id.tv_name)
                .setOnClickListener {
                    openProduct(item.product_id)
                }
            layout.findViewById<TextView>(R.id.tv_code)
                .setText("код ${item.code}")
            layout.findViewById<ImageView>(R.id.btn_cut)
                .setOnClickListener {
                    var count = Utils.getFloatFromString(layout.findViewById<EditText>(R.id.et_count).text.toString())
                    // The count never goes below item.min_order_quantity. The new text reaches the
                    // server through textChanges.
                    if (count > 0 && count > item.min_order_quantity) {
                        count--
                        layout.findViewById<EditText>(R.id.et_count).setText(getStringFromFloat(count.toDouble()))
                    }
                }
            layout.findViewById<ImageView>(R.id.btn_add)
                .setOnClickListener {
                    // There is no upper bound; each press adds exactly 1.
                    var count = Utils.getFloatFromString(layout.findViewById<EditText>(R.id.et_count).text.toString()) + 1
                    layout.findViewById<EditText>(R.id.et_count).setText(getStringFromFloat(count.toDouble()))
                }
            layout.findViewById<Button>(R.id.btn_add_count)
                .setOnClickListener {
                    // Setting the text fires the textChanges subscriber below, which sends the new
                    // quantity unless a request is already loading.
                    layout.findViewById<EditText>(R.id.et_count).setText(getStringFromFloat(wholeSalePrice))
                    item.quantity = wholeSalePrice
                    // The captured wholeSalePrice is reassigned so the next press moves on to the
                    // following tier.
                    wholeSalePrice = setWholeSalePrice(item, layout)
                }
            // the first emission is the current text, not a user edit
            var isFirst = true
            layout.findViewById<EditText>(R.id.et_count).textChanges()
                .map { e -> e.toString().replace(Regex("^\\s+"), "") }
                .subscribe { s ->
                    if (isFirst) {
                        isFirst = false
                        return@subscribe
                    }
                    // Edits made while a request is in flight are dropped, not queued, so the
                    // server may keep the earlier quantity.
                    if (presenter.isLoading()) {
                        return@subscribe
                    }
                    val req = ItemOrderRequest().apply {
                        cart_id = this@OrderInfoActivity.cart_id.toInt()
                        cart_item_id = item.cart_item_id.toInt()
                        product_id = item.product_id.toInt()
                        quantity = Utils.getFloatFromString(s.toString())
                    }
                    presenter.changeQuantity(req)
                }
            binding.btnDelete.setOnClickListener {
                presenter.deleteItem(item, cart_id, order_id)
            }
        }
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    private fun addLayoutStatusHistory(map: ArrayList<HistoryModel>) {
        binding.llListHistory.removeAllViewsInLayout()
        binding.llListHistory.removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (item in map) {
            val layout = inflater.inflate(R.layout.list_history, binding.llListHistory, true)
            layout.findViewById<TextView>(R.id.tv_item).text = item.title
            layout.findViewById<TextView>(R.id.tv_time).text = item.dateString

        }
    }

    private fun setStrike(textView: TextView, text: String, start: Int, end: Int) {
        textView.setText(text, TextView.BufferType.SPANNABLE)
        val spannable = textView.text as Spannable
        // A negative start is clamped to 0. The cast holds because the text was set with
        // BufferType.SPANNABLE.
        spannable.setSpan(StrikethroughSpan(), if (start < 0) 0 else start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    fun saveProduct(item: CartItemModel) {
        val req = ItemOrderRequest().apply {
            cart_id = this@OrderInfoActivity.cart_id.toInt()
            cart_item_id = item.cart_item_id.toInt()
            product_id = item.product_id.toInt()
            quantity = item.quantity.toFloat()
        }
        presenter.changeQuantity(req)
        Handler().postDelayed({ hideKeyboard() }, 500)
    }

    fun deleteItem(item: CartItemModel) {
        // Throws if the cart has not been loaded.
        val cart: CartModel = orderInfoModel.cart!!
        // Every row with the same product_id is hidden locally. orderInfoModel.cart is left
        // unchanged so that undo can restore it.
        val list = cart.items.filterIndexed { _, cartItem -> cartItem.product_id != item.product_id }
        addLayoutProducts(ArrayList(list))
        // the item is deleted on the server only if the undo snackbar times out
        val deleteItemRunnable = Runnable {
            if (presenter != null) {
                presenter.deleteItem(item, cart_id, order_id)
            }
        }
        tempSnack = Snackbar.make(binding.root, R.string.undo_product_delete, 2000)
            .setActionTextColor(ContextCompat.getColor(this, R.color.yellow_tab))
            .setAction(R.string.action_undo) {
                // Clears every pending post on this handler, not only the delete runnable.
                handler.removeCallbacksAndMessages(null)
                // Rebuilds the rows from the untouched model, bringing the hidden item back.
                addLayoutProducts(orderInfoModel.cart!!.items)
            }
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // Only a timeout deletes. Dismissal by undo, by swipe or by another snackbar
                    // replacing this one keeps the item.
                    if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                        handler.postDelayed(deleteItemRunnable, 0)
                    }
                }
            })
            .show()
        Handler().postDelayed({ hideKeyboard() }, 500)
    }

    private fun setWholeSalePrice(item: CartItemModel, layout: View): Double {
        var wholeSalePrice = 0.0
        var price = 0.0
        for (wholeSale in item.wholesale_prices) {
            // Same tier choice as in addLayoutProducts. The returned threshold is what the next
            // "add count" press jumps to.
            if (wholeSale.min_order_quantity > item.quantity) {
                wholeSalePrice = wholeSale.min_order_quantity
                price = wholeSale.price
                break
            } else {
                wholeSalePrice = wholeSale.min_order_quantity
                price = wholeSale.price
            }
        }
        layout.findViewById<TextView>(R.id.tv_from_price_count)
            .setText("от ${getStringFromFloat(wholeSalePrice)} ${item.product_measure_unit} ${getStringFromFloat(price)} ${item.currency}")
        // Once the quantity reaches the chosen threshold there is no higher tier to jump to, so
        // the button is hidden. This also happens with no tiers, because the threshold is then
        // 0.0.
        if (item.quantity >= wholeSalePrice) {
            gone(layout.findViewById<Button>(R.id.btn_add_count))
        } else {
            visible(layout.findViewById<Button>(R.id.btn_add_count))
        }
        return wholeSalePrice
    }

    private fun openProduct(product_id: Long) {
        try {
            ProductDetailsActivity.start(this, product_id)
        } catch (ex: Exception) {
            Log.e(OrderInfoActivity::class.java.simpleName, "openProduct >>> ${ex.message}")
        }
    }

    private fun showHideHistory(history: ArrayList<HistoryModel>) {
        // Collapsing removes the rows instead of hiding them; expanding inflates them again from
        // the list passed in.
        if (isExpandHistory) {
            binding.ivUpDownHistory.setImageResource(R.drawable.ic_arrow_more_grey_24dp_wrapped)
            isExpandHistory = false
            binding.llListHistory.removeAllViewsInLayout()
            binding.llListHistory.removeAllViews()
        } else {
            binding.ivUpDownHistory.setImageResource(R.drawable.ic_arrow_up_grey_24dp_wrapped)
            isExpandHistory = true
            addLayoutStatusHistory(history)
        }
    }


}
