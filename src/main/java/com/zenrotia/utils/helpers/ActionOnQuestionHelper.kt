/*
 * Asks the user to confirm a phone call or SMS to a given number and then hands it to the system
 * dialer or messaging app. ActionOnQuestionHelper is bound to one Activity, which it uses to build
 * dialogs, check permissions and start intents. For calls, an analytics event is logged when the
 * dialog opens and another when the user taps yes. The permission check comes next, and the call
 * is placed only once CALL_PHONE is already granted. Analytics failures are caught on their own,
 * so they never stop the dialog or the call.
 */
package com.zenrotia.utils.helpers

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.enums.PermissionRequestEnum
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.extensions.setFont

class ActionOnQuestionHelper(private val activity: Activity) {

    private val TAG = javaClass.simpleName

    /**
     * Both branches issue the same CALL_PHONE request, tagged with the REQUEST_CALL_PHONE code;
     * the answer arrives at the activity's permission callback. callIntent is not invoked on this
     * path, so the user has to confirm again after granting.
     */
    private fun requestPermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions(activity,
                    PERMISSIONS_CALL_PHONE,
                    PermissionRequestEnum.REQUEST_CALL_PHONE.toInt())
        } else {
            ActivityCompat.requestPermissions(activity,
                    PERMISSIONS_CALL_PHONE,
                    PermissionRequestEnum.REQUEST_CALL_PHONE.toInt())
        }
    }

    /**
     * place chooses the analytics event name; any value outside the three known places, including
     * null, maps to the "another" event. A null order_id is logged as the string "null", because
     * Any?.toString() is used.
     */
    fun confirmDialogMakeCall(phonecall: String?, place: String?, order_id: String?) {
        try {
            val bundle = FirebaseHelper(null).firebaseBundle()
            bundle.putString("order_id", order_id.toString())
            val event = when (place) {
                "client_call" -> {
                    "order_details_client_call_start"
                }
                "actions_call" -> {
                    "order_details_actions_call_start"
                }
                "header_call" -> {
                    "order_details_header_call_start"
                }
                else -> {
                    "order_details_another_call_start"
                }
            }
            FirebaseAnalytics.getInstance(activity).logEvent(event, bundle)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }

        try {

            // The second font passed to typeface is used for the content and the first for titles
            // and buttons. Any exception while building or showing the dialog is logged, and
            // nothing is shown.
            val dialog = MaterialDialog.Builder(activity)
                    .customView(R.layout.confirm_call_dialog_layout, false)
                    .typeface(ResourcesCompat.getFont(activity, R.font.roboto_medium), ResourcesCompat.getFont(activity, R.font.roboto_regular))
                    .negativeText(R.string.no)
                    .negativeColorRes(R.color.grey_counter)
                    .positiveText(R.string.yes)
                    .positiveColorRes(R.color.colorAccent)
                    .onNegative { dialog, which ->
                        dialog.dismiss()
                    }
                    .onPositive { dialog, which ->
                        try {
                            val bundle = FirebaseHelper(null).firebaseBundle()
                            bundle.putString("order_id", order_id.toString())
                            bundle.putString("place", place)
                            val event = when (place) {
                                "client_call" -> {
                                    "order_details_call_finish"
                                }
                                "actions_call" -> {
                                    "order_details_actions_call_finish"
                                }
                                "header_call" -> {
                                    "order_details_header_call_finish"
                                }
                                else -> {
                                    "order_details_another_call_finish"
                                }
                            }
                            FirebaseAnalytics.getInstance(activity).logEvent(event, bundle)
                        } catch (e: Exception) {
                            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                        }
                        // From API 23, CALL_PHONE is a runtime permission. On earlier versions it
                        // is granted at install, so the call starts directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            val permissionCheck = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions()
                            } else {
                                callIntent(phonecall)
                            }
                        } else {
                            callIntent(phonecall)
                        }
                    }
                    .build()
            // The custom layout is expected to contain tvText. A null phonecall is shown literally
            // as "null" in the question.
            val customView = dialog.customView
            if (customView != null) {
                val text = customView.findViewById<TextView>(R.id.tvText)
                text.text = activity.getString(R.string.txt_call_question) + " " + phonecall + " ?"
            }
            dialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error confirmDialogMakeCall>>> ${e.message}")
        }
    }

    /**
     * Strips parentheses, dashes and spaces before building the tel: URI, and keeps other
     * characters such as "+". For example, "+38 (050) 123-45-67" becomes "tel:+380501234567". A
     * null number gives "tel:null". ACTION_CALL dials at once without showing the dialer, which is
     * why the permission check must run first.
     */
    private fun callIntent(phonecall: String?) {
        var str = phonecall
        str = str?.replace("(", "")
        str = str?.replace(")", "")
        str = str?.replace("-", "")
        str = str?.replace(" ", "")
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$str")
        activity.startActivity(callIntent)
    }

    /**
     * The number is shown exactly as passed, while the same punctuation stripping as callIntent is
     * applied before the sms: URI is built. The SMS app opens only when fromServer is false. The
     * body is attached as "sms_body" only if it is non-empty.
     */
    fun confirmDialogSendSms(phone: String?, body: String?, fromServer: Boolean = false, orderid: String?) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(activity.getString(R.string.txt_sms_question) + phone + " ?")
        builder.setPositiveButton(activity.getString(R.string.yes)) { dialogInterface, i ->
            var str = phone
            str = str?.replace("(", "")
            str = str?.replace(")", "")
            str = str?.replace("-", "")
            str = str?.replace(" ", "")
            if (!fromServer) {
                val sendIntent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", str, null))
                if (body?.isNotEmpty() == true) {
                    sendIntent.putExtra("sms_body", body)
                }
                activity.startActivity(sendIntent)
            }
        }
        builder.setNegativeButton(activity.getString(R.string.no)) { dialog, id ->
            dialog.cancel()
        }
        val dialog = builder.create()
        dialog.show()
        // The message view exists only after show(), so the font is applied after the dialog is
        // displayed.
        val messageText = dialog.findViewById<TextView>(android.R.id.message)
        messageText.setFont(R.font.roboto_regular)
    }

    /**
     * Overload that fills in fromServer = false, so callers passing orderid positionally do not
     * need the default.
     */
    fun confirmDialogSendSms(phone: String?, body: String?, orderid: String?) {
        confirmDialogSendSms(phone, body,false, orderid)
    }

    companion object {
        private val PERMISSIONS_CALL_PHONE = arrayOf(Manifest.permission.CALL_PHONE)
    }
}
