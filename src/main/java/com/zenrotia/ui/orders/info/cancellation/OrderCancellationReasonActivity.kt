/*
 * Lets the user pick a reason for cancelling an order and returns it, with an optional typed note,
 * to the activity that launched this one. The screen switches between two panes: a radio list of
 * reasons, filled when the presenter calls onCancellationReasons, and an info pane that shows the
 * chosen reason with a save button. Tapping a reason opens the info pane. Pressing back, or
 * tapping the reason text, returns to the list. Saving puts the reason and the order id from the
 * launching intent into the result.
 */
package com.zenrotia.ui.orders.info.cancellation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.CancellationReasonModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.getUk
import com.zenrotia.utils.isVisible
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.helpers.MetricHelper
import kotlinx.android.synthetic.main.activity_order_cancellation_reasons.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderCancellationReasonActivity : AppCompatActivity(), OrderCancellationReasonView {

    private lateinit var activity: OrderCancellationReasonActivity
    /**
     * Read from the launching intent, with 0 when the extra is absent, and passed back unchanged
     * in the result.
     */
    private var orderId: Long = 0
    /**
     * Starts as an empty model with reason_id -1, so no row starts checked unless a loaded reason
     * has id -1.
     */
    private lateinit var selectedCancellationReason: CancellationReasonModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_order_cancellation_reasons)

        activity = this

        presenter.bindView(this)



        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        toolbar_title.setOnClickListener { onBackPressed() }
        toolbar_back.setOnClickListener { onBackPressed() }

        orderId = intent.getLongExtra("order_id", 0)
        init()
    }

    /**
     * Must run after setContentView because it wires views. The list pane it shows stays empty
     * until the presenter delivers the reasons.
     */
    private fun init(){
        selectedCancellationReason = CancellationReasonModel()
        selectedCancellationReason.reason_id = -1
        // Only reachable from the info pane, after a reason was tapped. The model is the list's
        // own instance and its message is changed in place. For example, the message "Changed my
        // mind" with the note "late" becomes "Changed my mind.   late".
        saveButton.setOnClickListener {
            val output = Intent()
            // The text typed by the user is appended to the chosen reason's message
            selectedCancellationReason.reason_message = selectedCancellationReason.reason_message + ".   "+ this.editTextInput.text
            // The cast selects the Parcelable overload of putExtra, and the caller reads the
            // reason under this key.
            output.putExtra("selectedCancellationReason", selectedCancellationReason as Parcelable)
            output.putExtra("order_id", orderId)
            this.setResult(Activity.RESULT_OK, output)
            this.finish()

        }
        tv_cancellation_text.setOnClickListener {
            setListVisible()
        }

        setListVisible()
    }


    /**
     * The info pane slides in only when it was hidden, so repeated calls do not replay the
     * animation.
     */
    private fun setInfoVisible(){
        tv_cancellation_text.text = selectedCancellationReason.reason_text.getUk()
        tv_message_text.text = selectedCancellationReason.reason_message.getUk()

        val anim = AnimationUtils.loadAnimation(this@OrderCancellationReasonActivity, R.anim.slide_up)
        if(!root_cancellation_info.isVisible()) {
            root_cancellation_info.visible();
            root_cancellation_info.startAnimation(anim)

        }
        root_cancellation_list.gone()
        saveButton.visible()

    }

    /**
     * Rebuilds the rows from the cached list on every call, so the checked row follows the current
     * selection when the user returns from the info pane.
     */
    private fun setListVisible(){
        val listcancellationReason = listCancellationReason

        addRadioButtons(listcancellationReason, rg_reasons)

        supportActionBar!!.title = getString(R.string.choice_case_of_cancel);
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close)
        val anim = AnimationUtils.loadAnimation(this@OrderCancellationReasonActivity, R.anim.slide_up)
        if(!root_cancellation_list.isVisible()) {
            root_cancellation_list.visible();
            root_cancellation_list.startAnimation(anim)

        }
        root_cancellation_info.gone()
        saveButton.gone()
    }

    /**
     * A null list leaves the group empty. Each row's text is indented with leading spaces, and
     * MetricHelper.intToDp(10) pads it at top and bottom. A row is checked and drawn in the medium
     * font only when its id matches the current selection.
     */
    private fun addRadioButtons(cancellationReason: ArrayList<CancellationReasonModel>?, cancellationView: RadioGroup) {

        cancellationView.removeAllViews()
        cancellationView.removeAllViewsInLayout()
        if (cancellationReason == null) return
        for (cancellationReasonModel in cancellationReason) {
            val squareItem = activity.layoutInflater.inflate(R.layout.radio_button_item, null) as RadioButton
            var status = cancellationReasonModel.reason_text;
            squareItem.text = String.format("     %s", status.getUk())
            squareItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            val params =
                    ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            if (selectedCancellationReason.reason_id == cancellationReasonModel.reason_id) {
                squareItem.isChecked = true
                squareItem.setFont(R.font.roboto_medium)
            } else {
                squareItem.isChecked = false
                squareItem.setFont(R.font.roboto_regular)
            }

            squareItem.setPaddingRelative(
                    0,
                    MetricHelper.intToDp(10),
                    0,
                    MetricHelper.intToDp(10)
            )
            squareItem.layoutParams = params
            // Makes this row's model the selection (the same object, not a copy) and switches to
            // the info pane.
            squareItem.setOnClickListener {
                selectedCancellationReason = cancellationReasonModel
                setInfoVisible()
            }
            // Keeps the font in step when the RadioGroup unchecks the previous row as another one
            // is checked.
            squareItem.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    squareItem.setFont(R.font.roboto_medium)
                } else {
                    squareItem.setFont(R.font.roboto_regular)
                }
            }
            cancellationView.addView(squareItem)
        }

    }

    /**
     * Empty until the presenter answers, so the list pane starts with no rows.
     */
    private var listCancellationReason = ArrayList<CancellationReasonModel>()

    /**
     * Redraws at once, because init has already shown the list pane, which has no rows to tap
     * before this arrives.
     */
    override fun onCancellationReasons(list: ArrayList<CancellationReasonModel>) {
        listCancellationReason = list
        addRadioButtons(list, rg_reasons)
    }

    /**
     * The load starts after onCreate has bound the view, so the progress and result callbacks have
     * a screen to reach.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        presenter.getCancellationReasons()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    val presenter: OrderCancellationReasonPresenter by viewModel()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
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

    override fun showProgress() {
        progressBar.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
    }

    /**
     * From the info pane, back returns to the list. Only from the list does it close the screen,
     * and then no result is set.
     */
    override fun onBackPressed() {
        if(root_cancellation_info.isVisible()) {
            setListVisible()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val TAG = "SetDeliveryActivity"
    }
}
