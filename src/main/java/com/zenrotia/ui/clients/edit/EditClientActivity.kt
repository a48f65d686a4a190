/*
 * Screen for creating a new client or editing an existing one, chosen by the "isCreate" intent
 * extra, which also picks the toolbar title and the presenter call used on save. The client data
 * arrives as parcelable extras; text watchers copy each field's edits into clientInfoModel as the
 * user types. Saving first normalizes and validates the phone and email fields, then hands
 * clientInfoModel to the presenter. The presenter reports back through the EditClientView
 * callbacks, and the success callbacks set an OK result and finish. presenter.bindView runs in
 * onCreate and unbindView in onDestroy, so view callbacks only arrive between the two.
 */
package com.zenrotia.ui.clients.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setInputTypeForXiaomi
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.PhoneValidator
import com.zenrotia.utils.helpers.ValidateHelper
import kotlinx.android.synthetic.main.activity_edit_client.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

class EditClientActivity : AppCompatActivity(), EditClientView {

    /**
     * Working copy that the text watchers write into and that is sent to the presenter; the name
     * watcher and the save button dereference it with !!, so it must be non-null.
     */
    private var clientInfoModel: ClientInfoModel? = null
    /**
     * Client passed in by the caller and returned unchanged under CLIENT_MODEL_KEY by both success
     * callbacks.
     */
    private var clientModel: ClientModel? = null
    private var isCreate: Boolean = false

    /**
     * Obtained through Koin's viewModel delegate.
     */
    val presenter: EditClientPresenter by viewModel()

    companion object {

        const val CLIENT_MODEL_KEY = "CLIENT_MODEL_KEY"
        const val CLIENT_INFO_MODEL_KEY = "CLIENT_INFO_MODEL_KEY"
        const val EDIT_CLIENT_REQUEST_CODE = 299

        private const val TAG = "EditClientActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_edit_client)
        presenter.bindView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // A missing extra leaves either model null; only the phone and email watchers tolerate
        // that.
        clientModel = intent.getParcelableExtra(CLIENT_MODEL_KEY)
        clientInfoModel = intent.getParcelableExtra(CLIENT_INFO_MODEL_KEY)
        isCreate = intent.getBooleanExtra("isCreate", false)
        if (isCreate) {
            toolbar_title?.text = this.getString(R.string.new_client_header_label)
        } else {
            toolbar_title?.text = this.getString(R.string.edit_client_header_label)
        }

        // Tapping the title also acts as back navigation, the same as the back arrow.
        toolbar_title.setOnClickListener {
            onBackPressed()
        }
        toolbar_back.setOnClickListener {
            onBackPressed()
        }
        mainEmailEditText?.setInputTypeForXiaomi()
        initUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    private fun initUI() {
        scrollView.removeFitsSystemPadding()

        // Fields start without the clear icon; each watcher adds it when the field has text and
        // removes it when the field is empty.
        nameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        mainPhoneEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        mainEmailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        // Mirrors every name edit into clientInfoModel, so the model always holds the current
        // text, or an empty string when the field is emptied.
        nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    nameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    clientInfoModel!!.name = ""
                } else {
                    nameEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_purple_24dp_wrapped, 0)
                    clientInfoModel!!.name = s.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Treats an ACTION_UP whose x position falls within the right drawable's width from the
        // field's right edge as a tap on the clear icon. It empties the field and consumes the
        // event. With no drawable, compoundDrawables[2] is null, so the exception is logged and
        // the touch is passed on by returning false.
        nameEditText.setOnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX >= nameEditText.right - nameEditText.compoundDrawables[2].bounds.width()) {
                        nameEditText.setText("")
                        nameEditText.requestFocus()
                        return@setOnTouchListener true
                    }
                }
            } catch (ex: Exception) {
                Log.e(TAG, "nameEditText.setOnTouchListener >>> " + ex.message)
            }
            false
        }

        mainPhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    mainPhoneEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    clientInfoModel?.phone = ""
                } else {
                    mainPhoneEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_purple_24dp_wrapped, 0)
                    clientInfoModel?.phone = s.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mainPhoneEditText.setOnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX >= mainPhoneEditText.right - mainPhoneEditText.compoundDrawables[2].bounds.width()) {
                        mainPhoneEditText.setText("")
                        mainPhoneEditText.requestFocus()
                        return@setOnTouchListener true
                    }
                }
            } catch (ex: Exception) {
                Log.e(TAG, "mainPhoneEditText.setOnTouchListener >>> " + ex.message)
            }
            false
        }

        mainEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    mainEmailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    clientInfoModel?.email = ""
                } else {
                    mainEmailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_purple_24dp_wrapped, 0)
                    clientInfoModel?.email = s.toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mainEmailEditText.setOnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX >= mainEmailEditText.right - mainEmailEditText.compoundDrawables[2].bounds.width()) {
                        mainEmailEditText.setText("")
                        mainEmailEditText.requestFocus()
                        return@setOnTouchListener true
                    }
                }
            } catch (ex: Exception) {
                Log.e(TAG, "mainEmailEditText.setOnTouchListener >>> " + ex.message)
            }
            false
        }

        // Filling the fields fires the watchers above, which show the clear icons and write the
        // same values back into clientInfoModel.
        nameEditText.setText(clientInfoModel?.name)
        mainPhoneEditText.setText(clientInfoModel?.phone)
        mainEmailEditText.setText(clientInfoModel?.email)

        // Chooses createClient or saveClient from isCreate, and only after isValidate passes.
        saveButton.setOnClickListener {
            if (!isValidate()) {
                return@setOnClickListener
            }
            if (!isCreate) {
                presenter.saveClient(clientInfoModel!!)
            } else {
                presenter.createClient(clientInfoModel!!)
            }
        }
    }

    /**
     * True when the text contains at least one character from the Unicode Cyrillic block anywhere,
     * because the pattern is wrapped in .* on both sides.
     */
    private fun isCyrillic(target: CharSequence): Boolean {
        val pattern = Pattern.compile(".*\\p{InCyrillic}.*")
        val matcher = pattern.matcher(target)
        return matcher.matches()
    }

    /**
     * Normalizes the phone and email fields in place, then checks name, email, phone and the
     * email's script. Every failing field gets its error text, and focus moves to the last failing
     * field in that order. For example, with the name empty and the phone invalid, the phone field
     * gets focus.
     */
    private fun isValidate(): Boolean {
        var valid = true
        var focusView: View? = null

        // Reset errors.
        mainEmailEditText.error = null
        mainPhoneEditText.error = null
        nameEditText.error = null

        // Example: "  +7 (900) 123-45-67 " loses its leading spaces to the regex. The loop then
        // drops the trailing blank, and the replace chain removes brackets, dashes and spaces,
        // giving "+79001234567".
        try {
            val trimStart = Regex("^\\s+")
            val mainPhoneEditTextTemp = mainPhoneEditText.text.toString()
            val formattedMainPhoneEditText = trimStart.replace(mainPhoneEditTextTemp, "")
            val mainPhoneEditTextChars = formattedMainPhoneEditText.toCharArray()

            // Stays past the end when every char is a control char or blank, giving an empty result
            var start = mainPhoneEditTextChars.size
            var end = mainPhoneEditTextChars.size - 1
            var startedFormattingMainPhoneEditText = false
            val mainPhoneEditTextIterator = 0..end

            // Finds the first character above code 32 and stores it as start, then switches to
            // scanning backward from end until it meets a non-blank. Example "ab ": index 0 sets
            // start=0; index 1 checks position 2, a blank, so end becomes 1; index 2 checks
            // position 1, 'b', and breaks. The result is subSequence(0, 2) = "ab". Empty input
            // gives the range 0..-1, so the loop never runs and the result is "".
            for (index in mainPhoneEditTextIterator) {
                val value = if (startedFormattingMainPhoneEditText) end else index
                val match = mainPhoneEditTextChars[value].toInt() <= 32

                if (!startedFormattingMainPhoneEditText) {
                    if (!match) {
                        startedFormattingMainPhoneEditText = true
                        start = index
                    }
                } else if (!match) {
                    break
                } else {
                    end -= 1
                }
            }
            val finalMainPhoneEditText = formattedMainPhoneEditText.subSequence(start, end + 1).toString()
                .replace("(", "")
                .replace(")", "")
                .replace("-", "")
                .replace(" ", "")
            // Writing the cleaned text back fires the phone watcher, so clientInfoModel.phone
            // receives the normalized number before it is sent.
            mainPhoneEditText.setText(finalMainPhoneEditText)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Same trimming as for the phone, but characters inside the address are kept; setText
        // updates clientInfoModel.email through its watcher.
        try {
            val trimStart = Regex("^\\s+")
            val mainEmailEditTextTemp = mainEmailEditText.text.toString()
            val formattedMainEmailEditText = trimStart.replace(mainEmailEditTextTemp, "")
            val mainEmailEditTextChars = formattedMainEmailEditText.toCharArray()

            // Stays past the end when every char is a control char or blank, giving an empty result
            var start = mainEmailEditTextChars.size
            var end = mainEmailEditTextChars.size - 1
            var startedFormattingMainEmailEditText = false
            val mainEmailEditTextIterator = 0..end

            for (index in mainEmailEditTextIterator) {
                val value = if (startedFormattingMainEmailEditText) end else index
                val match = mainEmailEditTextChars[value].toInt() <= 32

                if (!startedFormattingMainEmailEditText) {
                    if (!match) {
                        startedFormattingMainEmailEditText = true
                        start = index
                    }
                } else if (!match) {
                    break
                } else {
                    end -= 1
                }
            }
            val finalMainEmailEditText = formattedMainEmailEditText.subSequence(start, end + 1).toString()
            mainEmailEditText.setText(finalMainEmailEditText)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Check for a clientName.
        val clientVal = nameEditText.text
        // Name is the only field required here besides the phone; email is checked only when it is
        // non-empty.
        if (TextUtils.isEmpty(clientVal)) {
            nameEditText.error = getString(R.string.error_field_required)
            focusView = nameEditText
            valid = false
        }

        // Check for a valid email address.
        val emailVal = mainEmailEditText.text
        if (!TextUtils.isEmpty(emailVal)) {
            if (!ValidateHelper.isEmailValid(mainEmailEditText.text.toString())) {
                mainEmailEditText.error = getString(R.string.error_invalid_email2)
                focusView = mainEmailEditText
                valid = false
            }
        }

        // Check for a valid phone number.
        val phoneVal = mainPhoneEditText.text
        // An empty phone gets the required-field error; otherwise PhoneValidator decides, and it
        // sets its own error message on the field.
        if (TextUtils.isEmpty(phoneVal)) {
            mainPhoneEditText.error = getString(R.string.error_field_required)
            focusView = mainPhoneEditText
            valid = false
        } else if (!TextUtils.isEmpty(mainPhoneEditText.text.toString())) {
            if (!validate(mainPhoneEditText.text.toString(), mainPhoneEditText)) {
                focusView = mainPhoneEditText
                valid = false
            }
        }


        // Email must contain only Latin characters.
        val pswVal = mainEmailEditText.text
        if (!TextUtils.isEmpty(pswVal)) {
            if (isCyrillic(mainEmailEditText.text.toString())) {
                mainEmailEditText.error = getString(R.string.error_only_latin_required)
                focusView = mainEmailEditText
                valid = false
            }
        }

        if (!valid) focusView?.requestFocus()

        return valid
    }

    /**
     * Returns what the PhoneValidator callback stored, so the result reflects the check only when
     * validatePhone calls the callback before returning; otherwise valid stays false. When the
     * phone is rejected, the callback's resource id becomes the field's error text.
     */
    private fun validate(phone: String, edittext: MaterialEditText): Boolean {
        var valid = false
        PhoneValidator().validatePhone(phone) { isValid, res ->
            run {
                if (!isValid) {
                    edittext.error = getString(res)
                }
                valid = isValid
            }
        }
        return valid
    }

    override fun showProgressDialog() {
        progressBar.visible()
    }

    override fun hideProgressDialog() {
        progressBar.gone()
    }

    /**
     * After handling home, the call still falls through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork() {
        this.noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        this.toast(resId)
    }

    /**
     * Shows the server's message from the failed save response.
     */
    override fun onSaveClientError(error: HttpRespAuthModel) {
        this.toast(error.message)
    }

    override fun showError(text: String) {
        this.toast(text)
    }

    /**
     * Builds a ClientModel from the new id, the model's name and the normalized phone and email
     * field texts. It returns this model under "clientModel" alongside the caller's original
     * client under CLIENT_MODEL_KEY, then finishes with RESULT_OK.
     */
    override fun successSave(id: Long) {
        this.toast(getString(R.string.success))

        val clientModel = ClientModel()
        clientModel.id = id
        clientModel.name = clientInfoModel?.name
        clientModel.phone = mainPhoneEditText.text.toString()
        clientModel.email = mainEmailEditText.text.toString()

        val intent = Intent()
        intent.putExtra(CLIENT_MODEL_KEY, this.clientModel)
        intent.putExtra("clientModel", clientModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns only the client model received at start, not the edited values, and finishes with
     * RESULT_OK.
     */
    override fun successEdit() {
        val intent = Intent()
        intent.putExtra(CLIENT_MODEL_KEY, clientModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
