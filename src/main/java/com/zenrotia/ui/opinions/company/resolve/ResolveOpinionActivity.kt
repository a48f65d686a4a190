/*
 * Screen where a company picks an issue status for an opinion and sends a note with it. onCreate
 * binds the presenter, reads the opinion id from the intent and shows the status list.
 * onPostCreate then asks the presenter for the statuses, which come back through
 * onResolveOpinionStates and are rebuilt as radio buttons. Tapping a status stores it in
 * selectedIssueStatus and swaps to the note panel. Saving checks the note and sends a
 * ResolveOpinionRequest, and a successful reply closes the screen. Only one of the two panels is
 * shown at a time, and back from the note panel returns to the list instead of leaving.
 */
package com.zenrotia.ui.opinions.company.resolve

import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zenrotia.R
import com.zenrotia.data.model.network.opinions.ResolveOpinionIssueStatus
import com.zenrotia.data.model.network.opinions.ResolveOpinionRequest
import com.zenrotia.data.model.network.opinions.ResolveOpinionResponse
import com.zenrotia.utils.getUk
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.isVisible
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.helpers.MetricHelper

import kotlinx.android.synthetic.main.activity_resolve_opinion.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

class ResolveOpinionActivity: AppCompatActivity(), ResolveOpinionView {
    /**
     * Opinion to resolve; stays 0 when the intent has no "company_opinion_id" extra.
     */
    private var company_opinion_id: Long = 0
    /**
     * Must be set before addRadioButtons reads it, which init does before its first call to
     * setListVisible.
     */
    private lateinit var selectedIssueStatus: ResolveOpinionIssueStatus
    /**
     * Created on first use; getViewModel ties the presenter to this activity's ViewModel store, so
     * the same instance survives configuration changes.
     */
    val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<ResolveOpinionPresenter>() }
    /**
     * Last statuses received, kept so setListVisible can rebuild the buttons each time the list is
     * shown again; empty until the presenter answers.
     */
    private var listIssueStatus: ArrayList<ResolveOpinionIssueStatus> = arrayListOf()

    companion object {
        const val TAG = "ResolveOpinionActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_resolve_opinion)
        // Bound before any presenter call so that results and progress reach this activity.
        presenter.bindView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Title and arrow both go through onBackPressed, so from the note panel they return to the
        // list.
        toolbar_title.setOnClickListener { onBackPressed() }
        toolbar_back.setOnClickListener { onBackPressed() }

        company_opinion_id = intent.getLongExtra("company_opinion_id", 0)

        init()
    }

    private fun init() {

        // Placeholder id -1 so that no radio button starts checked before the user taps one.
        selectedIssueStatus = ResolveOpinionIssueStatus().apply { id = -1 }

        // Save is only visible in the note panel, so a status has been picked when this runs; an
        // empty note stops the request.
        saveButton.setOnClickListener {
            hideKeyboard()
            if (isValidate()) {
                presenter.setResolveOpinion(ResolveOpinionRequest(company_opinion_id.toLong(), selectedIssueStatus.id, noteEditText.text.toString()))
            }
        }

        // Tapping the chosen status text in the note panel reopens the list.
        tv_cancellation_text.setOnClickListener {
            setListVisible()
        }

        // Starts on the list, which stays empty until onResolveOpinionStates fills it.
        setListVisible()
    }

    /**
     * Shows the note panel for the chosen status, hides the list and shows Save.
     */
    private fun setInfoVisible() {
        tv_cancellation_text.text = selectedIssueStatus.title
        supportActionBar!!.title = getString(R.string.message_to_client_label)
        toolbar_title.text = getString(R.string.message_to_client_label)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        val slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up)

        // Animates only when the panel was hidden, so repeated calls do not replay the slide.
        if (!root_cancellation_info.isVisible())
        {
            root_cancellation_info.visible()
            root_cancellation_info.startAnimation(slideAnimation)
        }

        root_cancellation_list.gone()
        saveButton.visible()
    }

    /**
     * Rebuilds the buttons from listIssueStatus so the stored choice shows as checked, then shows
     * the list and hides the note panel and Save.
     */
    private fun setListVisible() {
        hideKeyboard()
        addRadioButtons(
            listIssueStatus,
            rg_reasons
        )

        supportActionBar!!.title = getString(R.string.resolve_issue_status_label)
        toolbar_title.text = getString(R.string.resolve_issue_status_label)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        val slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up)

        if (!root_cancellation_list.isVisible())
        {
            root_cancellation_list.visible()
            root_cancellation_list.startAnimation(slideAnimation)
        }
        root_cancellation_info.gone()
        saveButton.gone()
    }

    /**
     * Clears the group and adds one radio button per status; a null list leaves the group empty.
     * The button whose id equals selectedIssueStatus.id starts checked in medium font, the rest
     * unchecked in regular.
     */
    private fun addRadioButtons(list: ArrayList<ResolveOpinionIssueStatus>?, cancellationView: RadioGroup) {
        cancellationView.removeAllViews()
        cancellationView.removeAllViewsInLayout()

        list?.let {
            for (issue_status: ResolveOpinionIssueStatus in list) {
                // Inflated without a parent, so the layout params built below have to be set by
                // hand.
                val radioButton = layoutInflater.inflate(R.layout.radio_button_item, null) as RadioButton
                radioButton.text = String.format("%s", issue_status.title.getUk())
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                if (selectedIssueStatus.id == issue_status.id) {
                    //this is how I set checked property on button
                    radioButton.isChecked = true
                    radioButton.setFont(R.font.roboto_medium)
                } else {
                    radioButton.isChecked = false
                    radioButton.setFont(R.font.roboto_regular)
                }

                //this is how I set padding to radio button
                radioButton.setPaddingRelative(
                    MetricHelper.intToDp(16),
                    MetricHelper.intToDp(10),
                    0,
                    MetricHelper.intToDp(10)
                )
                radioButton.layoutParams = params
                // A tap records this status and moves to the note panel.
                radioButton.setOnClickListener {
                    selectedIssueStatus = issue_status
                    setInfoVisible()
                }
                // Keeps the font in step when the group unchecks one button as another is checked.
                radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        (buttonView as TextView).setFont(R.font.roboto_medium)
                    } else {
                        (buttonView as TextView).setFont(R.font.roboto_regular)
                    }
                }

                cancellationView.addView(radioButton)
            }
        }
    }

    /**
     * True only when the note has text; otherwise sets the required-field error and focuses the
     * field. The old error is cleared first so a corrected note loses its message.
     */
    private fun isValidate(): Boolean {
        var isValid = true

        noteEditText.error = null
        if (noteEditText.text.isNullOrEmpty()) {
            noteEditText.error = getString(R.string.error_field_required)
            noteEditText.requestFocus()
            isValid = false
        }

        return isValid
    }

    /**
     * Stored for later rebuilds of the list, then drawn now.
     */
    override fun onResolveOpinionStates(issue_states: ArrayList<ResolveOpinionIssueStatus>) {
        listIssueStatus = issue_states
        addRadioButtons(issue_states, rg_reasons)
    }

    /**
     * Reached only for a successful reply, so closing the screen ends the flow.
     */
    override fun onSetResolveOpinionStates(resolveOpinionResponse: ResolveOpinionResponse) {
        finish()
    }

    /**
     * Statuses are requested after onCreate has bound the presenter and built the views.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        presenter.getResolveOpinionReasons()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding disposes pending requests, so no callback reaches a destroyed activity.
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // Home goes through onBackPressed, so it follows the same panel rules.
            android.R.id.home -> {
                this.onBackPressed()
            }
            else -> return super.onOptionsItemSelected(item)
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

    override fun showProgress() {
        progressBar.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
    }

    /**
     * From the note panel, back returns to the list; otherwise it leaves the screen.
     */
    override fun onBackPressed() {
        if (!root_cancellation_info.isVisible())
            super.onBackPressed()
        else {
            setListVisible()
        }
    }
}
