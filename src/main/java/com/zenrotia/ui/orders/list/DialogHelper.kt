/*
 * Builds and shows a Material dialog for one order that offers status changes, an Other option and
 * client contact actions. The order's current status (id 1, 3 or 4) gets a yellow icon and medium
 * font on its row. Each option click calls cancelAction(position) on the caller's
 * CallbackSetStatus before its own action, then dismisses the dialog, and cancelling the dialog
 * also calls cancelAction. Any exception while building the dialog is logged and the dialog is not
 * shown.
 */
package com.zenrotia.ui.orders.list

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.isProm
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.helpers.ActionOnQuestionHelper

class DialogHelper {

    /**
     * Implemented by the caller to receive the dialog's choices; position is the value passed to
     * showSwipeDialog, handed back unchanged to cancelAction.
     */
    interface CallbackSetStatus {
        fun showOther()

        fun setStatus(status:Long, orderId:Long)

        fun cancelAction(position: Int)
    }

    fun showSwipeDialog(activity: Activity, orderModel:OrderModel, position:Int, callbackSetStatus:CallbackSetStatus, isFromList: Boolean) {
        try {
            val dialogBuilder = MaterialDialog.Builder(activity)
                    .customView(R.layout.order_swipe_dialog, false)
                    .typeface(ResourcesCompat.getFont(activity, R.font.roboto_medium),
                            ResourcesCompat.getFont(activity, R.font.roboto_regular))
                    .cancelable(true)
                    .cancelListener {
                        // Back press or a touch outside reports the same position as a choice
                        // does, so the caller also hears about cancels.
                        callbackSetStatus.cancelAction(position)
                    }
            val alertDialog = dialogBuilder.build()

            // With a null custom view no handlers are attached, yet an empty dialog is still
            // shown.
            val view = alertDialog.customView
            if (view != null) {
                val tvName = view.findViewById<View>(com.zenrotia.tiu.R.id.tvName) as TextView
                val tvPhone = view.findViewById<View>(R.id.tvPhone) as TextView
                val ivSMS = view.findViewById<View>(R.id.ivSMS) as ImageView
                val ivPhone = view.findViewById<View>(R.id.ivPhone) as ImageView

                val llAccepted = view.findViewById<View>(R.id.llAccepted) as LinearLayout
                val ivAccepted = view.findViewById<View>(R.id.ivAccepted) as ImageView
                val tvAccepted = view.findViewById<View>(R.id.tvAccepted) as TextView
                val llCompleted = view.findViewById<View>(R.id.llCompleted) as LinearLayout
                val ivCompleted = view.findViewById<View>(R.id.ivCompleted) as ImageView
                val tvCompleted = view.findViewById<View>(R.id.tvCompleted) as TextView
                val llCanceled = view.findViewById<View>(R.id.llCanceled) as LinearLayout
                val ivCanceled = view.findViewById<View>(R.id.ivCanceled) as ImageView
                val tvCanceled = view.findViewById<View>(R.id.tvCanceled) as TextView
                val llOther = view.findViewById<View>(R.id.llOther) as LinearLayout
                // A null status throws here; the catch below logs it and no dialog appears. Ids
                // other than 1, 3 and 4 leave every row in its default look.
                when (orderModel.status!!.id) {
                    1L -> {
                        ivAccepted.setImageResource(R.drawable.ic_arrow_down_yellow_24dp_wrapped)
                        tvAccepted.setFont(R.font.roboto_medium)
                    }
                    3L -> {
                        ivCompleted.setImageResource(R.drawable.ic_completed_yellow_24dp_wrapped)
                        tvCompleted.setFont(R.font.roboto_medium)
                    }
                    4L -> {
                        ivCanceled.setImageResource(R.drawable.ic_close_yellow_24dp_wrapped)
                        tvCanceled.setFont(R.font.roboto_medium)
                    }
                }
                if (orderModel.client_first_name.isNullOrEmpty() && orderModel.client_last_name.isNullOrEmpty())
                    tvName.gone()
                else{
                    // Joins whichever names are present: first Ann with last null gives Ann, and
                    // both given gives Ann Lee.
                    tvName.text = listOf(orderModel.client_first_name, orderModel.client_last_name).filterNot { it.isNullOrEmpty() }.joinToString(" ")
                    tvName.visible()
                }
                // Without a phone number all contact views are hidden; with one, the phone icon
                // and number show, while the SMS icon stays hidden in both branches.
                if (orderModel.client_phone.isNullOrEmpty()) {
                    ivPhone.gone()
                    ivSMS.gone()
                    tvPhone.gone()
                } else {
                    ivPhone.visible()
                    ivSMS.gone()
                    tvPhone.visible()
                    tvPhone.text = orderModel.client_phone
                }
                // The status ids sent match the ones highlighted above: 1 for accepted, 3 for
                // completed and 4 for canceled.
                llAccepted.setOnClickListener {
                    callbackSetStatus.cancelAction(position)
                    callbackSetStatus.setStatus(1L, orderModel.id)
                    alertDialog.dismiss()
                }
                llCompleted.setOnClickListener {
                    callbackSetStatus.cancelAction(position)
                    callbackSetStatus.setStatus(3, orderModel.id)
                    alertDialog.dismiss()
                }
                llCanceled.setOnClickListener {
                    callbackSetStatus.cancelAction(position)
                    callbackSetStatus.setStatus(4, orderModel.id)
                    alertDialog.dismiss()
                }
                // Other sets no status; it only asks the caller to show further options through
                // showOther.
                llOther.setOnClickListener {
                    callbackSetStatus.cancelAction(position)
                    callbackSetStatus.showOther()
                    alertDialog.dismiss()
                }
                // Confirming the call is left to ActionOnQuestionHelper, given the client phone
                // and the order id as text, and this dialog closes at once.
                ivPhone.setOnClickListener {
                    val action = ActionOnQuestionHelper(activity)
                    action.confirmDialogMakeCall(orderModel.client_phone, "", orderModel.id.toString())
                    callbackSetStatus.cancelAction(position)
                    alertDialog.dismiss()
                }
                ivSMS.setOnClickListener {
                    val action = ActionOnQuestionHelper(activity)
                    action.confirmDialogSendSms(orderModel.client_phone, "", false, orderModel.id.toString())
                    callbackSetStatus.cancelAction(position)
                    alertDialog.dismiss()
                }
                // When isProm() holds and the dialog comes from the list, the cancel row is
                // hidden, so status 4 cannot be chosen here.
                if (isProm() && isFromList)
                    llCanceled.gone()
            }
            alertDialog.show()
        } catch (e: Exception) {
            // Failures are only logged under TAG, and the caller gets no callback, not even
            // cancelAction.
            Log.e(TAG, "Error ShowPackageDialog>>> " + e.message)
        }
    }

    companion object {

        private val TAG = DialogHelper::class.java.canonicalName
    }
}
