/*
 * Builds a feedback form where the user enters a name, an email address and a message, picks one
 * of three appeal categories, and hands everything to an email app through an ACTION_SEND intent.
 * initUI gives each text field a watcher that shows a clear icon only while the field has text,
 * and a touch listener that empties the field when a tap lands on that icon. Tapping a category
 * view stores a RequisitesModel in selectedTicketType, removes the red border from the category
 * container and highlights the chosen view. The send button runs isValidate, and only when it
 * passes does sendEmail build the subject from the stored category and the body from
 * getTextBodyForSend.
 */
package com.zenrotia.ui.writetous

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.settings.RequisitesModel
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.Utils
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.helpers.ValidateHelper
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setInputTypeForXiaomi
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import kotlinx.android.synthetic.main.activity_write_to_us.*

class WriteToUsActivity : AppCompatActivity() {

    // The category the user chose; it stays null until one of the three category views is tapped,
    // and isValidate refuses to send while it is null. Its description holds one of the companion
    // codes, which sendEmail compares to choose the subject.
    private var selectedTicketType: RequisitesModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLang()

        setContentView(R.layout.activity_write_to_us)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        emailEditText?.setInputTypeForXiaomi()

        // initUI must run after setContentView, because the synthetic view references it uses
        // resolve against the inflated layout.
        initUI()
    }

    private fun initUI() {
        scrollView.removeFitsSystemPadding()

        // The watcher swaps the right compound drawable, showing the clear icon while the field
        // holds text and nothing when it is empty. The touch listener below relies on that icon
        // being present to find its tap area.
        nameEditText.addTextChangedListener(object: TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    nameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_purple_24dp_wrapped, 0)
                } else {
                    nameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        })

        // Tapping the right-hand clear icon empties the field
        nameEditText.setOnTouchListener { _, event ->
            try {
                // Only the finger lift counts as a tap, and it must land within an icon-wide strip
                // at the view's right edge. For example, with right at 1000 and an icon 72 wide, a
                // lift at rawX 950 clears the field.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.rawX >= (nameEditText.right - nameEditText.compoundDrawables[2].bounds.width())) {
                        nameEditText.setText("")
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                // While the field is empty, compoundDrawables[2] is null, so reading its bounds
                // throws. The exception is logged and the event falls through to false.
                Log.e(TAG, "nameEditText.setOnTouchListener >>> ${e.message}")
            }
            // Returning false lets the EditText handle every other touch itself, so it can still
            // place the cursor and open the keyboard.
            return@setOnTouchListener false
        }

        // Same clear-icon behaviour as the name field, written as a full TextWatcher; here s may
        // be null, and a null counts as empty.
        recallEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s?.isNotEmpty() ?: false) {
                    recallEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_purple_24dp_wrapped, 0)
                } else {
                    recallEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Same icon-tap clearing as the name field, including the logged failure while no icon is
        // set.
        recallEditText.setOnTouchListener { _, event ->
            try {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.rawX >= (recallEditText.right - recallEditText.compoundDrawables[2].bounds.width())) {
                        recallEditText.setText("")
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "recallEditText.setOnTouchListener >>> ${e.message}")
            }
            return@setOnTouchListener false
        }

        // Same clear-icon watcher for the email field.
        emailEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s?.isNotEmpty() ?: false) {
                    emailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_purple_24dp_wrapped, 0)
                } else {
                    emailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Same icon-tap clearing for the email field.
        emailEditText.setOnTouchListener { _, event ->
            try {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.rawX >= (emailEditText.right - emailEditText.compoundDrawables[2].bounds.width())) {
                        emailEditText.setText("")
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "emailEditText.setOnTouchListener >>> ${e.message}")
            }
            return@setOnTouchListener false
        }

        // All three fields start without the clear icon, so an empty form shows no icon until text
        // is typed.
        recallEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        nameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        emailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        // When any check fails, nothing is sent and the error markers stay on screen.
        sendBtn.setOnClickListener {
            if (isValidate()) {
                sendEmail()
            }
        }

        // Each category view stores a new RequisitesModel with its localized name, its code and an
        // empty third value, then clears the container's error border and moves the highlight to
        // itself. Tapping again simply replaces the selection.
        commonTv.setOnClickListener {
            selectedTicketType = RequisitesModel(getString(R.string.label_general_question), GENERAL_QUESTION, "")
            setErrorOnView(containerLinearLayout, false)
            setSelectOnView(commonTv)
        }

        errorTv.setOnClickListener {
            selectedTicketType = RequisitesModel(getString(R.string.label_app_error), APP_ERROR, "")
            setErrorOnView(containerLinearLayout, false)
            setSelectOnView(errorTv)
        }

        improveTv.setOnClickListener {
            selectedTicketType = RequisitesModel(getString(R.string.label_idea_for_impr), IDEA_FOR_IMPR, "")
            setErrorOnView(containerLinearLayout, false)
            setSelectOnView(improveTv)
        }
    }

    // For the general question and app error codes, the subject is the formatted feedback string;
    // for the improvement idea, it is the category's localized name. The subject is nullable only
    // because selectedTicketType is, and validation sets it before this runs.
    private fun sendEmail() {
        var subject: String?
        if (selectedTicketType?.description == GENERAL_QUESTION || selectedTicketType?.description == APP_ERROR) {
            subject = String.format(getString(R.string.format_app_feedback), "Tiu.ru")
        } else {
            subject = selectedTicketType?.name
        }

        val i = Intent(Intent.ACTION_SEND)
        i.type = "plain/text"
        val emailSupport = App.appContext.resources.getString(R.string.support_email)
        // EXTRA_EMAIL takes an array of recipients, so the single support address read from the
        // application context is wrapped in one.
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailSupport))
        i.putExtra(Intent.EXTRA_SUBJECT, subject)
        i.putExtra(Intent.EXTRA_TEXT, getTextBodyForSend())

        // If no installed app handles the intent, startActivity throws ActivityNotFoundException,
        // and the user sees a toast instead of a crash.
        try {
            startActivity(i)
        } catch (ex: ActivityNotFoundException) {
            toast("There are no email applications installed.")
        }
    }

    // Builds the message body line by line: name, email, message, then device details from Utils,
    // the company id from AppStatus and the app's version name. If the package lookup fails, the
    // version part stays empty.
    private fun getTextBodyForSend(): String {
        var versionName = ""
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "getPackageInfo >>> ${e.message}")
        }

        return StringBuilder()
                .append(nameEditText.text).append("\n")
                .append(emailEditText.text).append("\n")
                .append(recallEditText.text).append("\n")
                .append("DeviceInfo").append("\n").append(Utils.getDeviceInfo()).append("\n")
                .append("DeviceInfo").append("\n")
                .append("Company ID: " + AppStatus.getInstance().getCompanyId()).append("\n")
                .append("Version App: $versionName")
                .toString()
    }

    // Old errors are cleared first so fields the user has fixed lose their message. Every check
    // runs even after one fails, so all errors show at once. focusView ends on the last failing
    // item in the order name, email, message, category; an empty name plus no category focuses the
    // category container.
    private fun isValidate(): Boolean {
        emailEditText.error = null
        recallEditText.error = null
        nameEditText.error = null

        var cancel = false
        var focusView: View? = null

        if (nameEditText.text.isNullOrEmpty()) {
            nameEditText.error = getString(R.string.error_field_required)
            focusView = nameEditText
            cancel = true
        }

        // An empty field reports the required error; only non-empty text reaches ValidateHelper
        // for the format check.
        if (emailEditText.text.isNullOrEmpty()) {
            emailEditText.error = getString(R.string.error_field_required)
            focusView = emailEditText
            cancel = true
        } else if (!ValidateHelper.isEmailValid(emailEditText.text.toString())) {
            emailEditText.error = getString(R.string.error_invalid_email2)
            focusView = emailEditText
            cancel = true
        }

        if (recallEditText.text.isNullOrEmpty()) {
            recallEditText.error = getString(R.string.error_field_required)
            focusView = recallEditText
            cancel = true
        }

        // A missing category gets a red border on the container and a toast, because the category
        // views have no error text of their own.
        if (selectedTicketType == null) {
            focusView = containerLinearLayout
            setErrorOnView(containerLinearLayout, true)
            toast(getString(R.string.label_pls_select_appeal_category))
            cancel = true
        }

        // Focus moves only on failure, so the user lands on the last problem found.
        return if (cancel) {
            focusView?.requestFocus()
            false
        } else {
            true
        }
    }

    // Both states use a white fill and a 1dp stroke; only the stroke colour differs. Red marks the
    // error, and white blends into the fill, so the border disappears. A new drawable replaces the
    // background on each call.
    private fun setErrorOnView(view: View, isError: Boolean) {
        val gd: GradientDrawable = GradientDrawable()
        gd.setColor(ContextCompat.getColor(this, R.color.white)) // Changes this drawbale to use a single color instead of a gradient
        if (isError) {
            gd.setStroke(MetricHelper.intToDp(1), ContextCompat.getColor(this, R.color.red))
        } else {
            gd.setStroke(MetricHelper.intToDp(1), ContextCompat.getColor(this, R.color.white))
        }
        view.setBackground(gd)
    }

    // The chosen view gets an accent-coloured border with no fill. The other two lose their
    // backgrounds, and the top icons switch so only the chosen view shows the purple variant. A
    // view whose id matches none of the three gets only the border.
    private fun setSelectOnView(textView: TextView) {
        val gd: GradientDrawable = GradientDrawable()
        gd.setStroke(MetricHelper.intToDp(1), ContextCompat.getColor(this, R.color.colorAccent))
        textView.setBackground(gd)

        when (textView.id) {
            commonTv.id -> {
                errorTv.background = null
                improveTv.background = null

                commonTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_help_purple_24dp_wrapped, 0, 0)
                errorTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error_app_24dp_wrapped, 0, 0)
                improveTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_impr_24dp_wrapped, 0, 0)
            }
            errorTv.id -> {
                commonTv.background = null
                improveTv.background = null

                commonTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_help_24dp_wrapped, 0, 0)
                errorTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error_app_purple_24dp_wrapped, 0, 0)
                improveTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_impr_24dp_wrapped, 0, 0)
            }
            improveTv.id -> {
                commonTv.background = null
                errorTv.background = null

                commonTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_help_24dp_wrapped, 0, 0)
                errorTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error_app_24dp_wrapped, 0, 0)
                improveTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_impr_purple_24dp_wrapped, 0, 0)
            }
        }
    }

    // The toolbar's up arrow behaves like the back button, and the call still passes to super
    // afterwards.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // The keyboard is hidden whenever the screen stops, for example after the email app opens.
    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    companion object {
        /**
         * Tag used by every Log.e call in this activity.
         */
        private val TAG: String = WriteToUsActivity::class.java.canonicalName

        /**
         * These codes are stored in RequisitesModel.description, and sendEmail compares against
         * them to choose the subject.
         */
        private val GENERAL_QUESTION: String = "1"
        private val APP_ERROR: String = "3"
        private val IDEA_FOR_IMPR: String = "5"
    }
}
