/*
 * Lets the user edit a product's availability in stock and returns the edited PresenceModel to the
 * calling screen. start() passes the model in as an Intent extra, and onCreate reads it back out.
 * initUI restores the radio group and the two text fields from the model, then adds listeners that
 * write every user edit straight back into that same model object. The save button runs
 * isValidate, copies the chosen type's db value into the model and finishes with RESULT_OK. The
 * listeners share presenceModel and selectedPresenceType, so they expect onCreate to have set
 * presenceModel first.
 */
package com.zenrotia.ui.goods.presence

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.goods.PresenceModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.PresenceType
import com.zenrotia.utils.Utils
import kotlinx.android.synthetic.main.activity_presence_goods.*

class PresenceActivity : AppCompatActivity(), PresenceView {

    // Non-null once onCreate has run. The listeners edit this object in place, and onFinish
    // returns this same object.
    private var presenceModel: PresenceModel? = null
    // Stays null until a radio option is chosen or restored; while it is null, isValidate refuses
    // to save.
    private var selectedPresenceType: PresenceType? = null
    // The click handlers look up entries in this list by db value; single() throws if no entry
    // matches or if more than one does.
    private val presenceTypes: ArrayList<PresenceType> = PresenceType().presenceShot

    companion object {

        const val TAG = "PresenceActivity"
        const val PRESENCE_MODEL_KEY = "PRESENCE_MODEL_KEY"
        /**
         * Request code given to startActivityForResult, so the caller can match the result in
         * onActivityResult.
         */
        val AVAILABILITY = 1002

        /**
         * Compared against both presenceModel.presence and PresenceType.db, so these strings must
         * match the values used there.
         */
        const val AVAIL = "avail"
        const val NOT_AVAIL = "not_avail"
        const val ORDER = "order"
        const val WAITING = "waiting"
        const val SERVICE = "service"

        fun start(context: Activity, presenceModel: PresenceModel) {
            val intent = Intent(context, PresenceActivity::class.java)
            intent.putExtra(PRESENCE_MODEL_KEY, presenceModel)
            // If this activity is already running in the task, it is brought to the front instead
            // of a new copy being created.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(intent, AVAILABILITY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLang()
        setContentView(R.layout.activity_presence_goods)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Falls back to an empty model when the extra is missing, so the later presenceModel!!
        // calls do not throw.
        presenceModel = intent.getParcelableExtra(PRESENCE_MODEL_KEY) ?: PresenceModel()

        initUI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> this.onBackPressed()
        }
        // Back and home never call setResult, so the caller receives RESULT_CANCELED and the model
        // changes are discarded.
        return super.onOptionsItemSelected(item)
    }

    // The ORDER and WAITING handlers show the days field; the AVAIL and NOT_AVAIL handlers hide
    // it, and isValidate only requires a hidden field to be filled while it is visible.
    private fun underOrderClick() {
        selectedPresenceType = presenceTypes.single { it.db == ORDER }

        daysText?.visible()
        // hack for init startState MaterialDesignText
        daysText?.setText(daysText?.text.toString())

        // Removes the red border that isValidate may have drawn when no option had been chosen.
        setErrorOnView(rgChoice, false)
    }

    private fun notAvailClick() {
        selectedPresenceType = presenceTypes.single { it.db == NOT_AVAIL }

        daysText?.gone()
        // hack for init startState MaterialDesignText
        daysText?.setText(daysText?.text.toString())

        setErrorOnView(rgChoice, false)
    }

    private fun availClick() {
        selectedPresenceType = presenceTypes.single { it.db == AVAIL }

        daysText?.gone()
        // hack for init startState MaterialDesignText
        daysText?.setText(daysText?.text.toString())

        setErrorOnView(rgChoice, false)
    }

    private fun waitingClick() {
        selectedPresenceType = presenceTypes.single { it.db == WAITING }

        daysText?.visible()
        // hack for init startState MaterialDesignText
        daysText?.setText(daysText?.text.toString())

        setErrorOnView(rgChoice, false)
    }


    private fun initUI() {
        scrollView.removeFitsSystemPadding()

        // This option is hidden, but it can still be checked from code when an AVAIL model has a
        // presence_sure that is not false, including null.
        rbGuaranteedAvail.gone()

        // A tap that ends over the right-hand clear icon empties the field. For example, with
        // right = 500 and an icon 48 wide, any rawX of 452 or more clears it. When no icon is set,
        // compoundDrawables[2] is null, the !! throws, the exception is logged, and the touch is
        // passed on.
        daysText.setOnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX >= (daysText?.right ?: 0) - daysText?.compoundDrawables!![2].bounds.width()) {
                        daysText?.setText("")
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "daysText.setOnTouchListener >>> ${e.message}")
            }
            return@setOnTouchListener false

        }
        balanceText.setOnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX >= (balanceText?.right ?: 0) - balanceText?.compoundDrawables!![2].bounds.width()) {
                        balanceText?.setText("")
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "balanceText.setOnTouchListener >>> ${e.message}")
            }
            return@setOnTouchListener false
        }

        saveButton.setOnClickListener {

            // presenceModel is written only after validation has passed, so a failed save leaves
            // presence unchanged.
            if (!isValidate()) return@setOnClickListener

            // Safe from a null selection only because isValidate has already returned false when
            // selectedPresenceType is null.
            presenceModel!!.presence = selectedPresenceType!!.db!!
            onFinish()
        }

        // Runs before the checked-change listener below is attached, so checking a button here
        // does not overwrite presence_sure. An unknown presence leaves every button unchecked and
        // selectedPresenceType null.
        when (presenceModel?.presence) {
            AVAIL -> {
                // A null presence_sure fails this check and selects the guaranteed option.
                if (presenceModel?.presence_sure == false) {
                    rbAvail.isChecked = true
                } else {
                    rbGuaranteedAvail.isChecked = true
                }

                availClick()
            }
            ORDER -> { rbOrder.isChecked = true; underOrderClick() }
            WAITING -> { rbWaiting.isChecked = true; waitingClick() }
            NOT_AVAIL -> { rbNotAvail.isChecked = true; notAvailClick() }
        }


        // Every branch sets presence_sure, and only the guaranteed option sets it to true; all the
        // others reset it to false.
        rgChoice.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbOrder -> {
                    presenceModel?.presence_sure = false
                    underOrderClick()
                }
                R.id.rbWaiting -> {
                    presenceModel?.presence_sure = false
                    waitingClick()
                }
                R.id.rbAvail -> {
                    presenceModel?.presence_sure = false
                    availClick()
                }
                R.id.rbGuaranteedAvail -> {
                    presenceModel?.presence_sure = true
                    availClick()
                }
                R.id.rbNotAvail -> {
                    presenceModel?.presence_sure = false
                    notAvailClick()
                }
            }
        }


        // Clear icons start hidden and are added back below only when there is a value to clear.
        balanceText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        daysText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        // Filled in before the watchers are attached, so this setText neither writes back to the
        // model nor gets clamped.
        if (presenceModel!!.supplyPeriod > 0) {

            // for enable PLOS animation (hint move to the top) hack for init startState MaterialDesignText
            daysText?.setText(presenceModel!!.supplyPeriod.toString())
            daysText?.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_clear_purple_24dp_wrapped, 0)
        }

        daysText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    daysText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_purple_24dp_wrapped, 0)
                    // toInt truncates the parsed float, so a parsed 12.7 is stored as 12.
                    presenceModel!!.supplyPeriod = Utils.getFloatFromString(s.toString()).toInt()
                } else {
                    daysText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    // An emptied field stores -1, which fails the > 0 check above the next time
                    // the screen opens.
                    presenceModel!!.supplyPeriod = -1
                }
            }
        })

        // Clamps the days value to 0..99 for WAITING and to 1..365 for ORDER. Each setText fires
        // both watchers again with an in-range value, so the recursion ends after one pass. For
        // example, typing 400 under ORDER is replaced by 365, and the first watcher then stores
        // 365.
        daysText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (selectedPresenceType?.db == WAITING){
                    if (Utils.getFloatFromString(s.toString()) < 0){
                        daysText?.setText("0")
                    } else if (Utils.getFloatFromString(s.toString()) > 99){
                        daysText?.setText("99")
                    }
                } else if (selectedPresenceType?.db == ORDER){
                    if (Utils.getFloatFromString(s.toString()) <= 0){
                        daysText?.setText("1")
                    } else if (Utils.getFloatFromString(s.toString()) > 365){
                        daysText?.setText("365")
                    }
                }
            }

        })

        // A non-empty stock value that parses to 0 or less leaves the field blank, but the model
        // keeps the original string.
        if (presenceModel!!.quantityInStock.isNullOrEmpty() == false) {
            if (Utils.getFloatFromString(presenceModel!!.quantityInStock) > 0) {
                // for enable PLOS animation (hint move to the top) hack for init startState MaterialDesignText
                balanceText?.setText(presenceModel!!.quantityInStock)
                balanceText?.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.ic_clear_purple_24dp_wrapped, 0)
            }
        } else {
            // for enable PLOS animation (hint move to the top) hack for init startState MaterialDesignText
            balanceText?.setText("")
            balanceText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        balanceText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    balanceText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_purple_24dp_wrapped, 0)
                    // Stock is stored as the raw text, with no parsing or clamping.
                    presenceModel!!.quantityInStock = s.toString()
                } else {
                    balanceText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    presenceModel!!.quantityInStock = ""
                }
            }
        })
    }

    // Returns true when saving may go ahead. Only the visible days field is required; the stock
    // field is never checked, though its error is cleared. If both checks fail, focus goes to the
    // radio group, because it is assigned last.
    private fun isValidate(): Boolean {
        var cancel = false
        var focusView: View? = null

        // reset errors
        balanceText?.error = null
        daysText?.error = null

        // check text field
        if (daysText?.visibility == View.VISIBLE) {
            if (daysText?.text.isNullOrEmpty()) {
                daysText?.error = getString(R.string.error_field_required)
                focusView = daysText
                cancel = true
            }
        }

        // check radio button
        if (selectedPresenceType == null) {
            focusView = rgChoice
            setErrorOnView(rgChoice, true)

            toast(getString(R.string.choice_balance_of_goods_label))

            cancel = true
        }

        return if (cancel) {
            focusView?.requestFocus()
            false
        } else true
    }

    // Replaces the view's background with a white fill and a 2-pixel border, red when isError is
    // true and white otherwise.
    private fun setErrorOnView(view: View, isError: Boolean) {
        val shape = GradientDrawable()
        shape.setColor(ContextCompat.getColor(App.appContext, R.color.white))

        if (isError) shape.setStroke(2, ContextCompat.getColor(App.appContext, R.color.red))
        else shape.setStroke(2, ContextCompat.getColor(App.appContext, R.color.white))

        view.background = shape
    }

    /**
     * Listen network error
     */
    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    /**
     * Show progress bar
     */
    override fun showProgress() {
        // Hides the save button while the progress bar is shown, so the save action cannot be
        // started again.
        progressBar?.visible()
        saveButton?.gone()
    }

    /**
     * Hide progress bar
     */
    override fun hideProgress() {
        progressBar?.gone()
        saveButton?.visible()
    }

    /**
     * Finish activity
     */
    private fun onFinish() {
        // Returns the edited model under the same key it arrived with, so the caller reads it back
        // with PRESENCE_MODEL_KEY.
        val resultData = Intent()
        resultData.putExtra(PRESENCE_MODEL_KEY, presenceModel)
        setResult(Activity.RESULT_OK, resultData)
        finish()
    }
}
