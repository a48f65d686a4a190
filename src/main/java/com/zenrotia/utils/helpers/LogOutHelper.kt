/*
 * Ends the user session by clearing the shared AppStatus session fields and the matching
 * SharedPrefHelper entries, removing the push subscription, then opening the sign-in screen in a
 * fresh task. State is cleared before navigation, so the sign-in screen never sees the old token
 * or company.
 */
package com.zenrotia.utils.helpers

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.db.SharedPrefHelper
import com.zenrotia.ui.account.signin.view.NewSignInActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class LogOutHelper : KoinComponent {
    private val TAG = javaClass.simpleName
    /**
     * Resolved lazily through Koin on first use, so a SharedPrefHelper binding must be registered
     * before logout runs.
     */
    private val sharedPrefHelper: SharedPrefHelper by inject()

    fun logout(activity: Activity){
        try {

            AppStatus.getInstance().companies = null
            AppStatus.getInstance().companyId = null
            sharedPrefHelper.setCompanyId(null)
            AppStatus.getInstance().companyName = null
            sharedPrefHelper.setCompanyName(null)
            AppStatus.getInstance().token = null
            sharedPrefHelper.setToken(null)
            AppStatus.getInstance().settingsModel = null
            AppStatus.getInstance().userRole = null
            AppStatus.getInstance().isAdditionalInformationSubmitted = false

            //remove subscription

            PlayServicesHelper().apply {
                deleteSubscription()
                // An empty registration id is stored to clear the saved push token.
                storeRegistrationId("")
            }

            val intent = Intent(activity, NewSignInActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every existing activity in the task, so Back cannot
            // return to logged-in screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
            activity.finish()

        } catch (e: Exception) {
            Log.e(TAG, "toMap >>> ${e.message}")
        }
    }

}
