/*
 * Resets a tariff item's custom sum to its minimum. The whole body, including the cast of item to
 * CustomSumModel, runs in the posted block on the view's thread. Any failure there, such as an
 * item of another type, is only logged.
 */
package com.zenrotia.ui.payments

import android.util.Log
import android.view.View
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.CustomSumModel
import java.util.TimerTask

class TariffPackageSumTimerTask(private val item: Any, private val layout: View) : TimerTask() {
    override fun run() {
        layout.post {
            try {
                (item as CustomSumModel).sum = item.min_sum
                layout.findViewById<MaterialEditText>(R.id.teCustomSum).setText(item.min_sum)
            } catch (e: Exception) {
                Log.e("PlacementActivity", "keyWordsText.addTextChangedListener >>> ${e.message}")
            }
        }
    }
}
