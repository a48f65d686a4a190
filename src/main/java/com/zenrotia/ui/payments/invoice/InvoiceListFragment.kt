/*
 * Shows a paged list of either paid or unpaid invoices and routes taps on them into the matching
 * payment screen. When Utils.isRalteNia() is true, onStart runs a chain: getFinancePhone, then
 * onFinancePhone, then getPaymentCards, then showPaymentCards, then loadInvoices. Otherwise
 * onStart loads invoices directly. The presenter reports back through the InvoiceListView
 * callbacks, and the scroll listener asks it for further pages. The fields primaryPaymentCard,
 * mFinancePhone and paymentCards are filled by that chain and decide which payment route a tap
 * takes. Request codes 3333 and 3335 carry the outcomes of the phone and alternative-payment
 * screens back into onActivityResult.
 */
package com.zenrotia.ui.payments.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.ui.payWay.models.GetPaymentCardsModel
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.ui.payments.action.ActionPaymentDialogFragment
import com.zenrotia.ui.payments.anotherpayway.ErrorPayWayDialogActivity
import com.zenrotia.ui.payments.cards.add.ActionPaymentCardActivity
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.ui.payments.paymentphone.PaymentPhoneActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.Utils
import kotlinx.android.synthetic.main.fragment_invoices.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the presenter's InvoiceListView and as the pull-to-refresh listener.
 */
class InvoiceListFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, InvoiceListView {

    companion object {
        private const val TAG = "InvoiceListFragment"

        @JvmStatic
        fun newInstance(isPaid: Boolean, invoice_id: String?): InvoiceListFragment {
            return InvoiceListFragment().apply {
                arguments = Bundle().apply {
                    putString("invoice_id", invoice_id)
                    putBoolean("isPaid", isPaid)
                }
            }
        }
    }

    private val presenter: InvoiceListPresenter by viewModel()
    /**
     * Chooses which list the presenter loads, which empty view is shown, and how the adapter
     * renders rows.
     */
    private var isPaid = false
    private var adapter: InvoiceListAdapter? = null
    /**
     * Holds the card flagged primary in the latest non-empty card list; while it is non-null, a
     * tap pays with that card at once.
     */
    private var primaryPaymentCard: PaymentCardModel? = null
    /**
     * Replaced only when the presenter returns a non-empty list, and handed to the action dialog.
     */
    private var paymentCards:ArrayList<PaymentCardModel> = arrayListOf()
    /**
     * A null value means a tap with no primary card first opens PaymentPhoneActivity instead of
     * paying.
     */
    private var mFinancePhone: String? = null
    /**
     * Names an invoice to open in details once it appears in an unpaid result; it is cleared after
     * the first unpaid result is handled.
     */
    private var invoice_id: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            isPaid = getBoolean("isPaid", false)
        }
        // Bundle.getString with a default yields "" when the key is absent or holds null; it is
        // null only when there are no arguments.
        invoice_id = arguments?.getString("invoice_id", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setLang()
        return inflater.inflate(R.layout.fragment_invoices, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding first lets presenter callbacks reach this fragment before any load is requested.
        presenter.bindView(this)
        swipe_refresh_layout.setOnRefreshListener(this)
        swipe_refresh_layout.setColorSchemeResources(R.color.colorPrimary)
        val layoutManager = LinearLayoutManager(view.context)
        layoutManager.isAutoMeasureEnabled = true
        ordersRecyclerView.layoutManager = layoutManager
        containerView.removeFitsSystemPadding()
        adapter = invoicesAdapter()
        ordersRecyclerView.adapter = adapter
        ordersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Skipping while a page is in flight stops repeated scroll events from queuing
                // duplicate page requests.
                if (presenter.isLoading(isPaid)) return
                val lm = ordersRecyclerView?.layoutManager as LinearLayoutManager
                val fvi = lm.findFirstVisibleItemPosition()
                // Load the next page when the first visible item is within 8 items of the end
                if (lm.itemCount - 8 <= fvi) {
                    // With 20 items and first visible position 12, 20 - 8 <= 12 holds, so the next
                    // page (firstLoad false) is requested.
                    presenter.loadInvoices(false, isPaid)
                }
            }
        })
    }

    /**
     * Returns silently if the adapter no longer holds the invoice; the request is started from the
     * activity, so the 3335 result is delivered to the activity.
     */
    override fun showAnotherPayWay(invoice_id: Long) {
        val invoiceModel = adapter!!.getItemForInvoice(invoice_id) ?: return
        val anotherPayWay = Intent(activity, ErrorPayWayDialogActivity::class.java)
        anotherPayWay.putExtra("invoiceModel", invoiceModel)
        activity?.startActivityForResult(anotherPayWay, 3335)
    }

    /**
     * Second step of the onStart chain; the phone is stored even when null before cards are
     * fetched.
     */
    override fun onFinancePhone(finance_phone: String?) {
        mFinancePhone = finance_phone
        presenter.getPaymentCards()
    }

    private fun invoicesAdapter() = InvoiceListAdapter(object : InvoiceListAdapter.CallbackListener {
        // Three routes when isRalteNia: pay with the primary card; with no card and no finance
        // phone, collect a phone first; with a phone, pay without a card. Each route first logs
        // paymentCardStart with isCardPresent set to match.
        override fun clickItem(invoiceModel: InvoiceModel) {
            if (Utils.isRalteNia()) {
                if (primaryPaymentCard != null) {
                    presenter.makePay(invoiceModel.invoice_id, primaryPaymentCard!!.id)
                    FirebaseHelper(activity).paymentCardStart(invoiceModel.invoice_id.toString(), invoiceModel.invoice_no, invoiceModel.order_info?.total_with_discount, isCardPresent = true, selectedPaymentModel = null)
                } else {
                    FirebaseHelper(activity).paymentCardStart(invoiceModel.invoice_id.toString(), invoiceModel.invoice_no, invoiceModel.order_info?.total_with_discount, isCardPresent = false, selectedPaymentModel = null)
                    if (mFinancePhone == null) {
                        val intent = Intent(activity, PaymentPhoneActivity::class.java)
                        intent.putExtra("invoice_id", invoiceModel.invoice_id)
                        // Started from the fragment so the 3333 result returns to this fragment's
                        // onActivityResult, which then pays the returned invoice.
                        startActivityForResult(intent, 3333)
                        activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
                    } else
                        presenter.makePay(invoiceModel.invoice_id)
                }
            } else {
                // Without isRalteNia the tap always opens PayInvoiceActivity with the full model.
                FirebaseHelper(activity).paymentCardStart(invoiceModel.invoice_id.toString(), invoiceModel.invoice_no, invoiceModel.order_info?.total_with_discount, isCardPresent = false, selectedPaymentModel = null)
                val intent = Intent(activity, PayInvoiceActivity::class.java)
                intent.putExtra("invoiceModel", invoiceModel)
                startActivity(intent)
            }

        }

        override fun clickItemMore(invoiceModel: InvoiceModel) {
            openActionDialog(invoiceModel, paymentCards)
        }

        override fun clickItemDetails(invoiceModel: InvoiceModel) {
            // Details open only under isRalteNia; otherwise the tap does nothing.
            if (Utils.isRalteNia()) {
                val intent = Intent(activity, PayInvoiceActivity::class.java)
                intent.putExtra("invoiceModel", invoiceModel)
                intent.putExtra("otherCaseOfPay", false)
                intent.putExtra("detailsOfPay", true)
                startActivity(intent)
            }
        }

    }, isPaid)


    /**
     * Does nothing for a null model or when no activity is attached.
     */
    private fun openActionDialog(payModel: Any?, paymentCards: ArrayList<PaymentCardModel>) {
        payModel?.let { model ->
            val dialog = ActionPaymentDialogFragment.newInstance(paymentCards, model, null)
            activity?.let {
                dialog.show(it.supportFragmentManager, dialog.tag)
            }
        }
    }

    /**
     * For an invoice, pays with card id -1; for any other model, starts adding a card.
     */
    fun addPaymentCard(payModel: Any?) {
        if(payModel is InvoiceModel)
            presenter.makePay(payModel.invoice_id, -1)
        else presenter.addPaymentCard()
    }
    /**
     * Null or empty URLs are ignored; otherwise the URL opens in ActionPaymentCardActivity titled
     * as a bill payment.
     */
    override fun onPayPaymentCardUrl(user_action_url: String?) {
        if(!user_action_url.isNullOrEmpty()) {
            val intent = Intent(activity, ActionPaymentCardActivity::class.java)
            intent.putExtra("url", user_action_url)
            intent.putExtra("title", getString(R.string.paining_bill_title))
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }
    }

    /**
     * Same handling as onPayPaymentCardUrl, but titled for adding a card.
     */
    override fun onAddPaymentCardUrl(user_action_url: String?) {
        if(!user_action_url.isNullOrEmpty()) {
            val intent = Intent(activity, ActionPaymentCardActivity::class.java)
            intent.putExtra("url", user_action_url)
            intent.putExtra("title", getString(R.string.add_payment_card_label))
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }
    }

    /**
     * Only InvoiceModel leads to a payment; CustomSumModel, TariffPackageModel and any other value
     * are ignored.
     */
    fun makePayFromDialog(payModel: Any?, cardId:Int) {
        when(payModel) {
            is InvoiceModel -> presenter.makePay(payModel.invoice_id, cardId)
            is CustomSumModel -> return
            is TariffPackageModel -> return
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are dropped for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                3335 -> {
                    data?.apply {
                        // The chosen invoice reopens in PayInvoiceActivity with otherCaseOfPay
                        // true and its id passed as a string.
                        val invoiceModel = data.getParcelableExtra<InvoiceModel?>("invoiceModel")
                        invoiceModel?.let {
                            val intent = Intent(activity, PayInvoiceActivity::class.java)
                            intent.putExtra("invoiceModel", invoiceModel)
                            intent.putExtra("invoice_id", invoiceModel.invoice_id.toString())
                            intent.putExtra("otherCaseOfPay", true)
                            activity?.startActivity(intent)
                        }
                    }
                }
                3333 -> {
                    data?.apply {
                        // A missing extra reads as 0, and only positive ids are paid.
                        val invoice_id = data.getLongExtra("invoice_id", 0)
                        if(invoice_id>0)
                        presenter.makePay(invoice_id)
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        try {
            // The spinner is switched on by hand so a programmatic refresh shows it too;
            // hideProgress turns it off. Failures are only logged.
            swipe_refresh_layout.isRefreshing = true
            presenter.loadInvoices(true, isPaid)
        } catch (e: Exception) {
            Log.e(TAG, "onRefresh >>> ${e.message}")
        }
    }

    /**
     * A null or empty result keeps the previous cards and primary card. If several cards are
     * flagged primary, the last one wins. The first page is always reloaded afterwards so rows
     * receive the current primary card.
     */
    override fun showPaymentCards(result: GetPaymentCardsModel?) {
        if(result!=null) {
            if (!result.cards.isNullOrEmpty()) {
                this.paymentCards = result.cards!!
                primaryPaymentCard = null
                for (card in result.cards!!) {
                    if (card.primary)
                        primaryPaymentCard = card
                }
            }
        }
        presenter.loadInvoices(true, isPaid)
    }

    /**
     * Runs on every start, so returning from a payment screen reloads the list from its first
     * page.
     */
    override fun onStart() {
        super.onStart()
        if (Utils.isRalteNia())
            presenter.getFinancePhone()
        else
            presenter.loadInvoices(true, isPaid)
        setLang()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with bindView in onViewCreated; the presenter keeps the view until the fragment's
        // view is destroyed.
        presenter.unbindView()
    }


    override fun noNetwork() {
        // The empty view replaces the list only when nothing is shown yet; the snackbar appears
        // whenever an activity is attached.
        if (adapter?.itemCount == 0) {
            showEmpty()
        }
        activity?.apply {
            noNetworkSnackbar()
        }
    }

    private fun showEmpty() {
        if (!isPaid)
            emptyUnPaidView.visible()
        else
            emptyPaidView.visible()
        containerView.gone()
    }

    private fun hideEmpty() {
        if (!isPaid)
            emptyUnPaidView.gone()
        else
            emptyPaidView.gone()
        containerView.visible()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    /**
     * hideEmpty makes the container visible, and the next line hides it again, so only the
     * progress bar remains.
     */
    override fun showProgress() {
        hideEmpty()
        containerView.gone()
        progressBar.visible()
    }

    /**
     * Leaves the list and any empty view as they are.
     */
    override fun showProgressOnly() {
        progressBar.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
        // Also ends a pull-to-refresh started in onRefresh.
        swipe_refresh_layout.isRefreshing = false
    }

    override fun showBottomLoad() {
        adapter?.addBottomLoader()
    }

    override fun hideBottomLoad() {
        adapter?.removeBottomLoader()
    }

    /**
     * The empty view appears only for a non-null empty page while the adapter holds nothing. With
     * 10 rows already shown, an empty next page goes to setData and the rows stay. A null list
     * also goes to setData.
     */
    override fun showInvoicesPaid(invoices: ArrayList<InvoiceModel>?, firstLoad: Boolean) {
        hideEmpty()
        val isEmpty = adapter?.itemCount == 0
        if (invoices != null && invoices.size == 0 && isEmpty) {
            showEmpty()
        } else {
            hideEmpty()
            adapter?.setData(invoices, firstLoad, isPaid, primaryPaymentCard)
        }
    }

    override fun showInvoicesUnPaid(invoices: ArrayList<InvoiceModel>?, firstLoad: Boolean) {
        hideEmpty()
        val isEmpty = adapter?.itemCount == 0
        if (invoices != null && invoices.size == 0 && isEmpty) {
            showEmpty()
        } else {
            hideEmpty()
            adapter?.setData(invoices, firstLoad, isPaid, primaryPaymentCard)
        }
        // Opens the invoice named in newInstance once it turns up among the loaded unpaid
        // invoices.
        if (!invoice_id.isNullOrEmpty()) {
            var invoiceModel: InvoiceModel? = null
            if (!invoices.isNullOrEmpty()) {
                // "42" parses to 42 directly; text that is not a whole number falls back to
                // Utils.getFloatFromString, truncated to Long.
                val currentInvoiceId = invoice_id?.toLongOrNull() ?: Utils.getFloatFromString(invoice_id).toLong()
                // With duplicate ids, the last match is kept.
                for (invoice in invoices) {
                    if (invoice.invoice_id == currentInvoiceId) {
                        invoiceModel = invoice
                    }
                }
                if (invoiceModel != null) {
                    val intent = Intent(activity, PayInvoiceActivity::class.java)
                    intent.putExtra("invoiceModel", invoiceModel)
                    // The original string id is passed, not the parsed number.
                    intent.putExtra("invoice_id", invoice_id)
                    intent.putExtra("detailsOfPay", true)
                    startActivity(intent)
                }
            }
            // Cleared even when no match was found or the page was empty, so details open at most
            // once and later pages never reopen them.
            invoice_id = null
        }
    }

}
