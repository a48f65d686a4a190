/*
 * RecyclerView adapter that binds each paid package into a tariff card. Each card gets an image
 * loaded by Picasso, one row per feature with a check or cross icon, price and balance texts, and
 * a buy button that reports packageID and title to the given listener. Feature rows are rebuilt on
 * every bind. The order price text is split into a plain top line and a gray struck-through bottom
 * line.
 */
package com.zenrotia.ui.payWay.new_tariff_packages.adapter

import android.content.Context
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.squareup.picasso.Picasso
import com.zenrotia.R
import com.zenrotia.databinding.ItemTariffDetailsBinding
import com.zenrotia.databinding.ItemTariffPackageBinding
import com.zenrotia.ui.payWay.new_tariff_packages.base.BaseBindingRvAdapter
import ua.midanor.b2b.core.extensions.getCompatColor
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

internal class NewTariffAdapter(
    private val onBuyClickListener: (Int, String) -> Unit
) : BaseBindingRvAdapter<PaidPackageViewModel, ItemTariffPackageBinding>() {

    override fun onBindViewBinding(binding: ItemTariffPackageBinding, position: Int) {
        // When there is no item, the recycled view keeps whatever it showed before.
        val item = getItem(position) ?: return
        val context = binding.root.context

        Picasso.with(context).load(item.image).into(binding.ivTariff)

        // Clearing first stops feature rows from piling up when a recycled holder is bound again.
        binding.llTariffDetails.removeAllViews()
        item.features.forEach { model ->
            val detailsBinding: ItemTariffDetailsBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_tariff_details,
                binding.llTariffDetails,
                false
            )
            // Only an explicit true counts as available; null and false both show the cross.
            val isAvailableIcon = if (model.isAvailable == true) {
                R.drawable.ic_check_8
            } else {
                R.drawable.ic_cross_8
            }
            detailsBinding.tvTitle.text = model.title
            detailsBinding.ivIsAvailable.setImageResource(isAvailableIcon)
            binding.llTariffDetails.addView(detailsBinding.root)
        }

        val orderPrice = formatOrderPrice(context, item.orderPrice ?: "")

        binding.tvTotalPrice.text = item.priceTitle
        binding.tvPriceValue.text = orderPrice ?: ""
        binding.tvBalanceValue.text = item.balans
        // The listener is replaced on each bind so the click reports the item currently bound.
        binding.btnBuy.setOnClickListener {
            onBuyClickListener(item.packageID, item.title)
        }
    }

    // The first line of the price holds the new price, the last line the old one, shown struck through.
    private fun formatOrderPrice(context: Context, price: String): SpannedString? {
        // For "100\n150", discountPrice is "100" and becomes the plain top line, while firstPrice
        // is "150" and becomes the struck-through bottom line. Without a newline, both lines come
        // from the same text.
        val prices = price.split("\n")
        val firstPrice: String = prices.lastOrNull() ?: return null
        val discountPrice: String = prices.firstOrNull() ?: return null

        val formattedFirstPrice = context.getString(
            R.string.new_tariff_packages_amount_format,
            discountPrice
        )

        val formattedDiscountPrice = context.getString(
            R.string.new_tariff_packages_amount_format,
            firstPrice
        )

        val spanColor: Int = context.getCompatColor(R.color.text_color_gray)
        val spannableText = SpannableString(formattedDiscountPrice)

        // Both spans cover the whole bottom-line string. The inclusive flags would also extend
        // them over text inserted at either edge.
        spannableText.setSpan(
            StrikethroughSpan(), 0,
            spannableText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        spannableText.setSpan(
            ForegroundColorSpan(spanColor), 0,
            spannableText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Only the appended spannable part carries spans, so the top line stays plain.
        // SpannedString copies the built text into an immutable form.
        val fullText = SpannableStringBuilder().apply {
            append(formattedFirstPrice).append('\n').append(spannableText)
        }

        return SpannedString(fullText)
    }

    override fun getLayoutId(): Int = R.layout.item_tariff_package
}
