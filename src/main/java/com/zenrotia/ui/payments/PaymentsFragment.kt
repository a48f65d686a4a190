/*
 * Shows the payments tab as a view that PaymentsPresenter drives: the presenter makes the requests
 * and calls back the PaymentsView overrides here, which fill each card and switch its loading and
 * error blocks. onViewCreated binds the presenter and wires the retry and navigation taps, onStart
 * reloads every section, and onDestroyView cancels the timer, unbinds and drops the binding. The
 * tariff or custom sum the user picks is kept in presenter.selectedQuaroDex. It is then paid with
 * a card, through the action dialog or through PayActivity.
 */
package com.zenrotia.ui.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.enums.NameActivityEnum
import com.zenrotia.data.model.network.payments.BalanceModel
import com.zenrotia.data.model.network.payments.BalanceQuarodexModel
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.PackageOfferModel
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.data.model.network.payments.TariffPackagesResponse
import com.zenrotia.databinding.FragmentPaymentsPromBinding
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.databinding.ItemInvoiceBinding
import com.zenrotia.databinding.ItemInvoiceEmptyBinding
import com.zenrotia.databinding.ItemPaymentLoadingBinding
import com.zenrotia.databinding.ItemQuarodexBinding
import com.zenrotia.databinding.ItemQuarodexCustomSumPaymentsBinding
import com.zenrotia.ui.payWay.PayActivity
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsModel
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.action.ActionPaymentDialogFragment
import com.zenrotia.ui.payments.action.RegularPaymentDialogFragment
import com.zenrotia.ui.payments.anotherpayway.ErrorPayWayDialogActivity
import com.zenrotia.ui.payments.balance.BalanceInfoActivity
import com.zenrotia.ui.payments.cards.add.ActionPaymentCardActivity
import com.zenrotia.ui.payments.invoice.InvoicesActivity
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.ui.payments.paymentphone.PaymentPhoneActivity
import com.zenrotia.ui.payments.regularpayment.RegularPaymentActivity
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.Utils
import com.zenrotia.utils.blink
import com.zenrotia.utils.clearAllAnimation
import com.zenrotia.utils.gone
import com.zenrotia.utils.isProm
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.DateTimeHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer

/**
 * The payments tab: balances, QuaroDex budget and tariffs, package offers, unpaid invoices and the
 * regular payment. Built on PaymentsPresenter, as QuarodexManagerActivity is.
 */
class PaymentsFragment : Fragment(), PaymentsView {

    /**
     * Koin supplies the presenter as a ViewModel, so it outlives view recreation; the view is
     * attached in onViewCreated and detached in onDestroyView.
     */
    val presenter: PaymentsPresenter by viewModel()

    /**
     * Restores the minimum custom sum after DELAY ms (see the package text watchers).
     */
    var timer: Timer? = null
    val DELAY: Long = 1500

    private var _binding: FragmentPaymentsPromBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the assertion throws if used outside that
     * span, which is why showProgress, hideProgress and showError(String) go through _binding
     * instead.
     */
    private val binding get() = _binding!!

    private var invoiceId: String? = null
    /**
     * Passed unchanged to every makeInvoiceAndPay call made from this fragment.
     */
    private var type: String? = null
    /**
     * Set by onFinancePhone. With no primary card, a null value sends invoice payment to
     * PaymentPhoneActivity first.
     */
    private var financePhone: String? = null
    /**
     * The card flagged primary in the last non-empty card list; when set, payments go straight to
     * its id.
     */
    private var primaryPaymentCard: PaymentCardModel? = null
    /**
     * Last non-empty list from showPaymentCards; fed to the action dialog and used to decide
     * whether invoice rows show the card choice button.
     */
    private var paymentCards: ArrayList<PaymentCardModel> = ArrayList()
    /**
     * Replaced by each showBalances call; the balances row opens BalanceInfoActivity only when it
     * is non-empty.
     */
    private var balances: ArrayList<BalanceModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        invoiceId = arguments?.getString(EXTRA_INVOICE_ID)
        type = arguments?.getString(EXTRA_TYPE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setLang()
        _binding = FragmentPaymentsPromBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        with(binding) {
            // Both start hidden; regularPaymentCv appears only when onRegularPayment gets a model.
            inAnotherPayWay.root.gone()
            regularPaymentCv.gone()
            // Each error block works as a retry button that repeats only its own section's
            // request.
            llBalanceError.setOnClickListener { presenter.getBalances() }
            llBalanceErrorQuarodex.setOnClickListener { presenter.getQuarodexBalances() }
            llQuaroDexError.setOnClickListener { presenter.getTariffPackages() }
            llPackageError.setOnClickListener { presenter.getPackageOffers() }
            llInvoiceError.setOnClickListener { presenter.getInvoices() }
            rlBalances.setOnClickListener {
                // Before the first successful showBalances the list is empty and the tap is
                // ignored.
                if (balances.isNotEmpty()) {
                    startActivity(Intent(activity, BalanceInfoActivity::class.java)
                            .putParcelableArrayListExtra("listBalanceModel", balances))
                }
            }
            rlGoToPackages.setOnClickListener {
                startActivity(PayActivity.newIntent(requireContext(), 0))
            }
            llInvoicesHeader.setOnClickListener {
                startActivity(InvoicesActivity.newIntent(requireContext(), null))
            }
            tvQuaroDexPay.setOnClickListener {
                // The regular payment is offered once per company, before a custom sum is paid.
                if (presenter.selectedQuaroDex is CustomSumModel && FBRemoteConfig.isTurnRP()
                        && presenter.regularPaymentInfo == null && AppStatus.getInstance().rpShow < 1) {
                    // Set before the dialog opens, so a later tap takes the direct quaroDexPay
                    // path; the counter lives in the AppStatus singleton, not in the fragment.
                    AppStatus.getInstance().rpShow = 1
                    PaymentDialogHelper().regularPaymentDialog(requireActivity(),
                            if (isProm()) RegularPaymentCallbackB(this@PaymentsFragment)
                            else RegularPaymentCallbackA(this@PaymentsFragment))
                } else quaroDexPay()
            }
            // Another card or way is offered only with RalteNia card payments.
            if (Utils.isRalteNia()) ibQuaroDexPayChoice.visible() else ibQuaroDexPayChoice.gone()
            // Reads regularPaymentInfo at tap time, so a result that arrives later is still picked
            // up.
            ibQuaroDexPayChoice.setOnClickListener { quaroDexPayChoice(presenter.regularPaymentInfo) }
            regularPaymentRl.setOnClickListener {
                val intent = Intent(activity, RegularPaymentActivity::class.java)
                intent.putExtra(RegularPaymentActivity.REGULAR_PAYMENT_MODEL, presenter.regularPaymentInfo)
                // The result returns in onActivityResult, which reopens the bottom sheet with the
                // model sent back.
                startActivityForResult(intent, RegularPaymentActivity.REGULAR_PAYMENT_REQUEST_CODE)
            }
            regularPaymentIb.setOnClickListener { showBottomSheetDialog(presenter.regularPaymentInfo) }
        }
        // A push or a link to an invoice opens the invoice list on it; "-1" opens the list itself.
        if (!invoiceId.isNullOrEmpty()) {
            startActivity(InvoicesActivity.newIntent(requireContext(), invoiceId.takeIf { it != "-1" }))
            // Cleared so that a view recreated within this same fragment instance does not open
            // the list again.
            invoiceId = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from payment or card screens refreshes every
        // section.
        load()
    }

    private fun load() {
        // Only one balances card is visible at a time, chosen by an FBRemoteConfig flag, and only
        // that card's request is made.
        if (FBRemoteConfig.isNewBalancesQuarodex()) {
            binding.cvBalances.gone()
            binding.cvBalancesQuarodex.visible()
            presenter.getQuarodexBalances()
        } else {
            binding.cvBalances.visible()
            binding.cvBalancesQuarodex.gone()
            presenter.getBalances()
        }
        presenter.getPackageOffers()
        // Without the flag nothing is requested and regularPaymentCv stays hidden from
        // onViewCreated.
        if (FBRemoteConfig.isTurnRP()) presenter.getRegularPayment()
        // With RalteNia the cards come first (finance phone, then cards), so the pay buttons know
        // the primary card before tariffs and invoices are shown.
        if (Utils.isRalteNia()) {
            // The chain runs through callbacks: onFinancePhone asks for cards, and
            // showPaymentCards then loads tariffs and invoices.
            presenter.getFinancePhone()
        } else {
            presenter.getTariffPackages()
            presenter.getInvoices()
        }
    }

    override fun onDestroyView() {
        // The timer is cancelled first so a pending task cannot touch released views; unbinding
        // stops presenter callbacks before _binding becomes null.
        timer?.cancel()
        presenter.unbindView()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Pays for the selected tariff or custom sum. With RalteNia it goes through a saved card, the
     * finance phone or a new card; otherwise through a bill in PayActivity.
     */
    fun quaroDexPay(repeatingPaymentDetailsModel: RepeatingPaymentDetailsModel? = null) {
        val selected = presenter.selectedQuaroDex
        // With nothing chosen, a toast asks the user to pick a tariff and no request is made.
        if (selected == null) {
            showError(R.string.attention_choice_quarodex_label)
            return
        }
        Utils.hideKeyBoard(activity)
        if (Utils.isRalteNia()) {
            // A primary card wins; only without one does financePhone decide, and both fallback
            // calls pass -1 as the card id.
            when {
                primaryPaymentCard != null -> presenter.makeInvoiceAndPay(selected, primaryPaymentCard!!.id,
                        type = type, repeatingPaymentDetailsModel = repeatingPaymentDetailsModel)
                financePhone == null -> presenter.makeInvoiceAndPay(selected, -1, false, true, type,
                        repeatingPaymentDetailsModel)
                else -> presenter.makeInvoiceAndPay(selected, -1, true, false, type, repeatingPaymentDetailsModel)
            }
        } else {
            openPayActivity(selected)
        }
    }

    fun quaroDexPayChoice(repeatingPaymentDetailsModel: RepeatingPaymentDetailsModel?) {
        // let returns the dialog call's Unit, which is non-null, so the elvis branch runs only
        // when there is no selection.
        presenter.selectedQuaroDex?.let { openActionDialog(it, repeatingPaymentDetailsModel) }
                ?: showError(R.string.attention_choice_quarodex_label)
    }

    fun showBottomSheetDialog(repeatingPaymentDetailsModel: RepeatingPaymentDetailsModel?) {
        // primaryPaymentCard may be null when no card has loaded or none is flagged primary.
        val dialog = RegularPaymentDialogFragment.newInstance(repeatingPaymentDetailsModel, primaryPaymentCard)
        dialog.show(parentFragmentManager, RegularPaymentDialogFragment.TAG)
    }

    /**
     * A null model means only a card is to be added, an invoice is paid by its id, and anything
     * else is invoiced first as a tariff or custom sum; all three pass -1 as the card id.
     */
    fun addPaymentCard(payModel: Any?, repeatingPaymentDetailsModel: RepeatingPaymentDetailsModel?) {
        when (payModel) {
            null -> presenter.addPaymentCard()
            is InvoiceModel -> presenter.makePay(payModel.invoice_id, -1, payModel)
            else -> presenter.makeInvoiceAndPay(payModel, -1, true, type = type,
                    repeatingPaymentDetailsModel = repeatingPaymentDetailsModel)
        }
    }

    fun createInvoice(payModel: Any?) {
        // Any other model, including null or an invoice, does nothing.
        if (payModel is CustomSumModel || payModel is TariffPackageModel) {
            presenter.makeInvoiceAndPay(payModel, 0, false, type = type)
        }
    }

    fun makePayFromDialog(payModel: Any?, cardId: Int) {
        // Unlike addPaymentCard, a null or unknown model does nothing here, and the chosen cardId
        // is passed through.
        when (payModel) {
            is InvoiceModel -> presenter.makePay(payModel.invoice_id, cardId, payModel)
            is CustomSumModel, is TariffPackageModel -> presenter.makeInvoiceAndPay(payModel, cardId, type = type)
        }
    }

    private fun openActionDialog(payModel: Any, repeatingPaymentDetailsModel: RepeatingPaymentDetailsModel?) {
        // The dialog gets the fragment's current card list, which stays empty until
        // showPaymentCards stores one.
        val dialog = ActionPaymentDialogFragment.newInstance(paymentCards, payModel, repeatingPaymentDetailsModel)
        dialog.show(parentFragmentManager, ActionPaymentDialogFragment.TAG)
    }

    private fun openPayActivity(selectedQuaroDex: Any) {
        // When offline, only the no-network snackbar is shown and PayActivity does not open.
        if (!NetworkUtil.isNetworkAvailable()) {
            noNetwork()
            return
        }
        val intent = PayActivity.newIntent(requireContext(), 1)
        // The item travels as a Gson JSON string under a key that depends on its type; any other
        // type adds no extra.
        when (selectedQuaroDex) {
            is CustomSumModel -> intent.putExtra("prosalecustom", Gson().toJson(selectedQuaroDex))
            is TariffPackageModel -> intent.putExtra("quarodex", Gson().toJson(selectedQuaroDex))
        }
        startActivityForResult(intent, NameActivityEnum.details.toInt())
        activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
    }

    private fun payInvoice(invoiceModel: InvoiceModel) {
        // Null when the invoice has no order_info; it is passed unchanged to paymentCardStart.
        val total = invoiceModel.order_info?.total_with_discount
        if (Utils.isRalteNia()) {
            FirebaseHelper(activity).paymentCardStart(invoiceModel.invoice_id.toString(), invoiceModel.invoice_no,
                    total, primaryPaymentCard != null, null)
            // Same order as quaroDexPay, but with no primary card and no finance phone the user
            // collects the phone first; that result, under 3333, pays the invoice in
            // onActivityResult.
            when {
                primaryPaymentCard != null -> presenter.makePay(invoiceModel.invoice_id, primaryPaymentCard!!.id, invoiceModel)
                financePhone == null -> {
                    val intent = Intent(activity, PaymentPhoneActivity::class.java)
                    intent.putExtra("invoice_id", invoiceModel.invoice_id)
                    startActivityForResult(intent, 3333)
                }
                else -> presenter.makePay(invoiceModel.invoice_id, -1, invoiceModel)
            }
        } else {
            FirebaseHelper(activity).paymentCardStart(invoiceModel.invoice_id.toString(), invoiceModel.invoice_no,
                    total, false, null)
            openPayInvoice(invoiceModel, false)
        }
    }

    /**
     * otherCaseOfPay is false for a plain tap and true when reached from onOpenPayActivity or from
     * the ErrorPayWayDialogActivity result.
     */
    private fun openPayInvoice(invoiceModel: InvoiceModel, otherCaseOfPay: Boolean) {
        val intent = Intent(activity, PayInvoiceActivity::class.java)
        intent.putExtra("invoiceModel", invoiceModel)
        intent.putExtra("invoice_id", invoiceModel.invoice_id.toString())
        intent.putExtra("otherCaseOfPay", otherCaseOfPay)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            3333, 3334 -> {
                // Both phone flows return the invoice id; 0, the default when the extra is
                // missing, and negative ids are skipped.
                val id = data.getLongExtra("invoice_id", 0L)
                if (id > 0) presenter.makePay(id)
            }
            // A missing invoice extra gives null, and nothing opens.
            3335 -> data.getParcelableExtra<InvoiceModel>("invoiceModel")?.let { openPayInvoice(it, true) }
            RegularPaymentActivity.REGULAR_PAYMENT_REQUEST_CODE ->
                showBottomSheetDialog(data.getParcelableExtra(RegularPaymentActivity.REGULAR_PAYMENT_MODEL))
        }
    }

    override fun showProgressBalance() {
        binding.llBalanceError.gone()
        binding.llBalanceBodyLoading.visible()
        // clearAllAnimation in hideProgressBalance stops this blink, so show and hide calls must
        // come in pairs or the placeholder keeps animating.
        binding.llBalanceBodyLoading.blink()
        binding.llBalanceLoading.visible()
    }

    override fun hideProgressBalance() {
        binding.llBalanceBodyLoading.clearAllAnimation()
        binding.llBalanceBodyLoading.gone()
        binding.llBalanceLoading.gone()
    }

    override fun showQuarodexProgressBalance() {
        binding.llBalanceErrorQuarodex.gone()
        binding.llBalanceBodyLoadingQuarodex.visible()
        binding.llBalanceBodyLoadingQuarodex.blink()
        binding.llBalanceLoadingQuarodex.visible()
    }

    override fun hideQuarodexProgressBalance() {
        binding.llBalanceBodyLoadingQuarodex.clearAllAnimation()
        binding.llBalanceBodyLoadingQuarodex.gone()
        binding.llBalanceLoadingQuarodex.gone()
    }

    override fun showProgressTariff() {
        binding.cvQuaroDexError.gone()
        // Two placeholder rows stand in for tariffs; showTariffPackages and hideProgressTariff
        // both clear them again.
        binding.llQuaroDexItems.removeAllViews()
        repeat(2) {
            val item = ItemPaymentLoadingBinding.inflate(layoutInflater, binding.llQuaroDexItems, true)
            item.llPaymentBodyLoading.blink()
        }
    }

    override fun hideProgressTariff() {
        binding.llQuaroDexItems.removeAllViews()
    }

    override fun showProgressPackage() {
        binding.cvPackageError.gone()
        // The offers text itself blinks as the placeholder, since showPackageOffers later replaces
        // it.
        binding.tvPackage.blink()
    }

    override fun hideProgressPackage() {
        binding.tvPackage.clearAllAnimation()
    }

    override fun showProgressInvoice() {
        binding.llInvoiceError.gone()
        binding.llInvoicesBodyLoading.visible()
        binding.llInvoicesBodyLoading.blink()
        binding.llInvoicesLoading.visible()
    }

    override fun hideProgressInvoice() {
        binding.llInvoicesBodyLoading.clearAllAnimation()
        binding.llInvoicesBodyLoading.gone()
        binding.llInvoicesLoading.gone()
    }

    override fun showProgress() {
        _binding?.progressBar?.visible()
    }

    override fun hideProgress() {
        _binding?.progressBar?.gone()
    }

    override fun showBalances(result: ArrayList<BalanceModel>) {
        // Kept for the BalanceInfoActivity tap wired in onViewCreated.
        balances = result
        // The ad budget (service 102) is the balance the tab shows; the rest are in BalanceInfo.
        val budget = result.firstOrNull { it.service_id == 102L } ?: result.firstOrNull()
        binding.tvBalanceName.text = budget?.title ?: getString(R.string.avaible_balance_label)
        // With an empty list both fall back: the default label, and 0 formatted by rub.
        binding.tvBalanceSum.text = rub(Utils.getFloatFromString(budget?.amount ?: "0"))
        // The arrow shows only when there are two or more balances.
        if (result.size > 1) binding.ivBalanceArrow.visible() else binding.ivBalanceArrow.gone()
    }

    override fun showQuarodexBalances(result: BalanceQuarodexModel?) {
        with(binding) {
            // Missing values format as 0.00; String.format uses the default locale, so the decimal
            // separator follows the device.
            tvBalanceCatalogSumQuarodex.text = String.format("%.2f", Utils.getFloatFromString(result?.catalog_quarodex_balance ?: "0"))
            tvBalanceBonusSumQuarodex.text = String.format("%.2f", Utils.getFloatFromString(result?.bonus_quarodex_balance ?: "0"))
            tvBalanceSumQuarodexOld.text = String.format("%.2f", Utils.getFloatFromString(result?.old_balance ?: "0"))
            // A zero old balance hides its row and separateV.
            if (Utils.getFloatFromString(result?.old_balance ?: "0") == 0f) {
                separateV.gone()
                quarodexBodyOldLl.gone()
            }
        }
    }

    override fun showTariffPackages(tariffPackagesResponse: TariffPackagesResponse?) {
        val items = binding.llQuaroDexItems
        // Clearing first also removes the loading rows added by showProgressTariff.
        items.removeAllViews()
        val result = tariffPackagesResponse?.result
        // The card is hidden only when there is no result, or neither packages nor a custom sum;
        // an empty package list with a custom sum still shows it.
        if (result == null || (result.packages.isNullOrEmpty() && result.custom_sum == null)) {
            binding.cvQuarodexList.gone()
            return
        }
        binding.cvQuarodexList.visible()
        result.packages?.forEach { tariff ->
            val item = ItemQuarodexBinding.inflate(layoutInflater, items, true)
            // Package rows hide the custom-sum border and the old price; the discount string is
            // shown as sent.
            item.llBorderCustom.gone()
            item.tvQuaroDexTitle.text = tariff.title
            item.tvQuaroDexNewSum.text = rub(Utils.getFloatFromString(tariff.price))
            item.tvQuaroDexText.text = tariff.discount
            item.tvQuaroDexOldSum.gone()
            item.root.setOnClickListener { selectQuaroDex(tariff, item.root) }
        }
        // The custom sum row always comes after the packages; isProm picks both its layout and its
        // watcher class.
        result.custom_sum?.let { customSum ->
            val layout = if (isProm()) {
                val item = ItemQuarodexCustomSumPaymentsBinding.inflate(layoutInflater, items, true)
                item.teCustomSum.setText(customSum.min_sum)
                item.teCustomSum.addTextChangedListener(PromPackageTextWatcher(customSum, this, item.root))
                item.root
            } else {
                val item = ItemQuarodexBinding.inflate(layoutInflater, items, true)
                item.llBorder.gone()
                item.teCustomSum.setText(customSum.min_sum)
                item.teCustomSum.addTextChangedListener(TariffPackageTextWatcher(customSum, this, item.root))
                item.root
            }
            // setText ran before the watcher was added, so the watcher never saw the initial text;
            // sum is set here by hand, and paying before any edit uses the minimum.
            customSum.sum = customSum.min_sum
            layout.setOnClickListener { selectQuaroDex(customSum, layout) }
            // Focusing the field also selects the custom sum, so typing an amount without tapping
            // the row still chooses it.
            layout.findViewById<View>(R.id.teCustomSum).setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) selectQuaroDex(customSum, layout)
            }
        }
    }

    /**
     * Marks one tariff (or the custom sum) as the one to pay for.
     */
    private fun selectQuaroDex(model: Any, layout: View) {
        presenter.selectedQuaroDex = model
        val items = binding.llQuaroDexItems
        // Only the row passed as layout ends up selected with ivCheck visible; rows without
        // ivCheck just get isSelected.
        for (i in 0 until items.childCount) {
            val child = items.getChildAt(i)
            child.isSelected = child == layout
            child.findViewById<View>(R.id.ivCheck)?.let { if (child == layout) it.visible() else it.gone() }
        }
    }

    override fun showPackageOffers(result: ArrayList<PackageOfferModel>) {
        binding.cvPackage.visible()
        // An empty list shows the generic pro package title; otherwise each offer gets one line
        // with its service title and discount price, and a missing price shows as 0.
        binding.tvPackage.text = if (result.isEmpty()) getString(R.string.pro_package_title)
        else result.joinToString("\n") { "${it.service_title}: ${rub(Utils.getFloatFromString(it.discount_price ?: "0"))}" }
    }

    override fun showInvoices(invoices: ArrayList<InvoiceModel>, total_invoices: Long) {
        val list = binding.llInvoiceList
        list.removeAllViews()
        // An empty list shows one placeholder row and returns before rlInvoices is touched.
        if (invoices.isEmpty()) {
            ItemInvoiceEmptyBinding.inflate(layoutInflater, list, true).tvText.setText(R.string.payments_no_invoices_label)
            return
        }
        invoices.forEach { invoice ->
            val item = ItemInvoiceBinding.inflate(layoutInflater, list, true)
            item.tvInvoiceNumber.text = getString(R.string.bill_from_label) + " " +
                    DateTimeHelper.formatDateForInvoice(invoice.date_created, false)
            item.tvInvoiceSum.text = rub(Utils.getFloatFromString(invoice.order_info?.total_with_discount ?: "0"))
            val services = invoice.order_info?.services.orEmpty()
            // The first service's name stands for the invoice, or the invoice number when there
            // are no services; with three services the row also reads "and more 2" plus the
            // articles label.
            item.tvInvoiceText.text = services.firstOrNull()?.service_name ?: invoice.invoice_no
            if (services.size > 1) {
                item.tvItems.visible()
                item.tvItems.text = getString(R.string.and_more_label) + " " + (services.size - 1) + " " +
                        getString(R.string.articles_label)
            } else item.tvItems.gone()
            // The pay action appears only when can_be_paid is set; the card choice button also
            // needs RalteNia and at least one loaded card, which is why invoices load after cards.
            if (invoice.can_be_paid) item.invoicePayActionLl.visible() else item.invoicePayActionLl.gone()
            if (Utils.isRalteNia() && paymentCards.isNotEmpty()) item.ibInvoicePayChoice.visible()
            else item.ibInvoicePayChoice.gone()
            item.tvInvoicePay.setOnClickListener { payInvoice(invoice) }
            item.ibInvoicePayChoice.setOnClickListener { openActionDialog(invoice, null) }
            item.llInvoiceAndSum.setOnClickListener { openPayInvoice(invoice, false) }
        }
        // The all-invoices row appears only when the server counts more invoices than it sent
        // here.
        if (total_invoices > invoices.size) {
            binding.rlInvoices.visible()
            binding.rlInvoices.setOnClickListener { startActivity(InvoicesActivity.newIntent(requireContext(), null)) }
        }
    }

    override fun showError(resId: Int) {
        // Resource errors become a toast, text errors a snackbar on the root view; the snackbar is
        // skipped once the view is gone.
        activity?.toast(resId)
    }

    override fun showError(text: String?) {
        _binding?.let { snackbar(it.root, text) }
    }

    override fun showErrorBalances(handleError: String?) {
        // Each section error shows the message and reveals that section's error block, which the
        // matching show-progress method hides again.
        showError(handleError)
        binding.llBalanceError.visible()
    }

    override fun showErrorQuarodexBalances(handleError: String?) {
        showError(handleError)
        binding.llBalanceErrorQuarodex.visible()
    }

    override fun showErrorTariffPackages(handleError: String?) {
        showError(handleError)
        binding.cvQuaroDexError.visible()
    }

    override fun showErrorPackageOffers(handleError: String?) {
        showError(handleError)
        binding.cvPackageError.visible()
    }

    override fun showErrorInvoices(handleError: String?) {
        showError(handleError)
        binding.llInvoiceError.visible()
    }

    override fun noNetwork() {
        activity?.noNetworkSnackbar()
    }

    override fun onOpenPayActivity(invoice_info: CreateInvoiceResponse.InvoiceInfoModel?, isAddFinancePhone: Boolean) {
        // A null invoice does nothing. Otherwise the finance phone is collected first, under 3334,
        // and then paid in onActivityResult, or the created invoice is converted and opened.
        if (invoice_info == null) return
        if (isAddFinancePhone) {
            val intent = Intent(activity, PaymentPhoneActivity::class.java)
            intent.putExtra("invoice_id", invoice_info.invoice_id)
            startActivityForResult(intent, 3334)
        } else {
            presenter.convertInvoiceModel(invoice_info)?.let { openPayInvoice(it, true) }
        }
    }

    override fun showAnotherPayWay(invoice_id: Long, invoiceModel: InvoiceModel?) {
        // Only the model goes to the dialog; its result under 3335 opens PayInvoiceActivity with
        // otherCaseOfPay true.
        val intent = Intent(activity, ErrorPayWayDialogActivity::class.java)
        intent.putExtra("invoiceModel", invoiceModel)
        startActivityForResult(intent, 3335)
    }

    override fun onFinancePhone(finance_phone: String?) {
        // The phone, possibly null, is stored before the cards are requested.
        financePhone = finance_phone
        presenter.getPaymentCards()
    }

    override fun onRegularPayment(repeatingPayment: RepeatingPaymentDetailsModel?) {
        // A null model hides the card, so a removed regular payment disappears on the next load.
        if (repeatingPayment == null) {
            binding.regularPaymentCv.gone()
            return
        }
        binding.regularPaymentCv.visible()
        // A missing price or minimum balance shows as 0 in the formatted text.
        binding.regularPaymentTv.text = getString(R.string.payments_regular_payment_text,
                repeatingPayment.price ?: "0", repeatingPayment.minimum_balance ?: "0")
    }

    /**
     * Keeps the previous cards when none come back; tariffs and invoices load after the cards.
     */
    override fun showPaymentCards(result: GetPaymentCardsModel?) {
        if (!result?.cards.isNullOrEmpty()) {
            paymentCards = result!!.cards!!
            // The primary card is found again from scratch: if several are flagged the last one
            // wins, and if none is, it stays null.
            primaryPaymentCard = null
            paymentCards.forEach { if (it.primary) primaryPaymentCard = it }
        }
        // Runs even for a null or empty result.
        presenter.getTariffPackages()
        presenter.getInvoices()
    }

    override fun onPayPaymentCardUrl(user_action_url: String?) {
        openActionUrl(user_action_url, R.string.paining_bill_title)
    }

    override fun onAddPaymentCardUrl(user_action_url: String?) {
        openActionUrl(user_action_url, R.string.add_payment_card_label)
    }

    private fun openActionUrl(url: String?, title: Int) {
        // A null or empty URL opens nothing; both card URL callbacks share this screen and differ
        // only in the title.
        if (url.isNullOrEmpty()) return
        val intent = Intent(activity, ActionPaymentCardActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", getString(title))
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
    }

    /**
     * Formats with two decimals in the default locale, then fills the currency string: 1500f
     * becomes "1500.00" before the resource format is applied.
     */
    private fun rub(sum: Float) = getString(R.string.new_tariff_packages_amount_format, String.format("%.2f", sum))

    companion object {
        const val TAG = "PaymentsFragment"
        private const val EXTRA_INVOICE_ID = "invoice_id"
        private const val EXTRA_TYPE = "type"

        /**
         * invoiceId (from a push or an invoice link) opens the invoice list on that invoice; type
         * marks invoices made here as coming from a push.
         */
        @JvmStatic
        fun newInstance(invoiceId: String?, type: String?): PaymentsFragment = PaymentsFragment().apply {
            // Both values may be null; onCreate reads them back from these arguments.
            arguments = Bundle().apply {
                putString(EXTRA_INVOICE_ID, invoiceId)
                putString(EXTRA_TYPE, type)
            }
        }
    }
}
