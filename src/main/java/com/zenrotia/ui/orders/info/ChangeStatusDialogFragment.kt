/*
 * A bottom sheet that lets the user pick a new status for an order. newInstance packs the current
 * status, the available statuses, the order id and the list flag into arguments. onCreate reads
 * them back, and setupDialog then builds the sheet from them: three fixed rows for status ids 1, 3
 * and 4, plus radio buttons for the other selectable statuses. Every choice goes through
 * setStatus. It hands the status to the host activity, or to the host's OrderListFragment
 * instances, and then dismisses the sheet.
 */
package com.zenrotia.ui.orders.info

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.StatusOrderModel
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.orders.list.OrderListFragment
import com.zenrotia.ui.orders.list.SearchOrdersActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.isProm
import com.zenrotia.utils.setLang
import com.zenrotia.utils.helpers.MetricHelper

class ChangeStatusDialogFragment : BottomSheetDialogFragment() {

    /**
     * -1 matches no status id, so no row icon is highlighted and no radio button is checked.
     */
    private var status = -1
    /**
     * Nullable because the argument lookup can return null, so every later use goes through safe
     * calls.
     */
    private var statuses: ArrayList<StatusOrderModel>? = arrayListOf()
    private var orderId = 0L
    private var isFromList = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Each read falls back to a default when the key is absent, for example when the
            // fragment was built without newInstance.
            status = requireArguments().getInt(ORDER_STATUS, -1)
            statuses = requireArguments().getParcelableArrayList(ORDER_STATUSES)
            orderId = requireArguments().getLong(ORDER_ID, 0L)
            isFromList = requireArguments().getBoolean(IS_FROM_LIST, false)
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        setLang()

        val contentView =
            View.inflate(requireContext(), R.layout.order_handle_dialog_modal, null)
        dialog.setContentView(contentView)

        // The cast assumes the sheet container that holds the content view has CoordinatorLayout
        // params; any other parent makes this throw ClassCastException.
        val layoutParams = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior

        if (behavior is BottomSheetBehavior<*>) {
            // Dismisses the fragment once the sheet is swiped fully hidden, so the fragment does
            // not outlive its invisible sheet.
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        val radioGroupStatuses = contentView.findViewById<RadioGroup>(R.id.rg_statuses)
        val llHeader = contentView.findViewById<LinearLayout>(R.id.ll_header)
        val llAccepted = contentView.findViewById<LinearLayout>(R.id.ll_accepted)
        val llCompleted = contentView.findViewById<LinearLayout>(R.id.ll_completed)
        val llCanceled = contentView.findViewById<LinearLayout>(R.id.ll_canceled)
        val ivAccepted = contentView.findViewById<ImageView>(R.id.iv_accepted)
        val ivCompleted = contentView.findViewById<ImageView>(R.id.iv_completed)
        val ivCanceled = contentView.findViewById<ImageView>(R.id.iv_canceled)
        val tvAccepted = contentView.findViewById<TextView>(R.id.tv_accepted)
        val tvCompleted = contentView.findViewById<TextView>(R.id.tv_completed)
        val tvCanceled = contentView.findViewById<TextView>(R.id.tv_canceled)

        llHeader.setOnClickListener {
            dismiss()
        }

        // This relies on onCreate having already filled statuses from the arguments.
        addRadioButtons(statuses, radioGroupStatuses)

        // These ids are left out of the radio list in addRadioButtons, so each of them appears
        // only once, as its fixed row.
        llAccepted.setOnClickListener { setStatus(1) }
        llCompleted.setOnClickListener { setStatus(3) }
        llCanceled.setOnClickListener { setStatus(4) }

        // The cancel row is hidden only when both isProm() is true and the sheet was opened from a
        // list.
        if (isProm() && isFromList) {
            llCanceled.gone()
        }

        // changing color of status icon
        when (status) {
            // Only the current status gets the yellow icon; any status other than 1, 3 or 4 leaves
            // all three icons as the layout set them.
            1 -> ivAccepted.setImageResource(R.drawable.ic_arrow_down_yellow_24dp_wrapped)
            3 -> ivCompleted.setImageResource(R.drawable.ic_completed_yellow_24dp_wrapped)
            4 -> ivCanceled.setImageResource(R.drawable.ic_close_yellow_24dp_wrapped)
        }
    }

    /**
     * For example, with status 3 and a list entry whose id is 3 and type "X", type becomes "X".
     * With no match, or a null list, type stays empty.
     */
    private fun setStatus(status: Int) {
        try {
            var type = ""
            val listOfAviableStatuses = statuses?.toList()

            // The map is used only to assign type, so if several entries share the id, the last
            // one wins.
            listOfAviableStatuses?.filter { it.id.toInt() == status }?.map {
                type = it.type.toString()
            }

            // A host that is none of these three gets nothing forwarded, yet the sheet is still
            // dismissed.
            when (val activity = activity) {
                is OrderInfoActivity -> activity.setStatus(status, type)
                is MainActivity -> {
                    // Here type is dropped: every OrderListFragment directly in the activity's
                    // fragment manager gets the status and orderId.
                    activity.supportFragmentManager?.fragments?.forEach {
                        if (it is OrderListFragment) {
                            it.setStatusOrder(status, orderId)
                        }
                    }
                }
                is SearchOrdersActivity -> {
                    activity.supportFragmentManager?.fragments?.forEach {
                        if (it is OrderListFragment) {
                            it.setStatusOrder(status, orderId)
                        }
                    }
                }
            }

            dismiss()
        } catch (e: Exception) {
            // An exception thrown before dismiss() leaves the sheet open and is only logged.
            Log.e(TAG, "setStatus >>> ${e.message}")
        }
    }

    /**
     * Rebuilds the radio group with one button per selectable status other than ids 1, 3 and 4.
     */
    private fun addRadioButtons(
        statuses: ArrayList<StatusOrderModel>?,
        statusesView: RadioGroup
    ) {
        // delete all radiobuttons at ones
        statusesView.removeAllViews()
        statusesView.removeAllViewsInLayout()

        statuses?.let { statusesNotNull ->
            statusesNotNull.forEach {
                // For example, selectable ids 1, 2 and 5 give buttons for 2 and 5 only.
                if (it.selectable && it.id.toInt() != 4 && it.id.toInt() != 3 && it.id.toInt() != 1) {
                    val radioButton = requireActivity().layoutInflater
                        .inflate(R.layout.radio_button_item, null) as RadioButton
                    // The leading spaces push the title text away from the radio circle.
                    val title = String.format("     %s", it.title)
                    radioButton.text = title
                    val lp = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Checks the button that matches the order's current status.
                    if (status == it.id.toInt()) {
                        radioButton.isChecked = true
                    }
                    radioButton.setPaddingRelative(0, MetricHelper.intToDp(10), 0, MetricHelper.intToDp(10))
                    radioButton.layoutParams = lp
                    // The lambda ignores the clicked view and uses the status captured from the
                    // enclosing forEach.
                    radioButton.setOnClickListener { _ ->
                        setStatus(it.id.toInt())
                    }
                    statusesView.addView(radioButton)
                }
            }
        }
    }

    /**
     * Created along with the fragment, so it is ready before setupDialog attaches it.
     */
    private val mBottomSheetBehaviorCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
    companion object {

        /**
         * These keys are shared by newInstance, which writes the arguments, and onCreate, which
         * reads them.
         */
        val ORDER_STATUS = "ORDER_STATUS"
        val ORDER_STATUSES = "ORDER_STATUSES"
        val ORDER_ID = "ORDER_ID"
        val IS_FROM_LIST = "isFromList"

        val TAG = "ChangStatDialFrag"

        /**
         * Passing values through the arguments bundle keeps them available when the system
         * recreates the fragment, which fields set in a constructor would not be.
         */
        fun newInstance(
            status: Int,
            list: ArrayList<StatusOrderModel>,
            orderId: Long,
            isFromList: Boolean
        ): ChangeStatusDialogFragment {
            val fragment =
                ChangeStatusDialogFragment()
            val args = Bundle()
            args.putInt(
                ORDER_STATUS,
                status
            )
            args.putLong(
                ORDER_ID,
                orderId
            )
            args.putBoolean(
                IS_FROM_LIST,
                isFromList
            )
            args.putParcelableArrayList(
                ORDER_STATUSES,
                list
            )
            fragment.arguments = args
            return fragment
        }

    }
}
