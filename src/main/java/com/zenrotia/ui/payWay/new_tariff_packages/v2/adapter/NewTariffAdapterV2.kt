/*
 * Binds each PaidPackageViewModel to a tariff card. The card shows the title, the product count,
 * the total price, the price and the balance, plus a buy button that passes the package id and
 * title to the caller. The prices come from display strings: the text before the first newline or
 * before the "грн" suffix is parsed as a double. The number is then formatted as a whole number
 * grouped with spaces, and any value that is missing or fails to parse shows as "0".
 */
package com.zenrotia.ui.payWay.new_tariff_packages.v2.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan

import androidx.core.text.bold
import androidx.core.text.buildSpannedString

import com.zenrotia.R
import com.zenrotia.databinding.ItemTariffPackgeV2Binding
import com.zenrotia.ui.payWay.new_tariff_packages.base.BaseBindingRvAdapter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

class NewTariffAdapterV2(
    private val onBuyClickListener: (Int, String) -> Unit
) : BaseBindingRvAdapter<PaidPackageViewModel, ItemTariffPackgeV2Binding>() {

    override fun onBindViewBinding(binding: ItemTariffPackgeV2Binding, position: Int) {
        // When getItem returns null, the row keeps whatever views it had from a previous bind.
        getItem(position)?.let { model ->
            val context = binding.root.context

            val priceVal =
                model.orderPrice?.split("\n")?.firstOrNull()?.trim()?.toDoubleOrNull()
            val totalPriceVal =
                model.priceTitle?.split("грн")?.firstOrNull()?.trim()?.toDoubleOrNull()
            val balanceVal = model.balans?.split("грн")?.firstOrNull()?.trim()?.toDoubleOrNull()

            val totalPrice = totalPriceVal.doubleToStringNoDecimal()

            // Title
            binding.tvTitle.text = model.title

            // Goods count
            binding.tvGoodsCount.text =
                context.getString(
                    R.string.new_tariff_packages_goods_format,
                    model.numProducts?.toString() ?: ""
                )

            // Total price
            binding.tvTotalPrice.text = formatTotalPrice(context, totalPrice)

            // Price
            binding.tvPriceValue.text = buildSpannedString {
                bold { append(priceVal.doubleToStringNoDecimal()) }
                append(" ")
                append(context.getString(R.string.new_tariff_currency_text))
            }

            // Balance
            binding.tvBalanceValue.text = buildSpannedString {
                bold { append(balanceVal.doubleToStringNoDecimal()) }
                append(" ")
                append("грн")
            }

            // Buy button
            binding.btnBuy.setOnClickListener {
                // The listener is set again on every bind, so a recycled row reports the model it
                // currently shows.
                onBuyClickListener.invoke(model.packageID, model.title)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_tariff_packge_v2
    }

    /**
     * English symbols with a space separator make the output independent of the device locale. For
     * example, 12345.6 becomes "12 346", since the pattern rounds away the fraction.
     */
    private fun Double?.doubleToStringNoDecimal(pattern: String = "#,##0"): String {
        val osOverriddenFormat = DecimalFormatSymbols(Locale.ENGLISH)
        osOverriddenFormat.groupingSeparator = ' '
        this?.let { return DecimalFormat(pattern, osOverriddenFormat).format(it) } ?: return "0"
    }

    /**
     * The number and the currency text get separate absolute pixel sizes, and the whole result is
     * bold.
     */
    private fun formatTotalPrice(context: Context, price: String): SpannedString {
        val priceSize =
            context.resources.getDimensionPixelSize(R.dimen.new_tariff_packages_total_price_size)
        val textSize =
            context.resources.getDimensionPixelSize(R.dimen.new_tariff_packages_default_text_size)
        val priceSpan = SpannableString(price).apply {
            setSpan(
                AbsoluteSizeSpan(priceSize),
                0,
                price.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        val currencySpan = SpannableString("грн").apply {
            // The range 0 to 3 covers exactly the three letters of the currency text.
            setSpan(AbsoluteSizeSpan(textSize), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return buildSpannedString {
            bold { append(priceSpan) }
            append(" ")
            append(currencySpan)
        }
    }

}
