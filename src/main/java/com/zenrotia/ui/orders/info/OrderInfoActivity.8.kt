package com.zenrotia.ui.orders.info

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.R
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.data.model.network.orders.CancellationReasonModel
import com.zenrotia.data.model.network.orders.RalteNiaStatusTypeModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.PaymentOptionModel
import com.zenrotia.data.model.network.orders.SaveOrderModel
import com.zenrotia.data.model.network.orders.SetOptionsModel
import com.zenrotia.data.model.network.orders.SetOrderStatusModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoRequest
import com.zenrotia.databinding.ActivityOrderInfoBinding
import com.zenrotia.ui.goods.GoodsListActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

class OrderInfoActivity : AppCompatActivity(), OrderInfoView {

    private lateinit var binding: ActivityOrderInfoBinding

    /**
     * order_id stays 0 until the order exists; setDeliveryOnCreate uses that to tell new orders
     * from existing ones.
     */
    private var order_id: Long = 0L
    private var cart_id: Long = 0L

    private var isCreate = false

    /**
     * orderInfoModel drives the display. saveOrderModel collects the fields sent when a new order
     * is saved.
     */
    private var orderInfoModel = OrderInfoModel()
    private var saveOrderModel: SaveOrderModel = SaveOrderModel()

    // Request codes: 234 comment, 235 payment, 237/299 client, 238/239 delivery,
    // 240 cancellation reason, 7082 product selection.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed pickers are ignored, so no model or view state changes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                234 -> {

                    val comment = data?.getStringExtra("note")

                    // A missing or empty note resets the row to its add state but leaves
                    // orderInfoModel.note unchanged.
                    if (comment.isNullOrEmpty()) {
                        binding.ibCommentAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                        binding.ivComment.setImageResource(R.drawable.ic_note_grey_24dp_wrapped)
                        binding.tvCommentText.text = getString(R.string.add)
                    } else {
                        orderInfoModel.note = comment
                        binding.ibCommentAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                        binding.ivComment.setImageResource(R.drawable.ic_note_purple_24dp_wrapped)
                        binding.tvCommentText.text = orderInfoModel.note
                    }
                }
                238, 239 -> {
                    setDeliveryOnCreate(data)
                }
                237, 299 -> {
                    setClient(data?.getParcelableExtra("clientModel") as ClientModel?)
                }
                235 -> {
                    val paymentOption: PaymentOptionModel? =
                        data?.getParcelableExtra("paymentOptionModel")
                    paymentOption?.let { it ->

                        orderInfoModel.payment_option_id = it.id
                        orderInfoModel.payment_option_name = it.name

                        binding.ibPaymentAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                        binding.ivPayment.setImageResource(R.drawable.ic_payment_purple_24dp_wrapped)
                        binding.tvPaymentText.text = orderInfoModel.payment_option_name

                        saveOrderModel.payment_option = it.id

                        // An existing order gets the payment option at once. A new order keeps it
                        // only in saveOrderModel until it is saved.
                        if (!isCreate) {
                            presenter.setPaymentOption(
                                SetOptionsModel(
                                    orderInfoModel.payment_option_id,
                                    order_id
                                )
                            )
                        }

                    }
                }

                7082 -> {
                    var selectedIds: LongArray? = null

                    if (data != null) {
                        selectedIds = data.getLongArrayExtra(GoodsListActivity.KEY_SELECTED_IDS)
                    }
                    // In create mode, an empty or missing selection with an empty cart closes the
                    // screen. The short-circuit means cart is only dereferenced when creating with
                    // nothing selected, and there it must be non-null.
                    if (isCreate && (selectedIds.isNullOrEmpty()) && orderInfoModel.cart!!.items.isEmpty()) {
                        finish()
                        return
                    }
                    if (selectedIds != null) {
                        toast(
                            this,
                            getString(R.string.selected_label) + " ${selectedIds.size} " + getString(
                                R.string.of_products_label
                            )
                        )

                        // The selected ids are copied into an ArrayList for addItemsToCard
                        // together with cart_id.
                        val openCartPositions: ArrayList<Long> = ArrayList()
                        openCartPositions.addAll(selectedIds.toList())

                        addItemsToCard(openCartPositions, cart_id)
                    }
                }

                240 -> {
                    var status = data?.getParcelableExtra<CancellationReasonModel>("selectedCancellationReason")
                    status?.let { cancellationReason ->
                        var is_paid = false
                        if (isProm() && orderInfoModel.raltenia_status != null && orderInfoModel?.raltenia_status!!.isNotEmpty()) {
                            // Removing "&" lets a compound status such as "paid&sent" match the
                            // enum name paidsent.
                            val  status= orderInfoModel?.raltenia_status!!.replace("&", "")
                            if (status == RalteNiaStatusTypeModel.paid.toString() || status == RalteNiaStatusTypeModel.paiddelivered.toString()
                                || status == RalteNiaStatusTypeModel.paidpicked_up.toString() || status == RalteNiaStatusTypeModel.paidsent.toString()
                                || status == RalteNiaStatusTypeModel.paidstale.toString()) is_paid = true
                        }

                        val setOrderStatusModel = SetOrderStatusModel(
                            arrayListOf(order_id),
                            4,
                            "default",
                            cancellationReason.reason_id.toInt(),
                            cancellationReason.reason_message
                        )
                        // is_paid is true only on Prom and only for one of the five paid RalteNia
                        // statuses; every other case cancels as unpaid.
                        presenter.setStatus(setOrderStatusModel,is_paid)
                    }
                }

            }
        }
    }

    private fun setClient(clientModel: ClientModel?) {
        clientModel?.let {

            orderInfoModel.client_id = it.id
            orderInfoModel.client_full_name = it.name
            orderInfoModel.client_phone = it.phone

            saveOrderModel.from_first_name = it.name.toString()
            saveOrderModel.phone = it.phone.toString()
            // An empty email never overwrites one already in saveOrderModel, for example one set
            // from delivery data.
            if (!it.email.isNullOrEmpty())
                saveOrderModel.from_email = it.email!!

            // With neither name nor phone the row goes back to its add state, and the previous
            // text views are left as they were.
            if (orderInfoModel.client_full_name.isNullOrEmpty() &&
                orderInfoModel.client_phone.isNullOrEmpty()
            ) {

                binding.ibClientAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                binding.ivClient.setImageResource(R.drawable.ic_user_grey_24dp_wrapped)

            } else {

                binding.ibClientAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                binding.ivClient.setImageResource(R.drawable.ic_user_purple_24dp_wrapped)
                binding.tvClientText.text =
                    if (!orderInfoModel.client_full_name.isNullOrEmpty()) orderInfoModel.client_full_name
                    else getString(R.string.no_name)

                if (!orderInfoModel.client_phone.isNullOrEmpty()) {
                    binding.tvClientPhone.text = orderInfoModel.client_phone
                    visible(binding.tvClientPhone)
                } else {
                    binding.tvClientPhone.text = ""
                    gone(binding.tvClientPhone)
                }
            }

            // An existing order gets the client at once. A new order keeps it in the models until
            // it is saved.
            if (!isCreate) {
                presenter.setClient(it.id, order_id)
            }

        }

    }

    /**
     * Unlike the ClientModel overload, this always shows the filled client row and never sends the
     * client to the presenter.
     */
    private fun setClient(clientModel: ClientInfoModel?) {
        clientModel?.let {

            orderInfoModel.client_id = it.id
            orderInfoModel.client_full_name = it.name
            orderInfoModel.client_phone = it.phone

            saveOrderModel.from_first_name = it.name.toString()
            saveOrderModel.phone = it.phone.toString()
            if (!it.email.isNullOrEmpty())
                saveOrderModel.from_email = it.email!!


            binding.ibClientAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
            binding.ivClient.setImageResource(R.drawable.ic_user_purple_24dp_wrapped)
            binding.tvClientText.text =
                if (!orderInfoModel.client_full_name.isNullOrEmpty()) orderInfoModel.client_full_name
                else getString(R.string.no_name)

            if (!orderInfoModel.client_phone.isNullOrEmpty()) {
                binding.tvClientPhone.text = orderInfoModel.client_phone
                visible(binding.tvClientPhone)

            } else {
                binding.tvClientPhone.text = ""
                gone(binding.tvClientPhone)
            }

        }

    }


    private fun setDeliveryOnCreate(data: Intent?) {
        // An existing order reloads from the presenter and ignores the returned delivery data.
        // Only a new order (order_id still 0) copies it into saveOrderModel.
        if (order_id > 0) {
            presenter.loadOrderInfo(order_id)
        } else {
            val deliveryInfoRequest = data?.getParcelableExtra("deliveryInfoRequest") as DeliveryInfoRequest?

            deliveryInfoRequest?.let {
                saveOrderModel.address_region = it.address_region
                saveOrderModel.address_region_text = it.address_region_text

                // When the choice is a city, address_city is cleared so no stale city from an
                // earlier pick stays in the save payload.
                if (!it.isCity) saveOrderModel.address_city = it.address_city
                else saveOrderModel.address_city = ""

                saveOrderModel.address_street = it.address_street
                saveOrderModel.address_zip_code = it.address_zip_code

                saveOrderModel.from_email = it.from_email
                saveOrderModel.from_second_name = it.from_second_name
                saveOrderModel.from_last_name = it.from_last_name
                saveOrderModel.delivery_option = it.option_id

                val deliveryBuilder: StringBuilder = StringBuilder()
                if(it.option_name.toString().isNotEmpty()) deliveryBuilder.append(it.option_name)
                if(it.address_zip_code.toString().isNotEmpty()) deliveryBuilder.append(", ${it.address_zip_code}")
                // Region and city appear in the delivery summary only while creating.
                if(isCreate) {
                    if(it.address_region_text.toString().isNotEmpty()) deliveryBuilder.append(", ${it.address_region_text}")
                    if(!it.isCity && it.address_city.toString().isNotEmpty()) deliveryBuilder.append(", ${it.address_city}")
                }
                if(it.address_street.toString().isNotEmpty()) deliveryBuilder.append(", ${it.address_street}")


                binding.ibDeliveryAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                binding.ivDelivery.setImageResource(R.drawable.ic_delivery_purple_24dp_wrapped)
                binding.tvDeliveryText.text = deliveryBuilder.toString()
            }
        }
    }

}
