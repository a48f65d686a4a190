/*
 * Shows a filter screen for company reviews. A JSON CompanyFilterModel from the intent is grouped
 * on a background thread into one card per attribute, and each card holds radio buttons for that
 * attribute's values. A radio click writes the chosen value into resultMap under the attribute
 * type and re-checks whether Save is enabled. Saving returns resultMap and back navigation returns
 * an empty map, both with RESULT_OK under the "result" extra. inputList keeps the last non-empty
 * grouped list so reset can rebuild the cards.
 */
package com.zenrotia.ui.opinions.company.customfilter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.data.model.network.opinions.CompanyAttributeValuesModel
import com.zenrotia.data.model.network.opinions.CompanyFilterModel
import com.zenrotia.ui.payments.FirebaseHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.getUk
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.helpers.MetricHelper

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_company_custom_filter.*
import kotlinx.android.synthetic.main.item_filter_card.view.*

class CompanyCustomFilterActivity : AppCompatActivity(), CompanyCustomFilterView {

    companion object {
        /**
         * Extra key under which onCreate reads the JSON-encoded CompanyFilterModel.
         */
        const val COMPANY_CUSTOM_FILTER_MODEL_KEY = "CompanyCustomFilterActivity"
        const val CUSTOM_FILTER_REQUEST_CODE = 301
    }

    private var opinion: CompanyFilterModel? = null
    private var isBigl: Boolean = false
    private var TAG = "CompanyCustomFilterActivity"
    // Maps attribute type to chosen value; an empty string marks a type with no choice yet, and
    // this map is what Save returns.
    private var resultMap: HashMap<String, Any> = hashMapOf()
    // Last non-empty grouped list, kept so the reset button can rebuild the cards from scratch.
    private var inputList = arrayListOf<FilterAttributesModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_company_custom_filter)

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        toolbar_title.setOnClickListener {
            onBackPressed()
        }
        toolbar_back.setOnClickListener {
            onBackPressed()
        }

        val infoString = intent.getStringExtra(COMPANY_CUSTOM_FILTER_MODEL_KEY)
        isBigl = intent.getBooleanExtra("isBigl", false)
        // A missing or empty extra skips parsing and leaves opinion null, so no cards are built
        // and the progress bar is never shown.
        if (!infoString.isNullOrEmpty())
            opinion = Gson().fromJson(infoString, CompanyFilterModel::class.java)

        if (opinion != null) {
            bind(opinion!!)
        }

        resetButton.setOnClickListener {
            // Rebuilding the cards clears every radio selection and resets resultMap; the empty
            // list then makes saveButtonCheck count nothing, so Save is disabled.
            addCards(inputList)
            saveButtonCheck(arrayListOf())
        }

        // Analytics failures are only logged, so they cannot stop the screen from opening.
        try {
            val bundle = FirebaseHelper(null).firebaseBundle()
            if (isBigl) FirebaseAnalytics.getInstance(this).logEvent("reviews_bigl_filter_page", bundle)
            else FirebaseAnalytics.getInstance(this).logEvent("reviews_company_filter_page", bundle)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }
    }

    fun bind(model: CompanyFilterModel) {
        showProgress()
        // Grouping runs on the io scheduler and the result is delivered on the main thread, where
        // views may be touched; on error only the progress bar is hidden.
        Single
                .fromCallable {
                    val filterList = arrayListOf<FilterAttributesModel>()
                    // Example: attributes A and B with values typed A, A, B give cards with two
                    // and one options; an attribute with no matching values still gets an empty
                    // card, and if either source list is empty no cards are made.
                    if (opinion != null && opinion!!.attributes.isNotEmpty() && opinion!!.attributeValues.isNotEmpty()) {
                        for (a in opinion!!.attributes) {
                            val valueList = arrayListOf<CompanyAttributeValuesModel>()
                            for (f in opinion!!.attributeValues.iterator()) {
                                if (f.attributeType == a.type) {
                                    valueList.add(f)
                                }
                            }

                            filterList.add(FilterAttributesModel(a.id, a.type, a.title.getUk(), valueList))
                        }
                    }
                    return@fromCallable filterList
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showFilters(it)
                    hideProgress()
                }, {
                    hideProgress()
                })
    }

    private fun showFilters(list: ArrayList<FilterAttributesModel>?) {
        // An empty result does not overwrite inputList, so reset still has the earlier cards to
        // rebuild.
        if (!list.isNullOrEmpty()) {
            inputList = list
        }
        addCards(list)
    }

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

    override fun showProgress() {
        progressBar.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
    }

    @SuppressLint("InflateParams", "ResourceType")
    private fun addCards(list: List<FilterAttributesModel>?) {
        // Old cards are removed first so a rebuild does not stack duplicates.
        llCards.removeAllViewsInLayout()
        llCards.removeAllViews()
        if (!list.isNullOrEmpty()) {
            for (i in list.iterator()) {
                val v = LayoutInflater.from(this@CompanyCustomFilterActivity).inflate(R.layout.item_filter_card, llCards, false)
                v.tvHeader.text = i.title.toString().capitalize()
                // Each card starts a fresh map, and the card's type key is added only when the
                // attribute has at least one value.
                resultMap = hashMapOf()
                for (x in i.filters.iterator()) {
                    resultMap[i.type.toString()] = ""
                    val radio = AppCompatRadioButton(this@CompanyCustomFilterActivity)
                    // The leading spaces put a gap between the custom icon and the text.
                    radio.text = String.format("     %s", x.title.getUk())
                    radio.setFont(R.font.roboto_regular)
                    radio.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    radio.setPaddingRelative(0, MetricHelper.intToDp(10), 0, MetricHelper.intToDp(10))
                    // A click stores this option's value under the attribute type, then
                    // re-evaluates Save against the full card list.
                    radio.setOnClickListener {
                        resultMap[i.type.toString()] = x.value
                        saveButtonCheck(list)
                    }
                    // An empty StateListDrawable removes the default radio circle, and the yellow
                    // drawable on the left takes its place.
                    radio.buttonDrawable = StateListDrawable()
                    radio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.custom_btn_radio_yellow, 0, 0, 0)
                    v.rgChoice.addView(radio)
                }

                llCards.addView(v)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun saveButtonCheck(list: List<FilterAttributesModel>) {
        var count = 0
        // Example: with two cards and one option chosen, one entry is non-empty, so count is 1 and
        // Save is enabled; with the empty list passed by reset, the size check fails and count
        // stays 0.
        if (resultMap.size > 0 && resultMap.size <= list.size) {
            for (key in resultMap) {
                if (key.value.toString().isNotEmpty()) {
                    count++
                }
            }
        }

        if (count > 0 && count <= list.size) {
            saveButton.setBackgroundResource(R.drawable.button_click)
            saveButton.setOnClickListener {
                finishActivity(resultMap)
                try {
                    val bundle = FirebaseHelper(null).firebaseBundle()
                    if (isBigl) {
                        FirebaseAnalytics.getInstance(this).logEvent("reviews_bigl_filter_apply", bundle)
                    } else {
                        FirebaseAnalytics.getInstance(this).logEvent("reviews_company_filter_apply", bundle)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                }
            }

        } else {
            saveButton.setBackgroundResource(R.drawable.button_disable)
            // The empty listener replaces any earlier one, so the disabled button does nothing.
            saveButton.setOnClickListener {}
        }
    }

    override fun onBackPressed() {
        // Back returns RESULT_OK with an empty map rather than RESULT_CANCELED, so callers see an
        // empty filter.
        finishActivity(HashMap<String, Any>())
    }

    private fun finishActivity(map: HashMap<String, Any>) {
        val data = Intent()
        // A HashMap is Serializable, so it can travel in the result intent under "result".
        data.putExtra("result", map as Serializable)
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
