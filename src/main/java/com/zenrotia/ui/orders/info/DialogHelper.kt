/*
 * Shows three MaterialDialog prompts for an order: a discount editor, a choice between creating
 * and picking a client, and a yes/no check before completing the order. In the discount dialog,
 * the radio buttons, a 500 ms debounced text watcher and the Add button all write to one
 * SetDiscountRequest through setDiscount, which clamps the typed value. Add then hands the request
 * to OrderInfoPresenter, first turning a percent into an amount taken from the first entry of
 * price_totals. The client dialog only starts activities for result, and the completion dialog
 * reports Yes through CallbackSetStatusCompleted; each method catches and logs its own exceptions.
 */
package com.zenrotia.ui.orders.info

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.zenrotia.R
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.data.model.network.orders.SetDiscountRequest
import com.zenrotia.ui.clients.edit.EditClientActivity
import com.zenrotia.ui.clients.list.ClientsActivity
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.Utils

import java.util.Timer
import java.util.TimerTask

class DialogHelper {

    /**
     * Callback type for delivering a finished SetDiscountRequest to a listener.
     */
    interface CallbackSetDiscount{
        fun setDiscount(setDiscountModel: SetDiscountRequest)
    }

    companion object {
        /**
         * Log tag shared by every catch block in this class.
         */
        private val TAG = DialogHelper::class.java.canonicalName
    }

    fun setDiscountDialog(context: Activity, callbackSetDiscount: CallbackSetDiscount, setDiscountModel: SetDiscountRequest, price_totals: ArrayList<String>, presenter: OrderInfoPresenter) {
        try {
            // A var because the text watcher replaces it on each edit; Add and cancel can only
            // stop the most recent Timer held here.
            var timer = Timer()
            val dialog = MaterialDialog.Builder(context)
                    .customView(R.layout.set_discount_dialog_layout, false)
                    .typeface(ResourcesCompat.getFont(context, R.font.roboto_medium), ResourcesCompat.getFont(context, R.font.roboto_regular))

                    .positiveText(R.string.tap_add)
                    .negativeText(R.string.tap_to_undo)
                    .positiveColorRes(R.color.colorPrimary)
                    .negativeColorRes(R.color.grey)
                    .onPositive { dialog, which ->
                        dialog.customView?.findViewById<EditText>(com.zenrotia.tiu.R.id.et_count)?.let { et ->
                            setDiscount(et.text, setDiscountModel, et, price_totals)
                        }
                        // Stops the pending debounce task and ends its background thread once Add
                        // has already validated the value.
                        timer.cancel()
                        // Any type other than "amount", including null, is treated as a percent
                        // and turned into an amount before the presenter sees it.
                        if (setDiscountModel.type == "amount") {
                            presenter.setDiscount(setDiscountModel)
                        } else {
                            try {
                                // If there is no total, the presenter is not called, yet the
                                // dialog below still closes.
                                if (price_totals.size > 0 && price_totals[0].length !=0) {
                                    // Percent of the first total: a total "200" with discount "15"
                                    // gives 200 * 15 / 100 = 30.0, stored as "30.0".
                                    val mountWithDiscount_Str: String =
                                            (Utils.getFloatFromString(price_totals[0])* Utils.getFloatFromString(setDiscountModel.discount)/100).toString()

                                    setDiscountModel.discount = mountWithDiscount_Str

                                    presenter.setDiscount(setDiscountModel)
                                }
                            } catch (e:Exception){
                                Log.e(TAG, "setDiscountDialog try convert to amount>>> ${e.message}")
                            }
                        }

                        // Dismissed manually here because the Add branch does its own work before
                        // closing.
                        dialog.dismiss()
                    }
                    .onNegative { dialog, which ->
                        dialog.dismiss()
                    }

                    .cancelListener {
                        // Back or an outside tap leaves through here, so the pending debounce task
                        // is dropped as well.
                        timer.cancel()
                    }

                    .build()

            dialog.customView?.let {
                val tv_header = it.findViewById<View>(R.id.v_header) as TextView
                val tv_type_discount_label = it.findViewById<View>(R.id.tv_type_discount_label) as TextView
                val rb_amount = it.findViewById<View>(com.zenrotia.tiu.R.id.rb_amount) as RadioButton
                val rb_percent = it.findViewById<View>(com.zenrotia.tiu.R.id.rb_percent) as RadioButton
                val tv_size_discount_label = it.findViewById<View>(R.id.tv_size_discount_label) as TextView
                val et_count = it.findViewById<View>(com.zenrotia.tiu.R.id.et_count) as EditText

                // An empty type only checks the amount button; the model's type stays unset until
                // a radio button is clicked.
                if (setDiscountModel.type.isNullOrEmpty()) {
                    rb_amount.isChecked = true
                } else {
                    if (setDiscountModel.type.equals("amount")) {
                        rb_amount.isChecked = true
                    } else if (setDiscountModel.type.equals("percent")) {
                        rb_percent.isChecked = true
                    }
                }

                // A stored "0" is shown as an empty field, the same as no discount.
                if (setDiscountModel.discount.isNullOrEmpty() || setDiscountModel.discount == "0") {
                    et_count.setText("")
                } else {
                    et_count.setText(setDiscountModel.discount)
                    try {
                        // Puts the caret after the prefilled value so typing appends to it.
                        et_count.setSelection(et_count.text.length)
                    } catch (e: Exception) {
                        Log.e(TAG, "et_count.setSelection >>> ${e.message}")
                    }
                }

                // Switching units re-runs setDiscount on the current text, so a value valid under
                // one unit is clamped under the other; for example 150 as an amount becomes 99 as
                // a percent.
                val onClickListener = View.OnClickListener { view ->
                    when ((view as RadioButton).id) {
                        com.zenrotia.tiu.R.id.rb_amount -> {
                            setDiscountModel.type = "amount"
                            setDiscount(
                                    et_count.text,
                                    setDiscountModel,
                                    et_count,
                                    price_totals
                            )
                        }

                        com.zenrotia.tiu.R.id.rb_percent -> {
                            setDiscountModel.type = "percent"
                            setDiscount(
                                    et_count.text,
                                    setDiscountModel,
                                    et_count,
                                    price_totals

                            )
                        }
                    }
                }
                // Debounce: each keystroke cancels the running Timer in onTextChanged, and
                // afterTextChanged starts a fresh one, so setDiscount runs 500 ms after the last
                // edit.
                et_count.addTextChangedListener(object : TextWatcherImpl() {
                    override fun afterTextChanged(s: Editable) {
                        try {
                            // A new Timer is needed because java.util.Timer throws
                            // IllegalStateException when a task is scheduled on a Timer that has
                            // been cancelled.
                            timer = Timer()
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    // Waits on the Timer thread, then runs the check on the UI thread
                                    // while the dialog is open (Add has already taken the value).
                                    context.runOnUiThread {
                                        if (dialog.isShowing) setDiscount(
                                                s,
                                                setDiscountModel,
                                                et_count,
                                                price_totals
                                        )
                                    }

                                }
                            }, 500)
                        } catch (e: Exception) {
                            Log.d(TAG, "et_count afterTextChanged >>> ${e.message}")
                            // If scheduling fails, the stored discount is cleared rather than left
                            // stale.
                            setDiscountModel.discount = ""
                        }

                    }

                    override fun onTextChanged(p0: CharSequence, start: Int, before: Int, count: Int) {
                        super.onTextChanged(p0, start, before, count)
                        // Runs before afterTextChanged for the same edit, so the previous
                        // countdown is stopped before the new one starts.
                        timer.cancel()
                    }
                })
                rb_amount.setOnClickListener(onClickListener)
                rb_percent.setOnClickListener(onClickListener)
                // Delayed 500 ms so the dialog is on screen before the field takes focus and
                // receives a simulated centre-key release.
                et_count.postDelayed({
                    et_count.requestFocus()
                    et_count.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
                }, 500)
            }

            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error setDiscountDialog>>> ${e.message}")
        }
    }

    /**
     * Checks the typed text against the current unit and stores the result in
     * setDiscountModel.discount, rewriting the field whenever it clamps. Every setText here fires
     * the text watcher again, which schedules one more pass over the corrected text.
     */
    internal fun setDiscount(
            text: Editable,
            setDiscountModel: SetDiscountRequest,
            et_count: EditText,
            price_totals: ArrayList<String>
    ) {
        try {
            // Empty text clears the discount instead of keeping the last value.
            if (text.isNotEmpty()) {
                if (setDiscountModel.type == "percent") {
                    // Percent is held between 0 and 99: typing 120 stores and shows "99", and -5
                    // stores and shows "0".
                    if (Utils.getFloatFromString(text.toString()) > 99f) {
                        setDiscountModel.discount = "99"
                        et_count.setText("99")
                    } else if (Utils.getFloatFromString(text.toString()) < 0f) {
                        setDiscountModel.discount = "0"
                        et_count.setText("0")
                    } else {
                        setDiscountModel.discount = text.toString()
                    }
                } else if (setDiscountModel.type == "amount") {
                    // With a known total, an amount may not exceed it; with no total, the typed
                    // text is kept as is.
                    if (price_totals.size > 0 && price_totals[0].isNotEmpty()) {
                        // Total "150" and typed "100" pass unchanged; typed "200" fails this test
                        // and goes to the branch below.
                        if (Utils.getFloatFromString(price_totals[0]) >= Utils.getFloatFromString(text.toString())) {
                                setDiscountModel.discount = text.toString()
                        } else {
                            // Reached only when the typed amount is above the total, so this zero
                            // case needs a total below zero as well.
                            if (Utils.getFloatFromString(text.toString()) < 0f) {
                                setDiscountModel.discount = "0"
                                et_count.setText("0")
                            } else {
                                // Caps at the total in Float form: total "150" gives "150.0",
                                // which is written back to the field.
                                setDiscountModel.discount = Utils.getFloatFromString(price_totals[0]).toString()
                                et_count.setText(setDiscountModel.discount)
                            }
                        }
                    } else {
                        setDiscountModel.discount = text.toString()
                    }

                }
            } else {
                // When the type is neither "percent" nor "amount", non-empty text leaves the
                // discount as it was; only empty text reaches this line.
                setDiscountModel.discount = ""
            }
        } catch (e: Exception) {
            Log.d(TAG, "setDiscount >>> ${e.message}")
            // Any parse or view failure leaves the discount empty.
            setDiscountModel.discount = ""
        }
    }

    /**
     * Offers two ways to attach a client; both close the dialog before starting an activity for
     * result, so the calling Activity gets the outcome in onActivityResult under request code 299
     * or 237.
     */
    fun setClientDialog(context: Activity) {
        try {
            val dialog = MaterialDialog.Builder(context)
                    .customView(R.layout.set_client_dialog_layout, false)
                    .typeface(ResourcesCompat.getFont(context, R.font.roboto_medium), ResourcesCompat.getFont(context, R.font.roboto_regular))

                    .negativeText(R.string.tap_to_undo)
                    .negativeColorRes(R.color.colorPrimary)
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                    }

                    .build()

            dialog.customView?.let {
                val tv_header = it.findViewById<View>(R.id.v_header) as TextView
                val tvCreate = it.findViewById<View>(R.id.tvCreate) as TextView
                val tvChoice = it.findViewById<View>(R.id.tvChoice) as TextView

                // Create: opens the client editor in create mode with empty ClientInfoModel and
                // ClientModel extras, under request code 299.
                tvCreate.setOnClickListener {
                    dialog.dismiss()
                    val intent = Intent(context, EditClientActivity::class.java)
                    intent.putExtra("CLIENT_INFO_MODEL_KEY", ClientInfoModel())
                    intent.putExtra("CLIENT_MODEL_KEY", ClientModel())
                    intent.putExtra("isCreate", true)
                    context.startActivityForResult(intent, 299)
                }

                // Choose: opens the client list in selection mode with client_id 0, under request
                // code 237.
                tvChoice.setOnClickListener {
                    dialog.dismiss()
                    val intent = Intent(context, ClientsActivity::class.java)
                    intent.putExtra("isSelectClient", true)
                    intent.putExtra("client_id", 0)
                    intent.putExtra("isCreate", true)
                    context.startActivityForResult(intent, 237)

                }

            }

            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error setDiscountDialog>>> ${e.message}")
        }
    }

    /**
     * Asks for confirmation before completing the order; only Yes calls the callback, and No just
     * closes the dialog.
     */
    fun setOrderStatusCompletedDialog(context: Activity, callback: CallbackSetStatusCompleted) {
        try {
            MaterialDialog.Builder(context)
                .customView(R.layout.set_order_status_completed_attantion_dialog_layout, false)
                .typeface(
                    ResourcesCompat.getFont(context, R.font.roboto_medium),
                    ResourcesCompat.getFont(context, R.font.roboto_regular)
                )

                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.grey)
                .onPositive { dialog, which ->
                    callback.setStatus()
                    // Closed after the callback returns, so setStatus runs while the dialog is
                    // still showing.
                    dialog.dismiss()
                }
                .onNegative { dialog, which ->
                    dialog.dismiss()
                }

                .build().show()
        } catch (e: Exception) {
            Log.e(TAG, "Error setOrderStatusCompletedDialog >>> ${e.message}")
        }
    }

    /**
     * Implemented by the caller of setOrderStatusCompletedDialog; setStatus runs once for each
     * press of Yes.
     */
    interface CallbackSetStatusCompleted{
        fun setStatus()
    }



}
