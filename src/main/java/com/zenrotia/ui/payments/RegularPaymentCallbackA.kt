package com.zenrotia.ui.payments

/**
 * Cancel continues to quaroDexPay. Settings opens the bottom sheet with a null argument.
 */
class RegularPaymentCallbackA(private val fragment: PaymentsFragment) : PaymentDialogHelper.RegularPaymentCallback {

    override fun onCancel() {
        fragment.quaroDexPay()
    }

    override fun onSettings() {
        fragment.showBottomSheetDialog(null)
    }
}
