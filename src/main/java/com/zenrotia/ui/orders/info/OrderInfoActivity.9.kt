package com.zenrotia.ui.orders.info

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.SaveOrderModel
import com.zenrotia.data.model.network.orders.SaveOrderResponse
import com.zenrotia.data.model.network.orders.SetDiscountResponse
import com.zenrotia.data.model.network.orders.SetOrderStatusModel
import com.zenrotia.databinding.ActivityOrderInfoBinding
import com.zenrotia.ui.orders.action.SendRequisitesActivity
import com.zenrotia.ui.orders.info.cancellation.OrderCancellationReasonActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.ActionOnQuestionHelper

// The order-info screen's responses to the view and presenter: adding
// products to the cart, applying discounts, saving and status changes, and the
// error and toast display.
class OrderInfoActivity : AppCompatActivity(), OrderInfoView {

    private lateinit var binding: ActivityOrderInfoBinding

    private var isCreate: Boolean = false
    private var order_id = 0L
    private var orderInfoModel: OrderInfoModel = OrderInfoModel()
    private var saveOrderModel = SaveOrderModel()

    override fun addItemsToCard(productIds: ArrayList<Long>, cart_id: Long) {
        // An empty selection sends neither the analytics event nor the presenter call.
        if (productIds.isEmpty()) return

        // The analytics event is logged only when exactly one product is added. Its failures are
        // caught, so the presenter call below still runs.
        if (productIds.size == 1) {
            try {
                val helper = FirebaseHelper(null)
                val params = helper.firebaseBundle()
                params.putString(
                    "order_id", order_id.toString()
                )

                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@OrderInfoActivity)
                mFirebaseAnalytics.logEvent("order_details_add_product_finish", params)
            } catch (e: Exception) {
                Log.e(
                    "OrderInfoActivity", "FirebaseAnalytics >>> ${e.message}"
                )
            }
        }

        presenter.addItemsToCard(productIds, cart_id)
    }

    override fun onDiscountChange(setDiscountResponse: SetDiscountResponse) {

        if (!setDiscountResponse.isSuccess) {
            makeToast(setDiscountResponse.error.toString())
            return
        }
        // The special-offer total takes precedence over the modifier total. Commas are turned into
        // dots, so "12,50" is shown as "12.50".
        if (setDiscountResponse.total_with_applied_special_offer.isNullOrEmpty()) {
            binding.tvTotalPriceValue.text = Utils.formatPriceTotals(
                setDiscountResponse.price_totals_with_modifiers
            )
                .replace(",", ".")
        } else {
            binding.tvTotalPriceValue.text = Utils.formatPriceTotals(
                setDiscountResponse.total_with_applied_special_offer
            )
                .replace(",", ".")
        }
        // The add-discount button and the discount value are never visible together.
        if (setDiscountResponse.discount.isNullOrEmpty()) {
            binding.btnAddDiscount.visible()
            binding.tvAddDiscountValue.gone()
        } else {
            binding.tvAddDiscountValue.visible()
            binding.tvAddDiscountValue.text =
                "${Utils.getFloatFromString(setDiscountResponse.discount.toString())} руб"
            binding.btnAddDiscount.gone()
        }
    }


    override fun showOrderInfo(orderInfoModel: OrderInfoModel) {
        this.orderInfoModel = orderInfoModel
        // With no cart in the response the save model gets cart_id 0.
        saveOrderModel.cart_id = orderInfoModel.cart?.cart_id ?: 0L
        bindView(orderInfoModel)
    }

    override fun showOrderInfo(orderInfoModel: OrderInfoModel, isAddItemToCard: Boolean) {
        this.orderInfoModel = orderInfoModel
        saveOrderModel.cart_id = orderInfoModel.cart?.cart_id ?: 0L
        bindView(orderInfoModel, isAddItemToCard)
    }


    private fun bindViewClick9(view: View) {
    }

    private fun bindViewClick10(view: View) {
    }

    private fun bindViewClick11(view: View) {
    }

    private fun bindViewClick12(view: View) {
    }

    fun setStatus(status: Int, type: String) {
        // The status model takes a list of ids, so this screen always sends a one-element list.
        val listId = ArrayList<Long>()
        listId.add(order_id)

        // Если статус отмена, запускаем экран отмены с вопросом причины
        when (status) {
            // Cancellation does not call the presenter here. It opens the reason screen with
            // request code 240, and the result handling must use the same code.
            4 -> {
                val intent = Intent(this, OrderCancellationReasonActivity::class.java)
                // Brings an already running reason screen to the front instead of stacking a
                // second one.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivityForResult(intent, 240)
            }
            3 -> {
                // Completing a Prom order that has free-delivery promo and no declaration_id needs
                // confirmation first. The status is sent only from the dialog callback.
                if (isProm() && orderInfoModel.has_order_prom_pay_promo_free_delivery &&
                    orderInfoModel.delivery_info?.declaration_id.isNullOrEmpty()
                ) {
                    DialogHelper().setOrderStatusCompletedDialog(this,
                        object : DialogHelper.CallbackSetStatusCompleted {
                            override fun setStatus() {
                                presenter.setStatus(
                                    SetOrderStatusModel(
                                        listId,
                                        status,
                                        type
                                    ),
                                    false
                                )
                            }
                        })
                } else {
                    presenter.setStatus(
                        SetOrderStatusModel(
                            listId,
                            status,
                            type
                        ),
                        false
                    )
                }
            }
            else -> {
                presenter.setStatus(
                    SetOrderStatusModel(
                        listId,
                        status,
                        type
                    ),
                    false
                )
            }
        }
    }

    private fun onAddLayoutProductsFailure(e: Throwable) {

    }

    fun openActionActivity(type: Int) {
        try {
            val intent = Intent(this, SendRequisitesActivity::class.java)
            intent.putExtra("SEND_TO", orderInfoModel.client_id)
            intent.putExtra("SEND_TYPE", type)
            // The cast throws if the model is not Parcelable. The catch below then logs it and the
            // screen does not open.
            intent.putExtra("ORDER_INFO", orderInfoModel as Parcelable?)
            // order_id is passed as a String here, while SEND_TO and SEND_TYPE keep their own
            // types.
            intent.putExtra("order_id", order_id.toString())
            startActivity(intent)
        } catch (e: Exception) {
            Log.e(
                "OrderInfoActivity", "openActionActivity >>> ${e.message}"
            )
        }
    }

    fun callToClient() {
        ActionOnQuestionHelper(this).confirmDialogMakeCall(
            orderInfoModel.client_phone,
            "actions_call",
            order_id.toString()
        )

    }

    override fun onSaveOrder(response: SaveOrderResponse) {
        toast(this, getString(R.string.success))
        // The add_new_order_finish event is logged only when this screen created the order.
        if (isCreate) {
            try {
                val helper = FirebaseHelper(null)
                val params = helper.firebaseBundle()
                params.putString(
                    "order_id", response.order_id.toString()
                )
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@OrderInfoActivity)
                mFirebaseAnalytics.logEvent("add_new_order_finish", params)
            } catch (e: Exception) {
                Log.e(
                    "OrderInfoActivity", "FirebaseAnalytics >>> ${e.message}"
                )
            }
        }
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("requestStatus", true)
                // toInt keeps only the low 32 bits of the Long id, so ids above Int.MAX_VALUE
                // reach the caller changed.
                putExtra("orderNumber", response.order_id.toInt())
            })
        finish()
    }

    override fun onSaveOrderError(error: HttpRespAuthModel) {
        val stringArray = arrayListOf<String>()

        // When the server message mentions form_errors it is left out, so that only the per-field
        // lines below describe the problem.
        if (!error.message.contains("form_errors")) {
            stringArray.add(error.message)
        }

        // Each group is built the same way: a heading, a line break, then per field a "label: "
        // entry followed by every server string for that field. The matching hint and text views
        // are tinted red.
        if (error.form_errors != null) {
            // Separates the server message, if kept, from the field list that follows.
            stringArray.add("\n")
            if ((error.form_errors.from_email.isNotEmpty()) || (error.form_errors.from_first_name.isNotEmpty()) ||
                (error.form_errors.phone.isNotEmpty())
            ) {
                stringArray.add("${getString(R.string.client)}: ")
                stringArray.add("\n")
                if (error.form_errors.from_first_name.isNotEmpty()) {
                    stringArray.add("${getString(R.string.firstname)}: ")
                    stringArray.addAll(error.form_errors.from_first_name)
                    stringArray.add("\n")
                }
                if (error.form_errors.phone.isNotEmpty()) {
                    stringArray.add("${getString(R.string.order_phone)}: ")
                    stringArray.addAll(error.form_errors.phone)
                    stringArray.add("\n")
                }
                if (error.form_errors.from_email.isNotEmpty()) {
                    stringArray.add("${getString(R.string.email)}: ")
                    stringArray.addAll(error.form_errors.from_email)
                    stringArray.add("\n")
                }
                // Nothing in this method resets these colours, so the red tint stays after a later
                // successful edit.
                binding.tvClientHint.setTextColor(ContextCompat.getColor(App.appContext, R.color.red))
                binding.tvClientText.setTextColor(
                    ContextCompat.getColor(
                        App.appContext,
                        R.color.red
                    )
                )
            }

            if (error.form_errors.payment_option.isNotEmpty()) {
                binding.tvPaymentHint.setTextColor(ContextCompat.getColor(App.appContext, R.color.red))
                binding.tvPaymentText.setTextColor(
                    ContextCompat.getColor(
                        App.appContext,
                        R.color.red
                    )
                )

                stringArray.add("${getString(R.string.case_of_pay)}: ")
                stringArray.add("\n")
                if (error.form_errors.payment_option.isNotEmpty()) {
                    stringArray.addAll(error.form_errors.payment_option)
                    stringArray.add("\n")
                }
            }

            if (error.form_errors.client_notes.isNotEmpty()) {
                binding.tvCommentHint.setTextColor(ContextCompat.getColor(App.appContext, R.color.red))
                binding.tvCommentText.setTextColor(
                    ContextCompat.getColor(
                        App.appContext,
                        R.color.red
                    )
                )
                if (error.form_errors.client_notes.isNotEmpty()) {
                    stringArray.addAll(error.form_errors.client_notes)
                    stringArray.add("\n")
                }
            }

            if ((error.form_errors.from_last_name.isNotEmpty()) || (error.form_errors.from_second_name.isNotEmpty()) ||
                (error.form_errors.delivery_option.isNotEmpty()) || (error.form_errors.address_city.isNotEmpty()) ||
                (error.form_errors.address_street.isNotEmpty()) || (error.form_errors.address_region.isNotEmpty()) ||
                (error.form_errors.address_zip_code.isNotEmpty())
            ) {
                stringArray.add("${getString(R.string.case_of_delivery)}: ")
                stringArray.add("\n")
                if (error.form_errors.from_last_name.isNotEmpty()) {
                    stringArray.add("${getString(R.string.lastname)}: ")
                    stringArray.addAll(error.form_errors.from_last_name)
                    stringArray.add("\n")
                }
                if (error.form_errors.from_second_name.isNotEmpty()) {
                    stringArray.add("${getString(R.string.secondname)}: ")
                    stringArray.addAll(error.form_errors.from_second_name)
                    stringArray.add("\n")
                }
                // Delivery option errors are added without a label, directly under the delivery
                // heading.
                if (error.form_errors.delivery_option.isNotEmpty()) {
                    stringArray.addAll(error.form_errors.delivery_option)
                    stringArray.add("\n")
                }
                if (error.form_errors.address_city.isNotEmpty()) {
                    stringArray.add("${getString(R.string.order_city)}: ")
                    stringArray.addAll(error.form_errors.address_city)
                    stringArray.add("\n")
                }
                if (error.form_errors.address_street.isNotEmpty()) {
                    stringArray.add("${getString(R.string.address_street)}: ")
                    stringArray.addAll(error.form_errors.address_street)
                    stringArray.add("\n")
                }
                if (error.form_errors.address_region.isNotEmpty()) {
                    stringArray.add("${getString(R.string.region)}: ")
                    stringArray.addAll(error.form_errors.address_region)
                    stringArray.add("\n")
                }
                if (error.form_errors.address_zip_code.isNotEmpty()) {
                    stringArray.add("${getString(R.string.address_index)}: ")
                    stringArray.addAll(error.form_errors.address_zip_code)
                    stringArray.add("\n")
                }
                binding.tvDeliveryText.setTextColor(ContextCompat.getColor(App.appContext, R.color.red))
                binding.tvDeliveryHint.setTextColor(ContextCompat.getColor(App.appContext, R.color.red))
            }
        }

        // Entries are joined with no separator, so spacing comes only from the "\n" entries. Phone
        // errors ["a", "b"] therefore show as "<phone label>: ab" followed by a line break.
        val textError = StringBuilder()
        stringArray.forEach {
            textError.append(it)
        }
        makeToast(text = textError.toString())
    }

    override fun onNote(status: Boolean) {

    }

    companion object

    /**
     * Failures to build or show the snackbar are only logged. The error text is then not shown at
     * all.
     */
    private fun makeToast(text: String) {
        try {
            val snackbar: Snackbar =
                Snackbar.make(
                    binding.root,
                    text,
                    Snackbar.LENGTH_LONG
                )
            val snackbarView = snackbar.view
            val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
            // Raised to seven so a long multi-line error list fits in the snackbar. Longer text is
            // cut off.
            textView.maxLines = 7
            snackbar.show()
        } catch (e: Exception) {
            Log.e(
                "OrderInfoActivity", "makeToast >>> ${e.message}"
            )
        }
    }

    /**
     * Finishes without setting a result here, so the caller sees RESULT_CANCELED unless
     * onSaveOrder already set RESULT_OK.
     */
    override fun onBackPressed() {
        finish()
    }
}
