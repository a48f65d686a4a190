/*
 * Shows a bottom sheet in which the header and the close icon both dismiss it. The e-mail row
 * starts WriteToUsActivity and then dismisses the sheet, so the sheet is gone when the user comes
 * back.
 */
package com.zenrotia.ui.store

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrotia.databinding.DealStoreActionDialogModalBinding
import com.zenrotia.ui.writetous.WriteToUsActivity

/**
 * The store tab's "write to us" on Deal builds: a bottom sheet whose e-mail row opens the
 * support form (WriteToUsActivity).
 */
class StoreActionDialogDealFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance() = StoreActionDialogDealFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DealStoreActionDialogModalBinding.inflate(inflater, container, false)
        binding.llHeader.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }
        // The activity is started before dismiss, while the fragment is still attached and
        // requireContext has a context to give.
        binding.llSendEmail.setOnClickListener {
            startActivity(Intent(requireContext(), WriteToUsActivity::class.java))
            dismiss()
        }
        return binding.root
    }
}
