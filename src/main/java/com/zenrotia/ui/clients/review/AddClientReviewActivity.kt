/*
 * Screen where the user rates a client, writes a review and picks anonymity, then submits it
 * through the presenter and reacts to its ClientReviewView callbacks. onCreate binds the
 * presenter, reads the starting rating and client id from the intent extras, and wires the save
 * button. A tap runs isValidate, and only if that passes does it call presenter.sendOpinion with
 * the current field values. The presenter then toggles progress and calls success, which returns
 * RESULT_OK and closes the screen. onDestroy unbinds so late results no longer reach this
 * activity.
 */
package com.zenrotia.ui.clients.review

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddClientReviewActivity : AppCompatActivity(), ClientReviewView {

    companion object {
        const val CLIENT_ID_KEY = "client_id_key"
        const val SET_RATING_KEY = "set_rating_key"
    }

    private var clientId: Long = 0
    val presenter: ClientReviewPresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_add_client_review)
        // Binding must happen before any sendOpinion call, or the progress and result callbacks
        // would go to a null view and be lost.
        presenter.bindView(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        findViewById<TextView>(R.id.toolbar_title).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<ScrollView>(R.id.scrollView).removeFitsSystemPadding()

        // The rating is truncated to Int, and 0 is forced back to 1 so the index rating - 1 into
        // the rating array never drops below 0. For example, clearing the bar resets it to 1 star
        // and shows element 0, and 3 stars shows element 2.
        findViewById<SimpleRatingBar>(R.id.ratingBar).setOnRatingBarChangeListener { _, mrating, _ ->
            var rating = mrating.toInt()
            if (rating == 0) {
                findViewById<SimpleRatingBar>(R.id.ratingBar).rating = 1F
                rating = 1
            }
            findViewById<TextView>(R.id.ratingTextView).text =
                    resources.getStringArray(R.array.rating)[rating - 1]
        }

        // Without a SET_RATING_KEY extra the bar starts at 1 star.
        val set_rating = intent.getIntExtra(SET_RATING_KEY, 1)
        findViewById<SimpleRatingBar>(R.id.ratingBar).rating = set_rating.toFloat()
        // clientId stays 0 when the caller sends no CLIENT_ID_KEY extra.
        clientId = intent.getLongExtra(CLIENT_ID_KEY, 0)

        // Values are read from the views at tap time, and the float rating is truncated to Int
        // before sending.
        findViewById<Button>(R.id.saveButton).setOnClickListener {
            if (isValidate()) {
                presenter.sendOpinion(
                    findViewById<MaterialEditText>(R.id.reviewEditText).text.toString(),
                    findViewById<SwitchCompat>(R.id.anonymSwitch).isChecked, clientId,
                    findViewById<SimpleRatingBar>(R.id.ratingBar).rating.toInt())
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unBindView()
    }

    /**
     * Any earlier error is cleared first so a corrected field loses its message. Empty text or
     * text under 25 characters sets the error, focuses the field and returns false. For example,
     * 24 characters fails and 25 passes.
     */
    private fun isValidate(): Boolean {
        findViewById<MaterialEditText>(R.id.reviewEditText).error = null
        var cancel = false
        var focusView: View? = null
        if (findViewById<MaterialEditText>(R.id.reviewEditText).text.isNullOrEmpty() || findViewById<MaterialEditText>(
                R.id.reviewEditText).text!!.length < 25) {
            findViewById<MaterialEditText>(R.id.reviewEditText).error = getString(
                R.string.count_of_symbols_25_500_label)
            focusView = findViewById<MaterialEditText>(R.id.reviewEditText)
            cancel = true
        }
        if (cancel) {
            focusView?.requestFocus()
            return false
        }
        return true
    }

    /**
     * Home is treated as back, and the event still goes on to the superclass.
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
        noNetworkSnackbar()
    }

    /**
     * The save button is removed while a request runs, so it cannot be tapped again until
     * hideProgress.
     */
    override fun showProgress() {
        findViewById<Button>(R.id.saveButton).gone()
        findViewById<ProgressBar>(R.id.progressBar).visible()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun hideProgress() {
        findViewById<Button>(R.id.saveButton).visible()
        findViewById<ProgressBar>(R.id.progressBar).gone()

    }

    override fun showError(text: String) {
        toast(text)

    }

    override fun success() {
        // RESULT_OK tells the calling screen the review was accepted.
        setResult(RESULT_OK)
        finish()
    }

}
