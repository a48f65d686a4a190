/*
 * Watches the tariff custom-sum field with the same rules as the promo watcher, but takes item as
 * Any and casts it to CustomSumModel. Values at or above min_sum are stored. Lower values schedule
 * TariffPackageSumTimerTask after the fragment's DELAY.
 */
package com.zenrotia.ui.payments

import android.text.Editable
import android.view.View
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.Utils
import java.util.Timer

class TariffPackageTextWatcher(private val item: Any, private val fragment: PaymentsFragment,
                               private val layout: View) : TextWatcherImpl() {
    override fun afterTextChanged(text: Editable) {
        // The cast smart-casts item for the next line. A non-CustomSumModel item makes
        // afterTextChanged throw here.
        if (Utils.getFloatFromString(text.toString()) >= Utils.getFloatFromString((item as CustomSumModel).min_sum))
            item.sum = text.toString()
        else {
            // Below the minimum: restore the minimum sum after a delay
            fragment.timer = Timer()
            fragment.timer!!.schedule(TariffPackageSumTimerTask(item, layout), fragment.DELAY)
        }
        // The presenter's selection also gets the raw text, whether or not it is above the
        // minimum.
        if (fragment.presenter.selectedQuaroDex != null
                && fragment.presenter.selectedQuaroDex is CustomSumModel)
            (fragment.presenter.selectedQuaroDex as CustomSumModel).sum = text.toString()
    }

    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
        super.onTextChanged(p0, p1, p2, p3)
        // The safe call skips cancel when no timer has been created yet.
        fragment.timer?.cancel()
    }
}
