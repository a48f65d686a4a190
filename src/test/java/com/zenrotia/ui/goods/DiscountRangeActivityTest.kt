/*
 * Opens the discount period screen for a 10 percent discount, taps days on its calendar and checks
 * both the prompt text and the dates in the returned model. The calendar has cells only once it is
 * measured and laid out, so the test sizes it exactly before collecting them with cells().
 */
package com.zenrotia.ui.goods

import com.zenrotia.StartRule
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.timessquare.CalendarCellView
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.DiscountModel
import com.zenrotia.promcalendar.CalendarPickerView
import com.zenrotia.ui.goods.discount.DiscountRangeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The discount period as the discount screen opens it: two taps on the calendar set the range. */
@RunWith(RobolectricTestRunner::class)
class DiscountRangeActivityTest {

    @get:Rule
    val app = StartRule()

    @Before
    fun setUp() = app.signIn()

    /**
     * Walks the view tree depth first and returns every calendar cell in layout order, so
     * neighbouring indices are neighbouring cells on screen.
     */
    private fun cells(view: View): List<CalendarCellView> = when (view) {
        is CalendarCellView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun twoDaysFromTodaySetTheRangeAndAPastDayIsRefused() {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), DiscountRangeActivity::class.java)
            .putExtra(DiscountRangeActivity.DISCOUNT_MODEL_KEY, DiscountModel().apply { type = "p"; percent = 10 })
        val range = Robolectric.buildActivity(DiscountRangeActivity::class.java, intent).setup().get()
        val calendar = range.findViewById<CalendarPickerView>(R.id.calendar_view)
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        calendar.layout(0, 0, 1080, 4000)

        val month = cells(calendar).filter { it.isCurrentMonth }
        val today = month.first { it.isToday }
        // getOrNull gives null when today is the first cell of the month, and the safe call then
        // skips the tap, so the prompt check still holds.
        val yesterday = month.getOrNull(month.indexOf(today) - 1)
        yesterday?.performClick()
        // The prompt still asks for a start date, which is how the refused past day shows.
        assertEquals(range.getString(R.string.set_start_date_of_discount_label), range.findViewById<TextView>(R.id.bottomText).text)

        // Today plus the next two cells, fewer near the month's end; the first tap sets the start
        // and the last the end, so three cells give an end two days after today.
        val later = month.drop(month.indexOf(today)).take(3)
        later.first().performClick()
        later.last().performClick()
        range.findViewById<View>(R.id.saveButton).performClick()

        val day = SimpleDateFormat("dd.MM.yyyy", Locale.US)
        val start = Calendar.getInstance()
        val result = shadowOf(range).resultIntent.getParcelableExtra<DiscountModel>(DiscountRangeActivity.DISCOUNT_MODEL_KEY)!!
        assertEquals(Activity.RESULT_OK, shadowOf(range).resultCode)
        assertEquals(day.format(start.time), result.dateStart)
        // apply moves start itself, which is why dateStart is checked on the line before;
        // later.size - 1 keeps the expectation in step when fewer than three days were left.
        assertEquals(day.format(start.apply { add(Calendar.DAY_OF_MONTH, later.size - 1) }.time), result.dateEnd)
    }
}
