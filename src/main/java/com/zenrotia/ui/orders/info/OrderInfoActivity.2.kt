package com.zenrotia.ui.orders.info

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.RalteNiaStatusTypeModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.databinding.ActivityOrderInfoBinding
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.getUk
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.DateTimeHelper

// Binds the order model to the screen: status, client, delivery, payment, comment, history,
// discounts, prices and promo code, then sets up the click listeners and the RalteNia-dependent controls.
class OrderInfoActivity : AppCompatActivity(), OrderInfoView {

    private lateinit var binding: ActivityOrderInfoBinding
    private var isCreate: Boolean = false
    private var cartId: Long = 0L
    private var orderId: Long = 0L


    /**
     * Texts are built by concatenation with fixed currency suffixes, which is why the
     * concatenation lint warning is suppressed.
     */
    @SuppressLint("SetTextI18n")
    fun bindView(orderInfoModel: OrderInfoModel, isAddItemToCard: Boolean) {
        // InitComponents
        try {
            // The note row is hidden while creating an order and shown otherwise.
            binding.rlNote.visibility = if (isCreate) View.GONE else View.VISIBLE
            // A missing cart leaves cartId at 0.
            this.cartId = orderInfoModel.cart?.cart_id ?: 0L
            // When only items were added, the header, client, delivery, payment, comment and
            // history views keep their earlier values and just the cart section is rebound.
            if (!isAddItemToCard) {
                // A null status throws here; the outer catch only logs it, so the rest of the
                // binding in the try is skipped.
                if (orderInfoModel.status!!.id.toInt() == 0)
                    binding.vStatus.visible()
                else
                    binding.vStatus.gone()
                // The number shown comes from the orderId field, not from the model.
                binding.tvOrderId.text = "${getUk(orderInfoModel.status!!.title.orEmpty())} №  $orderId"
                binding.tvDate.text = DateTimeHelper.formatDateForOrderInfo(orderInfoModel.created)
                val fullName = orderInfoModel.client_full_name.orEmpty()
                val phone = orderInfoModel.client_phone.orEmpty()
                // The plus icon means there is no client at all. A phone without a name still
                // counts as a client and shows the no_name text.
                if (fullName.isEmpty() && phone.isEmpty()) {
                    binding.ibClientAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                    binding.ivClient.setImageResource(R.drawable.ic_user_grey_24dp_wrapped)
                } else {
                    binding.ibClientAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                    binding.ivClient.setImageResource(R.drawable.ic_user_purple_24dp_wrapped)
                    binding.tvClientText.text = fullName.ifEmpty { getString(R.string.no_name) }
                }
                if (phone.isNotEmpty()) {
                    binding.tvClientPhone.text = orderInfoModel.client_phone
                    binding.tvClientPhone.visible()
                } else {
                    // Cleared so a phone from an earlier bind is not left behind.
                    binding.tvClientPhone.text = ""
                    binding.tvClientPhone.gone()

                }
                if (!orderInfoModel.client_notes.isNullOrEmpty() && !isCreate) {
                    binding.rlClientNotes.visible()
                    binding.tvClientNotes.text = orderInfoModel.client_notes
                } else {
                    binding.rlClientNotes.gone()
                    binding.tvClientNotes.text = ""
                }
                // This builds "option, address" or, if the address is empty, "option, city". For
                // example, "Courier" with a blank address and city "Kyiv" gives "Courier, Kyiv".
                // If the address equals one of the two placeholder texts, the city is skipped too.
                val deliveryAddress = StringBuffer()
                if (!orderInfoModel.delivery_option_name.isNullOrEmpty())
                    deliveryAddress.append(orderInfoModel.delivery_option_name)
                if (!orderInfoModel.delivery_address.isNullOrEmpty() && (orderInfoModel.delivery_address != "Адрес неизвестен." && orderInfoModel.delivery_address != "Не указан")) {
                    if (deliveryAddress.isNotEmpty())
                        deliveryAddress.append(", ")
                    deliveryAddress.append(orderInfoModel.delivery_address)
                } else if (!orderInfoModel.delivery_city.isNullOrEmpty()
                        && orderInfoModel.delivery_address != "Адрес неизвестен."
                        && orderInfoModel.delivery_address != "Не указан"
                ) {
                    if (deliveryAddress.isNotEmpty())
                        deliveryAddress.append(", ")
                    deliveryAddress.append(orderInfoModel.delivery_city)
                }
                if (deliveryAddress.isEmpty()) {
                    binding.ivDelivery.setImageResource(R.drawable.ic_delivery_grey_24dp_wrapped)
                    binding.ibDeliveryAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                } else {
                    binding.ibDeliveryAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                    binding.ivDelivery.setImageResource(R.drawable.ic_delivery_purple_24dp_wrapped)
                    binding.tvDeliveryText.text = deliveryAddress.toString()
                }

                if (orderInfoModel.payment_option_name.isNullOrEmpty()) {
                    binding.ibPaymentAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                    binding.ivPayment.setImageResource(R.drawable.ic_payment_grey_24dp_wrapped)
                } else {
                    binding.ibPaymentAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                    binding.ivPayment.setImageResource(R.drawable.ic_payment_purple_24dp_wrapped)
                    binding.tvPaymentText.text = orderInfoModel.payment_option_name
                }
                if (orderInfoModel.note.isNullOrEmpty()) {
                    binding.ibCommentAdd.setImageResource(R.drawable.ic_pluse_accent_24dp_wrapped)
                    binding.ivComment.setImageResource(R.drawable.ic_note_grey_24dp_wrapped)
                } else {
                    binding.ibCommentAdd.setImageResource(R.drawable.ic_arrow_next_grey_24dp_wrapped)
                    binding.ivComment.setImageResource(R.drawable.ic_note_purple_24dp_wrapped)
                    binding.tvCommentText.text = orderInfoModel.note
                }
                if (!orderInfoModel.history.isEmpty()) {
                    binding.cvHistory.visible()
                    binding.llListHistory.visible()
                } else {
                    binding.cvHistory.gone()
                    binding.llListHistory.gone()
                }
                binding.rlHistorySpinner.setOnClickListener { onHistorySpinnerClick(orderInfoModel, it) }
                binding.ivUpDownHistory.setOnClickListener { onHistoryUpDownClick(orderInfoModel, it) }
                binding.tvHistoryInOrder.setOnClickListener { onHistoryInOrderClick(orderInfoModel, it) }
            }

            // InitCart
            addLayoutProducts(orderInfoModel.cart!!.items)

            // If parsing fails, the discount stays 0. Truncation means "0.5" also reads as 0, so
            // no discount is shown and the add button appears.
            var discount = 0
            try {
                discount = Utils.getFloatFromString(orderInfoModel.cart?.discount).toInt()
            } catch (e: Exception) {
            }

            if (!orderInfoModel.cart!!.discount.isNullOrEmpty() && discount != 0) {
                binding.tvAddDiscountValue.visible()
                binding.tvAddDiscountValue.text = "${Utils.getFloatFromString(orderInfoModel.cart!!.discount.toString())} руб"
                binding.btnAddDiscount.gone()
            } else {
                binding.btnAddDiscount.visible()
                binding.tvAddDiscountValue.gone()
            }

            // A null list throws here. More than one discounted total hides the whole discount
            // row.
            if (orderInfoModel.cart!!.discounted_price_totals!!.size > 1)
                binding.rlAddDiscount.gone()
            else
                binding.rlAddDiscount.visible()

            // A price of 0 or less, or one that cannot be parsed, shows the clarify label.
            // Otherwise a comma becomes a dot, so "150,5" shows as "150.5 руб".
            binding.tvDeliveryPriceValue.text = if (Utils.getFloatFromString(orderInfoModel.cart!!.delivery_price) <= 0f) {
                getString(R.string.need_to_clarify_label)
            } else {
                "${orderInfoModel.cart!!.delivery_price?.replace(",", ".")} руб"
            }
            // When present, the total with the special offer takes priority over the modifier
            // total.
            if (orderInfoModel.cart?.total_with_applied_special_offer.isNullOrEmpty()) {
                binding.tvTotalPriceValue.text = Utils.formatPriceTotals(orderInfoModel.cart?.price_totals_with_modifiers).replace(",", ".")
            } else {
                binding.tvTotalPriceValue.text = Utils.formatPriceTotals(orderInfoModel.cart?.total_with_applied_special_offer).replace(",", ".")
            }
//          Set free delivery if needed
            if (orderInfoModel.has_order_prom_pay_promo_free_delivery &&
                FBRemoteConfig.isHasOrderPromPayPromoFreeDelivery()
            ) {
                // This must stay after the price text above because it overwrites it.
                binding.tvDeliveryPriceValue.text = getString(R.string.free_label)
            }

//          Promo code
            val promoCode = orderInfoModel.cart?.special_offer_promocode
            if (!promoCode.isNullOrEmpty()) {
                binding.rlPromoPrice.visible()
                binding.tvPromoPrice.text = "${getString(R.string.promo_code_label)} ${orderInfoModel.cart?.special_offer_promocode}"
                binding.tvPromoPriceValue.text = "${orderInfoModel.cart?.special_offer_discount}"
            } else {
                binding.rlPromoPrice.gone()
            }
        } catch (ex: Exception) {
            // The listeners and RalteNia controls below are still set up even after a failure here.
            Log.e("OrderInfoActivity", "bindView >>> ${ex.message}")
        }
        // Set all listeners for buttons and other elements
        setOnClickListeners(orderInfoModel)
        // Evo pay button
        setRalteNiaStatusLabel(orderInfoModel)
        // Statuses refund, order_created and expired or failure leave editing available. Any other
        // non-empty RalteNia status locks it.
        if (isProm()) {
//          Hide editing controls while the order has an active RalteNia payment
            if (!orderInfoModel.raltenia_status.isNullOrEmpty() &&
                !RalteNiaStatusTypeModel.refund.equalsName(orderInfoModel.raltenia_status) &&
                !RalteNiaStatusTypeModel.order_created.equalsName(orderInfoModel.raltenia_status) &&
                !RalteNiaStatusTypeModel.expired.equalsName(orderInfoModel.raltenia_status) &&
                !RalteNiaStatusTypeModel.failure.equalsName(orderInfoModel.raltenia_status)
            ) {
                binding.btnAddGoods.gone()
                binding.rlAddGoods.gone()
                binding.ibAddGoods.gone()
                binding.ibPaymentAdd.gone()
                // Empty listeners replace the ones from setOnClickListeners, so this has to run
                // after that call.
                binding.tvPaymentText.setOnClickListener { }
                binding.tvAddDiscountValue.setOnClickListener { }
                binding.btnAddDiscount.gone()
            }
        }
        // Status ids 3 and 4 lock editing the same way. This sits outside the try, so a null
        // status here escapes bindView.
        if (orderInfoModel.status!!.id in 3L..4L) {
            binding.btnAddGoods.gone()
            binding.rlAddGoods.gone()
            binding.ibAddGoods.gone()
            binding.ibPaymentAdd.gone()
            binding.tvPaymentText.setOnClickListener { }
            binding.tvAddDiscountValue.setOnClickListener { }
            binding.btnAddDiscount.gone()
        }
    }

}
