/*
 * Shows modal dialogs over an Activity for actions on a company's opinions: confirming that an
 * opinion should be hidden, showing dispute text, offering to resolve an issue, and reporting an
 * error. Each method builds a MaterialDialog from a custom layout with two fonts, fills the
 * layout's header and body TextViews after build, and then shows it. The positive button does one
 * of three things: calls the presenter to hide the opinion, just dismisses, or dismisses and
 * finishes the hosting Activity (one method also opens ResolveOpinionActivity first). Any
 * exception is caught and logged instead of thrown, and no state is kept between calls.
 */
package com.zenrotia.ui.opinions.company

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.zenrotia.R
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.ui.opinions.company.details.CompanyOpinionInfoPresenter
import com.zenrotia.ui.opinions.company.resolve.ResolveOpinionActivity

class DialogHelper {

    companion object {
        /**
         * Log tag for the exceptions that every method here catches.
         */
        private val TAG = DialogHelper::class.java.canonicalName
    }

    /**
     * Asks the user to confirm hiding an opinion on the list screen. The presenter is called only
     * from the positive button, so dismissing or tapping the negative button changes nothing.
     */
    fun clickHideOnSite(context: Activity, presenter: CompanyOpinionsPresenter, companyOpinionModel: CompanyOpinionModel) {
        try {
            // customView's false argument turns off scroll wrapping of the layout. The two fonts
            // are loaded from resources on each call.
            val dialogBuilder = MaterialDialog.Builder(context).customView(R.layout.hide_opinion_dialog_layout, false)
                .typeface(
                    ResourcesCompat.getFont(context, R.font.roboto_medium),
                    ResourcesCompat.getFont(context, R.font.roboto_regular)
                )
                .negativeText(R.string.tap_to_undo).negativeColorRes(R.color.textColor)
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }
            // Passes true for hiddenByOwner. Unlike the negative handler, this lambda never calls
            // dismiss itself.
            dialogBuilder.positiveText(R.string.hide_label).positiveColorRes(R.color.colorAccent).onPositive { dialog, _ ->
                presenter.setShowHideCompanyOpinion(companyOpinionModel, true)
            }

            // The views of the custom layout exist only on the built dialog, so the texts are set
            // after build and before show.
            val dialog = dialogBuilder.build()

            if (dialog.customView != null) {
                // If either id is missing or is not a TextView, this cast throws. The catch below
                // then logs it, and the dialog is never shown.
                val etHeader = dialog.customView!!.findViewById<View>(R.id.vHeader) as TextView
                val etText = dialog.customView!!.findViewById<View>(R.id.tvText) as TextView
                etHeader.text = context.getString(R.string.hide_opinion_question_label)
                etText.text = context.getString(R.string.hide_opinion_question_text)
            }
            dialog.show()

        } catch (e: Exception) {
            // The log message is the same in both overloads, so the tag and text alone do not tell
            // which screen failed.
            Log.e(TAG, "Error complainOpinionDialog>>> " + e.message)
        }
    }

    /**
     * Overload for the details screen. It behaves the same, but the hide request goes to
     * CompanyOpinionInfoPresenter.
     */
    fun clickHideOnSite(context: Activity, presenter: CompanyOpinionInfoPresenter, companyOpinionModel: CompanyOpinionModel) {
        try {
            val dialogBuilder = MaterialDialog.Builder(context).customView(R.layout.hide_opinion_dialog_layout, false)
                .typeface(
                    ResourcesCompat.getFont(context, R.font.roboto_medium),
                    ResourcesCompat.getFont(context, R.font.roboto_regular)
                )
                .negativeText(R.string.tap_to_undo).negativeColorRes(R.color.textColor)
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }
            dialogBuilder.positiveText(R.string.hide_label).positiveColorRes(R.color.colorAccent).onPositive { dialog, _ ->
                presenter.setShowHideCompanyOpinion(companyOpinionModel, true)
            }

            val dialog = dialogBuilder.build()

            if (dialog.customView != null) {
                val etHeader = dialog.customView!!.findViewById<View>(R.id.vHeader) as TextView
                val etText = dialog.customView!!.findViewById<View>(R.id.tvText) as TextView
                etHeader.text = context.getString(R.string.hide_opinion_question_label)
                etText.text = context.getString(R.string.hide_opinion_question_text)
            }
            dialog.show()

        } catch (e: Exception) {
            Log.e(TAG, "Error complainOpinionDialog>>> " + e.message)
        }
    }

    /**
     * Info-only dialog: the caller's text goes under the dispute header, and the single button
     * only dismisses, so the Activity stays open.
     */
    fun clickDispute(context: Activity, text: String) {
        try {
            val dialogBuilder = MaterialDialog.Builder(context).customView(R.layout.disput_opinion_dialog_layout, false)
                .typeface(
                    ResourcesCompat.getFont(context, R.font.roboto_medium),
                    ResourcesCompat.getFont(context, R.font.roboto_regular)
                )
                .positiveText(R.string.good_label).positiveColorRes(R.color.colorAccent).onPositive { dialog, _ ->
                    dialog.dismiss()
                }

            val dialog = dialogBuilder.build()

            if (dialog.customView != null) {
                val etHeader = dialog.customView!!.findViewById<View>(R.id.vHeader) as TextView
                val etText = dialog.customView!!.findViewById<View>(R.id.tvText) as TextView
                // capitalize raises only the first character. For example, "dispute" becomes
                // "Dispute", and the rest is left as it is.
                etHeader.text = context.getString(R.string.dispute_label).capitalize()
                etText.text = text
            }
            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error clickDispute>>> " + e.message)
        }
    }

    /**
     * Same dialog as clickDispute, but tapping outside does not close it, and its button also ends
     * the hosting Activity.
     */
    fun disputeSuccess(context: Activity, text: String) {
        try {
            val dialogBuilder = MaterialDialog.Builder(context).customView(R.layout.disput_opinion_dialog_layout, false)
                .typeface(
                    ResourcesCompat.getFont(context, R.font.roboto_medium),
                    ResourcesCompat.getFont(context, R.font.roboto_regular)
                )
                .positiveText(R.string.good_label).positiveColorRes(R.color.colorAccent).
                        canceledOnTouchOutside(false)
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                    // Dismiss runs first, so the dialog is closed before its Activity finishes.
                    context.finish()
                }

            val dialog = dialogBuilder.build()

            if (dialog.customView != null) {
                val etHeader = dialog.customView!!.findViewById<View>(R.id.vHeader) as TextView
                val etText = dialog.customView!!.findViewById<View>(R.id.tvText) as TextView
                etHeader.text = context.getString(R.string.dispute_label).capitalize()
                etText.text = text
            }
            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error clickDispute>>> " + e.message)
        }
    }

    /**
     * The button leads to the resolve flow: it passes the opinion id to ResolveOpinionActivity and
     * then closes the current screen.
     */
    fun clickIsOpinionIssueCanBeResolved(context: Activity, text: String, company_opinion_id: Long) {
        try {
            val dialogBuilder = MaterialDialog.Builder(context).customView(R.layout.disput_opinion_dialog_layout, false)
                .typeface(
                    ResourcesCompat.getFont(context, R.font.roboto_medium),
                    ResourcesCompat.getFont(context, R.font.roboto_regular)
                )
                .positiveText(R.string.resolve_issue_label).positiveColorRes(R.color.colorAccent).onPositive { dialog, _ ->
                    dialog.dismiss()
                    val intent = Intent(context, ResolveOpinionActivity::class.java)
                    // The id is sent as a Long extra under this key, so the receiving Activity
                    // must read it with the same key and type.
                    intent.putExtra("company_opinion_id", company_opinion_id)
                    context.startActivity(intent)
                    // Finishing after startActivity takes this screen off the back stack, so Back
                    // from the resolve screen does not return here.
                    context.finish()
                }

            val dialog = dialogBuilder.build()

            if (dialog.customView != null) {
                val etHeader = dialog.customView!!.findViewById<View>(R.id.vHeader) as TextView
                val etText = dialog.customView!!.findViewById<View>(R.id.tvText) as TextView
                etHeader.text = context.getString(R.string.dispute_label).capitalize()
                etText.text = text
            }
            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error clickDispute>>> " + e.message)
        }
    }

    /**
     * Shows an error text under the dispute header. Its only button finishes the hosting Activity,
     * so confirming an error always leaves the screen.
     */
    fun onGetError(context: Activity, text: String) {
        try {
            val dialogBuilder = MaterialDialog.Builder(context).customView(R.layout.disput_opinion_dialog_layout, false)
                .typeface(
                    ResourcesCompat.getFont(context, R.font.roboto_medium),
                    ResourcesCompat.getFont(context, R.font.roboto_regular)
                )
                .positiveText(R.string.resolve_issue_label).positiveColorRes(R.color.colorAccent).onPositive { dialog, _ ->
                    dialog.dismiss()
                    context.finish()
                }

            val dialog = dialogBuilder.build()

            if (dialog.customView != null) {
                val etHeader = dialog.customView!!.findViewById<View>(R.id.vHeader) as TextView
                val etText = dialog.customView!!.findViewById<View>(R.id.tvText) as TextView
                etHeader.text = context.getString(R.string.dispute_label).capitalize()
                etText.text = text
            }
            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error onGetError>>> " + e.message)
        }
    }
}
