/*
 * A text watcher for the promo package's custom-sum field. A value at or above min_sum is stored
 * in customSum.sum. A lower value schedules PromPackageSumTimerTask on a new fragment Timer after
 * DELAY to restore the minimum. Both sides are parsed with getFloatFromString. With min "100",
 * typing "150" stores "150", while typing "50" schedules the reset.
 */
package com.zenrotia.ui.payments

import android.text.Editable
import android.view.View
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.Utils
import java.util.Timer

class PromPackageTextWatcher(private val customSum: CustomSumModel,
                             private val fragment: PaymentsFragment,
                             private val layout: View) : TextWatcherImpl() {
    override fun afterTextChanged(text: Editable) {
        if (Utils.getFloatFromString(text.toString()) >= Utils.getFloatFromString(customSum.min_sum))
            customSum.sum = text.toString()
        else {
            // Below the minimum: restore the minimum sum after a delay
            fragment.timer = Timer()
            fragment.timer!!.schedule(PromPackageSumTimerTask(customSum, layout), fragment.DELAY)
        }
        // The presenter's selected item, when it is a CustomSumModel, always gets the raw text,
        // even below the minimum.
        if (fragment.presenter.selectedQuaroDex != null
                && fragment.presenter.selectedQuaroDex is CustomSumModel)
            (fragment.presenter.selectedQuaroDex as CustomSumModel).sum = text.toString()
    }

    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        super.onTextChanged(p0, p1, p2, p3)
        // onTextChanged fires before afterTextChanged, so this cancels the timer from the previous
        // edit and drops its pending reset while the user keeps typing.
        fragment.timer!!.cancel()
    }
}
