/*
 * Shows a bottom sheet where the user enters a custom top-up sum, no lower than the model's
 * minimum, and starts paying it. Card list, sum model and finance phone arrive as fragment
 * arguments; onCreate reads them and picks the primary card before setupDialog builds the views,
 * so the pay button text can show that card. Two text watchers share one Timer: each edit cancels
 * the pending timer, and a sum below the minimum schedules a reset to the minimum after DELAY.
 * Tapping pay either calls the hosting QuarodexManagerActivity's presenter or opens PayActivity,
 * and logs an analytics event each time.
 */
package com.zenrotia.ui.prosalemanager.actions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.enums.NameActivityEnum
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.ui.payWay.PayActivity
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.ui.prosalemanager.QuarodexManagerActivity
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.isProm
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.helpers.PackageHelper

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class ActionQuaroDexCustomSumDialogFragment : BottomSheetDialogFragment() {

    /**
     * Milliseconds a too-small sum stays in the field before it is replaced with the minimum.
     */
    private val DELAY: Long = 1500
    /**
     * Reassigned on every too-small edit, because a java.util.Timer that has been cancelled cannot
     * schedule new tasks.
     */
    private var timer: Timer = Timer()
    private var paymentCards: ArrayList<PaymentCardModel>? = ArrayList()
    private var primaryPaymentCard: PaymentCardModel? = null
    private var customSumModel: CustomSumModel? = null
    private var mFinancePhone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the fields keep their defaults: an empty card list, no sum model and
        // no finance phone.
        if (arguments != null) {
            paymentCards = requireArguments().getParcelableArrayList(PAYMENT_CARDS)
            customSumModel = requireArguments().getParcelable(PAYMENT_MODEL)
            mFinancePhone = requireArguments().getString("financePhone")
        }

        // If several cards are marked primary, the last one in the list is kept; a null or empty
        // list leaves primaryPaymentCard null.
        paymentCards?.let {
            if (it.isNotEmpty()) {
                for (model in it) {
                    if (model.primary)
                        primaryPaymentCard = model
                }
            }
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        setLang()
        val contentView = View.inflate(requireContext(), R.layout.action_quarodex_custom_sum_dialog_modal, null)
        dialog.setContentView(contentView)

        // Set the callback
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        // The sheet's container is a child of a CoordinatorLayout, so its layout params carry the
        // BottomSheetBehavior that receives the hide callback.
        val behavior = params.behavior

        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        val llHeader: LinearLayout = contentView.findViewById(R.id.ll_header)
        val teCustomSum: MaterialEditText = contentView.findViewById(R.id.teCustomSum)
        val ivQuaroDex: ImageView = contentView.findViewById(R.id.ivQuaroDex)

        val tvQuaroDexPay: TextView = contentView.findViewById(R.id.tvQuaroDexPay)
        val ibQuaroDexPayChoice: ImageButton = contentView.findViewById(R.id.ibQuaroDexPayChoice)
        val tvChangeStatus: TextView = contentView.findViewById(R.id.tv_change_status)
        // Relies on onCreate having already chosen primaryPaymentCard, because the button label
        // shows part of that card's bin.
        setButtonPayText(tvQuaroDexPay, ibQuaroDexPayChoice)

        if (isProm())
            ivQuaroDex.setImageResource(R.drawable.logo_catalog_quarodex)
        else
            ivQuaroDex.setImageResource(R.drawable.ic_logo_quarodex)

        teCustomSum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * Stores the entered sum, or falls back to the minimum sum after a delay when it is too small
             */
            override fun afterTextChanged(s: Editable?) {
                if (Utils.getFloatFromString(s?.toString()) >= Utils.getFloatFromString(customSumModel?.min_sum)) {
                    customSumModel?.sum = s?.toString()
                } else {
                    // Only a sum that parses below min_sum reaches here, and it is left as typed
                    // until the delay runs out.
                    timer = Timer()

                    // The task runs on the Timer's own thread, so the view update is posted back
                    // to the UI thread.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            try {
                                customSumModel?.let { it1 ->
                                    it1.sum = customSumModel?.min_sum
                                }
                                // Setting the text fires the watchers again; the minimum is not
                                // below itself, so the first watcher then stores it as the sum.
                                teCustomSum.post { teCustomSum.setText(customSumModel?.min_sum) }
                            } catch (e: Exception) {
                                Log.e("PlacementActivity", "keyWordsText.addTextChangedListener >>> ${e.message}")
                            }
                        }
                    }, DELAY)
                }
            }
        })

        // Added after the first watcher; since every watcher's onTextChanged runs before any
        // afterTextChanged, each keystroke cancels the pending reset before a new one may be
        // scheduled.
        teCustomSum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                timer.cancel()
            }

        })


        llHeader.setOnClickListener {
            dismiss()
        }

        tvQuaroDexPay.setOnClickListener {
            if (!NetworkUtil.isNetworkAvailable())
                return@setOnClickListener

            // The three presenter calls differ only in their arguments: the primary card's id, or
            // -1 with different flags depending on whether a finance phone was passed in.
            if (customSumModel != null) {
                if (Utils.isRalteNia()) {
                    if (primaryPaymentCard != null) {
                        (activity as QuarodexManagerActivity).presenterPay.makeInvoiceAndPay(customSumModel!!, primaryPaymentCard!!.id)
                        sendAnalyticPaymentStart(true)
                    } else if (mFinancePhone == null) {
                        (activity as QuarodexManagerActivity).presenterPay.makeInvoiceAndPay(customSumModel!!, -1, false, true)
                        sendAnalyticPaymentStart(false)
                    } else {
                        (activity as QuarodexManagerActivity).presenterPay.makeInvoiceAndPay(customSumModel!!, -1, true)
                        sendAnalyticPaymentStart(false)
                    }
                } else {
                    // Outside the isRalteNia branch no card is used in this dialog; payment
                    // continues in PayActivity.
                    openPayActivity(customSumModel)
                    sendAnalyticPaymentStart(false)
                }
            } else {
                toast(getString(R.string.attention_choice_quarodex_label))
            }
        }

        ibQuaroDexPayChoice.setOnClickListener {
            if (!NetworkUtil.isNetworkAvailable())
                return@setOnClickListener

            if (customSumModel != null) {
                (activity as QuarodexManagerActivity).openActionSelectPayDialog(customSumModel, paymentCards)
                dismiss()
            } else {
                toast(getString(R.string.something_wrong))
            }
        }

        teCustomSum.setHelperText("${getString(R.string.input_sum_must_be_from)} ${customSumModel?.min_sum}")
        // Fills the field with the minimum first, which through the first watcher also stores it
        // as the sum.
        teCustomSum.setText(customSumModel?.min_sum)

        val packageType = PackageHelper().getPackageType

        // For "site_only" and "none" the header and logo stay as inflated; every other package
        // type gets the balance label and hides the logo.
        when (packageType) {
            "site_only" -> return
            "none" -> return
            else -> setLocalUIChanges(tvChangeStatus, ivQuaroDex)
        }
    }

    private fun setLocalUIChanges(tvChangeStatus: TextView, ivQuaroDex: ImageView) {
        tvChangeStatus.text = getString(R.string.add_balance_label)
        ivQuaroDex.gone()
    }

    private fun setButtonPayText(tvQuaroDexPay: TextView, ibQuaroDexPayChoice: ImageButton) {
        if (Utils.isRalteNia()) {
            // Zero width with weight 1 lets the pay button share the row with the card-choice
            // button, which is shown here.
            val params = LinearLayout.LayoutParams(0, MetricHelper.intToDp(40), 1f)
            params.setMargins(MetricHelper.intToDp(16), MetricHelper.intToDp(16), MetricHelper.intToDp(8), MetricHelper.intToDp(16))
            tvQuaroDexPay.layoutParams = params
            ibQuaroDexPayChoice.visible()

            if (primaryPaymentCard != null) {
                val num: String?

                if (primaryPaymentCard!!.bin!!.length > 8)
                    // Drops the first eight characters of bin, so a 12-character bin leaves its
                    // last 4; a bin of eight characters or fewer shows nothing after the label.
                    num = primaryPaymentCard!!.bin!!.removeRange(0, 8)
                else
                    num = ""

                tvQuaroDexPay.text = "${getString(R.string.pay_label).toUpperCase()} $num"
            } else {
                tvQuaroDexPay.text = getString(R.string.pay_card_label).toUpperCase()
            }
        } else {
            // Same size as above but with a 16dp right margin, since the choice button is hidden
            // and the pay button stands alone.
            val params = LinearLayout.LayoutParams(0, MetricHelper.intToDp(40), 1f)
            params.setMargins(MetricHelper.intToDp(16), MetricHelper.intToDp(16), MetricHelper.intToDp(16), MetricHelper.intToDp(16))
            tvQuaroDexPay.layoutParams = params
            ibQuaroDexPayChoice.gone()
        }
    }

    private fun openPayActivity(customSumModel: CustomSumModel?) {
        // Hides the keyboard even when the network check below stops the launch.
        Utils.hideKeyBoard(activity as Activity?)

        if (!NetworkUtil.isNetworkAvailable())
            return

        customSumModel?.let {
            val intent = Intent(requireContext(), PayActivity::class.java)
            intent.putExtra("type", 1)
            // The model is sent as JSON under the "prosalecustom" key, with type 1, so PayActivity
            // must read it from those extras.
            intent.putExtra("prosalecustom", Gson().toJson(customSumModel))
            // Started from the activity, so the result goes to the activity under the details
            // request code and not to this fragment.
            activity?.startActivityForResult(intent, NameActivityEnum.details.toInt())
            activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }
    }

    private fun sendAnalyticPaymentStart(isCardPresent: Boolean) {
        // The product label is "custom_quarodex" only when a sum model exists, and the logged
        // amount is whatever sum the watchers last stored.
        FirebaseHelper(activity as Context?).paymentCardStart(null, customSumModel?.let { "custom_quarodex" }, customSumModel?.sum, isCardPresent, null)
    }

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        // Dismisses the fragment when the sheet is dragged fully hidden, so the dialog does not
        // stay open without a visible sheet.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    dismiss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }


    companion object {
        val TAG = "ActQuaroDexCustSumD"
        val PAYMENT_CARDS = "PAYMENT_CARDS"
        val PAYMENT_MODEL = "PAYMENT_MODEL"

        /**
         * The keys written here must match those read in onCreate; the finance phone uses the
         * literal "financePhone" key.
         */
        fun newInstance(paymentCards: ArrayList<PaymentCardModel>?, customSumModel: CustomSumModel?, financePhone: String? = null): ActionQuaroDexCustomSumDialogFragment {
            val fragment = ActionQuaroDexCustomSumDialogFragment()
            val args = Bundle()
            // The bundle is attached before it is filled; the puts below still land in it because
            // the fragment holds the same Bundle object.
            fragment.arguments = args
            args.putParcelableArrayList(PAYMENT_CARDS, paymentCards)
            args.putString("financePhone", financePhone)
            args.putParcelable(PAYMENT_MODEL, customSumModel)
            return fragment
        }
    }
}
