/*
 * Edits the note for one order, reading the order id, the starting text and a create flag from the
 * extras that newIntent writes. In edit mode Save sends the text through OrderNotePresenter and
 * closes only when onNote comes back. In create mode Save returns the text at once without calling
 * the presenter. Both paths finish with RESULT_OK and the text under "note". The presenter is
 * bound in onCreate and unbound in onDestroy, and it swaps the progress bar and the save button
 * while a request is running.
 */
package com.zenrotia.ui.orders.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.R
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import kotlinx.android.synthetic.main.activity_add_order_note.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddOrderNoteActivity : AppCompatActivity(), OrderNoteView {
    /**
     * Stays -1 when the caller left out the order id extra.
     */
    private var order_id: Long = -1
    private var note: String? = ""
    private var isCreate: Boolean = false

    val presenter: OrderNotePresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_add_order_note)

        presenter.bindView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        toolbar_title.setOnClickListener { onBackPressed() }
        toolbar_back.setOnClickListener { onBackPressed() }

        note = intent.getStringExtra(EXTRA_NOTE)
        isCreate = intent.getBooleanExtra(EXTRA_IS_CREATED, false)
        order_id = intent.getLongExtra(EXTRA_ORDER_ID, -1)

        // A missing or empty note becomes "", so the field starts blank and never shows null.
        if (note.isNullOrEmpty())
            note = ""

        noteEditText.setText(note)
        noteEditText.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
            }
        })

        saveButton.setOnClickListener {
            // Only an existing note is saved over the network; a new one is handed back to the
            // caller to save.
            if(!isCreate)
                presenter.addNote(order_id, noteEditText.text.toString())
            else{
                val intent = Intent()
                // The caller reads the result under the key "note", which is the same key the note
                // came in under.
                intent.putExtra("note", noteEditText.text.toString())
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    companion object {
        private const val EXTRA_ORDER_ID = "order_id"
        private const val EXTRA_IS_CREATED = "isCreate"
        private const val EXTRA_NOTE = "note"

        /**
         * The keys written here must match the ones onCreate reads. orderId is stored as a Long,
         * so it is read back with getLongExtra.
         */
        fun newIntent(context: Context, orderId: Long, note: String?, isCreated: Boolean): Intent {
            val intent = Intent(context, AddOrderNoteActivity::class.java)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            intent.putExtra(EXTRA_NOTE, note)
            intent.putExtra(EXTRA_IS_CREATED, isCreated)
            return intent
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding also clears the presenter's subscriptions, so a save still in flight is
        // cancelled when the screen is destroyed.
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Home has already triggered back navigation, and the superclass result is still returned.
        return super.onOptionsItemSelected(item)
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

    override fun showProgress() {
        progressBar.visible()
        saveButton.gone()
    }

    override fun hideProgress() {
        progressBar.gone()
        saveButton.visible()
    }

    /**
     * status is ignored: the presenter calls this only after a successful save, so the current
     * text is returned as the result.
     */
    override fun onNote(status: Boolean) {
        val intent = Intent()
        intent.putExtra("note", noteEditText.text.toString())
        setResult(RESULT_OK, intent)
        finish()
    }
}
