package com.zenrotia.ui.orders.info

import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.squareup.otto.Subscribe
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.HistoryModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.data.model.network.orders.SaveOrderModel
import com.zenrotia.databinding.ActivityOrderInfoBinding
import com.zenrotia.utils.getUk
import com.zenrotia.utils.gone
import com.zenrotia.utils.invisible
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.ActionOnQuestionHelper
import com.zenrotia.utils.helpers.DateTimeHelper
import java.util.ArrayList

class OrderInfoActivity : AppCompatActivity(), OrderInfoView {

    private lateinit var binding: ActivityOrderInfoBinding

    private var orderInfoModel: OrderInfoModel = OrderInfoModel()
    private var saveOrderModel: SaveOrderModel =
        SaveOrderModel()
    private var order_id: Long = 0L
    private var isCreate: Boolean = false
    private var cart_id: Long = 0L


    private fun bindViewOnStart(order: OrderModel) {
        try {
            val orderStatus = order.status
            // Only status id 0 shows vStatus. A null status throws, and the fields below are then
            // left unbound.
            val i: Int = orderStatus!!.id.toInt()
            when (i) {
                0 -> visible(binding.vStatus)
                else -> gone(binding.vStatus)
            }
            binding.tvOrderId.text = "${order.status!!.title} №${order.id}"
            binding.tvSource.text = getUk(order.source_map)
            binding.tvDate.text = DateTimeHelper.formatDateForOrderInfo(order.created)

            // The plus icon means neither a surname nor a phone is set. With only a phone, the
            // name falls back to no_name.
            if (order.client_last_name.isNullOrEmpty() && order.client_phone.isNullOrEmpty()) {
                binding.ibClientAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
            } else {
                binding.ibClientAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                binding.tvClientText.text = if (order.client_last_name.isNullOrEmpty()) {
                    getString(R.string.no_name)
                } else {
                    order.client_last_name
                }
            }
            // The phone is hidden and cleared when the order has none, so the copy step reads an
            // empty string.
            if (!order.client_phone.isNullOrEmpty()) {
                binding.tvClientPhone.text = orderInfoModel.client_phone
                visible(binding.tvClientPhone)
            } else {
                binding.tvClientPhone.text = ""
                gone(binding.tvClientPhone)
            }
            if (order.delivery_option_name.isNullOrEmpty()) {
                binding.ibDeliveryAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
            } else {
                binding.ibDeliveryAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                binding.tvDeliveryText.text = order.delivery_option_name
            }
            if (order.payment_option_name.isNullOrEmpty()) {
                binding.ibPaymentAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
            } else {
                binding.ibPaymentAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                binding.tvPaymentText.text = order.payment_option_name
            }
        } catch (e: Exception) {
            Log.e("OrderInfoActivity", "bindViewOnStart >>> ${e.message}")
        }
    }

    private fun addLayoutStatusHistory(listHistory: ArrayList<HistoryModel>) {
        binding.llListHistory.removeAllViewsInLayout()
        // The list is cleared before this check, so empty history leaves no rows and no scroll is
        // posted.
        if (listHistory.isEmpty()) {
            return
        }
        for (historyModel in listHistory) {
            //Dynamic create layout
            val view = LayoutInflater.from(this).inflate(
                R.layout.item_history,
                binding.llListHistory, false
            )
            // The first row hides its upper connector and the last row hides its lower one, so a
            // single entry hides both.
            if (listHistory.indexOf(historyModel) == 0)
                invisible(view.findViewById(R.id.v_first))
            if (listHistory.indexOf(historyModel) == listHistory.size - 1)
                invisible(view.findViewById(R.id.v_last))

            view.findViewById<TextView>(R.id.tv_text).text = historyModel.text
            if (historyModel.who.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.tv_time_and_who).text =
                    DateTimeHelper.formatDateForOrderInfo(historyModel.date)
            } else {
                view.findViewById<TextView>(R.id.tv_time_and_who).text =
                    "${DateTimeHelper.formatDateForOrderInfo(historyModel.date)} ${historyModel.who}"
            }
            binding.llListHistory.addView(view)
        }
        // Posting defers the scroll until the rows just added have been laid out; scrolling
        // immediately would use the old content height and stop short of the newest entry.
        binding.cvRoot.post {
            binding.cvRoot.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_order_info, menu)
        // Once in create mode the copy item is dropped, so an order being created cannot be copied
        // again, including when the menu is rebuilt.
        if (isCreate) {
            binding.toolbar.menu.removeItem(R.id.copy_action)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.call_action -> {
                ActionOnQuestionHelper(this).confirmDialogMakeCall(
                    orderInfoModel.client_phone,
                    "header_call",
                    order_id.toString()
                )
            }
            R.id.copy_action -> {
                try {
                    binding.toolbar.menu.removeItem(R.id.copy_action)
                    // Setting isCreate and zeroing both ids makes the copy count as a new order. A
                    // later refresh reloads with id 0.
                    isCreate = true
                    order_id = 0L
                    cart_id = 0L
                    binding.toolbar.title = getString(R.string.order_copy_title)
                    gone(binding.cvHeaderOrder)
                    visible(binding.llCreateOrder)
                    gone(binding.llHandleOrder)
                    visible(binding.btnAddGoods)

                    // Address and notes are not copied. The client name and phone come from the
                    // text currently shown on screen.
                    saveOrderModel.client_notes = null
                    saveOrderModel.address_city = null
                    saveOrderModel.address_region = null
                    saveOrderModel.address_region_text = null
                    saveOrderModel.address_street = null
                    saveOrderModel.address_zip_code = null
                    saveOrderModel.from_first_name = binding.tvClientText.text.toString()
                    saveOrderModel.phone = binding.tvClientPhone.text.toString()

                    // Items list
                    val list: ArrayList<Long> = arrayListOf()
                    // Only product ids are carried over. A missing cart throws here, and the view
                    // changes already made above stay applied.
                    for (cartItem in orderInfoModel.cart?.items!!) {
                        list.add(cartItem.product_id)
                    }
                    presenter.addItemsToCard(list, 0L)

                    // Delivery
                    binding.ivDelivery.setImageResource(R.drawable.ic_delivery_grey_24dp_wrapped)
                    binding.ibDeliveryAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                    binding.tvDeliveryText.text = getString(R.string.empty_field_label)

                    // Payment
                    binding.ivPayment.setImageResource(R.drawable.ic_payment_grey_24dp_wrapped)
                    binding.ibPaymentAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                    binding.tvPaymentText.text = getString(R.string.empty_field_label)

                    binding.llListHistory.removeAllViewsInLayout()
                    gone(binding.llListHistory)
                } catch (e: Exception) {
                    Log.e("OrderInfoActivity", "copy_action >>> ${e.message}")
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe
    fun getMessage(message: String) {
        // Only this exact message triggers a reload. Any other string on the bus is ignored.
        if (message == "refresh_order_details") {
            presenter.loadOrderInfo(order_id)
        }
    }

}
