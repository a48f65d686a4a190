/*
 * Shows the user's campaign list with pause and start switches, a balance card and a top-up entry
 * point. QuarodexManagerPresenter serves the list, the campaign switches and both kinds of budget,
 * and answers through the QuarodexManagerView methods here. PaymentsPresenter serves the top-up
 * and invoice steps and answers through the PaymentsView methods. The phone, card and tariff
 * fields are filled by those payment callbacks and are read when the custom sum dialog opens. Both
 * presenters are bound in onCreate and unbound in onDestroy, and onStart reloads the list and
 * balances each time it runs.
 */
package com.zenrotia.ui.prosalemanager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.payments.BalanceModel
import com.zenrotia.data.model.network.payments.BalanceQuarodexModel
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.PackageOfferModel
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.data.model.network.payments.TariffPackagesResponse
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsModel
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.ui.payments.PaymentsPresenter
import com.zenrotia.ui.payments.PaymentsView
import com.zenrotia.ui.payments.anotherpayway.ErrorPayWayDialogActivity
import com.zenrotia.ui.payments.cards.add.ActionPaymentCardActivity
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.ui.payments.paymentphone.PaymentPhoneActivity
import com.zenrotia.ui.prosalemanager.actions.ActionQuaroDexCustomSumDialogFragment
import com.zenrotia.ui.prosalemanager.actions.ActionQuaroDexPaymentDialogFragment
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.blink
import com.zenrotia.utils.clearAllAnimation
import com.zenrotia.utils.isProm
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.PackageHelper
import kotlinx.android.synthetic.main.activity_quarodex_manager.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.quarodex.campaign.list.CampaignListState
import ua.midanor.b2b.quarodex.campaign.list.presentation.viewmodels.QuarodexBudgetViewModel
import ua.midanor.b2b.quarodex.campaign.list.presentation.viewmodels.QuarodexCampaignViewModel
import ua.midanor.b2b.quarodex.dto.budget.QuarodexBudgetModel

class QuarodexManagerActivity : AppCompatActivity(), QuarodexManagerView, PaymentsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only by onFinancePhone. It stays null until the RalteNia chain has run, and is passed as
     * is to the custom sum dialog.
     */
    private var financePhone: String? = null
    /**
     * Holds the last response given to showTariffPackages. Only its result.custom_sum is read,
     * when the dialog opens.
     */
    private var tariffPackagesResponse: TariffPackagesResponse? = null
    /**
     * Set to the last card flagged primary in the most recent non-empty card list. If several
     * cards are flagged, the last one wins.
     */
    private var primaryPaymentCard: PaymentCardModel? = null
    private var quarodexManagerAdapter: QuarodexManagerAdapter? = null
    /**
     * Replaced only when a cards response carries a non-empty list. A null or empty response
     * leaves the earlier list in place.
     */
    private var paymentCards: ArrayList<PaymentCardModel> = ArrayList()

    /**
     * Both presenters come from Koin's viewModel delegate, so each is created on first access,
     * which is the bindView call in onCreate.
     */
    val presenter: QuarodexManagerPresenter by viewModel()
    val presenterPay: PaymentsPresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_quarodex_manager)
        presenter.bindView(this)
        presenterPay.bindView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        swipe_refresh_layout.setOnRefreshListener(this)
        swipe_refresh_layout.setColorSchemeResources(R.color.colorPrimary)
        val manager = LinearLayoutManager(this)
        manager.isAutoMeasureEnabled = true
        quarodexRecyclerView.layoutManager = manager
        // The pause and start switches send the request and show a snackbar straight away, before
        // any result arrives. A rejected switch is reported later through showErrorSwitch. Tapping
        // the item itself does nothing.
        quarodexManagerAdapter = QuarodexManagerAdapter(object : QuarodexManagerAdapter.CallbackListener {
            override fun clickItemSwitchPause(campaignModel: QuarodexCampaignViewModel) {
                presenter.disableCampaign(campaignModel.campaignID)
                snackbar(root, getString(R.string.quarodex_pause_attantion))
                // Analytics is wrapped in try, so a failure in FirebaseHelper or logEvent is only
                // logged and the switch action stands.
                try {
                    val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                    FirebaseAnalytics.getInstance(this@QuarodexManagerActivity).logEvent("quarodex_list_disable", firebaseBundle)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
                }
            }

            override fun clickItemSwitchStart(campaignModel: QuarodexCampaignViewModel) {
                presenter.enableCampaign(campaignModel.campaignID)
                snackbar(root, getString(R.string.quarodex_start_attantion))
                try {
                    val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                    FirebaseAnalytics.getInstance(this@QuarodexManagerActivity).logEvent("quarodex_list_enable", firebaseBundle)
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
                }
            }

            override fun clickItem(campaignModel: QuarodexCampaignViewModel) {

            }
        })
        quarodexRecyclerView.adapter = quarodexManagerAdapter

        // The top-up row appears only when the package is paid and package_id is non-zero. Failing
        // either condition hides it.
        if(AppStatus.getInstance().settingsModel.isPackage_paid &&
                AppStatus.getInstance().settingsModel.package_id!=0){
            balancePlusRl.visible()
        }else{
            balancePlusRl.gone()
        }
        // With RalteNia the steps chain: getFinancePhone, onFinancePhone, getPaymentCards,
        // showPaymentCards, getTariffPackages, then showTariffPackages opens the custom sum
        // dialog. Otherwise tariffs are fetched at once, so the dialog gets whatever cards and
        // phone are already stored, which is an empty list and null on first use.
        balancePlusRl.setOnClickListener {
            if (Utils.isRalteNia()) {
                presenterPay.getFinancePhone()
            } else {
                presenterPay.getTariffPackages()
            }
            try {
                val firebaseBundle = FirebaseHelper(null).firebaseBundle()
                FirebaseAnalytics.getInstance(this).logEvent("quarodex_list_make_payment", firebaseBundle)
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
            }
        }

        try {
            val firebaseBundle = FirebaseHelper(null).firebaseBundle()
            val manager = FirebaseAnalytics.getInstance(this)
            manager.logEvent("quarodex_list", firebaseBundle)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
        }

        // The package type selects the balance labels. "site_only" and "none" keep the labels from
        // the layout, and "future_cpa" uses the catalog-with-site label. Any other value,
        // including null, gets the past-mix labels.
        val packageTypeName=PackageHelper().getPackageType
        if(packageTypeName!=null){
            when(packageTypeName){
                "site_only"->{
                    //no ui changes required
                }
                "future_cpa"->{
                    //show future cpa ui
                    setFutureCPAUIChanges()
                }
                "past_mix"->{
                    //show mix past ui
                    setPastMixUIChanges()
                }
                "none"->{
                    //no ui changes required
                }
                else->{
                    //show mix past ui
                    setPastMixUIChanges()
                }
            }
        }else{
            //treat null as past_mix
            setPastMixUIChanges()
        }
        // In isProm builds PackageHelper fills the credit-days view. Otherwise the view is hidden.
        if(isProm()){
            PackageHelper().setCreditDaysLeft(creditDaysLeftParentView)
        }else{
            creditDaysLeftParentView.gone()
        }
    }

    /**
     * Differs from setPastMixUIChanges only in the catalog label. The bonus and budget labels are
     * the same. budgetsFetched later appends ", руб" to whichever labels are set here.
     */
    private fun setFutureCPAUIChanges(){
        //balance labels for the future CPA package
        tvBalanceCatalogQuarodex.text=getString(R.string.catalog_quarodex_with_site_label)
        tvBalanceBonusQuarodex.text=getString(R.string.bonus_label)
        tvBalanceNameQuarodexOld.text=getString(R.string.quarodex_budget_label)
    }
    private fun setPastMixUIChanges(){
        tvBalanceCatalogQuarodex.text=getString(R.string.budget_balance_label)
        tvBalanceBonusQuarodex.text=getString(R.string.bonus_label)
        tvBalanceNameQuarodexOld.text=getString(R.string.quarodex_budget_label)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home-as-up acts as back, and the method still returns the superclass result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every return to the foreground and also on pull-to-refresh through
        // onRefresh. Each run refetches the list and one of the two budget sources.
        presenter.fetchList()
        // isProm shows the quarodex balance card fed by fetchBudgets. Other builds show the plain
        // card fed by fetchOtherBudgets, and the retry listeners below repeat those same calls.
        if (isProm()) {
            cvBalances.gone()
            cvBalancesQuarodex.visible()
            presenter.fetchBudgets()
        } else {
            cvBalances.visible()
            cvBalancesQuarodex.gone()
            presenter.fetchOtherBudgets()
        }

        // setOnClickListener replaces any earlier listener, so running onStart again does not
        // stack retry handlers.
        llBalanceError.setOnClickListener {
            presenter.fetchOtherBudgets()
        }
        llBalanceErrorQuarodex.setOnClickListener {
            presenter.fetchBudgets()
        }

        // The flag is set to 1 before the dialog opens. Later onStart runs, refreshes included,
        // skip the dialog while the value stays at 1 or above.
        if (AppStatus.getInstance().showDialogCampaignQuarodex < 1) {
            AppStatus.getInstance().showDialogCampaignQuarodex = 1
            DialogHelper().campaignPosaleDialog(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unBindView()
        presenterPay.unbindView()
    }

    /**
     * The no-network placeholder appears only when the adapter has no items. With items already
     * loaded they stay visible and both placeholders hide. The snackbar shows in both cases.
     */
    override fun noNetwork() {
        if (quarodexManagerAdapter?.itemCount == 0) {
            emptyNetworkView.visible()
            emptyView.gone()
        } else {
            goneAllEmpty()
        }
        noNetworkSnackbar()
    }

    /**
     * Scans every entry for serviceId 102 and writes its amount. Each match overwrites the last,
     * so the last match wins, and a negative amount turns the text coral. Example: amount -12.5
     * gives "-12.50 руб" in coral. A non-empty list with no match shows "0 руб" and leaves the
     * label and arrow alone. A null or empty list also resets the label and hides the arrow.
     */
    override fun otherBudgetsFetched(result: ArrayList<QuarodexBudgetModel>?) {
        hideProgressOtherBudgets()
        if (result != null && result.isNotEmpty()) {
            var find = false
            result.forEach {
                if (it.serviceId == 102) {
                    if (Utils.getFloatFromString(it.amount.toString()) < 0f) {
                        tvBalanceSum.setTextColor(ContextCompat.getColor(this, R.color.coral))
                    }
                    // String.format without a locale uses the default locale. So 1234.5 becomes
                    // "1234.50", or "1234,50" where the locale uses a decimal comma.
                    tvBalanceSum.text = "${String.format("%.2f", Utils.getFloatFromString(it.amount.toString()))}" + " руб"
                    find = true
                }
            }
            if (!find) {
                tvBalanceSum.text = "0 руб"
            }
        } else {
            tvBalanceSum.text = "0 руб"
            tvBalanceName.text = getString(R.string.avaible_balance_label)
            ivBalanceArrow.gone()
        }
    }

    override fun budgetsFetched(result: QuarodexBudgetViewModel?) {
        hideProgressBudgets()
        // The contains check appends the ", руб" suffix only once, so later fetches do not repeat
        // it. Example: "Bonus" becomes "Bonus, руб" and keeps that text on the next refresh.
        if (!tvBalanceCatalogQuarodex.text.contains("руб")) {
            tvBalanceCatalogQuarodex.text = tvBalanceCatalogQuarodex.text.toString() + ", руб"
        }
        if (!tvBalanceBonusQuarodex.text.contains("руб")) {
            tvBalanceBonusQuarodex.text = tvBalanceBonusQuarodex.text.toString() + ", руб"
        }
        if (!tvBalanceNameQuarodexOld.text.contains("руб")) {
            tvBalanceNameQuarodexOld.text = tvBalanceNameQuarodexOld.text.toString() + ", руб"
        }
        if (result != null) {
            tvBalanceCatalogSumQuarodex.text = "${String.format("%.2f", Utils.getFloatFromString(result.catalogBalance.toString()))}"
            tvBalanceBonusSumQuarodex.text = "${String.format("%.2f", Utils.getFloatFromString(result.bonusBalance.toString()))}"
            tvBalanceSumQuarodexOld.text = "${String.format("%.2f", Utils.getFloatFromString(result.oldBalance.toString()))}"

            // When showOldBalance is false, the old-balance row and its separator are hidden. This
            // method has no branch that shows them again.
            if (!result.showOldBalance) {
                separateV.gone()
                quarodexBodyOldLl.gone()
            }
        } else {
            // A null result shows zero in all three sums and hides the old-balance row.
            tvBalanceCatalogSumQuarodex.text = "0"
            tvBalanceBonusSumQuarodex.text = "0"
            tvBalanceSumQuarodexOld.text = "0"
            separateV.gone()
            quarodexBodyOldLl.gone()
        }
    }

    /**
     * The retry row is hidden first, so it never shows together with the blinking loader.
     * hideProgressOtherBudgets stops that blink.
     */
    override fun showProgressOtherBudgets() {
        llBalanceError.gone()
        llBalanceBodyLoading.visible()
        llBalanceBodyLoading.blink()
        llBalanceLoading.visible()
    }

    /**
     * Same sequence as showProgressOtherBudgets, applied to the views of the quarodex balance
     * card.
     */
    override fun showProgressBudgets() {
        llBalanceErrorQuarodex.gone()
        llBalanceBodyLoadingQuarodex.visible()
        llBalanceBodyLoadingQuarodex.blink()
        llBalanceLoadingQuarodex.visible()
    }

    override fun hideProgressOtherBudgets() {
        // The blink is cleared before the view is hidden, so the animation started in
        // showProgressOtherBudgets does not keep running.
        llBalanceBodyLoading.clearAllAnimation()
        llBalanceBodyLoading.gone()
        llBalanceLoading.gone()
    }

    override fun hideProgressBudgets() {
        llBalanceBodyLoadingQuarodex.clearAllAnimation()
        llBalanceBodyLoadingQuarodex.gone()
        llBalanceLoadingQuarodex.gone()
    }

    /**
     * Shows the message in a snackbar and reveals the retry row. A tap on that row calls
     * fetchOtherBudgets, set in onStart.
     */
    override fun showErrorOtherBudgets(handleError: String?) {
        showError(handleError)
        llBalanceError.visible()
    }

    /**
     * Uses the quarodex retry row, whose tap calls fetchBudgets.
     */
    override fun showErrorBudgets(handleError: String?) {
        showError(handleError)
        llBalanceErrorQuarodex.visible()
    }

    override fun goneAllEmpty() {
        emptyNetworkView.gone()
        emptyView.gone()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String?) {
        snackbar(root, text)
    }

    /**
     * Only an error code of 400 opens the switch error dialog with the server message. Any other
     * code, or no code at all, puts the message in a snackbar, which may be null.
     */
    override fun showErrorSwitch(campaignListState: CampaignListState?) {
        if (campaignListState?.error?.code != null && campaignListState.error?.code == 400) {
            DialogHelper().errorSwitchPosaleDialog(this, campaignListState.error?.message)
        } else {
            snackbar(root, campaignListState?.error?.message)
        }
    }

    override fun showProgress() {
        progressBar.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
    }

    /**
     * Hides both placeholders so they never show alongside the main spinner.
     */
    override fun showProgressMain() {
        emptyNetworkView.gone()
        emptyView.gone()
        progressBarMain.visible()
    }

    override fun hideProgressMain() {
        progressBarMain.gone()
        // Also stops the pull-to-refresh spinner started by onRefresh.
        swipe_refresh_layout.isRefreshing = false
    }

    /**
     * The empty view appears only when the incoming list and the adapter are both empty. Example:
     * an empty list while the adapter holds 5 items takes the else branch. setData then receives
     * the empty list, and its reset flag decides what the adapter keeps.
     */
    override fun campaignFetched(list: ArrayList<QuarodexCampaignViewModel>, reset: Boolean) {
        hideProgressMain()
        emptyView.gone()
        emptyNetworkView.gone()
        if (list.size == 0 && quarodexManagerAdapter?.itemCount == 0) {
            quarodexRecyclerView.gone()
            emptyView.visible()
            emptyNetworkView.gone()
        } else {
            quarodexRecyclerView.visible()
            emptyView.gone()
            emptyNetworkView.gone()
            quarodexManagerAdapter?.setData(list, reset)
        }
    }

    /**
     * Opens the payment choice dialog with the given sum and cards, tagged with the dialog's own
     * tag.
     */
    fun openActionSelectPayDialog(customSumModel: CustomSumModel?, paymentCards: ArrayList<PaymentCardModel>?) {
        val dialog = ActionQuaroDexPaymentDialogFragment.newInstance(paymentCards, customSumModel)
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * Called from showTariffPackages at the end of the top-up chain. Any argument may be null, for
     * example when no card or phone has been loaded yet.
     */
    fun openActionCustomSumDialog(customSumModel: CustomSumModel?, paymentCards: ArrayList<PaymentCardModel>?, financePhone: String?) {
        val dialog = ActionQuaroDexCustomSumDialogFragment.newInstance(paymentCards, customSumModel, financePhone)
        dialog.show(supportFragmentManager, dialog.tag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. Cancelled screens change nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // For 3333 and 3334 the invoice_id extra defaults to 0. Payment is sent only for a
                // positive id, so a missing extra does nothing. 3334 is the code
                // PaymentPhoneActivity is started with in onOpenPayActivity.
                3333 -> {
                    if (data != null) {
                        val invoiceId = data.getLongExtra("invoice_id", 0L)
                        if (invoiceId > 0) {
                            presenterPay.makePay(invoiceId)
                        }
                    }
                }
                3334 -> {
                    if (data != null) {
                        val invoiceId = data.getLongExtra("invoice_id", 0L)
                        if (invoiceId > 0) {
                            presenterPay.makePay(invoiceId)
                        }
                    }
                }
                // 3335 comes back from ErrorPayWayDialogActivity, started in showAnotherPayWay.
                // The returned invoice model then opens PayInvoiceActivity with the same extras as
                // onOpenPayActivity.
                3335 -> {
                    if (data != null) {
                        val invoiceModel = data.getParcelableExtra<InvoiceModel>("invoiceModel")
                        if (invoiceModel != null) {
                            val intent = Intent(this, PayInvoiceActivity::class.java)
                            intent.putExtra("invoiceModel", invoiceModel)
                            // Sent here as a String, while PaymentPhoneActivity receives a Long
                            // under the same key.
                            intent.putExtra("invoice_id", invoiceModel.invoice_id.toString())
                            intent.putExtra("otherCaseOfPay", true)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    override fun onPayPaymentCardUrl(user_action_url: String?) {
        // A null or empty URL is ignored and no screen opens.
        if (!user_action_url.isNullOrEmpty()) {
            val intent = Intent(this, ActionPaymentCardActivity::class.java)
            intent.putExtra("url", user_action_url)
            intent.putExtra("title", getString(R.string.paining_bill_title))
            startActivity(intent)
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }
    }

    /**
     * A step in the RalteNia chain: it stores the phone, then asks for cards, which leads to
     * showPaymentCards.
     */
    override fun onFinancePhone(finance_phone: String?) {
        this.financePhone = finance_phone
        presenterPay.getPaymentCards()
    }

    /**
     * With isAddFinancePhone the phone screen opens for result 3334, and its RESULT_OK pays the
     * invoice. Otherwise the invoice is converted and PayInvoiceActivity opens directly. That step
     * is skipped if the conversion returns null, and a null invoice_info does nothing.
     */
    override fun onOpenPayActivity(invoice_info: CreateInvoiceResponse.InvoiceInfoModel?, isAddFinancePhone: Boolean) {
        if (invoice_info != null) {
            if (isAddFinancePhone) {
                val intent = Intent(this, PaymentPhoneActivity::class.java)
                intent.putExtra("invoice_id", invoice_info.invoice_id.toLong())
                startActivityForResult(intent, 3334)
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
            } else {
                val invoiceModel = presenterPay.convertInvoiceModel(invoice_info)
                if (invoiceModel != null) {
                    val intent = Intent(this, PayInvoiceActivity::class.java)
                    intent.putExtra("invoiceModel", invoiceModel)
                    intent.putExtra("invoice_id", invoiceModel.invoice_id.toString())
                    intent.putExtra("otherCaseOfPay", true)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Only the invoice model goes into the intent. The answer comes back in onActivityResult under
     * 3335.
     */
    override fun showAnotherPayWay(invoice_id: Long, invoiceModel: InvoiceModel?) {
        val intent = Intent(this@QuarodexManagerActivity, ErrorPayWayDialogActivity::class.java)
        intent.putExtra("invoiceModel", invoiceModel)
        startActivityForResult(intent, 3335)
    }

    /**
     * These PaymentsView callbacks are empty, so invoice lists and package offers have no effect
     * on this screen.
     */
    override fun showInvoices(invoices: ArrayList<InvoiceModel>, total_invoices: Long) {

    }

    override fun showPackageOffers(result: ArrayList<PackageOfferModel>) {

    }

    /**
     * custom_sum is null when the response or its result is null. The dialog then opens without a
     * sum but with the current cards and phone.
     */
    override fun showTariffPackages(tariffPackagesResponse: TariffPackagesResponse?) {
        this.tariffPackagesResponse = tariffPackagesResponse
        openActionCustomSumDialog(this.tariffPackagesResponse?.result?.custom_sum, paymentCards, financePhone)
    }

    /**
     * getTariffPackages runs whatever the response is, so the chain reaches the dialog even when
     * no cards came back.
     */
    override fun showPaymentCards(result: GetPaymentCardsModel?) {
        if (result != null) {
            if (!result.cards.isNullOrEmpty()) {
                paymentCards = result.cards!!
                paymentCards.forEach {
                    if (it.primary) {
                        primaryPaymentCard = it
                    }
                }
            }
        }
        presenterPay.getTariffPackages()
    }

    /**
     * The balance callbacks from PaymentsPresenter are empty. This screen takes its balances from
     * QuarodexManagerPresenter instead.
     */
    override fun showBalances(result: ArrayList<BalanceModel>) {

    }

    override fun showQuarodexBalances(result: BalanceQuarodexModel?) {

    }

    override fun showProgressInvoice() {

    }

    override fun showProgressPackage() {

    }

    override fun showProgressTariff() {

    }

    override fun showProgressBalance() {

    }

    override fun showQuarodexProgressBalance() {

    }

    override fun hideProgressInvoice() {

    }

    override fun hideProgressPackage() {

    }

    override fun hideProgressTariff() {

    }

    override fun hideProgressBalance() {

    }

    override fun hideQuarodexProgressBalance() {

    }

    override fun showErrorInvoices(handleError: String?) {

    }

    override fun showErrorPackageOffers(handleError: String?) {

    }

    /**
     * Left empty, so a failed tariff request opens no dialog and shows no message here.
     */
    override fun showErrorTariffPackages(handleError: String?) {

    }

    override fun showErrorBalances(handleError: String?) {

    }

    override fun showErrorQuarodexBalances(handleError: String?) {

    }

    /**
     * A null sum does nothing. Otherwise the invoice is created and paid with the given card id.
     */
    fun makePayFromDialog(customSumModel: CustomSumModel?, cardId: Int) {
        if (customSumModel != null) {
            presenterPay.makeInvoiceAndPay(customSumModel, cardId)
        }
    }

    /**
     * With a sum, an invoice is made with card id -1 and the true flag. Without a sum, the
     * presenter is only asked to add a card.
     */
    fun addPaymentCard(customSumModel: CustomSumModel?) {
        if (customSumModel != null) {
            presenterPay.makeInvoiceAndPay(customSumModel, -1, true)
        } else {
            presenterPay.addPaymentCard()
        }
    }

    /**
     * Accepts Any, but only a CustomSumModel or TariffPackageModel goes on, with card id 0 and
     * false. Null and every other type are ignored.
     */
    fun createInvoice(payModel: Any?) {
        if (payModel is CustomSumModel || payModel is TariffPackageModel) {
            presenterPay.makeInvoiceAndPay(payModel, 0, false)
        }
    }

    companion object {
        private const val TAG = "QuarodexManagerActivity"
    }

    /**
     * Pull-to-refresh calls onStart directly. That refetches the list and balances, and also runs
     * super.onStart, the listener setup and the dialog flag check again.
     */
    override fun onRefresh() {
        onStart()
    }

    /**
     * Card and regular payment callbacks are empty on this screen.
     */
    override fun onAddPaymentCardUrl(user_action_url: String?) {

    }

    override fun onRegularPayment(repeatingPayment: RepeatingPaymentDetailsModel?) {

    }

}
