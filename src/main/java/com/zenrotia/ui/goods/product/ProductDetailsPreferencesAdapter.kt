/*
 * Shows a fixed list of five preference rows on a product detail screen, each summarising one part
 * of the current productModel. Callers assign productModel and productPreferencesActionListener.
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the item at that position to
 * ViewHolder.bindView, which works out the hint, value text, icon and filled or error state from
 * the product. setError sets an item's isError flag and asks for that row to be redrawn, which
 * turns it red. Tapping a row sends its ProductPreferenceModel to the listener.
 */
package com.zenrotia.ui.goods.product

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.hardcode.ProductPresenceType
import com.zenrotia.data.model.hardcode.SellingType
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.utils.Utils
import com.zenrotia.utils.helpers.PackageHelper
import com.zenrotia.utils.inflate
import com.zenrotia.utils.setVisible

class ProductDetailsPreferencesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used only as the log tag when setError catches an exception.
     */
    private var TAG = "ProductDetailsPreferencesAdapter"

    /**
     * Read on every bind. Assigning it does not refresh any rows; they show the new product the
     * next time they are bound.
     */
    var productModel: ProductModel? = null
    /**
     * When this is null, row taps do nothing.
     */
    var productPreferencesActionListener: ProductPreferencesActionListener? = null

    /**
     * The array order sets the adapter positions, from DESCRIPTION at 0 to DISCOUNT at 4. These
     * same objects are reused on every bind, so an isError flag set through setError stays until
     * it is cleared.
     */
    val items: Array<ProductPreferenceModel> =
        arrayOf(
            ProductPreferenceModel(ProductPreference.DESCRIPTION),
            ProductPreferenceModel(ProductPreference.SELL_TYPE),
            ProductPreferenceModel(ProductPreference.AVAILABILITY),
            ProductPreferenceModel(ProductPreference.PLACEMENT),
            ProductPreferenceModel(ProductPreference.DISCOUNT)
        )

    /**
     * Both maps are built once per adapter and keyed by the string codes stored in productModel. A
     * code missing from a map gives a null entry, which shows as an empty label.
     */
    private val sellingTypeMap: HashMap<String, SellingType> = SellingType.createMap()
    private val presenceTypeMap: HashMap<String, ProductPresenceType> =
        ProductPresenceType.createMap()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Starts from default values, lets the branch for the item's preference set the hint,
        // value, icon, filled and error state, and then applies all of them to the row's views.
        fun bindView(item: ProductPreferenceModel) {
            var isFilled = false
            var textHint = ""
            var textValue = ""
            var imageId = R.drawable.ic_discount_wrapped
            var isError = false
            // display hardcode fields
            when (item.preference) {
                ProductPreference.DESCRIPTION -> {
                    // Counts as filled when the description is non-empty. The row then shows the
                    // edit label instead of the description text.
                    isFilled = !productModel?.description.isNullOrEmpty()
                    textHint = itemView.context.getString(R.string.product_description)
                    textValue = itemView.context.getString(R.string.add_description)
                    if (isFilled) {
                        textValue = App.appContext.getString(R.string.edit_label)
                    }
                    isError = item.isError
                    imageId = if (isError) R.drawable.ic_description_red_wrapped
                    else R.drawable.ic_description_activable
                }
                ProductPreference.SELL_TYPE -> {
                    isFilled =
                        !productModel?.sellingType.isNullOrEmpty()
                    textHint = itemView.context.getString(R.string.product_sell_type_and_price)
                    // In the unfilled case the add prompt is followed by a space and the currency
                    // literal.
                    textValue =
                        itemView.context.getString(R.string.add_sell_type_and_price) + " " + productModel?.currency?.literal
                    if (isFilled) {
                        // The `!!` holds here because isFilled can only be true when productModel
                        // is non-null.
                        textValue = sellingTypeMap[productModel!!.sellingType]?.label ?: ""
                    }
                    // The price is handled separately from the selling type. For example, a label
                    // "Retail", price "12.5" and currency "L" give "Retail, " plus 12.5 as
                    // formatted by Utils.getStringFromFloat, then " L".
                    val priceFilled: Boolean = !productModel?.price.isNullOrEmpty()
                    var isPriceEmpty: Boolean = false
                    if (priceFilled) {
                        // A price that parses to exactly 0f counts as empty, so only the currency
                        // is appended, as in "Retail L".
                        isPriceEmpty = Utils.getFloatFromString(productModel?.price) == 0f
                        if (!isPriceEmpty) {
                            textValue += ", ${Utils.getStringFromFloat(Utils.getFloatFromString(productModel?.price ?: "").toDouble())}"
                        }
                        textValue += " ${productModel?.currency?.literal}"
                    }
                    isError = item.isError
                    imageId = if (isError) R.drawable.ic_money_red_wrapped
                    else R.drawable.ic_money_activable
                }
                ProductPreference.AVAILABILITY -> {
                    isFilled =
                        !productModel?.presence.isNullOrEmpty()
                    textHint = itemView.context.getString(R.string.product_availability_and_rest)
                    textValue = itemView.context.getString(R.string.not_specified)
                    if (isFilled) {
                        textValue = presenceTypeMap[productModel!!.presence]?.label ?: ""
                        // A guaranteed presence replaces the mapped label. A non-empty quantity is
                        // then appended after a comma, for example "<label>, 7".
                        if (productModel?.presence_sure == true) {
                            textValue =
                                itemView.context.getString(R.string.presence_guaranteed_avail)
                        }
                        if (!productModel?.quantityInStock.isNullOrEmpty()) {
                            textValue += ", ${productModel?.quantityInStock}"
                        }
                    }
                    isError = item.isError
                    imageId = if (isError) R.drawable.ic_box_red_wrapped
                    else R.drawable.ic_box_activable
                }
                ProductPreference.PLACEMENT -> {
                    // Only a category with an id above zero counts as filled. A category with id 0
                    // or less shows "not specified".
                    isFilled = productModel?.category != null && productModel?.category!!.id > 0L
                    textHint = itemView.context.getString(R.string.product_placement)
                    textValue = itemView.context.getString(R.string.not_specified)
                    if (isFilled) {
                        // If the category name is null, the text stays "not specified". Otherwise
                        // capitalize upper-cases the first character.
                        textValue = productModel?.category?.name ?: textValue
                        textValue = textValue.capitalize()
                    }
                    isError = item.isError
                    imageId = if (isError) R.drawable.ic_folder_red_wrapped
                    else R.drawable.ic_folder_activable
                }
                ProductPreference.DISCOUNT -> {
                    textHint = itemView.context.getString(R.string.product_discount)
                    textValue = itemView.context.getString(R.string.not_specified)
                    imageId = R.drawable.ic_discount_wrapped
                    // A positive percent takes precedence over amount. If there is no discount, or
                    // both values are 0 or less, isFilled stays false and the text stays "not
                    // specified".
                    productModel?.discount?.let {
                        if (it.percent > 0) {
                            isFilled = true
                            // Gives the percent and a % sign, followed by the discount's start and
                            // end dates in parentheses.
                            textValue = "${productModel?.discount!!.percent}% " +
                                    "(с ${productModel?.discount?.dateStart} " +
                                    "по ${productModel?.discount?.dateEnd})"
                        } else if (it.amount > 0) {
                            isFilled = true
                            textValue = "${productModel?.discount!!.amount} " +
                                    "${productModel?.currency?.literal} " +
                                    "(с ${productModel?.discount?.dateStart} " +
                                    "по ${productModel?.discount?.dateEnd})"
                        }
                    }
                    isError = item.isError
                    imageId = if (isError) R.drawable.ic_discount_red_wrapped
                    else R.drawable.ic_discount_wrapped
                }
            }

            // The views are looked up by id on every bind.
            itemView.findViewById<TextView>(R.id.textHint).text = textHint
            itemView.findViewById<TextView>(R.id.textValue).text = textValue
            // Both branches set the hint colour and the add icon. This way a recycled row never
            // keeps the red or normal styling from the row it showed before.
            if (isError) {
                itemView.findViewById<TextView>(R.id.textHint).setTextColor(
                    ContextCompat.getColor(
                        itemView.context!!,
                        R.color.red
                    )
                )
                itemView.findViewById<ImageView>(R.id.buttonAdd).setImageResource(R.drawable.ic_add_red_24dp_wrapped)
            } else {
                itemView.findViewById<TextView>(R.id.textHint).setTextColor(
                    ContextCompat.getColor(
                        itemView.context!!,
                        R.color.grey_counter
                    )
                )
                itemView.findViewById<ImageView>(R.id.buttonAdd)
                    .setImageResource(R.drawable.ic_add_blue_24dp_wrapped)
            }
            itemView.findViewById<ImageView>(R.id.iconProductPreference)
                .setImageResource(imageId)
            // Filled rows get an activated icon, unfilled rows get a non-activated one.
            itemView.findViewById<ImageView>(R.id.iconProductPreference).isActivated = isFilled

            // The add button shows only while the row is unfilled.
            itemView.findViewById<ImageView>(R.id.buttonAdd).setVisible(!isFilled)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is ViewHolder) {
            holder.bindView(items[position])
            holder.itemView.setOnClickListener {
                // Taps are ignored when the holder no longer has an adapter position (-1).
                // Otherwise the item at the position captured during this bind is reported.
                if (holder.adapterPosition == -1) return@setOnClickListener
                productPreferencesActionListener?.onPreferenceClick(items[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Before each row is inflated, PackageHelper.setLang is applied to the application
        // context.
        val langHelper = PackageHelper()
        langHelper.setLang(App.appContext)
        val v = parent.inflate(R.layout.item_product_detail_preference)

        return ViewHolder(v)
    }

    /**
     * Sets the flag on every item whose preference matches and redraws that row by its index. Any
     * exception is logged and not rethrown, so callers never see a failure.
     */
    fun setError(isError: Boolean, fieldError: ProductPreference) {
        try {
            for (model in items) {
                if (model.preference == fieldError) {
                    model.isError = isError
                    notifyItemChanged(items.indexOf(model))
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "setError >>> ${e.message}")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * There is one value for each row in items.
     */
    enum class ProductPreference {
        DESCRIPTION, SELL_TYPE, AVAILABILITY, PLACEMENT,
        DISCOUNT
    }

    /**
     * bindView reads isError to pick the red or normal styling for the row.
     */
    class ProductPreferenceModel(var preference: ProductPreference) {
        var isError: Boolean = false
        var error: String = ""
    }

    /**
     * Receives the model of the tapped row, including its preference and error state.
     */
    interface ProductPreferencesActionListener {
        fun onPreferenceClick(item: ProductPreferenceModel)
    }
}
