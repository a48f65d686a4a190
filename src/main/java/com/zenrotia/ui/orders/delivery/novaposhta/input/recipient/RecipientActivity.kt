/*
 * Lets the user enter or edit a recipient's last, first and second name and phone, then hands the
 * filled model back to the caller. onCreate reads an optional model and a phone-editable flag from
 * the intent, prefills the fields from the model and wires the submit button. On submit,
 * isValidate checks every field and marks errors. If all pass, the four values are written into
 * the model, which is created if none was passed in. The activity then finishes with RESULT_OK and
 * puts the model in the result intent under the same extra key it was read from.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.recipient

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.ui.orders.delivery.novaposhta.models.RecipientNPModel
import com.zenrotia.utils.KeyboardUtil
import com.zenrotia.utils.helpers.PhoneValidator
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.activity_recepient_np.*

class RecipientActivity : AppCompatActivity(), RecipientView {

  // Stays null when the caller passed no model and is only created on a valid submit, so a
  // passed-in model keeps any fields this screen does not touch.
  private var recipientNPModel: RecipientNPModel? = null
  private var isPhoneEditable = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setLang()
    setContentView(R.layout.activity_recepient_np)
    setSupportActionBar(findViewById(R.id.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(false)

    // Home-as-up is turned off, so the toolbar title and back image are what navigate back here.
    findViewById<TextView>(R.id.toolbar_title).setOnClickListener { onBackPressed() }
    findViewById<ImageView>(R.id.toolbar_back).setOnClickListener { onBackPressed() }

    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    KeyboardUtil(this, findViewById(android.R.id.content))

    // These extra keys must match the caller's, and the result is returned under the same
    // "recipientNPModel" key.
    recipientNPModel = intent.getParcelableExtra("recipientNPModel")
    isPhoneEditable = intent.getBooleanExtra("isPhoneEditable", true)

    addRecipientBtn.setOnClickListener {
      if (!isValidate()) return@setOnClickListener
      if(recipientNPModel == null) recipientNPModel = RecipientNPModel()

      recipientNPModel?.from_last_name = lastNameEt.text.toString()
      recipientNPModel?.from_first_name = firstNameEt.text.toString()
      recipientNPModel?.from_second_name = secondNameEt.text.toString()
      recipientNPModel?.phone = phoneEt.text.toString()

      // The cast makes Kotlin pick the Parcelable overload of putExtra.
      val data = Intent().apply { putExtra("recipientNPModel", recipientNPModel as Parcelable?) }
      setResult(Activity.RESULT_OK, data)
      finish()
    }

    recipientNPModel?.let {
      lastNameEt.setText(it.from_last_name)
      firstNameEt.setText(it.from_first_name)
      secondNameEt.setText(it.from_second_name)
      phoneEt.setText(it.phone)
    }

    // This only blocks editing; a prefilled phone is still validated and returned.
    phoneEt.isEnabled = isPhoneEditable
  }

  private fun validate(phone: String, editText: MaterialEditText): Boolean {
    var validPhone = false
    // validPhone is read right after this call, so the result counts only if the callback runs
    // before validatePhone returns; if it never runs, the phone is treated as invalid.
    PhoneValidator().validatePhone(phone) { validated, message ->
      if (!validated) editText.error = getString(message)
      validPhone = validated
    }
    return validPhone
  }


  private fun isCyrillic(target: CharSequence): Boolean {
    // Matches when any single character is in the Cyrillic block, so "Ivanов" passes while
    // "Ivanov" fails.
    val p = Pattern.compile(".*\\p{InCyrillic}.*")
    val m = p.matcher(target)
    return m.matches()
  }

  // Every field is checked rather than stopping at the first failure, so all bad fields show their
  // errors. Focus goes to the last failing field in check order, e.g. an empty last name plus a
  // bad phone focuses the phone.
  private fun isValidate(): Boolean {
    var cancel = false
    var focusView: View? = null
    lastNameEt.error = null
    firstNameEt.error = null

    if (lastNameEt.text.isNullOrEmpty()) {
      lastNameEt.error = getString(R.string.error_field_required)
      focusView = lastNameEt
      cancel = true
    } else if (!isCyrillic(lastNameEt.text.toString())) {
      lastNameEt.error = getString(R.string.error_only_cyrillic_required)
      focusView = lastNameEt
      cancel = true
    }

    if (firstNameEt.text.isNullOrEmpty()) {
      firstNameEt.error = getString(R.string.error_field_required)
      focusView = firstNameEt
      cancel = true
    } else if (!isCyrillic(firstNameEt.text.toString())) {
      firstNameEt.error = getString(R.string.error_only_cyrillic_required)
      focusView = firstNameEt
      cancel = true
    }

    if (secondNameEt.text.isNullOrEmpty()) {
      secondNameEt.error = getString(R.string.error_field_required)
      focusView = secondNameEt
      cancel = true
    } else if (!isCyrillic(secondNameEt.text.toString())) {
      secondNameEt.error = getString(R.string.error_only_cyrillic_required)
      focusView = secondNameEt
      cancel = true
    }

    if (phoneEt.text.isNullOrEmpty()) {
      phoneEt.error = getString(R.string.error_field_required)
      focusView = phoneEt
      cancel = true
    }

    // The format check runs only on a non-empty phone, so an empty one shows just the
    // required-field error.
    if (!phoneEt.text.isNullOrEmpty())
      if (!validate(phoneEt.text.toString(), phoneEt)) {
        focusView = phoneEt
        cancel = true
      }

    if (cancel) {
      focusView?.requestFocus()
      return false
    } else {
      return true
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) onBackPressed()
    return super.onOptionsItemSelected(item)
  }

  // No-op, like onNote and hideProgress below; this screen shows no progress.
  override fun showProgress() {
  }

  override fun onNote(status: Boolean) {
  }

  override fun hideProgress() {
  }

  override fun noNetwork() {
    noNetworkSnackbar()
  }

  override fun showError(resId: Int) {
    toast(resId)
  }

  override fun showError(text: String) {
    toast(text)
  }

  companion object {
    const val RECIPIENT_REQUEST_CODE = 3011
  }
}
