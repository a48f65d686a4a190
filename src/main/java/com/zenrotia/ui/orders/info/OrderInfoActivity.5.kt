package com.zenrotia.ui.orders.info

import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.widget.RxTextView
import com.squareup.picasso.Picasso
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.CartItemModel
import com.zenrotia.data.model.network.orders.RalteNiaStatusTypeModel
import com.zenrotia.data.model.network.orders.ItemOrderRequest
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.databinding.ActivityOrderInfoBinding
import com.zenrotia.utils.PresenceType
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.MetricHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

class OrderInfoActivity : AppCompatActivity(), OrderInfoView {
    private lateinit var binding: ActivityOrderInfoBinding

    private var cart_id = 0L

    private var orderInfoModel: OrderInfoModel = OrderInfoModel()

    // Fills the goods list with one row per cart item and wires up the row controls.
    private fun addLayoutProducts(cartItems: ArrayList<CartItemModel>) {
        try {
            // Clears earlier rows so that rebuilding the list does not duplicate them.
            binding.llListGoods.removeAllViewsInLayout()
            binding.llListGoods.removeAllViews()

            if (cartItems.isNotEmpty()) {
                binding.llListGoods.visible()
                binding.rlAddGoods.gone()
            } else {
                binding.llListGoods.gone()
                binding.rlAddGoods.visible()
            }

            // presenter.bindItem() is called only when there is at least one item.
            if (cartItems.isEmpty()) return

            presenter.bindItem()

            for (item in cartItems) {
                val layout = LayoutInflater.from(this).inflate(R.layout.item_cart, binding.llListGoods, false)

                // indexOf compares by equals, so every item equal to the first one is drawn
                // without a divider.
                if (cartItems.indexOf(item) == 0) {
                    layout.findViewById<View>(R.id.v_divider_item_cart).gone()
                } else layout.findViewById<View>(R.id.v_divider_item_cart).visible()
                // Any nonzero difference, compared exactly, selects the discount layout.
                val discount = item.price - (item.discounted_price)

                val sum = Utils.getSum(item.quantity, item)
                if (discount != 0.0) {
                    layout.findViewById<TextView>(R.id.tv_discount).visible()
                    // Percentage off the full price. With price 200 and discounted_price 150: 100
                    // - 150 * 100 / 200 = 25, shown as "-25%".
                    val discountProc = (100.0 - ((item.discounted_price.toDouble() * 100) / item.price.toDouble()))
                    layout.findViewById<TextView>(R.id.tv_discount)
                            .text = ("-" + Utils.getStringFromFloat(discountProc) + "%")

                    layout.findViewById<TextView>(R.id.tv_price).text =
                        (Utils.getStringFromFloat(item.discounted_price) + " " + item.currency)
                    // With a positive quantity both prices show line totals; otherwise they show
                    // unit prices.
                    if (item.quantity > 0) {
                        layout.findViewById<TextView>(R.id.tv_price)
                            .text = ((Utils.getStringFromFloat(item.quantity * (item.discounted_price)))
                                    + " " + item.currency)
                        layout.findViewById<TextView>(R.id.tv_price_without_discount).text =
                            (Utils.getStringFromFloat(item.quantity * item.price) + " " + item.currency)
                    } else {
                        layout.findViewById<TextView>(R.id.tv_price)
                            .text = ((Utils.getStringFromFloat(item.discounted_price))
                                    + " " + item.currency)
                        layout.findViewById<TextView>(R.id.tv_price_without_discount)
                            .text = (Utils.getStringFromFloat(item.price) + " " + item.currency)
                    }

                    layout.findViewById<TextView>(R.id.tv_price_without_discount).visible()
                    layout.findViewById<TextView>(R.id.tv_price_without_discount)
                        .paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                    val firstPart = (Utils.getStringFromFloat(item.discounted_price)) + " " + item.currency + " "
                    val secondPart = item.price.toString() + " " + item.currency

                    val thirdPart = " x " + (Utils.getStringFromFloat(item.quantity)) +
                            " (" + item.product_measure_unit + ")"

                    // The strike range starts at firstPart.length and ends at firstPart.length +
                    // secondPart.length, so only the original price is crossed out. With firstPart
                    // of 8 characters and secondPart of 7, characters 8 to 14 are struck.
                    setStrike(layout.findViewById(R.id.tvPriceCount),
                        firstPart + secondPart + thirdPart, firstPart.length, firstPart.length + secondPart.length)
                } else {
                    layout.findViewById<TextView>(R.id.tv_price_without_discount).gone()
                    layout.findViewById<TextView>(R.id.tv_discount).gone()
                    layout.findViewById<TextView>(R.id.tv_discount).text = ""

                    // Same split as the discount branch: quantity times sum when quantity is
                    // positive, sum alone otherwise.
                    if (item.quantity > 0) {
                        layout.findViewById<TextView>(R.id.tv_price)
                            .text = ((Utils.getStringFromFloat(item.quantity * sum)) + " " + item.currency)
                    } else {
                        layout.findViewById<TextView>(R.id.tv_price).text =
                            ((Utils.getStringFromFloat(sum)) + " " + item.currency)

                    }
                    layout.findViewById<TextView>(R.id.tvPriceCount).text =
                        (((Utils.getStringFromFloat(sum)) + " " + item.currency + " x "
                                + Utils.getStringFromFloat(item.quantity)) + " (" +
                                item.product_measure_unit + ")")
                }

                // Must come after the price block, because it overwrites the discount label, price
                // and count line set there.
                if (item.is_gift) {
                    layout.findViewById<RelativeLayout>(R.id.rl_wholesale).gone()
                    layout.findViewById<ImageView>(R.id.ivMore).gone()
                    layout.findViewById<TextView>(R.id.tv_price_without_discount).gone()
                    layout.findViewById<RelativeLayout>(R.id.rl_edit_goods_in_order).gone()
                    layout.findViewById<TextView>(R.id.tv_discount).visible()
                    layout.findViewById<TextView>(R.id.tv_discount)
                            .text = getString(R.string.gift_label)
                    layout.findViewById<TextView>(R.id.tv_price)
                            .text = getString(R.string.free_label)
                    layout.findViewById<TextView>(R.id.tvPriceCount).text =
                        (Utils.getStringFromFloat(item.quantity)) + " ("+item.product_measure_unit+")"
                }

                // For these orders the more menu stays visible only when raltenia_status is empty or
                // one of refund, order_created, expired or failure.
                if (isProm()) {
                    if (!orderInfoModel.raltenia_status.isNullOrEmpty()) {
                        if (!RalteNiaStatusTypeModel.refund.equalsName(orderInfoModel.raltenia_status) &&
                                !RalteNiaStatusTypeModel.order_created.equalsName(orderInfoModel.raltenia_status) &&
                                !RalteNiaStatusTypeModel.expired.equalsName(orderInfoModel.raltenia_status) &&
                                !RalteNiaStatusTypeModel.failure.equalsName(orderInfoModel.raltenia_status)) {
                            layout.findViewById<ImageView>(R.id.ivMore).gone()
                        }
                    }
                }

                // A null status throws here. The catch at the end then stops the build, leaving
                // only the rows already added.
                if (orderInfoModel.status!!.id in 3..4) {
                    layout.findViewById<ImageView>(R.id.ivMore).gone()
                }
                layout.findViewById<TextView>(R.id.tv_name).text = item.product_name
                layout.findViewById<EditText>(R.id.et_count).setText((Utils.getStringFromFloat(item.quantity)))

                var textDrawable = R.drawable.ic_attention_red_14dp_wrapped
                // A null presence throws the same way. Presence text containing "not" gets red
                // text and the attention icon; anything else gets grey text and the check icon.
                if (item.presence!!.contains("not")) {
                    layout.findViewById<TextView>(R.id.tv_availability)
                        .setTextColor(ContextCompat.getColor(this, R.color.red_avail))
                } else {
                    layout.findViewById<TextView>(R.id.tv_availability)
                        .setTextColor(ContextCompat.getColor(this, R.color.grey_counter))
                    textDrawable = R.drawable.ic_check_gray_14dp_wrapped
                }

                layout.findViewById<TextView>(R.id.tv_availability)
                    .setCompoundDrawablesWithIntrinsicBounds(textDrawable, 0, 0, 0)
                layout.findViewById<TextView>(R.id.tv_availability).text =
                    (PresenceType().getPresenceForType(item.presence!!)
                            + " " + if(!item.available_in_warehouse.isNullOrEmpty()) "(${item.available_in_warehouse})" else "")

                // Without an image URL the view keeps whatever the layout provides. Loaded images
                // are cropped to 56dp square and bypass the memory cache.
                if (!item.image.isNullOrEmpty()) {
                    Picasso.with(this).load(item.image).skipMemoryCache().centerCrop()
                        .placeholder(R.drawable.no_image)
                        .error(R.drawable.no_image).resize(MetricHelper.dpToPx(56), MetricHelper.dpToPx(56))
                        .into(layout.findViewById<ImageView>(R.id.coverImageView))
                }

                layout.findViewById<ImageView>(R.id.coverImageView)
                        .setOnClickListener { openProduct(item.product_id) }

                layout.findViewById<TextView>(R.id.tv_name)
                        .setOnClickListener { openProduct(item.product_id) }
                layout.findViewById<TextView>(R.id.tv_discount)
                        .setOnClickListener { openProduct(item.product_id) }
                layout.findViewById<TextView>(R.id.tv_price)
                        .setOnClickListener { openProduct(item.product_id) }

                if (item.wholesale_prices.size > 0) {
                    layout.findViewById<RelativeLayout>(R.id.rl_wholesale).gone()
                    // countFrom is captured once per row when it is bound, and the button always
                    // applies that value.
                    var countFrom = setWholeSalePrice(item, layout)
                    layout.findViewById<Button>(R.id.btn_add_count)
                        .setOnClickListener {
                            layout.findViewById<EditText>(R.id.et_count).setText(Utils.getStringFromFloat(countFrom))
                            // A request is sent only for a count of at least 1. item.quantity is
                            // updated first so the row model matches what was sent.
                            if (countFrom >= 1) {
                                val request = ItemOrderRequest()
                                request.cart_id = cart_id.toInt()
                                request.cart_item_id = item.cart_item_id.toInt()
                                request.product_id = item.product_id.toInt()
                                item.quantity = countFrom
                                // The quantity is read back from the field, so the request carries
                                // the parsed display string rather than countFrom itself.
                                request.quantity = Utils.getFloatFromString(layout.findViewById<EditText>(R.id.et_count)
                                        .text.toString())
                                presenter.changeQuantity(request)
                            }

                            var price = ""
                            // Above the first tier's threshold the row shows the regular or
                            // discounted unit price with "x 1". Otherwise it shows the first tier
                            // price times countFrom.
                            if (countFrom > item.wholesale_prices[0].from) {
                                price = if (item.discounted_price.toDouble() != item.price.toDouble()) {
                                    Utils.getStringFromFloat(item.discounted_price) + " " + item.currency
                                } else {
                                    Utils.getStringFromFloat(item.price) + " " + item.currency
                                }
                                layout.findViewById<TextView>(R.id.tv_price).text = price
                                layout.findViewById<TextView>(R.id.tvPriceCount).text =
                                    (price + " " + "x 1"+" ("+item.product_measure_unit+")")
                            } else {
                                layout.findViewById<TextView>(R.id.tv_price)
                                    .text = Utils.getStringFromFloat(item.wholesale_prices[0].price) +
                                        " " + item.currency
                                layout.findViewById<TextView>(R.id.tvPriceCount).text =
                                    (Utils.getStringFromFloat(item.wholesale_prices[0].price) + " " + item.currency
                                            + " " + "x" +
                                            " " + Utils.getStringFromFloat(countFrom) +
                                            " (" + item.product_measure_unit + ")")
                            }
                        }
                } else {
                    layout.findViewById<RelativeLayout>(R.id.rl_wholesale).gone()
                }

                if (!item.sku.isNullOrEmpty()) {
                    layout.findViewById<TextView>(R.id.labelProductCode).visible()
                    layout.findViewById<TextView>(R.id.labelProductCode).text = item.sku
                } else {
                    layout.findViewById<TextView>(R.id.labelProductCode).gone()
                    // The label is hidden but still gets the placeholder text.
                    layout.findViewById<TextView>(R.id.labelProductCode)
                            .text = getString(R.string.empty_field_label)
                }

                // The first emission is the quantity set above, not a user edit.
                val isFirst = Ref.BooleanRef()
                isFirst.element = true
                // RxTextView emits the field's current text on subscribe. The 2-second debounce
                // lets through only the last value of a burst, so plus, minus and typing each send
                // one request once edits pause.
                RxTextView.textChanges(layout.findViewById<EditText>(R.id.et_count))
                        .map {
                            it.toString()
                        }
                        .debounce(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Empty text is ignored and does not use up the first-emission skip.
                            if (it.isNotEmpty()) {
                                if (isFirst.element) {
                                    isFirst.element = false
                                    return@subscribe
                                }

                                val request = ItemOrderRequest()
                                request.cart_id = cart_id.toInt()
                                request.cart_item_id = item.cart_item_id.toInt()
                                request.product_id = item.product_id.toInt()
                                request.quantity = Utils.getFloatFromString(it)
                                presenter.changeQuantity(request)
                            }
                        },{})

                layout.findViewById<Button>(R.id.iv_delete).setOnClickListener {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(this.getString(R.string.delete_product_label))
                    builder.setMessage(this.getString(R.string.delete_order_alert))
                    builder.setPositiveButton(getString(R.string.yes_label)) { _, _ ->
                        presenter.deleteGood(item.cart_item_id)
                    }.setNegativeButton(getString(R.string.cancel_label)) { _, _ -> }.show()
                }

                // Plus and minus only rewrite the field; the quantity request goes out through the
                // text-change pipeline after the debounce.
                layout.findViewById<ImageView>(R.id.iv_plus).setOnClickListener {
                    var count = Utils.getFloatFromString(layout.findViewById<EditText>(R.id.et_count).text.toString())
                    count++
                    layout.findViewById<EditText>(R.id.et_count).setText(Utils.getStringFromFloat(count))
                }

                layout.findViewById<ImageView>(R.id.iv_minus).setOnClickListener {
                    var count = Utils.getFloatFromString(layout.findViewById<EditText>(R.id.et_count).text.toString())
                    // Minus acts only while the count is above min_order_quantity.
                    if (count > item.min_order_quantity) {
                        count--
                        layout.findViewById<EditText>(R.id.et_count).setText(Utils.getStringFromFloat(count))
                    }
                }

                // Runs after the text-change subscription, so this setText is the value the
                // debounce keeps and the skip above consumes. The direct request below is
                // therefore the only one sent for this correction.
                if (item.quantity < item.min_order_quantity) {
                    item.quantity = item.min_order_quantity
                    layout.findViewById<EditText>(R.id.et_count).setText((Utils.getStringFromFloat(item.quantity)))
                    val request = ItemOrderRequest()
                    request.cart_id = cart_id.toInt()
                    request.cart_item_id = item.cart_item_id.toInt()
                    request.product_id = item.product_id.toInt()
                    request.quantity = Utils.getFloatFromString(layout.findViewById<EditText>(R.id.et_count).text
                            .toString())
                    presenter.changeQuantity(request)
                }

                // Still attached when the icon was hidden above; it fires only when the icon is
                // visible.
                layout.findViewById<ImageView>(R.id.ivMore).setOnClickListener {
                    val menu = PopupMenu(this, it)
                    menu.menuInflater.inflate(R.menu.item_swipe_menu, menu.menu)
                    menu.setOnMenuItemClickListener {
                        when (it.itemId) {
                            R.id.action_delete -> {
                                val builder = AlertDialog.Builder(this)
                                builder.setTitle(this.getString(R.string.delete_product_label))
                                builder.setMessage(this.getString(R.string.delete_order_alert))
                                builder.setPositiveButton(R.string.yes_label)
                                { _, _ -> presenter.deleteGood(item.cart_item_id) }
                                    .setNegativeButton(R.string.cancel_label) { _, _ -> }.show()
                                true
                            }
                            else -> {
                                openProduct(item.product_id)
                                true

                            }
                        }
                    }

                    menu.show()
                }
                binding.llListGoods.addView(layout)
            }
        } catch (e: Exception) {
            // Any failure ends the loop. Rows added so far stay in the list, and the error is only
            // logged.
            Log.e("OrderInfoActivity", "addLayoutProducts >>> ${e.message}")
        }
    }

}
