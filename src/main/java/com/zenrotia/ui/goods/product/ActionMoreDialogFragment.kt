/*
 * Shows a bottom sheet of translate, copy and delete actions for the product details screen.
 * setupDialog inflates the layout, attaches a callback that dismisses the fragment once the sheet
 * is hidden, and wires each action row to a method on the hosting ProductDetailsActivity followed
 * by dismiss. Tapping the header only dismisses. If the host is missing or of another type, the
 * row logs the exception and the sheet stays open.
 */
package com.zenrotia.ui.goods.product

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrotia.R

class ActionMoreDialogFragment : BottomSheetDialogFragment() {

        /**
         * Swiping the sheet fully down reaches STATE_HIDDEN; dismissing then removes the fragment
         * together with its dialog.
         */
        private val mBottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // get the views
        val contentView = View.inflate(requireContext(), R.layout.product_action_more_dialog_modal, null)
        dialog.setContentView(contentView)
        // params to set behaviour
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior

        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            // cancel bottom sheet on hiding
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        val headerLl = contentView.findViewById<LinearLayout>(R.id.headerLl)
        val translateLl = contentView.findViewById<LinearLayout>(R.id.translateLl)
        val copyLl = contentView.findViewById<LinearLayout>(R.id.copyLl)
        val deleteLl = contentView.findViewById<LinearLayout>(R.id.deleteLl)
        headerLl.setOnClickListener { dismiss() }
        translateLl.setOnClickListener {
            try {
                // A null activity becomes an exception so the catch below logs it, and a host of
                // another type fails the cast the same way; in both cases dismiss is skipped.
                val activity = activity ?: throw NullPointerException("null cannot be cast to non-null type com.zenrotia.ui.goods.product.ProductDetailsActivity")
                (activity as ProductDetailsActivity).onTranslate()
                dismiss()
            } catch (e: Exception) {
                Log.e(TAG, "translateLl.setOnClickListener >>> ${e.message}")
            }
        }
        copyLl.setOnClickListener {
            try {
                val activity = activity ?: throw NullPointerException("null cannot be cast to non-null type com.zenrotia.ui.goods.product.ProductDetailsActivity")
                (activity as ProductDetailsActivity).onCopy()
                dismiss()
            } catch (e: Exception) {
                Log.e(TAG, "copyLl.setOnClickListener >>> ${e.message}")
            }
        }
        deleteLl.setOnClickListener {
            try {
                val activity = activity ?: throw NullPointerException("null cannot be cast to non-null type com.zenrotia.ui.goods.product.ProductDetailsActivity")
                (activity as ProductDetailsActivity).onDelete()
                dismiss()
            } catch (e: Exception) {
                Log.e(TAG, "deleteLl.setOnClickListener >>> ${e.message}")
            }
        }

    }

    companion object {

        val TAG = "ActionMoreDialFrag"

        fun newInstance(): ActionMoreDialogFragment {
            val fragment = ActionMoreDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
