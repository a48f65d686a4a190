/*
 * Starts the translation screen with a Russian TranslateModel for product 7002 and waits for it to
 * load. It switches to the second tab, types a Ukrainian name and saves. It then checks two
 * things: the server's uk translation, and the model handed back under UKR_TRANSLATE_MODEL_KEY
 * with RESULT_OK.
 */
package com.zenrotia.ui.goods

import com.zenrotia.StartRule
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.TranslateModel
import com.zenrotia.ui.goods.product.ukredit.UkrProductDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The translation screen as the product's "translate" action opens it with the Russian texts. */
@RunWith(RobolectricTestRunner::class)
class UkrProductDetailsActivityTest {

    @get:Rule
    val app = StartRule()

    @Before
    fun setUp() = app.signIn()

    @Test
    fun ukrainianNameIsSavedOnTheServerAndHandedBack() {
        val russian = TranslateModel().apply {
            product_id = 7002; lang = "ru"; name = "Семена огурцов"; keywords = "огурец"; description = "<p>Семена</p>"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), UkrProductDetailsActivity::class.java)
            .putExtra(UkrProductDetailsActivity.TRANSLATE_MODEL_KEY, russian)
        val screen = Robolectric.buildActivity(UkrProductDetailsActivity::class.java, intent).setup().get()
        val name = screen.findViewById<EditText>(R.id.textProductName)
        val save = screen.findViewById<android.view.View>(R.id.saveButton)
        // The Ukrainian translation is loaded first; its answer fills the Ukrainian model.
        app.idleUntil { name.text.toString() == "Семена огурцов" && save.isShown }

        screen.findViewById<android.view.View>(R.id.secondTabTv).performClick()
        // The second tab starts with an empty name field; the test waits for that before typing.
        app.idleUntil { name.text.isEmpty() }
        name.setText("Насіння огірків")
        // Anything posted on the main looper within 400 ms of typing runs before save is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        save.performClick()

        // The safe-call chain turns a product with no translations, or no uk entry, into null. The
        // poll then keeps going instead of throwing.
        assertTrue(app.idleUntil { app.snapshot("products").first { it["id"].asLong == 7002L }.getAsJsonObject("translations")?.getAsJsonObject("uk")?.get("name")?.asString == "Насіння огірків" })
        // The screen finishes only after the save, and its result is read once it is finishing.
        assertTrue(app.idleUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Насіння огірків", shadowOf(screen).resultIntent
            .getParcelableExtra<TranslateModel>(UkrProductDetailsActivity.UKR_TRANSLATE_MODEL_KEY)!!.name)
    }
}
