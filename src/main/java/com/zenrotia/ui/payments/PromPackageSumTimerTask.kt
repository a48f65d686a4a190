/*
 * A TimerTask that resets a custom sum to its minimum. It sets sum on the timer thread, then posts
 * the field update to the view, because the edit field must be changed on the view's thread. The
 * try covers the assignment and the post call, but not the posted setText.
 */
package com.zenrotia.ui.payments

import android.util.Log
import android.view.View
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.CustomSumModel
import java.util.TimerTask

class PromPackageSumTimerTask(private val customSum: CustomSumModel,
                              private val layout: View) : TimerTask() {
    override fun run() {
        try {
            customSum.sum = customSum.min_sum
            layout.post {
                layout.findViewById<MaterialEditText>(R.id.teCustomSum).setText(customSum.min_sum)
            }
        } catch (e: Exception) {
            Log.e("PlacementActivity", "keyWordsText.addTextChangedListener >>> ${e.message}")
        }
    }
}
