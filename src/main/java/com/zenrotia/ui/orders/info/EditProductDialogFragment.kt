/*
 * A bottom sheet for editing one cart item of an order. newInstance packs the item and order id
 * into arguments, onCreate reads them back, and setupDialog wires the quantity field, plus/minus
 * buttons, wholesale hint, save and delete. Plus, minus and the wholesale row change the item's
 * quantity in place, and setWholeSalePrice recomputes the tier label after each change. Save and
 * delete hand the item to the hosting OrderInfoActivity, log an analytics event and close the
 * sheet; hiding the sheet by swipe closes it too.
 */
package com.zenrotia.ui.orders.info

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.CartItemModel
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.visible

class EditProductDialogFragment : BottomSheetDialogFragment() {
    private var cartItemModel: CartItemModel? = null
    private var order_id: String? = null

    /**
     * Quantity as it was when the sheet opened. Save compares against it to tell a raise from a
     * drop, since plus and minus overwrite cartItemModel.quantity directly.
     */
    private var tempCount: Double? = 0.0

    companion object {
        val CART_ITEM_MODEL = "CART_ITEM_MODEL"
        val TAG = "editProductDialogFrag"

        fun newInstance(
            cartItemModel: CartItemModel,
            order_id: String?
        ): EditProductDialogFragment {
            val fragment = EditProductDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            args.putParcelable(CART_ITEM_MODEL, cartItemModel)
            args.putString("order_id", order_id)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
        if (arguments != null) {
            cartItemModel = requireArguments().getParcelable(CART_ITEM_MODEL)
            order_id = requireArguments().getString("order_id")
            tempCount = cartItemModel?.quantity
        }
    }


    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(requireContext(), R.layout.edit_product_dialog_modal, null)
        dialog.setContentView(contentView)
        // The inflated view's parent is the sheet container inside a CoordinatorLayout, so its
        // layout params carry the BottomSheetBehavior that gets the hide callback.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior

        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        val save = contentView.findViewById<Button>(R.id.btnSave)
        val delete = contentView.findViewById<TextView>(R.id.tvDelete)
        val editText = contentView.findViewById<EditText>(com.zenrotia.tiu.R.id.et_count)
        val plus = contentView.findViewById<ImageView>(com.zenrotia.tiu.R.id.iv_plus)
        val minus = contentView.findViewById<ImageView>(com.zenrotia.tiu.R.id.iv_minus)
        val rl_whole_sale = contentView.findViewById<RelativeLayout>(com.zenrotia.tiu.R.id.rl_wholesale)
        val tv_whole_sale = contentView.findViewById<TextView>(com.zenrotia.tiu.R.id.tv_from_price_count)

        save.setOnClickListener{
            Utils.hideKeyBoard(activity)
            // The typed text wins over any plus/minus value, so a typed quantity is saved as is;
            // the host must be OrderInfoActivity or the cast throws.
            cartItemModel!!.quantity = Utils.getFloatFromString(editText.text.toString()).toDouble()
            (activity as OrderInfoActivity).saveProduct(cartItemModel!!)

            // Empty means no event: an unchanged quantity, a new quantity of zero or a missing
            // start value all skip logging; 3 to 5 gives more, 5 to 3 gives less.
            var quantity: String = ""
            if (tempCount != null) {
                if (cartItemModel!!.quantity != 0.toDouble()) {
                    if (tempCount!! > cartItemModel!!.quantity) {
                        quantity = "less"
                    } else if (tempCount!! < cartItemModel!!.quantity) {
                        quantity = "more"
                    }
                }
            }
            if (quantity.isNotEmpty()) {
                // An analytics error is only logged, so it does not crash the click after the save
                // has been handed to the activity.
                try {
                    val params =
                        FirebaseHelper(null).firebaseBundle()
                    params.putString("order_id", order_id)
                    params.putString("quantity", quantity)
                    activity?.let {
                        FirebaseAnalytics.getInstance(it)
                            .logEvent("order_details_change_product_quantity", params)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }

            dismiss()
        }

        delete.setOnClickListener{
            (activity as OrderInfoActivity).deleteItem(cartItemModel!!)
            dismiss()

            // Firebase
            val params =
                FirebaseHelper(null).firebaseBundle()
            params.putString("order_id", order_id)
            activity?.let {
                FirebaseAnalytics.getInstance(it)
                    .logEvent("order_details_delete_product", params)
            }
        }

        plus.setOnClickListener{
            // Adds one to whatever is typed, not to the stored quantity, then stores the result
            // and refreshes the tier label.
            var quantity = Utils.getFloatFromString(editText.text.toString()) + 1
            editText.setText(Utils.getStringFromFloat(quantity.toDouble()))
            cartItemModel!!.quantity = quantity.toDouble()
            setWholeSalePrice(cartItemModel!!, contentView)
        }

        minus.setOnClickListener{
            var quantity = Utils.getFloatFromString(editText.text.toString())
            // Decrements only while the value is above the item's minimum order quantity, so with
            // a minimum of 2 a value of 2 stays 2.
            if (quantity > 0){
                if (quantity > (cartItemModel!!.min_order_quantity)){
                    quantity -= 1
                    editText.setText(Utils.getStringFromFloat(quantity.toDouble()))
                    cartItemModel!!.quantity = quantity.toDouble()
                    setWholeSalePrice(cartItemModel!!, contentView)
                }
            }
        }

        var count: Double = cartItemModel!!.quantity.toDouble()
        editText.setText(Utils.getStringFromFloat(count))

        // The wholesale row appears only when tiers exist and the selling type is neither retail
        // nor service; otherwise it is hidden and count keeps the current quantity.
        if ((cartItemModel!!.wholesale_prices.isNotEmpty()) && (cartItemModel!!.selling_type != "retail") && (cartItemModel!!.selling_type != "service")){
            rl_whole_sale.visible()

            count = setWholeSalePrice(cartItemModel!!, contentView)

            rl_whole_sale.setOnClickListener{
                // Tapping the row jumps the quantity to the threshold shown, e.g. 12 with tiers at
                // 10 and 20 becomes 20, then the label is recomputed for the new amount.
                count = setWholeSalePrice(cartItemModel!!, contentView)
                editText.setText(Utils.getStringFromFloat(count))
                cartItemModel!!.quantity = count

                count = setWholeSalePrice(cartItemModel!!, contentView)
            }
        }else{
            rl_whole_sale.gone()
        }
    }

    private val mBottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {

            // Swiping the sheet fully down hides the keyboard and dismisses the fragment, so it is
            // not left hidden but still attached.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                Utils.hideKeyBoard(activity)
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    private fun setWholeSalePrice(item: CartItemModel, layout: View): Double {
        val quantity: Double = item.quantity
        val rl_whole_sale = layout.findViewById<RelativeLayout>(com.zenrotia.tiu.R.id.rl_wholesale)
        val tv_whole_sale = layout.findViewById<TextView>(com.zenrotia.tiu.R.id.tv_from_price_count)
        var count: Double = 0.0
        var price: Double = 0.0
        // Tiers are walked in list order; each one overwrites count and price, and the loop stops
        // at the first minimum above the current quantity. With tiers 10 at 5 and 20 at 4,
        // quantity 12 picks 20 at 4, quantity 25 runs through and keeps the last tier, and an
        // empty list leaves both at zero.
        for(wp in item.wholesale_prices){
            count = wp.min_order_quantity
            price = wp.price
            if (wp.min_order_quantity > quantity){
                break
            }
        }
        tv_whole_sale.text = "от ${Utils.getStringFromFloat(count)} ${item.product_measure_unit} по ${Utils.getStringFromFloat(price)} ${item.currency}"
        return count
    }
}
