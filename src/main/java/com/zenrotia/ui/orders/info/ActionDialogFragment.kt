/*
 * newInstance stores the phone and order id in the arguments, and onCreate reads them back.
 * setupDialog builds the sheet's content and wires every row. Each action either calls back into
 * the host activity or starts a view intent, and then closes the sheet. The sheet also closes when
 * it is dragged fully down, through the bottom-sheet callback.
 */
package com.zenrotia.ui.orders.info

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.databinding.OrderActionDialogModalBinding
import com.zenrotia.ui.orders.action.SendRequisitesActivity
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.setLang

/**
 * Bottom sheet of the order card's actions: call the client, or write by SMS, e-mail, Viber or
 * WhatsApp. The host must be OrderInfoActivity, which places the call and opens the SMS and e-mail
 * templates.
 */
class ActionDialogFragment : BottomSheetDialogFragment() {
    private var clientPhone: String? = null
    private var orderId: String? = null

    companion object {
        const val CLIENT_PHONE = "CLIENT_PHONE"
        const val TAG = "ActionDialogFragment"

        fun newInstance(clientPhone: String?, order_id: String?): ActionDialogFragment {
            val fragment = ActionDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(CLIENT_PHONE, clientPhone)
                // The order id uses the literal key "order_id", which onCreate must read with the
                // same string.
                putString("order_id", order_id)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading from the arguments lets the values survive recreation, because the fragment's
        // arguments are restored with it.
        clientPhone = arguments?.getString(CLIENT_PHONE)
        orderId = arguments?.getString("order_id")
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        setLang()
        val binding = OrderActionDialogModalBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        // The content's parent is the bottom-sheet container, whose CoordinatorLayout params carry
        // the behaviour that handles dragging.
        val behavior = ((binding.root.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dismissing on STATE_HIDDEN removes the fragment once the sheet has been
                    // dragged out of sight.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        try {
            // An analytics failure is only logged, so it never stops the actions from showing.
            val bundle = FirebaseHelper(null).firebaseBundle().apply { putString("order_id", orderId) }
            FirebaseAnalytics.getInstance(requireContext()).logEvent("order_details_actions_start", bundle)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }

        binding.llHeader.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }
        // Without a phone only the e-mail is offered.
        if (clientPhone.isNullOrEmpty()) {
            binding.llCall.gone()
            binding.llSendSms.gone()
            binding.llSendViber.gone()
            binding.llSendWhatsapp.gone()
        }
        // The cast throws if the sheet is shown from any other activity, and it runs during setup,
        // before any tap.
        val host = activity as OrderInfoActivity
        binding.llCall.setOnClickListener {
            host.callToClient()
            dismiss()
        }
        binding.llSendSms.setOnClickListener {
            host.openActionActivity(SendRequisitesActivity.TYPE_SMS)
            dismiss()
        }
        binding.llSendEmail.setOnClickListener {
            host.openActionActivity(SendRequisitesActivity.TYPE_EMAIL)
            dismiss()
        }
        // The two messengers take the same digits after different link prefixes.
        binding.llSendViber.setOnClickListener { openChat("viber://chat?number=%2B") }
        binding.llSendWhatsapp.setOnClickListener { openChat("https://wa.me/") }
    }

    /**
     * Opens the messenger's chat with the client's number, digits only.
     */
    private fun openChat(prefix: String) {
        try {
            // Only digits are kept, so "+1 (234) 567" becomes "1234567" after the prefix; a null
            // phone gives the bare prefix.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(prefix + clientPhone.orEmpty().filter { it.isDigit() })))
        } catch (e: android.content.ActivityNotFoundException) {
            // When no app handles the link, the error is logged and the sheet still closes.
            Log.e(TAG, "openChat >>> ${e.message}")
        }
        dismiss()
    }
}
