package com.zenrotia.ui.orders.info

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.RalteNiaStatusTypeModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.SetDiscountRequest
import com.zenrotia.databinding.ActivityOrderInfoBinding
import com.zenrotia.utils.getUk
import com.zenrotia.utils.gone
import com.zenrotia.utils.visible

class OrderInfoActivity : AppCompatActivity(), OrderInfoView {

    private lateinit var binding: ActivityOrderInfoBinding

    private fun isProm(): Boolean =
        "https://my.market.example".contains("prom") || "https://my.market.example".contains("trunk")

    private fun setRalteNiaStatusLabel(orderInfoModel: OrderInfoModel) {
        val isProm = isProm()
        // Off prom hosts the RalteNia label is always hidden.
        if (!isProm) gone(binding.tvRalteNiaStatus)
        else {
            // The label hides only when both fields are empty. A status with no text still shows,
            // with empty text and a coloured background.
            if ((orderInfoModel.raltenia_status_text.isNullOrEmpty()) && (orderInfoModel.raltenia_status.isNullOrEmpty())) {
                gone(binding.tvRalteNiaStatus)
                return
            }
            // A null status text shows as an empty string.
            val textToUpperCase = orderInfoModel.raltenia_status_text?.getUk()?.uppercase() ?: ""
            val isEnough = isEvoPaymentStatusFit(textToUpperCase, this)
            // The check runs against the uppercased text the label will show, and only ever moves
            // the label below the order id, never back.
            if (isEnough) changeHeaderConstraints()
            binding.tvRalteNiaStatus.text = textToUpperCase
            visible(binding.tvRalteNiaStatus)
            // "&" is stripped so server values match enum names, e.g. "paid&delivered" becomes
            // paiddelivered. Statuses not listed keep their current background.
            orderInfoModel.raltenia_status?.replace("&", "")?.let {
                when (it) {
                    RalteNiaStatusTypeModel.credit.name -> binding.tvRalteNiaStatus.setBackgroundResource(
                        R.drawable.bg_evo_pay_credit_rounded
                    )
                    RalteNiaStatusTypeModel.paid.name, RalteNiaStatusTypeModel.paiddelivered.name, RalteNiaStatusTypeModel.paidpicked_up.name,
                    RalteNiaStatusTypeModel.paidsent.name, RalteNiaStatusTypeModel.paidstale.name -> binding.tvRalteNiaStatus.setBackgroundResource(
                        R.drawable.bg_evo_pay_paid_rounded
                    )
                    RalteNiaStatusTypeModel.refund.name -> binding.tvRalteNiaStatus.setBackgroundResource(R.drawable.bg_evo_pay_refund_rounded)

                    RalteNiaStatusTypeModel.failure.name, RalteNiaStatusTypeModel.expired.name, RalteNiaStatusTypeModel.order_created.name -> binding.tvRalteNiaStatus.setBackgroundResource(
                        R.drawable.bg_evo_pay_refund_rounded
                    )
                }
            }
        }
    }

    private fun isEvoPaymentStatusFit(status: String, context: Context): Boolean {
        var textWidth = 0f
        Paint().apply {
            typeface =
                ResourcesCompat.getFont(context, R.font.roboto_bold) // Set the typeface to match
            textSize =
                resources.getDimension(R.dimen.order_info_order_header_text_size) // Set text size
        }.measureText(status).let { textWidth = it }
        // Views report 0 width until laid out, so before layout the header width is 0 and any
        // nonzero id, status or text width makes this return true.
        val headerWidth = binding.clOrderHeader.width
        val orderIdWidth = binding.tvOrderId.width
        val ralteNiaWidth = binding.vStatus.width
        val marginsWidth = resources.getDimensionPixelSize(R.dimen.order_info_header_all_margins)
        val textWidthPixels = textWidth
        // The label wraps under the order id when the header is narrower than everything on one
        // row. For example, a 360 px header with a 120 px id, a 90 px status view, 48 px of
        // margins and 130 px of text needs 388 px, so this returns true.
        val minWidth = orderIdWidth + ralteNiaWidth + marginsWidth + textWidthPixels
        return headerWidth < minWidth
    }

    private fun changeHeaderConstraints() {
        binding.apply {
            val margin = resources.getDimensionPixelSize(R.dimen.order_info_margin)
            val set = ConstraintSet()
            set.clone(this.clOrderHeader)
            // The bottom anchor is cleared so the label hangs from tvOrderId's bottom. Start and
            // end both go to the parent, which centres it horizontally.
            set.clear(R.id.tvRalteNiaStatus, ConstraintSet.BOTTOM)
            set.connect(R.id.tvRalteNiaStatus, ConstraintSet.TOP, R.id.tvOrderId, ConstraintSet.BOTTOM)
            set.connect(R.id.tvRalteNiaStatus, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(R.id.tvRalteNiaStatus, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.applyTo(this.clOrderHeader)
            val layoutParams = this.tvRalteNiaStatus.layoutParams as ViewGroup.MarginLayoutParams
            // The start margin is zeroed so it does not shift the centred label. The params are
            // reassigned below so the view is laid out again.
            layoutParams.marginStart = 0
            layoutParams.topMargin = margin
            this.tvRalteNiaStatus.layoutParams = layoutParams
        }
    }

    private fun setOnClickListeners(orderInfoModel: OrderInfoModel) {
        // This try covers only registering the listeners. Exceptions thrown later, when a click
        // runs, are outside it.
        try {
            binding.tvAddDiscountValue.setOnClickListener {
                DialogHelper().setDiscountDialog(
                    this@OrderInfoActivity,
                    object : DialogHelper.CallbackSetDiscount {
                        override fun onDiscountSet() {
                            presenter.onDiscountSet()
                        }
                    },
                    SetDiscountRequest().apply {
                        cart_id = orderInfoModel.cart!!.cart_id
                        // The current discount label becomes the starting value, e.g. "1 500 руб"
                        // becomes "1500".
                        discount = binding.tvAddDiscountValue.text.toString()
                            .replace("руб", "").replace(" ", "")
                        type = "amount"
                    },
                    orderInfoModel.cart!!.price_totals, presenter
                )
            }
            binding.btnAddDiscount.setOnClickListener {
                DialogHelper().setDiscountDialog(
                    this@OrderInfoActivity,
                    object : DialogHelper.CallbackSetDiscount {
                        override fun onDiscountSet() {
                            presenter.onDiscountSet()
                        }
                    },
                    SetDiscountRequest().apply {
                        cart_id = orderInfoModel.cart?.cart_id
                        // A new discount starts at zero.
                        discount = "0"
                        type = "amount"
                    },
                    orderInfoModel.cart!!.price_totals, presenter
                )
            }
            binding.tvCommentText.setOnClickListener {
                onCommentTextClick(orderInfoModel)
            }
            binding.ibCommentAdd.setOnClickListener {
                onCommentAddClick(orderInfoModel)
            }
            binding.ibClientAdd.setOnClickListener {
                onClientAddClick(orderInfoModel)
            }
            binding.tvClientText.setOnClickListener {
                onClientTextClick(orderInfoModel)
            }
            binding.rlClientNotes.setOnClickListener {
                onClientNotesClick(orderInfoModel)
            }
            binding.tvClientNotesHint.setOnClickListener {
                onClientNotesHintClick(orderInfoModel)
            }
            binding.tvClientNotes.setOnClickListener {
                onClientNotesTextClick(orderInfoModel)
            }
            binding.ibClientNotesAdd.setOnClickListener {
                onClientNotesAddClick(orderInfoModel)
            }
            binding.tvClientPhone.setOnClickListener {
                onClientPhoneClick(orderInfoModel)
            }
            binding.ibPaymentAdd.setOnClickListener {
                onPaymentAddClick(orderInfoModel)
            }
            binding.tvPaymentText.setOnClickListener {
                onPaymentTextClick(orderInfoModel)
            }
            binding.btnAddGoods.setOnClickListener {
                onAddGoodsButtonClick()
            }
            binding.rlAddGoods.setOnClickListener {
                onAddGoodsRowClick()
            }
            binding.tvEmptyDescriptionLabel.setOnClickListener {
                onEmptyDescriptionClick()
            }
            binding.ibAddGoods.setOnClickListener {
                onAddGoodsIconClick()
            }
            binding.ibDeliveryAdd.setOnClickListener {
                onDeliveryAddClick(orderInfoModel)
            }
            binding.tvDeliveryText.setOnClickListener {
                onDeliveryTextClick(orderInfoModel)
            }

        } catch (e: Exception) {
            Log.e("OrderInfoActivity","setOnClickListeners >>> ${e.message}")
        }
    }

}
