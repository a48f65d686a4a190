/*
 * Follows the app from its launcher to the screen where it stops. Each loop turn builds the
 * activity named by the current intent and waits for it to start the next one. If nothing starts,
 * the intro is given three "next" clicks, and the sign-in form is filled when a login was given.
 * The loop ends on a screen that opens nothing, and that last screen is then rendered and written
 * out.
 */
package com.zenrotia

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.FirebaseApp
import org.robolectric.RuntimeEnvironment
import com.zenrotia.application.App
import com.zenrotia.ui.account.signin.view.NewSignInActivity
import com.zenrotia.ui.chat.service.ChatService
import com.zenrotia.ui.intro.IntroActivity
import com.zenrotia.ui.main.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The README's start command, not a test (surefire runs it only when named: -Dtest=StartApp).
 * Robolectric hosts the app: it starts the manifest's launcher with App against the stub server and
 * follows every screen the app opens. On the intro it taps "next"; on sign-in it signs in as
 * -Dstart.login / -Dstart.password when they are given. The screen it ends on is left as
 * target/start/screen.png, with its visible texts in target/start/texts.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication() as App
        // What the manifest's FirebaseInitProvider does on a device; Robolectric starts no providers.
        FirebaseApp.initializeApp(app)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            // Every intent followed here names its activity class through its component.
            val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // What Android does when the main screen binds the chat service: creates it (after sign-in) and hands over its binder.
            if (screen == MainActivity::class.java) shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, ChatService::class.java), Robolectric.setupService(ChatService::class.java).onBind(null)
            )
            // setup() takes the screen through create, start, resume and becoming visible, so it
            // is laid out before it is drawn.
            activity = Robolectric.buildActivity(screen, intent).setup().get()
            println("start: ${screen.simpleName}")
            intent = nextScreen(activity)
            // The intro is clicked on only when it opened nothing by itself.
            if (intent == null && activity is IntroActivity) {
                repeat(3) { activity.findViewById<View>(R.id.tv_next).performClick() }
                intent = nextScreen(activity)
            }
            // Without start.login the loop stops on sign-in, and that screen is the one saved.
            val login = System.getProperty("start.login")
            if (intent == null && activity is NewSignInActivity && login != null) {
                activity.findViewById<EditText>(R.id.teUsername).setText(login)
                activity.findViewById<EditText>(R.id.etPassword).setText(System.getProperty("start.password", ""))
                activity.findViewById<View>(R.id.btnSubmit).performClick()
                intent = nextScreen(activity)
            }
        }
        // Paths resolve against stub.server.root, or the working directory when it is not set.
        // mkdirs() creates any missing folders.
        val out = File(System.getProperty("stub.server.root", "."), "target/start").apply { mkdirs() }
        val root = activity!!.window.decorView
        // The decor view's laid-out size becomes the size of the image.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Texts are written in depth-first order, one per line, ending with a newline.
        File(out, "texts.txt").writeText(texts(root).joinToString("\n", postfix = "\n"))
        println("start: ${activity.javaClass.simpleName} -> ${out.path}/screen.png, texts.txt")
        // Stops the global Koin context so that a later run in the same process can start it
        // again.
        stopKoin()
    }

    /** Runs the main looper while the app works (network answers come back on it), up to 10 s. */
    private fun nextScreen(activity: Activity): Intent? {
        // 200 rounds of 50 ms give about 10 s of waiting on top of the time spent idling.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity takes the intent off Robolectric's queue, so each started screen
            // is seen once.
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Group views check before TextView, so only leaf views contribute text.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // EditText is a TextView, so typed input is listed as well.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }
}
