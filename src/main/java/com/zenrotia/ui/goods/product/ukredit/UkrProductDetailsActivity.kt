/*
 * Lets the user edit a product's Russian and Ukrainian name, keywords and description, then save
 * the Ukrainian translation. The Russian model arrives as an intent extra, and the presenter fills
 * in the Ukrainian model. A tab switch rebuilds the shared form around whichever model is active.
 * Name edits, keyword chips and description results from CKEditorActivity are written straight
 * into that model object. Save validates the name and sends only the Ukrainian model to the
 * presenter. On success, both models go back to the caller as the activity result, and analytics
 * events are sent for fields that differ from their snapshots.
 */
package com.zenrotia.ui.goods.product.ukredit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.snackbar.Snackbar
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.goods.ProductTranslationModel
import com.zenrotia.data.model.network.goods.TranslateModel
import com.zenrotia.databinding.ActivityUkrProductDetailsBinding
import com.zenrotia.databinding.ItemSuggestTagBinding
import com.zenrotia.ui.goods.ckeditor.CKEditorActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.doAfterTextChangedFlow
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.helpers.StringHelper

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.midanor.b2b.core.common.AppStatusProvider
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationFinishEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationRuDescriptionEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationRuNameEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationStartEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationUkrDescriptionEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationUrkNameEvent

class UkrProductDetailsActivity : AppCompatActivity(), UkrProductDetailsView {
    companion object {
        val TAG = UkrProductDetailsActivity::class.java.name
        /**
         * Extra key for the Russian model, used both for the incoming extra in onCreate and for
         * the result in onFinish. Its string value differs from the constant's name.
         */
        const val TRANSLATE_MODEL_KEY = "PLACEMENT_MODEL_KEY"
        const val UKR_TRANSLATE_MODEL_KEY = "UKR_TRANSLATE_MODEL_KEY"
        /**
         * Request code passed to startActivityForResult, so the caller can match this screen's
         * result in its own onActivityResult.
         */
        const val UKR_PRODUCT_DETAILS = 1010

        /**
         * The model may be null. In that case onCreate skips the extra, and productId stays 0.
         */
        fun start(context: Activity, translateModel: TranslateModel?) {
            val intent = Intent(context, UkrProductDetailsActivity::class.java)
            intent.putExtra(TRANSLATE_MODEL_KEY, translateModel)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(intent, UKR_PRODUCT_DETAILS)
        }
    }

    private lateinit var binding: ActivityUkrProductDetailsBinding
    private val presenter: UkrProductDetailsPresenter by viewModel()
    /**
     * Collectors for the keyword and name flows. initUI cancels each one before starting a new
     * one, so only the active tab's model receives edits.
     */
    private var keyWordJob: Job? = null
    private var productNameJob: Job? = null
    private val analytics: BaseAnalytics by inject()
    private val appStatusProvider: AppStatusProvider by inject()

    private var productId: Int = 0
    /**
     * Both working models are shared by reference with initUI's closures, the keyword chips and
     * the presenter callbacks. Mutating them changes what gets saved and returned.
     */
    private var rusTranslateModel: TranslateModel = TranslateModel()
    private var ukrTranslateModel: TranslateModel = TranslateModel()
    /**
     * Snapshots of keywords and name. onFinish compares them with the working models to decide
     * which analytics events to send.
     */
    private var initialRuTranslateModel: TranslateModel = TranslateModel()
    private var initialUkrTranslateModel: TranslateModel = TranslateModel()
    /**
     * Tracks the active tab. onActivityResult uses it to decide which model receives the edited
     * description.
     */
    private var lang = "ru"
    private var isFirstStart = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before inflation so the layout is created with the chosen locale.
        setLang()

        binding = ActivityUkrProductDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Binds the view before any presenter call below, so callbacks such as onTranslation have
        // a view to reach.
        presenter.bindView(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        ukrTranslateModel.lang = "uk"
        rusTranslateModel.lang = "ru"

        // Assigning the extra replaces the object whose lang was set to "ru" above. From here on,
        // the Russian model carries whatever lang the caller's model had.
        intent.getParcelableExtra<TranslateModel>(TRANSLATE_MODEL_KEY)?.let { model ->
            rusTranslateModel = model

            // Only keywords and name are snapshotted. The description is not, so description
            // changes are reported from onActivityResult instead.
            initialRuTranslateModel.keywords = rusTranslateModel.keywords
            initialRuTranslateModel.name = rusTranslateModel.name

            productId = model.product_id
            // The Ukrainian model shares the product id so that saving it targets the same
            // product.
            ukrTranslateModel.product_id = rusTranslateModel.product_id

            analytics.send(
                ProductDetailsTranslationStartEvent(
                    productId.toLong(),
                    appStatusProvider.companyId,
                    appStatusProvider.userId,
                    appStatusProvider.packageType
                )
            )
        }

        // Tab 0 binds the form to the Russian model and tab 1 to the Ukrainian one. Each switch
        // rebuilds chips and listeners for that model.
        binding.switchSv.setTabSelectedListener { position ->
            when (position) {
                0 -> {
                    lang = "ru"
                    initUI(rusTranslateModel)
                }

                1 -> {
                    lang = "uk"
                    initUI(ukrTranslateModel)
                }
            }
        }
        binding.switchSv.setSelectedTab(0)

        isFirstStart = true
        // The presenter fills ukrTranslateModel in place through onTranslation. The Ukrainian tab
        // shows those values the next time initUI runs for it.
        presenter.getProductTranslation(productId, "uk", ukrTranslateModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view so the presenter does not call back into a destroyed activity.
        presenter.unbindView()
    }

    /**
     * Resets the keyword chips and rewires every listener for the given model. The same views
     * serve both languages, so old handlers and flow jobs must be replaced, not stacked.
     */
    private fun initUI(placement: TranslateModel?) {
        val string = getString(R.string.search_request_keywords_label)
        binding.keyWordsText.hint = string
        binding.keyWordsText.setFloatingLabelText(string)
        // Both removal calls empty the chip container before addKeyWords rebuilds it from the
        // model's comma-separated keywords.
        binding.keyWordsView.removeAllViewsInLayout()
        binding.keyWordsView.removeAllViews()
        binding.keyWordsView.gone()

        placement?.let {
            addKeyWords(it.keywords, it)
        }

        keyWordJob?.cancel()
        // ENTER with non-empty text turns the input into a chip and clears the field. BACK leaves
        // the screen. Returning false lets the edit text process the key as usual.
        binding.keyWordsText.setOnKeyListener { _, keyCode, _ ->
            // Если нажата клавиша ENTER
            if (keyCode == KeyEvent.KEYCODE_ENTER && binding.keyWordsText.text.toString().isNotEmpty()) {
                placement?.let {
                    createKeywordView(
                        binding.keyWordsView,
                        binding.keyWordsText.text.toString(),
                        placement
                    )
                }
                binding.keyWordsText.setText("")
            }

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding.keyWordsText.text.toString().isEmpty()) {
                    binding.keyWordsText.setText("")
                }

                onBackPressed()
            }
            false
        }

        // Save sends only ukrTranslateModel, whatever tab is active. The Russian model is only
        // returned through the result in onFinish.
        binding.saveButton.setOnClickListener {
            if (isValidate(lang)) {
                // The leading-whitespace strip plus trim turns input like "
                // <head></head><body></body>\n" into the empty HTML shell. That shell is then
                // replaced by an empty description.
                val regex = Regex("^\\s+")
                if (ukrTranslateModel.description?.replace(regex, "")?.trim() == "<head></head><body></body>")
                    ukrTranslateModel.description = ""

                presenter.setProductTranslation(ukrTranslateModel)
            }
        }

        // Typing pauses of 300 ms trigger a suggestion request. Blank input such as "  " is sent
        // as "", and results come back through onSuggestTags with the same model.
        keyWordJob = binding.keyWordsText.doAfterTextChangedFlow()
            .debounce(300)
            .filterNotNull()
            .onEach {
                if (it.isNotBlank()) {
                    presenter.getSuggestTags(it.toString(), placement)
                } else {
                    presenter.getSuggestTags("", placement)
                }
            }.launchIn(lifecycleScope)

        productNameJob?.cancel()
        binding.textProductName.setText(placement?.name)
        // Writes the edited name into the bound model after a 300 ms pause. The equality check
        // skips the write when the text already matches, such as right after setText above.
        productNameJob = binding.textProductName.doAfterTextChangedFlow()
            .debounce(300)
            .filterNotNull()
            .onEach {
                if (it.toString() == placement?.name) return@onEach else
                    placement?.name = it.toString()
            }.launchIn(lifecycleScope)

        binding.textHint.text = getString(R.string.product_description)
        binding.textValue.text = getString(R.string.add_description)
        setIconDescription(placement)
        // Opens the rich-text editor with the current description. Its result arrives in
        // onActivityResult under CKEditorActivity.DESCRIPTION.
        binding.descriptionCv.setOnClickListener {
            setIconDescription(placement)
            CKEditorActivity.start(this, placement?.description, productId.toString())
        }
    }

    /**
     * Picks the Ukrainian or Russian name event and tags it with product, company, user and
     * package type.
     */
    private fun sendProductNameAnalyticsEvent(isUkraineLang: Boolean) {
        val event: BaseEvent = if (isUkraineLang) {
            ProductDetailsTranslationUrkNameEvent(
                productId.toLong(),
                appStatusProvider.companyId,
                appStatusProvider.userId,
                appStatusProvider.packageType
            )
        } else {
            ProductDetailsTranslationRuNameEvent(
                productId.toLong(),
                appStatusProvider.companyId,
                appStatusProvider.userId,
                appStatusProvider.packageType
            )
        }
        analytics.send(event)
    }

    /**
     * Same as the name variant, but with description events. onFinish also uses it when a keyword
     * list changed.
     */
    private fun sendProductDescriptionAnalyticsEvent(isUkraineLang: Boolean) {
        val event: BaseEvent = if (isUkraineLang) {
            ProductDetailsTranslationUkrDescriptionEvent(
                productId.toLong(),
                appStatusProvider.companyId,
                appStatusProvider.userId,
                appStatusProvider.packageType
            )
        } else {
            ProductDetailsTranslationRuDescriptionEvent(
                productId.toLong(),
                appStatusProvider.companyId,
                appStatusProvider.userId,
                appStatusProvider.packageType
            )
        }
        analytics.send(event)
    }

    /**
     * A non-empty description shows the edit label, a blue icon and no add button. Otherwise the
     * default icon and add button return. The label text is reset to the add text only by initUI.
     */
    private fun setIconDescription(placement: TranslateModel?) {

        if (!placement?.description.isNullOrEmpty()) {
            binding.textValue.text = getString(R.string.edit_label)
            binding.iconProductPreference.setImageResource(R.drawable.ic_description_blue)
            binding.buttonAdd.gone()
        } else {
            binding.iconProductPreference.setImageResource(R.drawable.ic_description)
            binding.buttonAdd.visible()
        }
    }

    /**
     * Only an OK result with data from the description editor is handled. The text goes into the
     * model of the active tab, and a description event is sent immediately.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == CKEditorActivity.DESCRIPTION) {
                if (lang == "ru") {
                    rusTranslateModel.description =
                        data.getStringExtra(CKEditorActivity.KEY_DESCRIPTION_TEXT)
                    setIconDescription(rusTranslateModel)
                    analytics.send(
                        ProductDetailsTranslationRuDescriptionEvent(
                            productId.toLong(),
                            appStatusProvider.companyId,
                            appStatusProvider.userId,
                            appStatusProvider.packageType
                        )
                    )

                } else {
                    ukrTranslateModel.description =
                        data.getStringExtra(CKEditorActivity.KEY_DESCRIPTION_TEXT)

                    // Only the Ukrainian description gets the empty-HTML-shell cleanup here,
                    // matching the check done before saving.
                    val regex = Regex("^\\s+")
                    if (ukrTranslateModel.description?.replace(regex, "")?.trim() == "<head></head><body></body>")
                        ukrTranslateModel.description = ""

                    setIconDescription(ukrTranslateModel)
                    analytics.send(
                        ProductDetailsTranslationUkrDescriptionEvent(
                            productId.toLong(),
                            appStatusProvider.companyId,
                            appStatusProvider.userId,
                            appStatusProvider.packageType
                        )
                    )
                }
            }
        }
    }

    /**
     * Copies the fetched name, keywords and description into the passed model. Keywords and name
     * also become the Ukrainian snapshot. A null translation leaves both unchanged, so the
     * snapshot stays empty.
     */
    override fun onTranslation(translation: ProductTranslationModel?, translateModel: TranslateModel) {
        translation?.let {
            translateModel.keywords = it.keywords
            translateModel.name = it.name
            translateModel.description = it.description
            initialUkrTranslateModel.keywords = translateModel.keywords
            initialUkrTranslateModel.name = translateModel.name
        }
    }

    /**
     * Called after a successful save. It sends the finish event, then onFinish returns the result
     * and closes the screen.
     */
    override fun onSaveTranslation(translateModel: TranslateModel) {
        analytics.send(
            ProductDetailsTranslationFinishEvent(
                productId.toLong(),
                appStatusProvider.companyId,
                appStatusProvider.userId,
                appStatusProvider.packageType
            )
        )
        onFinish()
    }

    /**
     * Builds one snackbar message from the server error and marks matching fields. A message
     * mentioning "name" flags the name field instead of being listed. Each form_errors group adds
     * a label, its messages and a newline. For example, name errors ["Too long"] give "<name
     * label>: Too long\n".
     */
    override fun onSaveError(error: HttpRespAuthModel, type: Int) {
        try {
            val errorList = ArrayList<String>()

            if (!error.message.isNullOrEmpty()) {
                if (error.message.contains("name")) {
                    binding.textProductName.error = getString(R.string.requared_field_label)
                } else {
                    errorList.add(error.message)
                }
            }

            error.form_errors?.let { fe ->
                if (fe.keywords.size > 0) {
                    errorList.add("${getString(R.string.keywords_label)}: ")
                    errorList.addAll(fe.keywords)
                    errorList.add("\n")

                    // Only the first keyword error is shown on the field. All of them still appear
                    // in the snackbar text.
                    binding.keyWordsText.error = fe.keywords.first()
                }

                if (fe.name.size > 0) {
                    binding.textProductName.error = fe.name.first()
                    errorList.add("${getString(R.string.name_of_goods)}: ")
                    errorList.addAll(fe.name)
                    errorList.add("\n")
                }

                if (fe.description.size > 0) {
                    errorList.add("${getString(R.string.product_description)}: ")
                    errorList.addAll(fe.description)
                    errorList.add("\n")

                    // Description errors have no text field to mark, so the description icon turns
                    // red instead.
                    binding.iconProductPreference.setImageResource(R.drawable.ic_description_red_wrapped)
                }
            }

            val newErrorList: ArrayList<String> = arrayListOf()
            // Entries containing "form_errors" are dropped from the message.
            newErrorList.addAll(errorList.filter { !it.contains("form_errors") })

            val ss = StringBuilder()
            for (str in newErrorList) {
                ss.append(str)
            }

            // The pieces are joined with no separator, so spacing comes only from the ": " and
            // "\n" entries added above.
            makeToast(ss.toString())
        } catch (e: Exception) {
            Log.e(TAG, "onSaveError >>> ${e.message}")
        }
    }

    /**
     * Shows a long snackbar whose text may wrap to 7 lines. If the text view lookup or cast fails,
     * the error is logged and nothing is shown.
     */
    private fun makeToast(text: String) {
        try {
            val mSnackbar = Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG)
            val textView = mSnackbar.view
                .findViewById<View>(R.id.snackbar_text) as TextView
            textView.maxLines = 7
            mSnackbar.show()
        } catch (e: Exception) {
            Log.e(TAG, "makeToast >>> ${e.message}")
        }
    }

    /**
     * Splits stored keywords on commas and strips leading whitespace, so "red, blue" gives chips
     * "red" and "blue". Each chip creation rewrites placement.keywords from the chips present so
     * far.
     */
    private fun addKeyWords(str: String?, placement: TranslateModel?) {
        if (!str.isNullOrEmpty()) {
            val array = str.split(",").toTypedArray()
            if (array.isNotEmpty()) {
                binding.keyWordsView.visible()
            } else
                binding.keyWordsView.gone()
            for (s in array) {
                placement?.let {
                    createKeywordView(
                        binding.keyWordsView,
                        s.replace(Regex("^\\s+"), ""),
                        it
                    )
                }
            }
        }
    }

    /**
     * Replaces the suggestion row with one chip per tag. Tapping a chip adds it as a keyword and
     * clears the input, which triggers a new suggestion request with "". An empty list leaves the
     * row empty and skips scrolling.
     */
    private fun setSuggestTags(tags: ArrayList<String>, placement: TranslateModel?) {
        try {
            binding.suggestTags.removeAllViewsInLayout()
            binding.suggestTags.removeAllViews()

            if (tags.isEmpty()) return

            for (tag in tags) {
                val tagBinding = ItemSuggestTagBinding.inflate(
                    layoutInflater,
                    binding.suggestTags,
                    false
                )

                tagBinding.nameText.text = tag
                tagBinding.mainView.setOnClickListener {
                    placement?.let {
                        createKeywordView(
                            binding.keyWordsView,
                            tag,
                            it
                        )
                    }
                    binding.keyWordsText.setText("")
                }
                binding.suggestTags.addView(tagBinding.root)
            }
            focusOnView()
        } catch (e: Exception) {
            Log.e(TAG, "setSuggestTags >>> ${e.message}")
        }
    }

    /**
     * Posting waits until layout has run, so keyWordsText.bottom holds a measured value when
     * scrolling to the suggestions.
     */
    private fun focusOnView() {
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(
                0, binding.keyWordsText.bottom
            )
        }
    }

    /**
     * Builds one keyword chip with an end clear icon and adds it to the container. Then it
     * rewrites placement.keywords from all chips, so the model always mirrors what is shown.
     */
    private fun createKeywordView(
        keyWordsView: FlexboxLayout?,
        str: String,
        placement: TranslateModel
    ): TextView {
        val textView = TextView(this)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            0, MetricHelper.intToDp(8), MetricHelper.intToDp(8), 0
        )
        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        textView.setBackgroundResource(R.drawable.keyword_rounded_corner)
        textView.text = str
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, 11f
        )
        textView.compoundDrawablePadding = MetricHelper.intToDp(6)
        textView.setPadding(
            MetricHelper.intToDp(9), 0, MetricHelper.intToDp(3), 0
        )
        // A tap on the trailing clear icon removes the keyword
        val iconListener = View.OnTouchListener { v, event ->
            when (event.action) {
                // Index 2 of compoundDrawables is the end icon set below. A press whose rawX is at
                // or past right minus that icon's width counts as a tap on it.
                MotionEvent.ACTION_DOWN -> if (event.rawX >= textView.right - textView.compoundDrawables[2].bounds.width()) {
                    keyWordsView!!.removeView(textView)
                    try {
                        // The removed chip is already gone, so after 300 ms the keyword string is
                        // rebuilt from the remaining chips.
                        Handler(Looper.getMainLooper()).postDelayed({
                            placement.keywords = getKeyWords(keyWordsView)
                        }, 300)
                    } catch (e: Exception) {
                        Log.e(TAG, "delete keyword: >>> ${e.message}")
                    }
                    // Consumes the press so the removal tap goes no further.
                    return@OnTouchListener true
                }
            }
            false
        }

        textView.setOnTouchListener(iconListener)
        textView.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_clear_purple_18dp, 0
        )
        textView.setFont(R.font.roboto_regular)

        keyWordsView?.addView(textView)
        placement.keywords = keyWordsView?.let { getKeyWords(it) }
        keyWordsView?.let {
            it.visible()
        }

        return textView
    }

    /**
     * Joins the texts of child TextViews with ", ", trims them and passes the result to
     * StringHelper.removeLastCh. Chips "red" and "blue" give "red, blue," before that call.
     */
    private fun getKeyWords(ll: FlexboxLayout): String {
        val textViews = ArrayList<TextView>()
        for (i in 0 until ll.childCount) {
            if (ll.getChildAt(i) is TextView) {
                textViews.add(ll.getChildAt(i) as TextView)
            }
        }
        var result = ""
        for (textView in textViews) {
            result = "$result${textView.text}, "
        }
        return StringHelper.removeLastCh(result.trim { it <= ' ' })
    }

    /**
     * The lang argument is not read. Validation clears the old error, rewrites the name trimmed,
     * and fails with a focused field error when validateName rejects it.
     */
    private fun isValidate(lang: String): Boolean {
        binding.textProductName.error = null

        binding.textProductName.setText(binding.textProductName.text.toString().replace("^\\s+", "").trim())

        if (!validateName(binding.textProductName)) {
            binding.textProductName.error =
                getString(R.string.product_name_max_lehgth_one_word_label)
            binding.textProductName.requestFocus()

            return false
        }

        return true
    }

    /**
     * Splits on single spaces and counts words longer than 40 characters. One 41-character word
     * fails, while any number of words of 40 or fewer characters pass.
     */
    private fun validateName(mName: MaterialEditText): Boolean {
        var count = 0
        val splits = mName.text!!.split(" ")
        for (str in splits) {
            if (str.length > 40) {
                count++
            }
        }
        return count <= 0
    }

    override fun onSuggestTags(suggestions: ArrayList<String>, translateModel: TranslateModel?) {
        setSuggestTags(suggestions, translateModel)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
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
        // Messages containing "404" are not shown.
        if (!text.contains("404"))
            toast(text)
    }

    /**
     * The save button is hidden while the progress bar shows, so it cannot be pressed again until
     * hideProgress.
     */
    override fun showProgress() {
        binding.progressBar.visible()
        binding.saveButton.gone()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
        binding.saveButton.visible()
    }

    /**
     * Each working model is compared with its snapshot. A changed keyword list sends that
     * language's description event, and a changed name sends its name event. Then both models
     * return to the caller with RESULT_OK.
     */
    private fun onFinish() {
        if (initialRuTranslateModel.keywords != rusTranslateModel.keywords) {
            sendProductDescriptionAnalyticsEvent(false)
        }
        // The Ukrainian snapshot is written only in onTranslation. Without a fetched translation
        // it stays empty, so any Ukrainian keywords or name count as changed.
        if (initialUkrTranslateModel.keywords != ukrTranslateModel.keywords) {
            sendProductDescriptionAnalyticsEvent(true)
        }

        if (initialRuTranslateModel.name != rusTranslateModel.name) {
            sendProductNameAnalyticsEvent(false)
        }
        if (initialUkrTranslateModel.name != ukrTranslateModel.name) {
            sendProductNameAnalyticsEvent(true)
        }

        val intent = Intent()
        intent.putExtra(TRANSLATE_MODEL_KEY, rusTranslateModel)
        intent.putExtra(UKR_TRANSLATE_MODEL_KEY, ukrTranslateModel)
        setResult(RESULT_OK, intent)
        finish()
    }
}
