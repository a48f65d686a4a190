/*
 * Shows a screen for editing a product discount as either a percentage or a fixed amount, shows
 * the resulting price as the user types, and hands the edited DiscountModel back to the caller.
 * Callers open it with start, which uses startActivityForResult under request code DISCOUNT; the
 * model, price and currency arrive as intent extras and are read in onCreate before initUI wires
 * the views. Every text edit and radio change goes through returnPriceAfterDiscount, which
 * recalculates from selectedDiscountType and the entered size. The date period is chosen on
 * DiscountRangeActivity and comes back through onActivityResult, which replaces discountModel.
 * onFinish writes the chosen type and value into discountModel and returns it with an
 * isDeleteDiscount flag.
 */
package com.zenrotia.ui.goods.discount

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CurrencyModel
import com.zenrotia.data.model.network.goods.DiscountModel
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import kotlinx.android.synthetic.main.activity_discount_goods.*

class DiscountActivity : AppCompatActivity(), DiscountView {

    companion object {
        const val TAG = "DiscountActivity"
        const val DISCOUNT_MODEL_KEY = "DISCOUNT_MODEL_KEY"
        const val PRICE_KEY = "PRICE_KEY"
        const val CURRENCY_KEY = "DiscCURRENCY_KEYountActivity"
        const val DISCOUNT = 1003

        /**
         * Result arrives in the caller's onActivityResult with requestCode DISCOUNT; a null
         * discountModel opens the screen in add mode with the delete button hidden.
         */
        fun start(context: Activity,
                  discountModel: DiscountModel?,
                  price: String?,
                  currency: CurrencyModel?) {
            val intent = Intent(context, DiscountActivity::class.java)
            intent.putExtra(DISCOUNT_MODEL_KEY, discountModel)
            intent.putExtra(PRICE_KEY, price)
            intent.putExtra(CURRENCY_KEY, currency)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT//in case if activity already been created
            context.startActivityForResult(intent, DISCOUNT)
        }
    }

    // Holds "p" for percent or "a" for amount, or null until the user picks a type or a loaded
    // model supplies one; returnPriceAfterDiscount changes nothing while it is null.
    private var selectedDiscountType: String? = null
    private var discountModel: DiscountModel? = null
    private var priceOfProduct: String? = null
    private var currencyOfProduct: CurrencyModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_discount_goods)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        // Extras must be read before initUI, which formats priceOfProduct at once and dereferences
        // currencyOfProduct with !!, so starting without a currency throws here.
        discountModel = intent?.getParcelableExtra(DISCOUNT_MODEL_KEY)
        priceOfProduct = intent?.getStringExtra(PRICE_KEY)
        currencyOfProduct = intent?.getParcelableExtra(CURRENCY_KEY)

        initUI()
    }

    private fun initUI() {
        scrollView.removeFitsSystemPadding()

        // The clear icon appears only while the field has text, and every change, including
        // programmatic setText calls, recalculates the discounted price.
        sizeDiscountText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    sizeDiscountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    sizeDiscountText.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_clear_purple_24dp_wrapped,
                            0
                    )
                }
                returnPriceAfterDiscount()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // compoundDrawables[2] is null when no clear icon is shown, so the exception is caught and
        // logged and the touch falls through to normal handling.
        sizeDiscountText.setOnTouchListener { _, event ->
            try { // touched the clear icon
                if (event.action == MotionEvent.ACTION_UP && event.rawX >= (sizeDiscountText.right - sizeDiscountText.compoundDrawables[2].bounds.width())) {
                    sizeDiscountText.setText("")
                    return@setOnTouchListener true
                }
            } catch (e: Exception) {
                Log.e(TAG, "daysText.setOnTouchListener >>> ${e.message}")
            }
            return@setOnTouchListener false
        }
        // Starts without the icon because the watcher only runs on later text changes.
        sizeDiscountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        addButton.setOnClickListener {
            if (isValidate()) {
                onFinish(false)
            }
        }

        deleteButton.setOnClickListener {
            onFinish(true)
        }

        // When an existing discount is loaded, its type checks the matching radio button and fills
        // the size field; an unknown type leaves both unset but still shows the period and delete
        // button.
        if (discountModel != null && !discountModel?.type.isNullOrEmpty()) {
            when (discountModel?.type) {
                "p" -> {
                    rb_percent.isChecked = true
                    sizeDiscountText.setText(discountModel?.percent.toString())
                    selectedDiscountType = discountModel?.type
                }
                "a" -> {
                    rb_amount.isChecked = true
                    sizeDiscountText.setText(discountModel?.amount.toString())
                    selectedDiscountType = discountModel?.type
                }
            }

            setDatePeriod()
            deleteButton.visible()
        } else {
            deleteButton.gone()
        }

        // Price is parsed and shown with two decimals followed by the currency literal, for
        // example "200" and literal L give "200.00 L".
        tv_price_value.text = "${String.format("%.2f", Utils.getFloatFromString(priceOfProduct))} ${currencyOfProduct!!.literal}"
        rb_amount.text = "${getString(R.string.price_goods)} (${currencyOfProduct!!.literal})"

        returnPriceAfterDiscount()

        // Only the newly checked button reacts, so one toggle triggers one recalculation.
        rb_percent.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                selectedDiscountType = "p"
                returnPriceAfterDiscount()
            }
        }
        rb_amount.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                selectedDiscountType = "a"
                returnPriceAfterDiscount()
            }
        }

        // Clicks and focus both open the period picker, and the keyboard is hidden first because
        // the field is only a trigger.
        periodDiscountText.setOnClickListener { DiscountRangeActivity.start(this, discountModel) }
        periodDiscountText.setOnFocusChangeListener { _, isFocused ->
            if(isFocused){
                Utils.hideKeyBoard(this)
                DiscountRangeActivity.start(this, discountModel)
            }
        }
    }

    fun returnPriceAfterDiscount(){
        try {
            if (selectedDiscountType == "p") {
                val valueOfPrice = Utils.getFloatFromString(priceOfProduct)
                // Example: price 200 and size 15 give 15 * 200 / 100 = 30, so 170.00 is shown.
                val percentPrice = Utils.getFloatFromString(sizeDiscountText.text.toString())*valueOfPrice/100
                if(Utils.getFloatFromString(sizeDiscountText.text.toString()) > 100){
                    // Replacing the text fires the watcher again, so the price is recalculated
                    // from the replaced value on that pass.
                    sizeDiscountText.setText("99")
                }else {
                    tv_discount_value.text = "${String.format("%.2f", (valueOfPrice - percentPrice))} ${currencyOfProduct!!.literal}"
                }
                tv_discount.setText(R.string.price_with_discount)
            } else if (selectedDiscountType == "a") {
                // Example: price 200 and size 50 show 150.00; size 250 gives -50, so the size is
                // reset to the full price, and the watcher's next pass shows 0.00.
                val valueOfPrice = Utils.getFloatFromString(priceOfProduct) - Utils.getFloatFromString(sizeDiscountText.text.toString())
                if(valueOfPrice >= 0){
                    tv_discount_value.text = "${String.format("%.2f", (valueOfPrice))} ${currencyOfProduct!!.literal}"
                }else {
                    sizeDiscountText.setText("${String.format("%.2f", Utils.getFloatFromString(priceOfProduct))}")
                }
                tv_discount.setText(R.string.price_with_discount)
            }
        } catch (e: Exception) {
            Log.e(TAG, "returnPriceAfterDiscount >>> ${e.message}")
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setDatePeriod() {
        val stringBuilder = StringBuilder()
        discountModel!!.let {
            if (!it.dateStart.isNullOrEmpty()) stringBuilder.append(it.dateStart)
            if (!it.dateEnd.isNullOrEmpty()) stringBuilder.append(" - ${it.dateEnd}")
            else stringBuilder.append(" - *")
        }

        periodDiscountText.setText(stringBuilder.toString())
    }

    // Errors are cleared first so that fixed fields lose stale messages; each failing check
    // overwrites focusView, so a missing type takes focus over the period, and the period takes
    // focus over the size.
    private fun isValidate(): Boolean {
        sizeDiscountText.error = null
        periodDiscountText.error = null

        var cancel = false
        var focusView: View? = null

        if (sizeDiscountText.text.isNullOrEmpty()) {
            sizeDiscountText.error = getString(R.string.error_field_required)
            focusView = sizeDiscountText
            cancel = true
        }

        if (periodDiscountText.text.isNullOrEmpty()) {
            periodDiscountText.error = getString(R.string.error_field_required)
            focusView = periodDiscountText
            cancel = true
        }

        if (selectedDiscountType.isNullOrEmpty()) {
            focusView = rb_amount
            toast(getString(R.string.choice_type_of_discount_label))
            cancel = true
        }

        if (cancel) {
            focusView?.requestFocus()
            return false
        }

        return true
    }

    // Home, the close icon, behaves like back, so the screen finishes without setting a result.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    // Hides the add button while progress shows so that the same discount cannot be submitted
    // twice.
    override fun showProgress() {
        progressBar.visible()
        addButton.gone()
    }

    override fun hideProgress() {
        progressBar.gone()
        addButton.visible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1009 is the request code of the discount range screen
        if (resultCode == Activity.RESULT_OK
                && data != null
                && requestCode == 1009) {

            // The returned model replaces the local one, so type and size values are later written
            // into the copy that carries the new dates.
            discountModel = data.getParcelableExtra(DISCOUNT_MODEL_KEY)
            setDatePeriod()
        }
    }

    // Both add and delete return RESULT_OK; the caller tells them apart by the isDeleteDiscount
    // extra. Requires discountModel and selectedDiscountType to be non-null.
    private fun onFinish(isDeleteDiscount: Boolean) {
        val intent = Intent()

        discountModel!!.let {
            it.type = selectedDiscountType!!
            when (it.type) {
                "p" -> {
                    it.amount = 0f
                    // Percent is truncated to an integer, so 12.7 is stored as 12, and amount is
                    // zeroed so that only the chosen kind carries a value.
                    it.percent = Utils.getFloatFromString(sizeDiscountText.text.toString()).toInt()
                }
                "a" -> {
                    // Amount mode zeroes percent and keeps the fractional amount, for example
                    // 49.5.
                    it.percent = 0
                    it.amount = Utils.getFloatFromString(sizeDiscountText.text.toString())
                }
            }
            intent.putExtra(DISCOUNT_MODEL_KEY, discountModel)
        }

        intent.putExtra("isDeleteDiscount", isDeleteDiscount)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
