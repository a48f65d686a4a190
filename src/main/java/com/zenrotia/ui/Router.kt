/*
 * Starts the app's top-level screens from any activity. A null activity is skipped silently. The
 * optional bundle is copied into the intent as extras. Main and sign-in clear the current task so
 * they become its only screen, while intro is added on top of the current stack.
 */
package com.zenrotia.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrotia.ui.account.signin.view.NewSignInActivity
import com.zenrotia.ui.intro.IntroActivity
import com.zenrotia.ui.main.MainActivity

/**
 * Opens the start screens. Main and sign-in begin a new task, so Back from them leaves the app
 * instead of returning to the launch screen, which would route again.
 */
object Router {

    @JvmStatic
    fun openMain(activity: Activity?, bundle: Bundle?) {
        // A null activity returns without starting anything.
        activity ?: return
        val intent = Intent(activity, MainActivity::class.java)
        // A null bundle leaves the intent without extras.
        bundle?.let { intent.putExtras(it) }
        // NEW_TASK together with CLEAR_TASK finishes every activity in the task before the target
        // starts.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openSignIn(activity: Activity?, bundle: Bundle?) {
        activity ?: return
        val intent = Intent(activity, NewSignInActivity::class.java)
        bundle?.let { intent.putExtras(it) }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openIntro(activity: Activity?, bundle: Bundle?) {
        activity ?: return
        val intent = Intent(activity, IntroActivity::class.java)
        bundle?.let { intent.putExtras(it) }
        // No flags are set, so Back from intro returns to the screen that opened it.
        activity.startActivity(intent)
    }
}
