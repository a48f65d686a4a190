/*
 * Shows tariff packages as a horizontally paged carousel in which neighbouring cards peek in from
 * the sides, plus a details text that ends in a link. Tariffs arrive through tariffLoad and go to
 * the view model. Its fScreenState flow feeds render, which refills the adapter. A buy tap in the
 * adapter goes to viewModel.onBuyTariffClicked, and the package id emitted on fBuyPackage is
 * handed to the host activity to open an invoice. showProgress and hideProgress swap the content
 * and the progress bar.
 */
package com.zenrotia.ui.payWay.new_tariff_packages.v2

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zenrotia.R
import com.zenrotia.databinding.FragmentNewTariffPackagesV2Binding
import com.zenrotia.ui.payWay.IInvoice
import com.zenrotia.ui.payWay.ProgressView
import com.zenrotia.ui.payWay.new_tariff_packages.ITariff
import ua.midanor.b2b.core.adapter.MarginItemDecoration
import com.zenrotia.ui.payWay.new_tariff_packages.entities.TariffPackagesScreenState
import com.zenrotia.ui.payWay.new_tariff_packages.v2.adapter.NewTariffAdapterV2
import ua.midanor.b2b.core.extensions.getCompatColor
import com.zenrotia.utils.helpers.LocaleHelper
import com.zenrotia.utils.helpers.ToastHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

class NewTariffPackagesV2Fragment :
    Fragment(R.layout.fragment_new_tariff_packages_v2),
    ITariff,
    ProgressView {

    private val binding: FragmentNewTariffPackagesV2Binding by viewBinding(
        FragmentNewTariffPackagesV2Binding::bind
    )
    private val viewModel by lazy { getViewModel<NewTariffPackagesV2ViewModel>() }

    private val tariffAdapter by lazy {
        // The adapter only reports buy clicks to the view model; the resulting package id comes
        // back through fBuyPackage in setObservers.
        NewTariffAdapterV2(viewModel::onBuyTariffClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setObservers()
    }

    override fun onStart() {
        super.onStart()
        // The whole list is rebound on every start. requestTransform is posted so the page
        // transformer runs again after the pending layout, when the pages have their sizes.
        tariffAdapter.notifyDataSetChanged()

        binding.viewPager.post { binding.viewPager.requestTransform() }
    }

    /**
     * The list may be null; it is forwarded unchanged, and render ignores a null packages value.
     */
    override fun tariffLoad(tariffs: List<PaidPackageViewModel>?) {
        viewModel.tariffsData(tariffs)
    }

    override fun showProgress() {
        binding.run {
            content.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        binding.run {
            content.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    private fun initViews() {
        binding.tvDetails.run {
            text = buildAboutBalanceText()
            movementMethod = LinkMovementMethod.getInstance()
        }

        initViewPager()
    }

    private fun initViewPager() {
        binding.viewPager.run {
            adapter = tariffAdapter
            // Keeps up to 10 pages on each side attached, so the neighbouring cards in the peek
            // area stay laid out.
            offscreenPageLimit = 10

            val nextItemVisibleOffset =
                this@NewTariffPackagesV2Fragment.resources.getDimensionPixelSize(R.dimen.new_tariff_packages_next_item_visible_part)
            val pageOffset =
                this@NewTariffPackagesV2Fragment.resources.getDimensionPixelSize(R.dimen.new_tariff_packages_page_offset)
            // For example, with a visible part of 40px and a page offset of 16px, offset is 56px.
            // A page at position 1 is shifted by -56px, pulling it into view beside the current
            // card. At position 0.5 it shifts by -28px and its scaleY is 1 - 0.15 * 0.5 = 0.925.
            val offset = nextItemVisibleOffset + pageOffset

            // Position 0 is the centred page and moves or shrinks by nothing. At position ±1 a
            // page is scaled to 0.85 of its height.
            setPageTransformer { page, position ->
                page.translationX = -offset * position
                // Scale current item - next and previous items are scaled down when next/previous page is scrolled.
                page.scaleY = 1 - 0.15f * Math.abs(position)
            }

            // margins around pages
            val margin = pageOffset
            // The same pageOffset value is passed for both arguments of the decoration.
            val marginItem = MarginItemDecoration(margin, margin)
            addItemDecoration(marginItem)
        }
    }

    private fun setObservers() {
        // flowWithLifecycle collects only while the view is at least STARTED and restarts
        // collection after each onStart.
        viewModel.fScreenState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state -> render(state) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.fBuyPackage
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { packageId -> this.showInvoiceScreen(packageId) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showInvoiceScreen(packageId: Int) {
        // If the host activity does not implement IInvoice, the buy event is dropped silently.
        val activity = this.activity as? IInvoice
        activity?.showInvoice(packageId)
    }

    private fun render(state: TariffPackagesScreenState) {
        // A null packages value leaves the adapter's current items unchanged.
        state.packages?.let { tariffAdapter.setItems(it) }
    }

    private fun openUrl(url: String) {
        val primaryColor = requireContext().getCompatColor(R.color.colorAccent)
        // The colour and message are read up front; the error callback only captures the message
        // string.
        val message = resources.getString(R.string.new_tariff_packages_error)

        ChromeTabsUtils.openUrl(
            requireContext(),
            url,
            primaryColor,
            onError = {
                ToastHelper.Toast(
                    requireActivity(),
                    message,
                    Toast.LENGTH_LONG
                )
            })
    }

    private fun buildAboutBalanceText(): SpannedString {
        // The current language from LocaleHelper is inserted as a path segment of the support
        // article address.
        val url =
            "https://support.midanor.ua/hc/${LocaleHelper.getLang()}/articles/360011698498-%D0%A7%D1%82%D0%BE-%D1%82%D0%B0%D0%BA%D0%BE%D0%B5-%D0%B1%D0%B0%D0%BB%D0%B0%D0%BD%D1%81-"
        val moreText = requireContext().getString(R.string.new_tariff_packages_more_balance_text)
        val aboutBalance =
            requireContext().getString(R.string.new_tariff_packages_new_about_balance_text)

        val link = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl(url)
            }

            override fun updateDrawState(ds: TextPaint) {
                // ClickableSpan's updateDrawState paints the text with ds.linkColor and underlines
                // it, so linkColor must be set before the super call.
                ds.linkColor = requireContext().getCompatColor(R.color.tariff_v2_link_color)
                super.updateDrawState(ds)
            }
        }

        val linkToSpan =
            SpannableStringBuilder()
                .apply {
                    append(moreText)
                    // The span covers all of moreText, from index 0 to its length.
                    setSpan(link, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                .let { SpannedString.valueOf(it) }

        // The result is aboutBalance, a space, then the clickable text. Taps reach the span only
        // because initViews sets LinkMovementMethod on the TextView.
        return SpannableStringBuilder()
            .apply {
                append(aboutBalance)
                append(" ")
                append(linkToSpan)
            }
            .let { SpannedString.valueOf(it) }
    }

    companion object {
        /**
         * The fully qualified class name, usable as a fragment transaction tag.
         */
        val TAG: String = NewTariffPackagesV2Fragment::class.java.name

        fun newInstance() =
            NewTariffPackagesV2Fragment()
    }
}
