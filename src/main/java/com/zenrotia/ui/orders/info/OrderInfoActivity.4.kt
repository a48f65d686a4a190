package com.zenrotia.ui.orders.info

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.RalteNiaStatusTypeModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.SaveOrderModel
import com.zenrotia.databinding.ActivityOrderInfoBinding
import com.zenrotia.ui.clients.info.ClientInfoActivity
import com.zenrotia.ui.clients.list.ClientsActivity
import com.zenrotia.ui.goods.GoodsListActivity
import com.zenrotia.ui.orders.comment.ClientCommentActivity
import com.zenrotia.ui.orders.delivery.OrderDeliveryInfoActivity
import com.zenrotia.ui.orders.note.AddOrderNoteActivity
import com.zenrotia.ui.orders.payment.OrderPaymentsActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.toast
import com.zenrotia.utils.extensions.getCompatColor
import com.zenrotia.utils.helpers.ActionOnQuestionHelper

class OrderInfoActivity : AppCompatActivity(), OrderInfoView {

    private lateinit var binding: ActivityOrderInfoBinding
    private var order_id: Long = 0L
    private var isCreate = false

    // model
    private var orderInfoModel = OrderInfoModel()
    private var saveOrderModel = SaveOrderModel()

    companion object {
        // These request codes must stay distinct from one another, because each result returned to
        // this activity is matched by its code.
        private const val GOODS_ACTIVITY_CODE = 7082
        private const val ADD_NOTE_ORDER_CODE = 234
        private const val ORDER_PAYMENTS_ACTIVITY_CODE = 235
        private const val OPEN_CLIENT_CODE = 237
        private const val OPEN_DELIVERY_CODE = 239
    }

    private fun setOnClickListenersAddNoteA(orderInfoModel: OrderInfoModel, view: View) {
        openAddNoteOrderActivity(orderInfoModel)
    }

    private fun setOnClickListenersAddNoteB(orderInfoModel: OrderInfoModel, view: View) {
        openAddNoteOrderActivity(orderInfoModel)
    }

    private fun setOnClickListenersClientA(orderInfoModel: OrderInfoModel, view: View) {
        openClientActivity(orderInfoModel.client_id)
    }

    private fun setOnClickListenersClientB(orderInfoModel: OrderInfoModel, view: View) {
        openClientActivity(orderInfoModel.client_id)
    }

    private fun setOnClickListenersClientNoteA(orderInfoModel: OrderInfoModel, view: View) {
        openClientNoteActivity(orderInfoModel)
    }

    private fun setOnClickListenersClientNoteB(orderInfoModel: OrderInfoModel, view: View) {
        openClientNoteActivity(orderInfoModel)
    }

    private fun setOnClickListenersClientNoteC(orderInfoModel: OrderInfoModel, view: View) {
        openClientNoteActivity(orderInfoModel)
    }

    private fun setOnClickListenersClientNoteD(orderInfoModel: OrderInfoModel, view: View) {
        openClientNoteActivity(orderInfoModel)
    }

    private fun setOnClickListenersCallClient(orderInfoModel: OrderInfoModel, view: View) {
        // The call confirmation is tagged "client_call" and receives the order id as a string.
        ActionOnQuestionHelper(this).confirmDialogMakeCall(orderInfoModel.client_phone, "client_call", order_id.toString())
    }

    private fun setOnClickListenersPaymentA(orderInfoModel: OrderInfoModel, view: View) {
        openPaymentOptionActivity(orderInfoModel.payment_option_id, "${orderInfoModel.payment_option_name}")
    }

    private fun setOnClickListenersPaymentB(orderInfoModel: OrderInfoModel, view: View) {
        openPaymentOptionActivity(orderInfoModel.payment_option_id, "${orderInfoModel.payment_option_name}")
    }

    private fun setOnClickListenersAddProductA(view: View) {
        GoodsListActivity.startActivityForResultToSelectProducts(this, null, GOODS_ACTIVITY_CODE, null)
        // firebase analytic manual
        try {
            // The bundle carries order_id as a string. Any failure is logged and swallowed after
            // the goods list has already been opened.
            val bundle = FirebaseHelper(null).firebaseBundle().apply { putString("order_id", order_id.toString()) }
            FirebaseAnalytics.getInstance(this).logEvent("order_details_add_product_start", bundle)
        } catch (errorMsg: Exception) {
            Log.e("OrderInfoActivity", "FirebaseAnalytics >>> " + errorMsg.message)
        }
    }

    private fun setOnClickListenersAddProductB(view: View) {
        GoodsListActivity.startActivityForResultToSelectProducts(this, null, GOODS_ACTIVITY_CODE, null)
        // firebase analytic manual
        try {
            val bundle = FirebaseHelper(null).firebaseBundle().apply { putString("order_id", order_id.toString()) }
            FirebaseAnalytics.getInstance(this).logEvent("order_details_add_product_start", bundle)
        } catch (errorMsg: Exception) {
            Log.e("OrderInfoActivity", "FirebaseAnalytics >>> " + errorMsg.message)
        }
    }

    private fun setOnClickListenersAddProductC(view: View) {
        GoodsListActivity.startActivityForResultToSelectProducts(this, null, GOODS_ACTIVITY_CODE, null)
    }

    private fun setOnClickListenersAddProductD(view: View) {
        GoodsListActivity.startActivityForResultToSelectProducts(this, null, GOODS_ACTIVITY_CODE, null)
        // firebase analytic manual
        try {
            val bundle = FirebaseHelper(null).firebaseBundle().apply { putString("order_id", order_id.toString()) }
            FirebaseAnalytics.getInstance(this).logEvent("order_details_add_product_start", bundle)
        } catch (errorMsg: Exception) {
            Log.e("OrderInfoActivity", "FirebaseAnalytics >>> " + errorMsg.message)
        }
    }

    private fun setOnClickListenersDeliveryA(orderInfoModel: OrderInfoModel, view: View) {
        openDeliveryOptionActivity(orderInfoModel)
    }

    private fun setOnClickListenersDeliveryB(orderInfoModel: OrderInfoModel, view: View) {
        openDeliveryOptionActivity(orderInfoModel)
    }

    private fun openDeliveryOptionActivity(orderInfoModel: OrderInfoModel) {
        // the field can't be edited for orders with status id 3..4
        if (orderInfoModel.status!!.id in 3L..4L) {
            toast(this, getString(R.string.not_avail_field_delivery_text))
            return
        }
        binding.tvDeliveryText.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.textColor))
        binding.tvDeliveryHint.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.textColor))

        // This mutates the passed model so the copy sent in the intent carries this screen's
        // order_id.
        orderInfoModel.order_id = this.order_id
        val intent = Intent(this, OrderDeliveryInfoActivity::class.java)
        if (isProm()) {
            // The Evo pay extras are only considered on prom and when raltenia_status is neither
            // null nor empty. Otherwise neither extra is added.
            if (!orderInfoModel.raltenia_status.isNullOrEmpty()) {
                // Any status other than refund, order_created, expired or failure counts here and
                // sets isRalteNiaStatus.
                if (!RalteNiaStatusTypeModel.refund.equalsName(orderInfoModel.raltenia_status) &&
                        !RalteNiaStatusTypeModel.order_created.equalsName(orderInfoModel.raltenia_status) &&
                        !RalteNiaStatusTypeModel.expired.equalsName(orderInfoModel.raltenia_status)&&
                        !RalteNiaStatusTypeModel.failure.equalsName(orderInfoModel.raltenia_status)) {
                    intent.putExtra("isRalteNiaStatus", true)
                }
                // The extra is only ever set to false, and only for this case. Otherwise it is
                // absent and the receiver's default applies.
                if (isNonPaidWithFreeDeliveryFlag(orderInfoModel)) {
                    intent.putExtra("isCanAddOrInputENNP", false)
                }
            }
        }
        if (orderInfoModel.status!!.id in 3L..4L) {
            intent.putExtra("isRalteNiaStatus", true)
        }
        intent.putExtra("orderInfoModel", orderInfoModel)
        // The delivery screen always starts from a new, empty DeliveryOptionModel.
        intent.putExtra("deliveryOptionModel", DeliveryOptionModel())
        intent.putExtra("from_email", saveOrderModel.from_email)
        intent.putExtra("isCreate", isCreate)
        // Assigning flags replaces any flags already on the intent rather than adding to them.
        intent.flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
        startActivityForResult(intent, OPEN_DELIVERY_CODE)
        // firebase analytic manual
        try {
            // Analytics runs after the screen has been started. Any exception is only logged, so a
            // tracking failure never blocks navigation.
            val bundle = FirebaseHelper(null).firebaseBundle().apply { putString("order_id", order_id.toString()) }
            FirebaseAnalytics.getInstance(this).logEvent("order_details_delivery", bundle)
        } catch (errorMsg: Exception) {
            Log.e("OrderInfoActivity", "FirebaseAnalytics >>> " + errorMsg.message)
        }
    }

    // unpaid prom pay order that has the free delivery promo
    private fun isNonPaidWithFreeDeliveryFlag(orderInfoModel: OrderInfoModel) =
            (RalteNiaStatusTypeModel.order_created.equalsName(orderInfoModel.raltenia_status) ||
                    RalteNiaStatusTypeModel.expired.equalsName(orderInfoModel.raltenia_status) ||
                    RalteNiaStatusTypeModel.failure.equalsName(orderInfoModel.raltenia_status)) &&
                    orderInfoModel.has_order_prom_pay_promo_free_delivery

    private fun openClientNoteActivity(orderInfoModel: OrderInfoModel) {
        val intent = Intent(this, ClientCommentActivity::class.java)
        intent.putExtra("comment", orderInfoModel.client_notes)
        startActivity(intent)
    }

    private fun openPaymentOptionActivity(payment_option_id: Long, payment_option_name: String) {
        // This checks the orderInfoModel field, not a parameter. It applies the same status 3..4
        // block and the same toast text as delivery.
        if (orderInfoModel.status!!.id in 3L..4L) {
            toast(this, getString(R.string.not_avail_field_delivery_text))
            return
        }
        binding.tvPaymentHint.setTextColor(getCompatColor(R.color.textColor))
        binding.tvPaymentText.setTextColor(getCompatColor(R.color.textColor))
        // order_id is passed as a string. The result comes back under
        // ORDER_PAYMENTS_ACTIVITY_CODE.
        startActivityForResult(OrderPaymentsActivity.newIntent(this, payment_option_name, payment_option_id, order_id.toString()), ORDER_PAYMENTS_ACTIVITY_CODE)
    }

    private fun openClientActivity(client_id: Long) {
        // While creating an order, no client screen opens; a client dialog is shown instead.
        if (!isCreate) {
            binding.tvClientHint.setTextColor(getCompatColor(R.color.textColor))
            binding.tvClientText.setTextColor(getCompatColor(R.color.textColor))

            val intent: Intent =
                if (client_id > 0L) {
                    Intent(this, ClientInfoActivity::class.java)
                } else {
                    Intent(this, ClientsActivity::class.java)
                }
            if (isProm()) {
                // The Evo pay rule is the same as for delivery, but it reads the orderInfoModel
                // field. A null or empty raltenia_status adds nothing here.
                if (!orderInfoModel.raltenia_status.isNullOrEmpty() &&
                        !RalteNiaStatusTypeModel.refund.equalsName(orderInfoModel.raltenia_status) &&
                        !RalteNiaStatusTypeModel.order_created.equalsName(orderInfoModel.raltenia_status) &&
                        !RalteNiaStatusTypeModel.expired.equalsName(orderInfoModel.raltenia_status) &&
                        !RalteNiaStatusTypeModel.failure.equalsName(orderInfoModel.raltenia_status)) {
                    intent.putExtra("isRalteNiaStatus", true)
                }
            }
            // Status 3..4 forces isRalteNiaStatus regardless of platform or payment state.
            if (orderInfoModel.status!!.id in 3L..4L) {
                intent.putExtra("isRalteNiaStatus", true)
            }
            intent.putExtra("isSelectClient", true)
            intent.putExtra("client_id", client_id)
            intent.putExtra("isCreate", isCreate)
            startActivityForResult(intent, OPEN_CLIENT_CODE)
        } else {
            DialogHelper().setClientDialog(this)
        }
    }

    private fun openAddNoteOrderActivity(orderInfoModel: OrderInfoModel) {
        binding.tvCommentHint.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.textColor))
        binding.tvCommentText.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.textColor))
        // The note editor receives the current note and the create flag, and its result returns
        // under ADD_NOTE_ORDER_CODE.
        val intent = AddOrderNoteActivity.newIntent(this, order_id, orderInfoModel.note, isCreate)
        intent.flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
        startActivityForResult(intent, ADD_NOTE_ORDER_CODE)
    }
}
