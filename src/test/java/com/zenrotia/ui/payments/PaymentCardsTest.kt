/*
 * Tests the saved-card list and the confirmation of the finance phone against the server's
 * companies and cards tables. cardList signs in as the second company, which has two cards, and
 * waits for two rows. row finds a row by its card mask text. The phone test signs in as the
 * default company, which has no cards. It goes from the empty state to the phone screen and types
 * SMS codes into four single-character fields.
 */
package com.zenrotia.ui.payments

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.ui.payments.cards.add.ActionPaymentCardActivity
import com.zenrotia.ui.payments.cards.list.PaymentCardListActivity
import com.zenrotia.ui.payments.paymentphone.PaymentPhoneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Saved cards and the finance phone, as the store tab opens them. */
@RunWith(RobolectricTestRunner::class)
class PaymentCardsTest {
    @get:Rule val app = StartRule()

    private fun company(id: Long) = app.snapshot("companies").first { it["id"].asLong == id }

    /**
     * Only company 1002's cards are read. These are the cards the card-list tests show and change.
     */
    private fun cards() = app.snapshot("cards").filter { it["company_id"].asLong == 1002L }

    /** The card list of the second company, which has a finance phone and two cards. */
    private fun cardList(): PaymentCardListActivity {
        app.signIn(1)
        val screen = app.start(PaymentCardListActivity::class.java)
        val list = screen.findViewById<LinearLayout>(R.id.llCardList)
        // Rows are added straight to a LinearLayout, so childCount equals the number of cards
        // without any layout pass.
        assertTrue(app.idleUntil { list.childCount == 2 })
        return screen
    }

    private fun row(screen: PaymentCardListActivity, bin: String): View {
        val list = screen.findViewById<LinearLayout>(R.id.llCardList)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvCardMask).text.toString() == bin }
    }

    private fun enterCode(phone: PaymentPhoneActivity, code: String) {
        val fields = listOf(R.id.firstEditText, R.id.secondEditText, R.id.thirdEditText, R.id.fourthEditText)
        // All four fields are cleared first so a digit from the previous code cannot stay behind.
        // A code longer than four characters would throw on fields[i].
        fields.forEach { phone.findViewById<EditText>(it).setText("") }
        code.forEachIndexed { i, c -> phone.findViewById<EditText>(fields[i]).setText(c.toString()) }
    }

    @Test
    fun cardsListAndOneIsMadePrimaryAndAnotherDeleted() {
        val screen = cardList()
        assertEquals("+380509998877", screen.findViewById<TextView>(R.id.tvPhoneNumber).text.toString())

        row(screen, "535353").findViewById<View>(R.id.ivMainCard).performClick()
        // Making card 72 primary must also clear card 71's flag and keep card 72's alias
        // unchanged.
        assertTrue(app.idleUntil { cards().first { it["id"].asLong == 72L }["primary"].asBoolean })
        assertFalse(cards().first { it["id"].asLong == 71L }["primary"].asBoolean)
        assertEquals("Mastercard", cards().first { it["id"].asLong == 72L }["alias"].asString)

        // The list must still show both cards before one of them is deleted.
        assertTrue(app.idleUntil { screen.findViewById<LinearLayout>(R.id.llCardList).childCount == 2 })
        row(screen, "414141").findViewById<View>(R.id.ivDeleteCard).performClick()
        assertTrue(app.idleUntil { screen.findViewById<LinearLayout>(R.id.llCardList).childCount == 1 })
        // Only card 72 remains, so the delete removed exactly the tapped card.
        assertEquals(listOf(72L), cards().map { it["id"].asLong })
    }

    @Test
    fun cardsLoadAgainWhenTheScreenIsRecreated() {
        app.signIn(1)
        val screen = Robolectric.buildActivity(PaymentCardListActivity::class.java).setup()
        assertTrue(app.idleUntil { screen.get().findViewById<LinearLayout>(R.id.llCardList).childCount == 2 })

        screen.recreate()
        val list = screen.get().findViewById<LinearLayout>(R.id.llCardList)
        assertTrue(app.idleUntil { list.childCount == 2 })
        assertEquals("+380509998877", screen.get().findViewById<TextView>(R.id.tvPhoneNumber).text.toString())
    }

    @Test
    fun addingACardOpensThePaymentServicePage() {
        val screen = cardList()
        screen.findViewById<View>(R.id.tvAddCard).performClick()
        val next = app.nextScreen(screen)!!
        assertEquals(ActionPaymentCardActivity::class.java.name, next.component!!.className)
        // Opening the add-card page only starts a screen whose url extra ends in /pay/card. The
        // server still holds two cards.
        assertTrue(next.getStringExtra("url")!!.endsWith("/pay/card"))
        assertEquals(2, cards().size)
    }

    @Test
    fun financePhoneIsConfirmedBySmsAndAWrongNumberOrCodeIsRefused() {
        app.signIn()
        val list = app.start(PaymentCardListActivity::class.java)
        assertTrue(app.idleUntil { list.findViewById<View>(R.id.llEmptyCard).visibility == View.VISIBLE })
        list.findViewById<View>(R.id.btnAddCard).performClick()
        // invoice_id 7701 is added to the intent so the screen can return it in its result, as
        // checked at the end.
        val phone = app.start(PaymentPhoneActivity::class.java, app.nextScreen(list)!!.putExtra("invoice_id", 7701L))

        val number = phone.findViewById<EditText>(R.id.etPhone)
        number.setText("+380671234567")
        phone.findViewById<View>(R.id.btnNext).performClick()
        // A number starting with +380 is refused with the country-code message, and the screen
        // stays on number entry.
        assertEquals(phone.getString(R.string.number_must_start_with_country_code), number.error.toString())

        // The server is told which code it will accept for this number.
        StubServer.setSmsCode("+79161234567", "4321")
        number.setText("+79161234567")
        phone.findViewById<View>(R.id.btnNext).performClick()
        // The code fields exist only once the number has been accepted.
        assertTrue(app.idleUntil { phone.findViewById<View>(R.id.firstEditText) != null })

        enterCode(phone, "1111")
        assertTrue(app.idleUntil { phone.findViewById<View>(R.id.errorTextView).visibility == View.VISIBLE })
        assertEquals("Wrong code", phone.findViewById<TextView>(R.id.errorTextView).text.toString())
        assertFalse(phone.isFinishing)
        // A wrong code shows an error, keeps the screen open and leaves company 1001 without a
        // finance_phone.
        assertFalse(company(1001).has("finance_phone"))

        enterCode(phone, "4321")
        assertTrue(app.idleUntil { phone.isFinishing })
        assertEquals("+79161234567", company(1001)["finance_phone"].asString)
        // On success the result intent carries the same invoice_id that was passed in.
        assertEquals(7701L, shadowOf(phone).resultIntent.getLongExtra("invoice_id", 0))
    }
}
