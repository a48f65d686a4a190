/*
 * Shows a list of year-results Banner items in a RecyclerView, giving each banner subtype its own
 * layout. getItemViewType maps each Banner subclass to a view-type constant, and
 * onCreateViewBinding inflates the layout for that constant. onBindViewBinding then checks the
 * binding's runtime class and hands it to a per-banner bind method that fills in its views. These
 * three steps must stay in step: a new banner kind needs a constant, an inflate branch and a
 * binding branch, or it falls through to the base adapter's onCreateViewBinding.
 */
package ua.midanor.b2b.feature_year_results.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import ua.midanor.b2b.core.adapter.BaseBindingRvAdapter
import ua.midanor.b2b.core.extensions.getCompatDrawable
import ua.midanor.b2b.feature_year_results.R
import ua.midanor.b2b.feature_year_results.databinding.ItemCustomersLoveBannerBinding
import ua.midanor.b2b.feature_year_results.databinding.ItemPromPayBannerBinding
import ua.midanor.b2b.feature_year_results.databinding.ItemResultsBannerBinding
import ua.midanor.b2b.feature_year_results.databinding.ItemReviewBannerBinding
import ua.midanor.b2b.feature_year_results.databinding.ItemThankYouBannerBinding
import ua.midanor.b2b.feature_year_results.databinding.ItemTopCategoryBannerBinding
import ua.midanor.b2b.feature_year_results.databinding.ItemTopMonthBannerBinding
import ua.midanor.b2b.feature_year_results.databinding.ItemTopOrdersBannerBinding
import ua.midanor.b2b.feature_year_results.databinding.ItemTopViewedBannerBinding
import ua.midanor.b2b.feature_year_results_kmm.domain.DomainTopOption
import ua.midanor.b2b.feature_year_results_kmm.view.Banner

internal class BannersAdapter : BaseBindingRvAdapter<Banner, ViewDataBinding>() {

    /**
     * The layout behind ItemResultsBannerBinding, which onBindViewBinding leaves untouched because
     * it carries no item data.
     */
    override val layoutId: Int = R.layout.item_results_banner

    override fun onBindViewBinding(binding: ViewDataBinding, position: Int) {

        // Dispatch goes by binding class, not by item, and each item is cast with as?. If the item
        // at the position is not the expected subtype, the cast yields null and the bind method
        // returns at once, leaving the inflated view as it was instead of throwing. The results
        // and thank-you layouts have nothing to fill.
        when (binding) {
            is ItemTopMonthBannerBinding -> bindTopMonthBanner(
                binding,
                getItem(position) as? Banner.BestMonthBanner
            )
            is ItemTopCategoryBannerBinding -> bindTopCategoryBanner(
                binding,
                getItem(position) as? Banner.MostPopularCategoryBanner
            )
            is ItemTopOrdersBannerBinding -> bindProductsBanner(
                binding,
                getItem(position) as? Banner.ProductsBanner
            )
            is ItemPromPayBannerBinding -> bindPromPayBanner(
                binding,
                getItem(position) as? Banner.PromPayBanner
            )
            is ItemReviewBannerBinding -> bindCustomerReview(
                binding,
                getItem(position) as? Banner.ReviewBanner
            )
            is ItemCustomersLoveBannerBinding -> bindCustomerLoveBanner(
                binding,
                getItem(position) as? Banner.CustomerLoveBanner
            )
            is ItemTopViewedBannerBinding -> bindTopProductBanner(
                binding,
                getItem(position) as? Banner.MostPopularProductBanner
            )
            is ItemResultsBannerBinding -> return
            is ItemThankYouBannerBinding -> return
        }
    }

    /**
     * FirstBanner maps to VIEW_TYPE_FIRST_BANNER, which has no branch in onCreateViewBinding. Any
     * other Banner subtype maps to -1. Both cases reach the base adapter's onCreateViewBinding.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Banner.FirstBanner -> VIEW_TYPE_FIRST_BANNER
        is Banner.BestMonthBanner -> VIEW_TYPE_BEST_MONTH
        is Banner.MostPopularCategoryBanner -> VIEW_TYPE_POPULAR_CATEGORY
        is Banner.ProductsBanner -> VIEW_TYPE_PRODUCTS
        is Banner.MostPopularProductBanner -> VIEW_TYPE_MOST_POPULAR_PRODUCT
        is Banner.PromPayBanner -> VIEW_TYPE_PROM_PAY_BANNER
        is Banner.ReviewBanner -> VIEW_TYPE_REVIEW_BANNER
        is Banner.CustomerLoveBanner -> VIEW_TYPE_CUSTOMER_LOVE_BANNER
        is Banner.ThankYouBanner -> VIEW_TYPE_THANK_TOU_BANNER
        else -> -1
    }

    /**
     * Each viewType here must match a constant returned by getItemViewType so that the inflated
     * binding class matches the item bound to it later.
     */
    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            VIEW_TYPE_BEST_MONTH -> bindInflate(
                R.layout.item_top_month_banner,
                parent
            )
            VIEW_TYPE_POPULAR_CATEGORY -> bindInflate(
                R.layout.item_top_category_banner,
                parent
            )
            VIEW_TYPE_PRODUCTS -> bindInflate(
                R.layout.item_top_orders_banner,
                parent
            )
            VIEW_TYPE_MOST_POPULAR_PRODUCT -> bindInflate(
                R.layout.item_top_viewed_banner,
                parent
            )
            VIEW_TYPE_PROM_PAY_BANNER -> bindInflate(
                R.layout.item_prom_pay_banner,
                parent
            )
            VIEW_TYPE_REVIEW_BANNER -> bindInflate(
                R.layout.item_review_banner,
                parent
            )
            VIEW_TYPE_CUSTOMER_LOVE_BANNER -> bindInflate(
                R.layout.item_customers_love_banner,
                parent
            )
            VIEW_TYPE_THANK_TOU_BANNER -> bindInflate(
                R.layout.item_thank_you_banner,
                parent
            )
            else -> super.onCreateViewBinding(parent, viewType)
        }
    }

    private fun bindTopMonthBanner(
        binding: ItemTopMonthBannerBinding,
        item: Banner.BestMonthBanner?
    ) {
        item ?: return
        binding.tvMonth.text = item.month
    }

    private fun bindTopCategoryBanner(
        binding: ItemTopCategoryBannerBinding,
        item: Banner.MostPopularCategoryBanner?
    ) {
        item ?: return

        binding.tvTopCategory.text = item.category
    }

    /**
     * Shows at most three product names. Entries past the third are ignored.
     */
    private fun bindProductsBanner(binding: ItemTopOrdersBannerBinding, item: Banner.ProductsBanner?) {
        item ?: return

        // firstOrNull and getOrNull return null past the end of the list. For example, a two-item
        // list gives third = null, so tvThirdProduct is hidden.
        val first = item.list.firstOrNull()
        val second = item.list.getOrNull(1)
        val third = item.list.getOrNull(2)

        // Visibility is set on every bind, not only when hiding. A recycled row that hid a view
        // for a shorter list must show it again for a longer one.
        binding.tvFirstProduct.apply {
            isVisible = first != null
            text = first
        }

        binding.tvSecondProduct.apply {
            isVisible = second != null
            text = second
        }

        binding.tvThirdProduct.apply {
            isVisible = third != null
            text = third
        }
    }

    private fun bindPromPayBanner(
        binding: ItemPromPayBannerBinding,
        item: Banner.PromPayBanner?
    ) {
        item ?: return

        // The percent is passed as a format argument to a string resource, so its rendering
        // depends on that resource's format specifier.
        binding.tvPercent.text = binding.root.context.getString(
            R.string.year_results_percent_format,
            item.percent
        )
    }

    private fun bindCustomerReview(
        binding: ItemReviewBannerBinding,
        item: Banner.ReviewBanner?
    ) {
        item ?: return

        val percent = item.percent
        val context = binding.root.context
        binding.tvPercent.text = context.getString(
            R.string.year_results_positive_feedback_format,
            percent
        )

        val drawable: Drawable?
        val text: String

        // Picks one of three tiers. 95 and above is the perfect text, 90 through 94 is the well
        // text, and anything else is the normal text. For example, 92 gives the well text with
        // ic_good_result, and 89 gives the normal text with ic_normal_result. The two upper tiers
        // share the same icon.
        when {
            percent >= 95 -> {
                text = context.getString(R.string.year_results_perfect_text)
                drawable = context.getCompatDrawable(R.drawable.ic_good_result)
            }
            90 <= percent && percent <= 94 -> {
                text = context.getString(R.string.year_results_well_text)
                drawable = context.getCompatDrawable(R.drawable.ic_good_result)
            }
            else -> {
                text = context.getString(R.string.year_results_normal_text)
                drawable = context.getCompatDrawable(R.drawable.ic_normal_result)
            }
        }

        binding.tvResult.text = text
        binding.ivResult.setImageDrawable(drawable)
    }

    private fun bindCustomerLoveBanner(
        binding: ItemCustomersLoveBannerBinding,
        item: Banner.CustomerLoveBanner?
    ) {
        item ?: return
        // Same up-to-three pattern as the products banner, but each entry carries an emoji code
        // and a text.
        val first: DomainTopOption? = item.list.firstOrNull()
        val second: DomainTopOption? = item.list.getOrNull(1)
        val third: DomainTopOption? = item.list.getOrNull(2)

        // A missing entry gives a null code, which getEmojiByCode turns into null without parsing.
        val firstEmoji = getEmojiByCode(first?.emoji)
        val secondEmoji = getEmojiByCode(second?.emoji)
        val thirdEmoji = getEmojiByCode(third?.emoji)

        // Two spaces separate emoji and text. A missing entry still gets text with null
        // interpolated into it, but the visibility lines below hide that view, so the text is
        // never shown.
        binding.tvFirst.text = "$firstEmoji  ${first?.text}"
        binding.tvSecond.text = "$secondEmoji  ${second?.text}"
        binding.tvThird.text = "$thirdEmoji  ${third?.text}"
        // Visibility is reset on each bind so that recycled rows match the current list length.
        binding.tvFirst.isVisible = first != null
        binding.tvSecond.isVisible = second != null
        binding.tvThird.isVisible = third != null
    }

    private fun bindTopProductBanner(
        binding: ItemTopViewedBannerBinding,
        item: Banner.MostPopularProductBanner?
    ) {
        item ?: return

        binding.tvProduct.text = item.product
    }

    // The code is a hexadecimal Unicode code point
    private fun getEmojiByCode(code: String?): String? {
        // A null code returns null straight away.
        if (code == null) return null
        // Parses base 16, so "41" gives 65. A string that is not valid hex throws
        // NumberFormatException, which is not caught here and would abort the bind.
        val unicode = code.toInt(16)
        // Character.toChars returns one char for code points up to FFFF and a surrogate pair of
        // two chars above that, so the resulting String can be two chars long.
        return String(Character.toChars(unicode))
    }

    /**
     * View-type constants must be distinct from each other and from -1, the value getItemViewType
     * returns for unlisted banners.
     */
    companion object {
        private const val VIEW_TYPE_FIRST_BANNER = 1
        private const val VIEW_TYPE_BEST_MONTH = 2
        private const val VIEW_TYPE_POPULAR_CATEGORY = 3
        private const val VIEW_TYPE_PRODUCTS = 4
        private const val VIEW_TYPE_MOST_POPULAR_PRODUCT = 5
        private const val VIEW_TYPE_PROM_PAY_BANNER = 6
        private const val VIEW_TYPE_REVIEW_BANNER = 7
        private const val VIEW_TYPE_CUSTOMER_LOVE_BANNER = 8
        private const val VIEW_TYPE_THANK_TOU_BANNER = 9
    }
}
