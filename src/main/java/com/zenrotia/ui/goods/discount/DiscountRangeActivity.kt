/*
 * Lets the user pick a discount's start and end dates on a range calendar and returns the edited
 * model to the caller. The model arrives as a Parcelable extra set by start(). Its dd.MM.yyyy
 * strings are parsed into preselected dates. Each cell tap writes the first and last selected
 * dates back as strings. setBottomInfo then refreshes the hint and arms the save button only when
 * both strings are set. Save puts the model into a RESULT_OK intent and finishes. The reset menu
 * item clears both the model and the calendar.
 */
package com.zenrotia.ui.goods.discount

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.DiscountModel
import com.zenrotia.promcalendar.CalendarPickerView
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import kotlinx.android.synthetic.main.activity_discount_range_goods.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DiscountRangeActivity : AppCompatActivity(), DiscountView {

    private var discountModel: DiscountModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()

        setContentView(R.layout.activity_discount_range_goods)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        // Falls back to a default model when the extra is absent, so the !! dereferences in the
        // cell listener and resetAction have a non-null model.
        discountModel = intent.getParcelableExtra(DISCOUNT_MODEL_KEY) ?: DiscountModel()
        initUI()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_discount_calendar, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.reset_action) {
            resetAction()
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SimpleDateFormat")
    private fun initUI() {
        // Calendar bounds passed to init run from ten years before now to three years after now.
        val nextYear = Calendar.getInstance()
        nextYear.add(Calendar.YEAR, 3)
        val lastYear = Calendar.getInstance()
        lastYear.add(Calendar.YEAR, -10)

        val disabledDays = ArrayList<Int>()
        with(calendar_view) {
            deactivateDates(disabledDays)
        }

        val dates = arrayListOf<Date?>()
        try {
            if (discountModel != null) {
                // This pattern must match getFormattedDate's output so a saved range round-trips
                // into the preselection.
                val sdf = SimpleDateFormat("dd.MM.yyyy")
                val startText = discountModel!!.dateStart
                val endText = discountModel!!.dateEnd
                // A ParseException on the end date leaves the start date already added, so the
                // calendar opens with only the start selected.
                if (!startText.isNullOrEmpty()) dates.add(sdf.parse(startText))
                if (!endText.isNullOrEmpty()) dates.add(sdf.parse(endText))
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        with(calendar_view) {
            init(lastYear.time, nextYear.time, SimpleDateFormat("LLLL yyyy", Locale.getDefault()))
                    .inMode(CalendarPickerView.SelectionMode.RANGE)
                    .withSelectedDates(dates)
                    .withFromNowDayTo(true)
                    .withCellListener { date ->
                        // One selected date starts the range; two or more define start and end
                        try {
                            // With one selected date the end is cleared, so a new first tap
                            // restarts the range. With zero selected dates neither branch runs and
                            // the model keeps its previous strings.
                            if (calendar_view.selectedDates.size == 1) {
                                discountModel!!.dateStart =
                                        getFormattedDate(calendar_view.selectedDates.firstOrNull())
                                discountModel!!.dateEnd =
                                        ""
                            } else if (calendar_view.selectedDates.size > 1) {
                                discountModel!!.dateStart =
                                        getFormattedDate(calendar_view.selectedDates.firstOrNull())
                                discountModel!!.dateEnd =
                                        getFormattedDate(calendar_view.selectedDates.lastOrNull())
                            }
                        } catch (e: Exception) {
                            // Errors are only logged, and the bottom info below is still refreshed
                            // from whatever the model holds.
                            Log.d(TAG, "calendar_view.selectedDates >>> ${e.message}")
                        }
                        setBottomInfo(discountModel)
                    }
        }
        setBottomInfo(discountModel)
    }

    /**
     * Null yields an empty string, which setBottomInfo treats as unset. The month is zero-based,
     * so month index 0 and day 5 give "05.01." followed by the year.
     */
    private fun getFormattedDate(date: Date?): String {
        if (date == null) return ""
        val cal = Calendar.getInstance()
        cal.time = date
        val day = String.format("%02d", cal[Calendar.DAY_OF_MONTH])
        val month = String.format("%02d", cal[Calendar.MONTH] + 1)
        return "$day.$month.${cal[Calendar.YEAR]}"
    }

    /**
     * Clearing both strings sends setBottomInfo into its start-date prompt with save disabled.
     */
    private fun resetAction() {
        discountModel!!.dateStart = ""
        discountModel!!.dateEnd = ""
        calendar_view.clearSelectedDates()
        setBottomInfo(discountModel)
    }

    /**
     * The start check comes first, so a model with an end but no start still asks for the start.
     */
    private fun setBottomInfo(discount: DiscountModel?) {
        if (discount == null) return
        when {
            discount.dateStart.isNullOrEmpty() -> {
                bottomText.text = getString(R.string.set_start_date_of_discount_label)
                // The listener is replaced with a no-op rather than disabling the view, so a
                // callFinish listener set in an earlier state stops firing.
                saveButton.setOnClickListener { }
                saveButton.setBackgroundResource(R.drawable.button_disable)
                saveButton.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.grey_counter
                    )
                )
            }
            discount.dateEnd.isNullOrEmpty() -> {
                bottomText.text = getString(R.string.set_end_date_of_discount_label)
                saveButton.setOnClickListener { }
                saveButton.setBackgroundResource(R.drawable.button_disable)
                saveButton.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.grey_counter
                    )
                )
            }
            !discount.dateStart.isNullOrEmpty() && !discount.dateEnd.isNullOrEmpty() -> {
                bottomText.text =
                        "${getString(R.string.time_of_discount_label)}\n${discount.dateStart} - ${discount.dateEnd}"
                // This is the only place callFinish is attached, so the result is returned only
                // with both dates set.
                saveButton.setOnClickListener { callFinish() }
                saveButton.setBackgroundResource(R.drawable.button_fill_selector)
                saveButton.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.white
                    )
                )
            }
        }
    }

    override fun noNetwork() = noNetworkSnackbar()

    override fun showError(resId: Int) = toast(resId)

    override fun showError(text: String) = toast(text)

    /**
     * The save button is hidden while progress shows; hideProgress restores it.
     */
    override fun showProgress() {
        progressBar.visible()
        saveButton.gone()
    }

    override fun hideProgress() {
        progressBar.gone()
        saveButton.visible()
    }

    /**
     * Returns the same key that onCreate reads. Leaving by the home button skips setResult, so the
     * caller gets the default cancelled result.
     */
    private fun callFinish() {
        val result = Intent()
        result.putExtra(DISCOUNT_MODEL_KEY, discountModel)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        const val TAG = "DiscountRangeActivity"
        const val DISCOUNT_RANGE = 1009

        const val DISCOUNT_MODEL_KEY = "DISCOUNT_MODEL_KEY"

        /**
         * A null model is allowed; onCreate then substitutes a default one. DISCOUNT_RANGE is the
         * request code the result comes back under.
         */
        fun start(context: Activity, discountModel: DiscountModel?) {
            val intent = Intent(context, DiscountRangeActivity::class.java)
            intent.putExtra(DISCOUNT_MODEL_KEY, discountModel)
            context.startActivityForResult(intent, DISCOUNT_RANGE)
        }

    }
}
