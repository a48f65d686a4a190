/*
 * Shows the screen that confirms a password-restore mail was sent. newInstance stores the address
 * in the arguments bundle, and onViewCreated reads it back and formats it into the message text.
 * The button hands control to the hosting activity through OnUserActionListener.
 */
package com.zenrotia.ui.account.restore.email

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zenrotia.R
import com.zenrotia.databinding.FragmentEmailRestorePasswordBinding
import com.zenrotia.ui.account.restore.OnUserActionListener
import com.zenrotia.ui.account.restore.utils.Util
import com.zenrotia.utils.setLang

class EmailVerificationFragment : Fragment(R.layout.fragment_email_restore_password) {

    private val binding by viewBinding<EmailVerificationFragment, FragmentEmailRestorePasswordBinding>{
        FragmentEmailRestorePasswordBinding.bind(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLang()
        // Null when the fragment was created without newInstance.
        val email = arguments?.getString(ARG_EMAIL)
        binding.tvEmailSentText.text = String.format(getString(R.string.mail_for_restore_password_was_send), email)
        binding.btnCheckMail.setOnClickListener { onContinueClick() }
    }

    private fun onContinueClick() {
        // Hides the keyboard first, then asks the host to open the mail-choice dialog. If the
        // activity does not implement OnUserActionListener, the cast yields null and the tap does
        // nothing.
        Util.hideSoftKeyboard(requireContext(), this.view)
        (activity as? OnUserActionListener)?.onEmailChooseDialog()
    }


    companion object {

        private const val ARG_EMAIL = "mail"

        fun newInstance(email: String) = EmailVerificationFragment().apply {
            arguments = Bundle().also {
                it.putString(ARG_EMAIL, email)
            }
        }
    }
}
