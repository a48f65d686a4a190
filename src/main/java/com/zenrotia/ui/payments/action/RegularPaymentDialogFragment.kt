/*
 * Shows a bottom sheet where the user edits a repeating payment's sum and minimum balance,
 * pre-filled from a parceled model passed in through newInstance. onCreate reads the arguments
 * into two fields, and setupDialog then builds the views from them. Either button builds a fresh
 * model from the current field text and hands it to every PaymentsFragment in the parent fragment
 * manager, then closes the sheet. The pay button's layout and label, and whether the choice button
 * shows, depend on Utils.isRalteNia() and on whether a primary card was passed.
 */
package com.zenrotia.ui.payments.action

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.PaymentsFragment
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible

class RegularPaymentDialogFragment: BottomSheetDialogFragment() {
    /**
     * Stays null when there are no arguments or the extra was stored as null; setupDialog then
     * leaves the sum fields untouched.
     */
    private var repeatingPaymentDetailsModel: RepeatingPaymentDetailsModel? = null
    /**
     * Null means no primary card, which hides the choice button and switches the pay label.
     */
    private var primaryPaymentCard: PaymentCardModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            repeatingPaymentDetailsModel = arguments?.getParcelable(EXTRA_RP_MODEL)
            primaryPaymentCard = arguments?.getParcelable(EXTRA_PRIMARY_CARD_MODEL)
        }
    }


    /**
     * Runs after onCreate, so both model fields are already read from the arguments here.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        setLang()
        val view = View.inflate(context, R.layout.regular_payment_dialog_modal, null).also { dialog.setContentView(it) }
        // After setContentView, the inflated view's parent is the bottom sheet container, and its
        // CoordinatorLayout params carry the BottomSheetBehavior.
        val params = (view.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            // Without this callback, dragging the sheet fully hidden would not dismiss the
            // fragment.
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        val headerLL = view.findViewById<LinearLayout>(R.id.headerLl)

        val sumEt = view.findViewById<MaterialEditText>(R.id.sumEt)
        val minBalanceEt = view.findViewById<MaterialEditText>(R.id.minimumBalanceEt)

        val tvQuaroDexPay = view.findViewById<TextView>(R.id.tvQuaroDexPay)
        val ibQuaroDexPayChoice = view.findViewById<ImageButton>(R.id.ibQuaroDexPayChoice)

        // Only non-null values are copied, so a missing price or minimum balance keeps the field's
        // layout default.
        repeatingPaymentDetailsModel?.apply {
            this.price?.let {
                sumEt.setText(it)
            }
            this.minimum_balance?.let {
                minBalanceEt.setText(it)
            }
        }

        // Closes the sheet without notifying any PaymentsFragment.
        headerLL.setOnClickListener{
            dismiss()
        }

        // This sets the choice button's visibility from the RalteNia branch. The check below then
        // overrides it, so only card presence decides the final state.
        setButtonPayText(tvQuaroDexPay, ibQuaroDexPayChoice, primaryPaymentCard)

        if (primaryPaymentCard == null) {
            ibQuaroDexPayChoice.gone()
        } else ibQuaroDexPayChoice.visible()

        // If the parent manager holds no PaymentsFragment, the tap only dismisses; if it holds
        // several, each one is called.
        tvQuaroDexPay.setOnClickListener {
            parentFragmentManager.fragments.forEach {
                if (it is PaymentsFragment) {
                    // The model is built at tap time, so the user's edits are what gets sent.
                    it.quaroDexPay(getRepeatingPaymentDetailsModel(sumEt, minBalanceEt))
                }
            }
            dismiss()
        }

        ibQuaroDexPayChoice.setOnClickListener {
            parentFragmentManager.fragments.forEach {
                if (it is PaymentsFragment) {
                    it.quaroDexPayChoice(getRepeatingPaymentDetailsModel(sumEt, minBalanceEt))
                }
            }
            dismiss()
        }
    }

    /**
     * Creates a new model rather than changing the one passed in; a null text leaves that property
     * unset, while an empty field gives an empty string.
     */
    private fun getRepeatingPaymentDetailsModel(sumEt: MaterialEditText, minimumBalanceEt: MaterialEditText): RepeatingPaymentDetailsModel{
        return RepeatingPaymentDetailsModel().apply {
            sumEt.text?.let {
                this.price = it.toString()
            }
            minimumBalanceEt.text?.let {
                this.minimum_balance = it.toString()
            }
        }
    }

    /**
     * Built when the fragment is constructed, so it already exists when setupDialog registers it.
     */
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Both branches give the pay text width 0 with weight 1 and 40dp height. The right margin is
     * 8dp when the choice button is shown and 16dp when it is hidden.
     */
    private fun setButtonPayText(tv: TextView, ib: ImageButton, primaryPaymentCard: PaymentCardModel?) {
        if (Utils.isRalteNia()) {

            /*Разметка*/
            val params = LinearLayout.LayoutParams(0, MetricHelper.intToDp(40), 1F)
            params.setMargins(MetricHelper.intToDp(16), MetricHelper.intToDp(16), MetricHelper.intToDp(8), MetricHelper.intToDp(16))
            tv.layoutParams = params

            ib.visible()

            /*Текст*/
            primaryPaymentCard?.let {
                // Drops the first 8 characters when bin is longer than 8, so a 12-character bin
                // leaves its final 4; a bin of 8 or fewer characters gives an empty suffix.
                val last4digits = if (it.bin!!.length > 8) it.bin!!.removeRange(0, 8) else ""
                tv.text = "${getString(R.string.pay_label).toUpperCase()} $last4digits"
            } ?: run {
                // Used when no primary card was passed.
                tv.text = "${getString(R.string.pay_card_label).toUpperCase()}"
            }
        } else {
            /*Разметка*/
            val params = LinearLayout.LayoutParams(0, MetricHelper.intToDp(40), 1F)
            params.setMargins(MetricHelper.intToDp(16), MetricHelper.intToDp(16), MetricHelper.intToDp(16), MetricHelper.intToDp(16))
            tv.layoutParams = params
            ib.gone()
        }
    }

    companion object {
        val TAG = RegularPaymentDialogFragment::class.java.name
        private const val EXTRA_RP_MODEL = "RP_MODEL"
        private const val EXTRA_PRIMARY_CARD_MODEL = "PRIMARY_CARD_MODEL"
        /**
         * Either argument may be null; the null is stored under its key and read back as null in
         * onCreate.
         */
        fun newInstance(
            repeatingPaymentDetailsModel: RepeatingPaymentDetailsModel?,
            primaryPaymentCard: PaymentCardModel?
        ):RegularPaymentDialogFragment = RegularPaymentDialogFragment().also {
            it.arguments = Bundle().apply {
                putParcelable(EXTRA_RP_MODEL, repeatingPaymentDetailsModel)
                putParcelable(EXTRA_PRIMARY_CARD_MODEL, primaryPaymentCard)
            }
        }
    }

}
