/*
 * Applies the stored app language to resources, reports a package type gated by a promo check and
 * a remote config flag, and fills a credit warning view from the settings model. All three read
 * shared state from the AppStatus singleton. Every method catches exceptions and only logs them,
 * so a failure leaves the locale or view in whatever state it had reached.
 */
package com.zenrotia.utils.helpers

import android.content.Context
import android.content.res.Configuration
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.tiu.R
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.isProm
import com.zenrotia.utils.visible
import java.util.Locale

class PackageHelper {
    private val TAG = "PackageHelper"

    /**
     * NONE is also what getPackageType returns when the lookup throws.
     */
    companion object {
        const val NONE = "none"
        const val SITE_ONLY = "site_only"
        const val PAST_MIX = "past_mix"
        const val FUTURE_CPA = "future_cpa"
    }

    /**
     * The configuration taken from resources is changed in place and then passed back through
     * updateConfiguration. Nothing happens when langApp is null or empty.
     */
    fun setLang(activity: Context) {
        try {
            if (!AppStatus.getInstance().langApp.isNullOrEmpty()) {
                val lang = AppStatus.getInstance().langApp
                val displayMetrics = activity.resources.displayMetrics
                val configuration = activity.resources.configuration
                configuration.setLocale(Locale(lang))
                activity.resources.updateConfiguration(configuration, displayMetrics)
            }
        } catch (e: Exception) {
            Log.e(TAG, "setLang >>> ${e.message}")
        }
    }

    /**
     * Same steps as the other overload, but on App.instance's resources, so it needs no context
     * argument.
     */
    fun setLang() {
        try {
            if (!AppStatus.getInstance().langApp.isNullOrEmpty()) {
                val lang = AppStatus.getInstance().langApp
                val displayMetrics = App.instance.resources.displayMetrics
                val configuration = App.instance.resources.configuration
                configuration.setLocale(Locale(lang))
                App.instance.resources.updateConfiguration(configuration, displayMetrics)
            }
        } catch (e: Exception) {
            Log.e(TAG, "setLang >>> ${e.message}")
        }
    }

    /**
     * Gives settingsModel.package_type only when both isProm() and the remote flag are true.
     * Otherwise it gives the literal "none", which equals NONE. Any exception from these checks
     * also yields NONE.
     */
    val getPackageType: String
        get() = try {
            if (isProm() && FBRemoteConfig.isSiteOnlyPackageEnabled())
                AppStatus.getInstance().settingsModel.package_type else "none"
        } catch (e: Exception) {
            Log.e(TAG, "isPackageAccess >>> ${e.message}")
            NONE
        }

    /**
     * Each branch below also needs a days-left condition. Combinations outside them, such as a
     * positive balance, leave the view visible with the icon and text it already had.
     */
    fun setCreditDaysLeft(view: View) {
        try {
            if (AppStatus.getInstance().settingsModel != null &&
                AppStatus.getInstance().settingsModel.quarodexCreditDaysLeft != null
            ) {
                view.visible()

                val balance = Utils.getFloatFromString(AppStatus.getInstance().settingsModel.quarodex_balance)
                // toInt truncates toward zero, so a parsed 0.9 becomes 0 and lands in the
                // zero-days branches.
                val daysLeft = Utils.getFloatFromString(AppStatus.getInstance().settingsModel.quarodexCreditDaysLeft).toInt()

                val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
                val tvText = view.findViewById<TextView>(com.zenrotia.R.id.tvText)
                // Orange warning covers a balance above -1000 up to 0 with days remaining. For
                // example, balance -250 and 3 days fill case1 with both values.
                if (balance > -1000.0f && balance <= 0.0f && daysLeft > 0) {
                    ivIcon.setImageResource(com.zenrotia.R.drawable.ic_attention_orange_24dp_wrapped)
                    val textCreditValue = String.format(view.context.getString(com.zenrotia.R.string.credit_limit_case1_label), balance, daysLeft)
                    // fromHtml renders any markup in the formatted resource string.
                    tvText.text = Html.fromHtml(textCreditValue)
                    tvText.text = Html.fromHtml(textCreditValue)
                } else if (balance == -1000.0f && daysLeft > 0) {
                    ivIcon.setImageResource(com.zenrotia.R.drawable.ic_attention_red_24dp_wrapped)
                    val textCreditValue = String.format(view.context.getString(com.zenrotia.R.string.credit_limit_case2_label), balance)
                    tvText.text = Html.fromHtml(textCreditValue)
                } else if (balance > -1000.0f && balance <= 0.0f && daysLeft == 0) {
                    ivIcon.setImageResource(com.zenrotia.R.drawable.ic_attention_red_24dp_wrapped)
                    val textCreditValue = String.format(view.context.getString(com.zenrotia.R.string.credit_limit_case3_label), balance)
                    tvText.text = Html.fromHtml(textCreditValue)
                } else if (balance < -1000.0f && daysLeft == 0) {
                    ivIcon.setImageResource(com.zenrotia.R.drawable.ic_attention_red_24dp_wrapped)
                    val textCreditValue = String.format(view.context.getString(com.zenrotia.R.string.credit_limit_case3_label), balance)
                    tvText.text = Html.fromHtml(textCreditValue)
                }
            } else {
                view.gone()
            }
        } catch (e: Exception) {
            Log.e(TAG, "setCreditDaysLeft >>> ${e.message}")
        }
    }
}
