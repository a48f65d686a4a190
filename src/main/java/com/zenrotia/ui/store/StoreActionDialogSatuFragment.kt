/*
 * Shows a bottom sheet with Satu's layout in which the header and the close icon dismiss it. The
 * e-mail row starts WriteToUsActivitySatu and then dismisses the sheet, so no sheet remains once
 * the form closes.
 */
package com.zenrotia.ui.store

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrotia.databinding.SatuStoreActionDialogModalBinding
import com.zenrotia.ui.writetous.WriteToUsActivitySatu

/**
 * The store tab's "write to us" on Satu builds: a bottom sheet whose e-mail row opens the
 * support form (WriteToUsActivitySatu).
 */
class StoreActionDialogSatuFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance() = StoreActionDialogSatuFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SatuStoreActionDialogModalBinding.inflate(inflater, container, false)
        binding.llHeader.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }
        // The form is started first, while the fragment is attached and requireContext can supply
        // a context.
        binding.llSendEmail.setOnClickListener {
            startActivity(Intent(requireContext(), WriteToUsActivitySatu::class.java))
            dismiss()
        }
        return binding.root
    }
}
