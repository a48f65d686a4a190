/*
 * Shows the details of one repeating payment, taken from the launching intent or loaded through
 * the presenter when the intent has none. Edit hands the model back to the caller with RESULT_OK,
 * and remove asks for confirmation in a dialog before asking the presenter to delete. A successful
 * removal shows a toast and closes the screen.
 */
package com.zenrotia.ui.payments.regularpayment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.RegularPaymentRequest
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.ui.payments.PaymentDialogHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import kotlinx.android.synthetic.main.activity_regular_payment.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegularPaymentActivity : AppCompatActivity(), RegularPaymentView {


    companion object {
        /**
         * Intent extra key used both for the incoming model and for the model handed back by the
         * edit button.
         */
        const val REGULAR_PAYMENT_MODEL = "REGULAR_PAYMENT_MODEL"
        const val REGULAR_PAYMENT_REQUEST_CODE = 20205
        const val TAG = "RegularPaymentActivity"
    }


    val presenter: RegularPaymentPresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_regular_payment)

        // Binding comes before getRegularPayment may be called, so the presenter has a view to
        // report to.
        presenter.bindView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        toolbar_title.setOnClickListener {
            onBackPressed()
        }
        toolbar_back.setOnClickListener {
            onBackPressed()
        }

        val regularPayment = intent.getParcelableExtra<RepeatingPaymentDetailsModel>(REGULAR_PAYMENT_MODEL)
        presenter.regularPaymentInfo = regularPayment

        // A missing extra means nothing to show yet, so the model is requested and displayed later
        // through onRegularPayment.
        if (presenter.regularPaymentInfo != null) {
            initUI(presenter.regularPaymentInfo)
        } else {
            presenter.getRegularPayment()
        }

    }

    private fun initUI(repeatingPaymentDetailsModel: RepeatingPaymentDetailsModel?) {
        repeatingPaymentDetailsModel?.let {

            regularPaymentIdValueTv.text = it.id.toString()
            regularPaymentTypeValueTv.text = it.type_name
            // Slashes in the date text are replaced with dots; a null date leaves the field empty.
            regularPaymentCreatedValueTv.text = it.date_created?.replace("/", ".")
            regularPaymentPriceValueTv.text = it.price + " руб"
            regularPaymentMinimumBalanceValueTv.text = it.minimum_balance + " руб"
            regularPaymentLastValueTv.text = it.last_payed_date?.replace("/", ".")
            regularPaymentStatusValueTv.text = it.status?.title

            // Only an explicit true shows the remove button; false or null hides it.
            if (it.can_remove == true) {
                removeBtn.visible()
            } else {
                removeBtn.gone()
            }

            editBtn.setOnClickListener {
                val intent = Intent()
                // Hands back the presenter's current model, not the local parameter, under the
                // same key the caller reads.
                intent.putExtra(REGULAR_PAYMENT_MODEL, presenter.regularPaymentInfo)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            removeBtn.setOnClickListener { _ ->
                PaymentDialogHelper().regularPaymentDeleteDialog(this, object : PaymentDialogHelper.RegularPaymentDeleteCallback {
                    override fun onDelete() {

                        // A request is built only when both id and type are present; a null type
                        // returns from onDelete without doing anything.
                        it.id?.let { id ->
                            RegularPaymentRequest(
                                id,
                                it.type ?: return
                            )?.let { request ->
                                presenter.removeRegularPayment(request)
                            }
                        }
                    }

                    override fun onCancel() {

                    }

                })
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this activity from the presenter, which as a ViewModel can outlive it across
        // configuration changes.
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Home triggers back navigation, yet the item is still passed to the superclass, whose
        // result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun showProgress() {
        progressBar.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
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

    override fun onRegularPayment(repeatingPayment: RepeatingPaymentDetailsModel?) {
        initUI(repeatingPayment)
    }

    /**
     * The removed model is not used; success only confirms and closes the screen.
     */
    override fun onRemoveRegularPayment(repeatingPayment: RepeatingPaymentDetailsModel?) {
        toast(R.string.success)
        finish()
    }
}
