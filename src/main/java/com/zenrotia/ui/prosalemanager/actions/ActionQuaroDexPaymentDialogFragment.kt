/*
 * A bottom sheet that offers ways to pay for a payment model: one of the saved cards, another
 * card, or another way of paying. newInstance puts the cards and the model into the fragment
 * arguments, onCreate reads them back into fields, and setupDialog builds the view from those
 * fields. Each choice passes payModel to the host activity when it is a QuarodexManagerActivity,
 * then dismisses the sheet.
 */
package com.zenrotia.ui.prosalemanager.actions

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.data.enums.NameActivityEnum
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.ui.payWay.PayActivity
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.ui.prosalemanager.QuarodexManagerActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.Utils

class ActionQuaroDexPaymentDialogFragment : BottomSheetDialogFragment() {

    /**
     * Starts as an empty list, but onCreate replaces it with the argument value, which can be
     * null.
     */
    private var paymentCards: ArrayList<PaymentCardModel>? = ArrayList()
    private var payModel: CustomSumModel? = null

    companion object {

        val TAG = "ActionPaymentDialog"

        val PAYMENT_CARDS = "PAYMENT_CARDS"
        val PAYMENT_MODEL = "PAYMENT_MODEL"

        /**
         * The model is stored only when it is an InvoiceModel, CustomSumModel or
         * TariffPackageModel. Any other object, or null, leaves PAYMENT_MODEL unset, so payModel
         * stays null after onCreate.
         */
        fun newInstance(list: ArrayList<PaymentCardModel>?, payModel: Any?): ActionQuaroDexPaymentDialogFragment {
            val fragment = ActionQuaroDexPaymentDialogFragment()
            val bundle = Bundle()
            fragment.arguments = bundle

            bundle.putParcelableArrayList(PAYMENT_CARDS, list)

            if (payModel != null) {
                when (payModel) {
                    is InvoiceModel -> {
                        bundle.putParcelable(PAYMENT_MODEL, payModel)
                    }
                    is CustomSumModel -> {
                        bundle.putParcelable(PAYMENT_MODEL, payModel)
                    }
                    is TariffPackageModel -> {
                        bundle.putParcelable(PAYMENT_MODEL, payModel)
                    }
                }
            }

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            paymentCards = requireArguments().getParcelableArrayList(PAYMENT_CARDS)
            payModel = requireArguments().getParcelable(PAYMENT_MODEL)
        }

    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        setLang()
        val contentView = View.inflate(requireContext(), R.layout.action_quarodex_set_sum_dialog_modal, null)
        dialog.setContentView(contentView)

        // The parent of contentView is the sheet container, and its CoordinatorLayout params carry
        // the BottomSheetBehavior. That is why this lookup has to come after setContentView.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        val llHeader = contentView.findViewById<LinearLayout>(R.id.ll_header)
        val llAnotherCard = contentView.findViewById<LinearLayout>(R.id.llAnotherCard)
        val llAnotherCase = contentView.findViewById<LinearLayout>(R.id.llAnotherCase)
        val llPaymentCard = contentView.findViewById<LinearLayout>(R.id.llPaymentCard)

        llHeader.setOnClickListener {
            dismiss()
        }

        // More than one card builds a row per card. Exactly one card adds no rows and keeps both
        // the layout and llAnotherCard as inflated. A null or empty list hides llAnotherCard.
        if (paymentCards != null && paymentCards!!.size > 1) {
            //if true we have cards list we should insert into layout as many as have items
            addLayoutCards(paymentCards!!, llPaymentCard)
        } else if (paymentCards == null || paymentCards!!.isEmpty()) {
            llAnotherCard.gone()
        }

        // Analytics errors are caught and logged, so dismiss still runs after the activity has
        // been asked to add a card.
        llAnotherCard.setOnClickListener {
            (activity as? QuarodexManagerActivity)?.addPaymentCard(payModel)

            try {
                val myBundle = FirebaseHelper(null).firebaseBundle()
                activity?.let { FirebaseAnalytics.getInstance(it).logEvent("payment_card_other", myBundle) }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }

            dismiss()
        }

        // Works the same way as the other-card row, but it asks the activity to create an invoice
        // and logs a different analytics event.
        llAnotherCase.setOnClickListener {
            (activity as? QuarodexManagerActivity)?.createInvoice(payModel)

            try {
                val myBundle = FirebaseHelper(null).firebaseBundle()
                activity?.let { FirebaseAnalytics.getInstance(it).logEvent("payment_ways", myBundle) }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }

            dismiss()
        }
    }

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dismissing when the sheet is swiped hidden keeps the fragment from staying
                    // open as an invisible dialog.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }


    /**
     * Returns without doing anything when there is no network or no model. A CustomSumModel goes
     * to PayActivity as JSON under "prosalecustom" and a TariffPackageModel under "quarodex". Any
     * other type starts PayActivity with only the type extra. The result comes back to the
     * activity under the NameActivityEnum.details request code.
     */
    private fun openPayActivity(selectedQuaroDex: Any?) {
        Utils.hideKeyBoard(activity)

        if (!NetworkUtil.isNetworkAvailable()) {
            return
        }

        if (selectedQuaroDex==null)return

        val intent = Intent(activity!! as Context, PayActivity::class.java)
        intent.putExtra("type", 1)

        if (selectedQuaroDex is CustomSumModel) {
            intent.putExtra("prosalecustom",Gson().toJson(selectedQuaroDex))
        } else if (selectedQuaroDex is TariffPackageModel) {
            intent.putExtra("quarodex", Gson().toJson(selectedQuaroDex))
        }

        activity!!.startActivityForResult(intent, NameActivityEnum.details.toInt())
        activity!!.overridePendingTransition(R.anim.anim_slide_in_left,
                R.anim.anim_slide_out_left)
    }

    /**
     *  inflate layout to a linear layout in payment card action dialog
     */
    private fun addLayoutCards(paymentCards: ArrayList<PaymentCardModel>, llPaymentCard: LinearLayout) {
        try {
            // Clearing the container first means a repeated call replaces the rows instead of
            // adding duplicates.
            llPaymentCard.removeAllViews()

            // if we have card items we will show this layout > if not will hide
            if (paymentCards.isNotEmpty()) {
                llPaymentCard.visible()
            } else {
                llPaymentCard.gone()
            }

            //if our list with cards is empty like [] we will not do anything
            if (paymentCards.isEmpty()) {
                return
            }

            //if true we can add cards
            paymentCards.forEach {

                // Inflating with the container as parent but without attaching gives the row its
                // layout params; the row is attached later by addView.
                val view = LayoutInflater.from(activity).inflate(R.layout.item_action_payment_dialog, llPaymentCard, false)

                val cardBin = view.findViewById<TextView>(R.id.tvCardMask)
                cardBin.text = it.bin

                // If we have the first digit 4 on the front side, it means visa cards. else if 5 mastercard
                when {
                    // Picks the logo from the first digit of bin: "4…" shows the Visa logo and
                    // "5…" shows the Mastercard logo. A null, empty or other bin keeps whatever
                    // image the row layout defines.
                    it.bin?.isNotEmpty() == true && it.bin!!.first().toString() == "4" -> {
                        val ivCard = view.findViewById<ImageView>(R.id.ivCard)
                        ivCard.setImageResource(R.drawable.visa_logo)
                    }
                    it.bin?.isNotEmpty() == true && it.bin!!.first().toString() == "5" -> {
                        val ivCard = view.findViewById<ImageView>(R.id.ivCard)
                        ivCard.setImageResource(R.drawable.mastercard_logo)
                    }
                }

                val llParent = view.findViewById<RelativeLayout>(R.id.root_item)
                // Each row's listener captures its own card, so a tap sends that card's id
                // together with payModel to makePayFromDialog.
                llParent.setOnClickListener { view ->
                    (activity as? QuarodexManagerActivity)?.makePayFromDialog(payModel,it.id)
                    dismiss()
                }
                llPaymentCard.addView(view)
            }
        } catch (e: java.lang.Exception) {
            // An exception stops the loop. Rows added before it stay on screen and the rest are
            // skipped.
            Log.e(TAG, "addLayoutCards >>> ${e.message}")
        }
    }

}
