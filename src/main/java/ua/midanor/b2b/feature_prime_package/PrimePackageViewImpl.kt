/*
 * Renders the prime-package landing screen into a view binding and reports analytics for it.
 * Construction sends a show event and wires the buy button; each render copies the model's
 * packageData into text views. Texts with links go through buildStringWithUrl, which swaps "{n}"
 * placeholders for clickable spans that dispatch OnUrlClicked and may send an analytics event.
 * formatOldPrice strikes through the discount price. Every analytics event carries companyId,
 * userId as token, and packageType, read from appStatusProvider when the event object is built.
 */
package ua.midanor.b2b.feature_prime_package

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.arkivanov.mvikotlin.core.view.BaseMviView
import ua.midanor.b2b.core.common.AppStatusProvider
import ua.midanor.b2b.core.extensions.getCompatColor
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.events.TopLandingClickEvent
import ua.midanor.b2b.core_analytics.events.TopLandingPriceEvent
import ua.midanor.b2b.core_analytics.events.TopLandingProductsEvent
import ua.midanor.b2b.core_analytics.events.TopLandingSellerEvent
import ua.midanor.b2b.core_analytics.events.TopLandingShowEvent
import ua.midanor.b2b.core_ui.extensions.formatFromHtml
import ua.midanor.b2b.feature_prime_package.databinding.FragmentPrimePackageBinding
import ua.midanor.b2b.feature_prime_package_kmm.PrimePackageView
import ua.midanor.b2b.feature_prime_package_kmm.PrimePackageView.Event
import ua.midanor.b2b.feature_prime_package_kmm.PrimePackageView.Model
import ua.midanor.b2b.feature_prime_package_kmm.domain.PackageDomainModel.Url

/**
 * The binding must already be inflated, since init attaches a listener to btnBuy and every render
 * writes into its views.
 */
public class PrimePackageViewImpl(
    private val binding: FragmentPrimePackageBinding,
    private val analytics: BaseAnalytics,
    private val appStatusProvider: AppStatusProvider,
) : BaseMviView<Model, Event>(),
    PrimePackageView {

    init {
        // Sent once per instance, at construction, not on each render.
        analytics.send(
            TopLandingShowEvent(
                companyId = appStatusProvider.companyId,
                token = appStatusProvider.userId,
                packageType = appStatusProvider.packageType,
            )
        )
        binding.btnBuy.setOnClickListener {
            // Each tap dispatches the event first and then sends click analytics; repeated taps
            // are not filtered.
            dispatch(Event.BuyPackageClicked)
            analytics.send(
                TopLandingClickEvent(
                    companyId = appStatusProvider.companyId,
                    token = appStatusProvider.userId,
                    packageType = appStatusProvider.packageType,
                )
            )
        }
    }

    override fun render(model: Model) {
        super.render(model)
        binding.progress.isVisible = model.isLoading
        // isGone removes the content from layout rather than just hiding it; progress is toggled
        // separately, so both can show at once.
        binding.llContent.isGone = !model.isContentVisible
        // A null discount_price yields null text, which clears the old-price view.
        binding.tvPackageOldPrice.text = formatOldPrice(model.packageData.discount_price)
        binding.tvPackagePrice.text = model.packageData.price
        binding.tvTitle.text = model.packageData.title
        binding.tvDescription.text = model.packageData.description?.formatFromHtml()
        binding.tvPriceTitle.text = model.packageData.price_title
        binding.tvGoodsCount.text = model.packageData.products_limit
        binding.tvPackageTitle.text = model.packageData.service_pack_name
        binding.tvPackageOpportunity.text = model.packageData.features_component?.title
        // additional_info[0] is plain HTML text, while additional_info[1] below holds link
        // placeholders.
        binding.tvAdditionalInfo.text = model.packageData.additional_info?.firstOrNull()?.text
            ?.formatFromHtml()
        // The event objects are rebuilt on every render with the current provider values and
        // captured by the link spans.
        binding.tvAllTariffs.text = buildStringWithUrl(
            model.packageData.additional_info?.getOrNull(1)?.text,
            model.packageData.additional_info?.getOrNull(1)?.urls,
            TopLandingPriceEvent(
                companyId = appStatusProvider.companyId,
                token = appStatusProvider.userId,
                packageType = appStatusProvider.packageType,
            ),
        )
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        binding.tvAllTariffs.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPackageDetails.text = buildStringWithUrl(
            model.packageData.help?.firstOrNull()?.title,
            model.packageData.help?.firstOrNull()?.urls,
            TopLandingSellerEvent(
                companyId = appStatusProvider.companyId,
                token = appStatusProvider.userId,
                packageType = appStatusProvider.packageType,
            ),
        )
        binding.tvPackageDetails.movementMethod = LinkMovementMethod.getInstance()
        // Links in the second help entry dispatch the click but send no analytics, since the event
        // is null.
        binding.tvPackageDetails2.text = buildStringWithUrl(
            model.packageData.help?.getOrNull(1)?.title,
            model.packageData.help?.getOrNull(1)?.urls,
            null,
        )
        binding.tvPackageDetails2.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPackageDetails3.text = buildStringWithUrl(
            model.packageData.help?.getOrNull(2)?.title,
            model.packageData.help?.getOrNull(2)?.urls,
            TopLandingProductsEvent(
                companyId = appStatusProvider.companyId,
                token = appStatusProvider.userId,
                packageType = appStatusProvider.packageType,
            ),
        )
        binding.tvPackageDetails3.movementMethod = LinkMovementMethod.getInstance()
        // A missing features list or a list shorter than three entries leaves the matching view
        // with null text.
        binding.tvPackageFeature.text = model.packageData.features_component?.features
            ?.firstOrNull()
        binding.tvPackageFeature2.text = model.packageData.features_component?.features
            ?.getOrNull(1)
        binding.tvPackageFeature3.text = model.packageData.features_component?.features
            ?.getOrNull(2)
    }

    // Replaces each "{index}" placeholder in the text with the clickable link text of urls[index]
    private fun buildStringWithUrl(
        text: String?,
        urls: List<Url>?,
        event: BaseEvent?,
    ): SpannableStringBuilder? {
        // Returns null only when text is null; null or empty urls return an unlinked copy of text.
        var spannable: SpannableStringBuilder? = null
        if (text != null) {
            spannable = SpannableStringBuilder(text)
            if (!urls.isNullOrEmpty()) {
                // The list index picks the placeholder, e.g. "See {0} or {1}" with urls [a, b]
                // turns "{0}" into a.text and "{1}" into b.text. A url with null text or url
                // leaves its placeholder as literal text.
                urls.forEachIndexed { index, url ->
                    if (url.text != null && url.url != null) {
                        val replaceString = "{$index}"
                        // Searches the builder as already modified, so earlier replacements of
                        // different length do not shift later offsets. Only the first occurrence
                        // of each placeholder is replaced.
                        val start = spannable.indexOf(replaceString)
                        if (start < 0) return@forEachIndexed
                        val end = start + replaceString.length
                        val clickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // The url is read again at click time; if it is null, neither the
                                // dispatch nor the analytics send happens.
                                url.url?.let {
                                    dispatch(Event.OnUrlClicked(it))
                                    event?.let(analytics::send)
                                }
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // linkColor must be set before super, because
                                // ClickableSpan.updateDrawState paints the text in ds.linkColor
                                // and underlines it.
                                ds.linkColor = binding.root.context.getCompatColor(R.color.prime_package_primary)
                                super.updateDrawState(ds)
                            }
                        }
                        // The placeholder range is replaced by the link text with the span already
                        // attached, so the span covers exactly that link text.
                        spannable.replace(
                            start,
                            end,
                            SpannedString(SpannableStringBuilder().apply {
                                append(url.text)
                                setSpan(
                                    /* what = */ clickableSpan,
                                    /* start = */ 0,
                                    /* end = */ length,
                                    /* flags = */ SPAN_INCLUSIVE_EXCLUSIVE,
                                )
                            }),
                        )
                    }
                }
            }
        }
        return spannable
    }

    private fun formatOldPrice(price: String?): SpannableString? {
        // The elvis return exits with null when price is null; otherwise the strikethrough spans
        // the whole string.
        return SpannableString(price ?: return null).apply {
            setSpan(
                /* what = */ StrikethroughSpan(),
                /* start = */ 0,
                /* end = */ length,
                /* flags = */ SPAN_INCLUSIVE_INCLUSIVE,
            )
        }
    }
}
