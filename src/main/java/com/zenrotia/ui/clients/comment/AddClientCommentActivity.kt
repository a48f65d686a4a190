/*
 * Screen for editing a client's comment. It reads the current text and the client model from the
 * launching intent. On save it hands both to the Koin-provided presenter and shows progress while
 * the request runs. On success it returns the updated model to the caller through the activity
 * result. The presenter is bound in onCreate and unbound in onDestroy, so callbacks arrive only
 * while the activity is alive.
 */
package com.zenrotia.ui.clients.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.zenrotia.R
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import kotlinx.android.synthetic.main.activity_add_client_comment.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class AddClientCommentActivity : AppCompatActivity(), ClientCommentView {

    companion object {
        const val CLIENT_MODEL_KEY = "client_model_key"
    }

    /**
     * Obtained through Koin's viewModel delegate, so the same presenter instance is kept across
     * configuration changes for this activity.
     */
    val presenter: ClientCommentPresenter by viewModel()

    private var clientModel: ClientInfoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_add_client_comment)
        presenter.bindView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        toolbar_title.setOnClickListener {
            onBackPressed()
        }
        toolbar_back.setOnClickListener {
            onBackPressed()
        }

        // The comment is read under the literal key "comment", while the model uses
        // CLIENT_MODEL_KEY. If either extra is missing, the value is null.
        val commentStr = intent.getStringExtra("comment")
        clientModel = intent.getParcelableExtra(CLIENT_MODEL_KEY)

        // The text is set before the watcher is attached, so the save button's enabled state comes
        // from the layout until the user edits the field.
        noteEditText.setText(commentStr)

        noteEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty field disables saving; any non-empty text, including whitespace only,
                // enables it.
                saveButton.isEnabled = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        saveButton.setOnClickListener {
            // Without a client model from the intent, tapping save does nothing.
            clientModel?.let { client ->
                presenter.saveComment(client, noteEditText.text.toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item also falls through to the superclass handler after going back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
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

    /**
     * Hides the save button while a request is running, so the user cannot submit it twice.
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
     * The caller receives RESULT_OK along with the edited model under CLIENT_MODEL_KEY, and this
     * screen then closes.
     */
    override fun success(clientModel: ClientInfoModel) {
        val intent = Intent()
        intent.putExtra(CLIENT_MODEL_KEY, clientModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


}
