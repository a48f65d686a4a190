/*
 * Shows tariff packages as a paged carousel, with a row of goods-count tabs above it and a details
 * line with two tappable help links below. A package list comes in through tariffLoad and goes to
 * the view model, which publishes tabs, screen state and a buy event as flows that this fragment
 * collects. A tab pick goes back to the view model as the tab's tagged count and its position, and
 * the state that comes back fills the adapter and selects a tab. A buy tap in the adapter goes to
 * the view model, whose package id is then handed to the host activity.
 */
package com.zenrotia.ui.payWay.new_tariff_packages

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.zenrotia.R
import com.zenrotia.databinding.FragmentNewTariffPackagesBinding
import com.zenrotia.ui.payWay.IInvoice
import com.zenrotia.ui.payWay.ProgressView
import com.zenrotia.ui.payWay.new_tariff_packages.adapter.NewTariffAdapter
import ua.midanor.b2b.core.adapter.MarginItemDecoration
import com.zenrotia.ui.payWay.new_tariff_packages.entities.TariffPackagesScreenState
import ua.midanor.b2b.core.extensions.getCompatColor
import com.zenrotia.utils.helpers.LocaleHelper
import com.zenrotia.utils.helpers.ToastHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel
import kotlin.math.abs

class NewTariffPackagesFragment : Fragment(), ITariff, ProgressView {

    private val viewModel: NewTariffPackagesViewModel by viewModel()

    private lateinit var binding: FragmentNewTariffPackagesBinding

    /**
     * Lazy, so it is first built in initViewPager; the adapter's buy taps call straight into the
     * view model.
     */
    private val tariffAdapter by lazy { NewTariffAdapter(viewModel::onBuyTariffClicked) }

    companion object {
        val TAG = NewTariffPackagesFragment::class.java.name

        fun newInstance() = NewTariffPackagesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_new_tariff_packages,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * initViews runs before observeFlow so the pager adapter exists before the first state is
     * rendered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeFlow()
    }

    /**
     * Passes the list on unchanged, null included; the fragment only sees the result through the
     * flows.
     */
    override fun tariffLoad(list: List<PaidPackageViewModel>?) {
        viewModel.tariffsData(list)
    }

    /**
     * Uses the lateinit binding, so calling this or hideProgress before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    override fun showProgress() {
        binding.content.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.content.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            // Needs every tab to carry an Int tag, as showTabs sets, since the tag is turned back
            // into the goods count through its string form.
            viewModel.onTabSelected(
                tab.tag.toString().toInt(),
                tab.position
            )
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

    }

    private fun initViews() {
        initViewPager()
        binding.tvDetails.text = buildDetailsText()
        binding.tvDetails.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initViewPager() {
        binding.viewPager.adapter = tariffAdapter
        // Keeps one neighbour laid out on each side so the edge of the next page is drawn.
        binding.viewPager.offscreenPageLimit = 1
        val nextVisiblePart =
            resources.getDimensionPixelSize(R.dimen.new_tariff_packages_next_item_visible_part)
        val pageOffset = resources.getDimensionPixelSize(R.dimen.new_tariff_packages_page_offset)
        // For example, with 40 px visible part and 16 px page offset, offset is 56, so the page at
        // position 1 moves 56 px left and the one at -1 moves 56 px right.
        val offset = nextVisiblePart + pageOffset
        // Pulls neighbouring pages in so part of the next one stays visible, and shrinks them vertically
        binding.viewPager.setPageTransformer { page, position ->
            page.translationX = -offset * position
            // The current page (position 0) keeps scale 1, a page halfway off (0.5) gets 0.925,
            // and a full neighbour gets 0.85.
            page.scaleY = 1 - abs(position) * 0.15f
        }
        val innerHorizontalMargin = MarginItemDecoration(
            left = pageOffset, right = pageOffset
        )
        binding.viewPager.addItemDecoration(innerHorizontalMargin)
    }

    private fun observeFlow() {
        // Each collector runs only while the view is at least STARTED and is cancelled with the
        // view's lifecycle scope.
        viewModel.fTabs
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { showTabs(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        (viewModel.fBuyPackage)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { showInvoiceScreen(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.fScreenState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { render(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A null field leaves that part of the screen as it was. A position with no matching tab is
     * ignored. Selecting a different tab fires the tab listener, which reports back to the view
     * model.
     */
    private fun render(state: TariffPackagesScreenState) {
        state.packages?.let {
            tariffAdapter.setItems(it)
        }
        state.selectTabPosition?.let {
            val tab = binding.tlGoodsCount.getTabAt(it) ?: return
            tab.select()
        }
    }

    /**
     * A null or empty list keeps the current tabs. Otherwise the tabs are rebuilt from scratch,
     * one per count, in list order.
     */
    private fun showTabs(tabs: List<Int>?) {
        if (tabs.isNullOrEmpty()) return
        binding.tlGoodsCount.removeAllTabs()

        for (productsCount in tabs) {
            val tab = binding.tlGoodsCount.newTab()
            tab.id = View.generateViewId()
            tab.text = requireContext().getString(
                R.string.new_tariff_packages_goods_format,
                productsCount.toString()
            )
            // The tag holds the raw count that the tab listener reads back.
            tab.tag = productsCount
            binding.tlGoodsCount.addTab(tab)
        }
        // On the first call the listener is attached after the loop, so TabLayout's automatic
        // selection of the first added tab does not reach the view model.
        binding.tlGoodsCount.addOnTabSelectedListener(onTabSelectedListener)
    }

    /**
     * If the host activity does not implement IInvoice, the buy event is dropped without any
     * effect.
     */
    private fun showInvoiceScreen(packageId: Int) {
        (activity as? IInvoice)?.showInvoice(packageId)
    }

    /**
     * Builds two help-page addresses that include the current language code from LocaleHelper. The
     * result reads: details text, space, pay link, line break, "**", balance link, space, balance
     * description. The links only respond to taps because initViews sets LinkMovementMethod on the
     * view.
     */
    private fun buildDetailsText(): SpannedString {
        val lang = LocaleHelper.getLang()
        val payUrl = "https://support.shop.example/hc/$lang/articles/360011350297"
        val balanceUrl = "https://support.shop.example/hc/$lang/categories/360000779638"

        val balanceUrlText = resources.getString(R.string.new_tariff_packages_balance_url_text)
        val payUrlText = resources.getString(R.string.new_tariff_packages_pay_url_text)
        val sitePayDetailsText = resources.getString(R.string.new_tariff_packages_site_pay_details_text)
        val aboutBalanceText = resources.getString(R.string.new_tariff_packages_about_balance_text)

        val payClickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl(payUrl)
            }

            // linkColor is set before super because ClickableSpan.updateDrawState colours and
            // underlines the text using ds.linkColor.
            override fun updateDrawState(ds: TextPaint) {
                ds.linkColor =
                    requireContext().getCompatColor(R.color.tariff_link_color)
                super.updateDrawState(ds)
            }

        }

        val balanceClickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl(balanceUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.linkColor =
                    requireContext().getCompatColor(R.color.tariff_link_color)
                super.updateDrawState(ds)
            }

        }
        // Each link text gets its own builder so the span covers exactly 0 to its length; the
        // spans stay in place when the text is appended to the final builder.
        val payText = SpannableStringBuilder().apply {
            append(payUrlText)
            setSpan(payClickable, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let(::SpannedString)

        val balanceText = SpannableStringBuilder().apply {
            append(balanceUrlText)
            setSpan(balanceClickable, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let(::SpannedString)

        return SpannableStringBuilder().apply {
            append(sitePayDetailsText).append(" ").append(payText)
                .append("\n")
                .append("**").append(balanceText)
                .append(" ").append(aboutBalanceText)
        }.let(::SpannedString)
    }

    /**
     * Opens the address in a Chrome custom tab coloured with the accent colour. The error text is
     * loaded up front so the onError callback only has to show it through ToastHelper.
     */
    private fun openUrl(url : String) {
        val color = requireContext().getCompatColor(R.color.colorAccent)
        val errorText = resources.getString(R.string.new_tariff_packages_error)
        ChromeTabsUtils.openUrl(requireContext(), url, color, onError = {
            ToastHelper.Toast(requireActivity(), errorText, 1)
        })
    }

}
