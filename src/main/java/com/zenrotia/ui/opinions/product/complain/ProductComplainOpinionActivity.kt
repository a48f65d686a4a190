/*
 * Screen where the user writes a complaint about one product opinion, whose id comes from the
 * launching intent. onCreate binds this view to the ViewModel presenter and wires the toolbar and
 * the save button. Save checks that the note is not empty, then calls addComplain. The presenter
 * answers through the view methods: it swaps the progress bar and the button, shows errors, and on
 * success the screen returns RESULT_OK and finishes. onDestroy unbinds so that late responses no
 * longer reach it.
 */
package com.zenrotia.ui.opinions.product.complain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zenrotia.R
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import kotlinx.android.synthetic.main.activity_add_product_complain_opinion.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductComplainOpinionActivity : AppCompatActivity(), ProductComplainOpinionView {

    companion object {
        /**
         * Request code for opening this screen for a result; onComplain reports RESULT_OK.
         */
        const val ADD_COMPLAIN_REQUEST_CODE = 300
    }

    /**
     * Koin's viewModel delegate scopes the presenter to this activity, so onCreate binds it again
     * each time the activity is created.
     */
    val presenter: ProductComplainOpinionPresenter by viewModel()

    /**
     * Stays -1 when the intent has no "product_opinion_id" extra, and is sent to the presenter as
     * is.
     */
    private var product_opinion_id = -1L

    //** OVERRIDE FUN ***************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_add_product_complain_opinion)

        this.presenter.bindView(this)
        setSupportActionBar(toolbar)
        // The title is off because the custom toolbar_title and toolbar_back views handle going
        // back instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        toolbar_title.text = getString(R.string.complain_label).capitalize()
        toolbar_title.setOnClickListener { onBackPressed() }
        toolbar_back.setOnClickListener { onBackPressed() }

        product_opinion_id = intent.getLongExtra("product_opinion_id", -1L)
        // Keeps the save button enabled only while the note has text.
        noteEditText.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(text: Editable) {
                saveButton.isEnabled = text.isNotEmpty()
            }
        })

        saveButton.setOnClickListener {
            if (!isValidate()) {
                return@setOnClickListener
            }
            presenter.addComplain(product_opinion_id, noteEditText.text.toString())
        }

    }

    /**
     * Clears any earlier error first. An empty note gets the required-field error and the focus,
     * and false is returned; otherwise true.
     */
    private fun isValidate(): Boolean {
        noteEditText.error = null

        val text = noteEditText.text
        var cancel = false
        var focusView: View? = null

        if (TextUtils.isEmpty(text)) {
            noteEditText.error = getString(R.string.error_field_required)
            focusView = noteEditText
            cancel = true
        }

        if (cancel && focusView != null) {
            // There was an error; focus the field with the error.
            focusView.requestFocus()
            return false
        }
        return true
    }

    /**
     * unbindView drops the view and clears the presenter's subscriptions, so a request still
     * running when the screen is destroyed is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item goes to onBackPressed, and the item is still passed to super
            // afterwards.
            android.R.id.home -> onBackPressed()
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
     * The save button is hidden while the request runs, so it cannot be pressed again.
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
     * status is not read. Every call returns RESULT_OK with an empty Intent and closes the screen.
     */
    override fun onComplain(status: Boolean) {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
