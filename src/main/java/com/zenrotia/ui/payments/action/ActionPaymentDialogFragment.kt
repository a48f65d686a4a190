/*
 * A bottom sheet that offers ways to pay for an invoice, a custom sum or a tariff package: one of
 * the saved cards, another card, or another payment way. newInstance packs the cards, the pay
 * model and the optional repeating-payment details into the arguments bundle, onCreate reads them
 * back into fields, and setupDialog builds the sheet from those fields, so it depends on running
 * after onCreate. Each option finds a known fragment in the hosting activity's fragment manager
 * and calls it with the pay model before dismissing. The other-card and other-way options also log
 * an analytics event.
 */
package com.zenrotia.ui.payments.action

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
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
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.payWay.PayActivity
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.ui.payments.PaymentsFragment
import com.zenrotia.ui.payments.invoice.InvoiceListFragment
import com.zenrotia.ui.payments.invoice.InvoicesActivity
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.ui.payments.payinvoice.payflow.SelectPayFragment
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.setLang
import com.zenrotia.utils.visible

class ActionPaymentDialogFragment : BottomSheetDialogFragment() {
    /**
     * Starts as an empty list, but onCreate replaces it with whatever the bundle holds, which is
     * null when newInstance received a null list.
     */
    private var paymentCards: ArrayList<PaymentCardModel>? = ArrayList()
    /**
     * Holds an InvoiceModel, CustomSumModel or TariffPackageModel, or null; the click handlers
     * choose their action from its runtime type.
     */
    private var payModel: Any? = null
    /**
     * When present, the other-way option is hidden, and the model is passed along only to
     * PaymentsFragment.addPaymentCard.
     */
    private var regularPaymentDetailsModel: RepeatingPaymentDetailsModel? = null

    companion object {
        /**
         * Bundle keys shared by newInstance and onCreate.
         */
        val PAYMENT_CARDS = "PAYMENT_CARDS"
        val PAYMENT_MODEL = "PAYMENT_MODEL"
        val RP_MODEL = "RP_MODEL"
        val TAG = "ActionPaymentDialog"
        /**
         * Only the three known model types are stored under PAYMENT_MODEL; any other type is
         * dropped silently. For example, passing a String leaves payModel null after onCreate, and
         * the other-way option then does nothing but log.
         */
        fun newInstance(
            list: java.util.ArrayList<PaymentCardModel>?,
            payModel: Any?,
            regularPaymentDetailsModel: RepeatingPaymentDetailsModel?
        ): ActionPaymentDialogFragment {
            val fragment = ActionPaymentDialogFragment()
            val args = Bundle()
            // The bundle is attached before it is filled; the later puts still land in it because
            // the fragment holds the same Bundle object.
            fragment.arguments = args
            args.putParcelableArrayList(PAYMENT_CARDS, list)
            args.putParcelable(RP_MODEL, regularPaymentDetailsModel)
            if (payModel != null) {
                when (payModel) {
                    is InvoiceModel -> {
                        args.putParcelable(PAYMENT_MODEL, payModel)
                    }
                    is CustomSumModel -> {
                        args.putParcelable(PAYMENT_MODEL, payModel)
                    }
                    is TariffPackageModel -> {
                        args.putParcelable(PAYMENT_MODEL, payModel)
                    }
                }
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            paymentCards =
                arguments?.getParcelableArrayList(PAYMENT_CARDS)
            // Reading it as a plain Parcelable restores the concrete class, so the is-checks in
            // the click handlers still match.
            payModel = arguments?.getParcelable<Parcelable>(PAYMENT_MODEL)
            regularPaymentDetailsModel = arguments?.getParcelable(RP_MODEL)
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        setLang()
        val contentView = View.inflate(context, R.layout.action_payment_dialog_modal, null)
        dialog.setContentView(contentView)
        // The inflated view's parent is the sheet container inside a CoordinatorLayout; the
        // behavior is taken from its layout params so the hide callback can be attached.
        val params =
            (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        // Tapping the header area closes the sheet.
        val mainContent = contentView.findViewById<LinearLayout>(R.id.ll_header)
        val llAnotherCard = contentView.findViewById<LinearLayout>(R.id.llAnotherCard)
        val llAnotherCase = contentView.findViewById<LinearLayout>(R.id.llAnotherCase)
        val mllPayemntCard = contentView.findViewById<LinearLayout>(R.id.llPaymentCard)

        if (regularPaymentDetailsModel != null) {
            llAnotherCase.gone()
        }

        mainContent.setOnClickListener {
            dismiss()
        }

        when {
            paymentCards.isNullOrEmpty().not() && paymentCards?.size!! > 1 -> {
                addLayoutCards(paymentCards!!, mllPayemntCard)
            }
            paymentCards.isNullOrEmpty() -> {
                llAnotherCard.gone()
            }
        }


        // Hands the pay flow to whichever host fragment is present: PaymentsFragment in
        // MainActivity, InvoiceListFragment in InvoicesActivity, or SelectPayFragment in
        // PayInvoiceActivity. Only the PaymentsFragment also receives the repeating-payment
        // details.
        llAnotherCard.setOnClickListener {
            if (activity is MainActivity) {
                val fragments = (activity as MainActivity).supportFragmentManager.fragments
                for (fragment in fragments) {
                    if (fragment is PaymentsFragment) {
                        fragment.addPaymentCard(payModel, regularPaymentDetailsModel)
                    }
                }
            } else if (activity is InvoicesActivity) {
                val fragments = (activity as InvoicesActivity).supportFragmentManager.fragments
                for (fragment in fragments) {
                    if (fragment is InvoiceListFragment) {
                        fragment.addPaymentCard(payModel)
                    }
                }
            }  else if (activity is PayInvoiceActivity) {
                val fragments = (activity as PayInvoiceActivity).supportFragmentManager.fragments
                for (fragment in fragments) {
                    if (fragment is SelectPayFragment) {
                        fragment.addPaymentCard(payModel)
                    }
                }
            }


            // Analytics is wrapped so that a failure is only logged and dismiss still runs.
            try {
                val bundle = FirebaseHelper(null).firebaseBundle()
                activity?.let {
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
                    mFirebaseAnalytics.logEvent("payment_card_other", bundle)
                }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }


            dismiss()
        }
        llAnotherCase.setOnClickListener {
            // A custom sum or tariff package asks PaymentsFragment to create an invoice, but only
            // inside MainActivity. An invoice inside PayInvoiceActivity switches that screen's pay
            // flow. Anywhere else, an invoice opens PayInvoiceActivity with otherCaseOfPay set. A
            // null pay model matches no branch.
            when (payModel) {
                is CustomSumModel, is TariffPackageModel -> {
                    if (activity is MainActivity) {
                        val fragments = (activity as MainActivity).supportFragmentManager.fragments
                        for (fragment in fragments) {
                            if (fragment is PaymentsFragment) {
                                fragment.createInvoice(payModel)
                            }
                        }
                    }
                }
                is InvoiceModel -> {
                    if (activity is PayInvoiceActivity) {
                        val fragments = (activity as PayInvoiceActivity).supportFragmentManager.fragments
                        for (fragment in fragments) {
                            if (fragment is SelectPayFragment) {
                                fragment.changeTypePayFlow()
                            }
                        }
                    } else {
                        val intent = Intent(activity, PayInvoiceActivity::class.java)
                        intent.putExtra("invoiceModel", payModel as InvoiceModel)
                        // The id is sent as a String through a template, so a numeric id such as
                        // 42 arrives as "42".
                        intent.putExtra("invoice_id", "${(payModel as InvoiceModel).invoice_id}")
                        intent.putExtra("otherCaseOfPay", true)
                        startActivity(intent)
                    }

                }
            }


            try {
                val bundle = FirebaseHelper(null).firebaseBundle()
                activity?.let {
                    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
                    mFirebaseAnalytics.logEvent("payment_ways", bundle)
                }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
            }


            dismiss()
        }
    }


    private fun openPayActivity(selectedQuaroDex: Any?) {
        Utils.hideKeyBoard(activity)
        if (!NetworkUtil.isNetworkAvailable()) {
            return
        }
        if (null == selectedQuaroDex) {
            return
        }
        val intent =
            Intent(requireContext(), PayActivity::class.java)
        intent.putExtra("type", 1)
        if (selectedQuaroDex is CustomSumModel) {
            val strQuaroDex = Gson().toJson(selectedQuaroDex)
            intent.putExtra("prosalecustom", strQuaroDex)
        } else if (selectedQuaroDex is TariffPackageModel) {
            val strQuaroDex = Gson().toJson(selectedQuaroDex)
            intent.putExtra("quarodex", strQuaroDex)
        }
        requireActivity().startActivityForResult(
            intent,
            NameActivityEnum.details.toInt()
        )
        requireActivity().overridePendingTransition(
            R.anim.anim_slide_in_left,
            R.anim.anim_slide_out_left
        )
    }

    /**
     * Swiping the sheet fully down puts it in STATE_HIDDEN. Dismissing then also removes the
     * fragment, rather than leaving it attached with an invisible sheet.
     */
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    /**
     * Rebuilds one row per card inside the given container. If the list is empty, the container is
     * hidden and nothing is added.
     */
    private fun addLayoutCards(items: java.util.ArrayList<PaymentCardModel>, llPayemntCard: LinearLayout) {
        try {
            // Clearing first keeps repeated calls from stacking duplicate rows.
            llPayemntCard.removeAllViews()
            if (items.isNotEmpty()) {
                llPayemntCard.visible()
            } else {
                llPayemntCard.gone()
            }
            if (items.isEmpty()) {
                return
            }
            for (element in items) {
                val cardItem = LayoutInflater.from(activity)
                    .inflate(R.layout.item_action_payment_dialog, llPayemntCard, false)
                cardItem.findViewById<TextView>(R.id.tvCardMask).text =
                    element.bin

                // The brand icon comes from the first digit of bin: "4…" shows the Visa logo and
                // "5…" the Mastercard logo. Any other start, or an empty or null bin, keeps the
                // layout's default image.
                if (element.bin?.isNotEmpty() == true && element.bin?.first().toString() == "4") {
                    cardItem.findViewById<ImageView>(R.id.ivCard)
                        .setImageResource(R.drawable.visa_logo)
                } else if (element.bin?.isNotEmpty() == true && element.bin?.first().toString() == "5") {
                    cardItem.findViewById<ImageView>(R.id.ivCard)
                        .setImageResource(R.drawable.mastercard_logo)
                }

                // A row click passes the pay model and that card's id to the host fragment's
                // makePayFromDialog, using the same activity-to-fragment mapping as the other-card
                // option, then closes the sheet.
                cardItem.findViewById<RelativeLayout>(R.id.root_item).setOnClickListener {
                    if (activity is MainActivity) {
                        val fragments = (activity as MainActivity).supportFragmentManager.fragments
                        for (fragment in fragments) {
                            if (fragment is PaymentsFragment) {
                                fragment.makePayFromDialog(payModel, element.id)
                            }
                        }
                    } else if (activity is InvoicesActivity) {
                        val fragments = (activity as InvoicesActivity).supportFragmentManager.fragments
                        for (fragment in fragments) {
                            if (fragment is InvoiceListFragment) {
                                fragment.makePayFromDialog(payModel, element.id)
                            }
                        }
                    } else if (activity is PayInvoiceActivity) {
                        val fragments = (activity as PayInvoiceActivity).supportFragmentManager.fragments
                        for (fragment in fragments) {
                            if (fragment is SelectPayFragment) {
                                fragment.makePayFromDialog(payModel, element.id)
                            }
                        }
                    }
                    dismiss()
                }
                llPayemntCard.addView(cardItem)
            }
        } catch (e: Exception) {
            Log.e(TAG, "addLayoutCards >>> ${e.message}")
        }
    }


}
